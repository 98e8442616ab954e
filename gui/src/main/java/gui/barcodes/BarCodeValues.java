/*
 * Builds the barcode options: two file-picker buttons, two sliders and an IUPAC choice. Each
 * control writes its value straight into static Parameters fields, which a barcode job reads
 * later. No value is kept in this panel.
 */
package gui.barcodes;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class BarCodeValues extends JPanel implements ActionListener{

	private JRadioButton fileContainingReads;
	private JRadioButton fileContainingBarcodes;

	public BarCodeValues(){
		super(new BorderLayout());
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER,"Barcodes"));

		JPanel optionsPanel = new JPanel();
		// Five rows, one for each control added below, in the order they are added.
		optionsPanel.setLayout(new GridLayout(5,1));
		
		fileContainingReads = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/long_load_read_file_1.jpg")));
		fileContainingReads.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/long_load_read_file_2.jpg")));
		fileContainingReads.setToolTipText("File containing reads");
		fileContainingReads.addActionListener(this);
		optionsPanel.add(fileContainingReads);

		fileContainingBarcodes = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/long_load_barcode_file_1.jpg")));
		fileContainingBarcodes.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/long_load_barcode_file_2.jpg")));
		fileContainingBarcodes.setToolTipText("File containing barcodes");
		fileContainingBarcodes.addActionListener(this);
		optionsPanel.add(fileContainingBarcodes);

		// The slider is keyed by a Slider constant and starts from the current Parameters value,
		// so reopening the dialog shows the last setting.
		optionsPanel.add(new OptionSlider(Slider.NO_OF_MISMATCHES_ALOWED_IN_BARCODE,40,0,Parameters.NO_OF_MISMATCHES_ALOWED_IN_BARCODE,"Mismatches Tolerated",SomeUsefullStuff.SLIDER_SIZE,3));
		optionsPanel.add(new OptionSlider(Slider.BUFFER_BIT_USED_IN_BARCODE_SORTING,40,0,Parameters.BUFFER_BIT_USED_IN_BARCODE_SORTING,"Primer length to clip",SomeUsefullStuff.SLIDER_SIZE,3));
		// Creating this control also resets Parameters.USE_IUPAC to true.
		optionsPanel.add(new UseIUPACcheck());

		add(optionsPanel,BorderLayout.CENTER);
	}

	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		// Each click stores the chosen path in Parameters and overwrites any earlier choice; a
		// cancelled chooser keeps the earlier choice.
		if (source == fileContainingReads) {
			JFileChooser chooser = SomeUsefullStuff.getFile(new JPanel(),true);
			if (chooser != null) Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED = chooser.getSelectedFile().getPath();
		}else if(source == fileContainingBarcodes){	
			JFileChooser chooser = SomeUsefullStuff.getFile(new JPanel(),true);
			if (chooser != null) Parameters.FILE_CONTAINING_BARCODE_USED_FOR_SORTING = chooser.getSelectedFile().getPath(); 
		}
	}

}

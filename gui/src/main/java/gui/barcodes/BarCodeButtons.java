/*
 * Provides the close and process buttons of the barcode dialog. Close only disposes the owning
 * frame. Process starts a barcode-sorting job and then disposes the frame. The job reads its
 * inputs from the shared Parameters fields that the rest of the dialog sets, so those choices must
 * be made before process is pressed.
 */
package gui.barcodes;

import engineering.Processor;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class BarCodeButtons extends JPanel implements ActionListener{

	private JRadioButton close;
	private JRadioButton process;
	
	/**
	 * The frame this panel disposes; it is supplied by the caller rather than looked up.
	 */
	private JFrame theFrame;

	private CentralLayoutWindow centralLayoutWindow;
	
	public BarCodeButtons(JFrame theFrame,CentralLayoutWindow clw){
		super(new BorderLayout());
		centralLayoutWindow = clw;
		this.theFrame = theFrame;
		close = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/close_1.jpg")));
		close.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/close_2.jpg")));
		close.setToolTipText("Close");
		close.addActionListener(this);
		add(close,BorderLayout.WEST);

		process = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/process_1.jpg")));
		process.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/process_2.jpg")));
		process.setToolTipText("Site Test");
		process.addActionListener(this);
		add(process,BorderLayout.EAST);
		
		setVisible(true);
	}

	/**
	 * Sources are told apart by reference, so only these two buttons trigger any work.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source == close) {
			theFrame.dispose();
		}else if(source == process){	
			Processor processor = new Processor(centralLayoutWindow);
			// The task must be set before the Slave runs the processor, or the processor has no
			// barcode extraction job to do.
			processor.setTask(Parameters.TASK_EXTRACT_BAR_CODED_READS);
			Slave sl = new Slave(processor);
			sl.execute();
			// The frame is disposed right after execute returns, whether the job has finished or
			// not.
			theFrame.dispose();
		}
	}

	public void closeFrame(){ theFrame.dispose(); }
	
}

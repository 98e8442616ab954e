/*
 * Sets the shared USE_IUPAC flag from a yes/no combo box. The flag is forced to true on
 * construction to match the preset "yes", and from then on each selection updates it.
 */
package gui.barcodes;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class UseIUPACcheck extends JPanel implements ActionListener{

	private JComboBox mods;

	public UseIUPACcheck(){
		super(new BorderLayout());
		JLabel modelLabel = new JLabel("Use IUPAC");
		modelLabel.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		modelLabel.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_A));
		add(modelLabel,BorderLayout.CENTER);
		String[] models = new String[2];
		models[0] = "yes";
		models[1] = "no";
		mods = new JComboBox(models);
		mods.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PHYML_INPUT_MODEL_BORDER));
		mods.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		mods.setSelectedItem("yes");
		// The listener is added after the preset choice is made, so no event fires for it, and
		// this line sets the flag to match.
		Parameters.USE_IUPAC = true; 
		mods.addActionListener(this);
		add(mods,BorderLayout.EAST);
	}

	public void setParameters(){
		String modelSelected = ((String)mods.getSelectedItem()).trim();
		// Any choice other than "yes", after trimming, counts as no, so only "yes" and "no" are
		// ever told apart.
		if(modelSelected.equals("yes")){ Parameters.USE_IUPAC = true; }
		else{ Parameters.USE_IUPAC = false; }
	}

	public void actionPerformed(ActionEvent evt) { setParameters(); }
	
}

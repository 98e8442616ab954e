/*
 * Offers a yes/no drop-down that sets the shared Parameters.CONDENSE_ALIGNMENT flag each time the
 * user makes a selection.
 */
package gui.parameters;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class CondenseAlignmentCheck extends JPanel implements ActionListener {

	private JComboBox mods;

	public CondenseAlignmentCheck() {

		super(new BorderLayout());
		final JLabel modelLabel = new JLabel("Condense Alignment");
        modelLabel.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		modelLabel.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_A));
        add(modelLabel, BorderLayout.CENTER);
		String[] models = new String[2];
		models[0] = "yes";
		models[1] = "no";
		mods = new JComboBox(models);
        mods.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PHYML_INPUT_MODEL_BORDER));
		mods.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		// "yes" is selected before the listener is added, so building the panel does not write
		// Parameters. The flag keeps its earlier value until the user picks an item.
		mods.setSelectedItem("yes");
		mods.addActionListener(this);
		add(mods, BorderLayout.EAST);
	}

	public void setParameters() {

		// Only the exact text "yes" sets true. "no", or any other item, sets false.
		String modelSelected = ((String) mods.getSelectedItem()).trim();

		if (modelSelected.equals("yes")) {
			Parameters.CONDENSE_ALIGNMENT = true;
		} else {
			Parameters.CONDENSE_ALIGNMENT = false;
		}
	}

   public void actionPerformed(ActionEvent evt) {

	   setParameters();
   }
}

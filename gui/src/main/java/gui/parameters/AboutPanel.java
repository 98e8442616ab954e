/*
 * Puts the AboutValues text block in a one-cell grid under the parameter border, so the text block
 * fills the panel.
 */
package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class AboutPanel extends JPanel {


	private AboutValues aboutValues;

	public AboutPanel() {
		
		super(new GridLayout(1, 1));
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		aboutValues = new AboutValues();
		add(aboutValues);
	}
}

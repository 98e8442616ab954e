/*
 * Holds the residue colour editor in a one-cell grid under the parameter border, so the editor
 * fills the panel.
 */
package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class ColourParameterPanel extends JPanel {


	private ColourParameterValues colourParameterValues;

	public ColourParameterPanel() {

		super(new GridLayout(1, 1));
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		colourParameterValues = new ColourParameterValues();
		add(colourParameterValues);
	}
}

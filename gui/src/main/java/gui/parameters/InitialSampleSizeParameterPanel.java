/*
 * Holds the sample size slider block in a one-cell grid under the parameter border, so the block
 * fills the panel and the frame centre.
 */
package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class InitialSampleSizeParameterPanel extends JPanel {


	private InitialSampleSizeParameterValues initialSampleSizeParameterValues;

	public InitialSampleSizeParameterPanel() {

		super(new GridLayout(1, 1));
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		initialSampleSizeParameterValues = new InitialSampleSizeParameterValues();
		add(initialSampleSizeParameterValues);
	}

}

/*
 * Puts the sequence font values panel in a bordered one-cell grid and passes the central window
 * through to it, which in turn hands it to the font size slider.
 */
package gui.parameters;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class SequenceFontSizeParameterPanel extends JPanel {

	private SequenceFontSizeParameterValues sequenceFontSizeParameterValues;

	public SequenceFontSizeParameterPanel(CentralLayoutWindow centralLayoutWindow) {
		super(new GridLayout(1, 1));
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		sequenceFontSizeParameterValues = new SequenceFontSizeParameterValues(centralLayoutWindow);
		add(sequenceFontSizeParameterValues);
	}

}

package gui.parameters;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * Single-cell wrapper with the parameter border, passing the window through so font changes can
 * reach it.
 */
public class SequenceFontSizeParameterPanel extends JPanel {

	private SequenceFontSizeParameterValues SequenceFontSizeParameterPanel;

	public SequenceFontSizeParameterPanel(CentralLayoutWindow centralLayoutWindow) {
		super(new GridLayout(1, 1));
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		SequenceFontSizeParameterPanel = new SequenceFontSizeParameterValues(centralLayoutWindow);
		add(SequenceFontSizeParameterPanel);
	}

}

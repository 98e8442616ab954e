package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * Single-cell wrapper that adds the standard parameter border around the miscellaneous values
 * panel.
 */
public class MiscellaneousParameterPanel extends JPanel{

	private MiscellaneousParameterValues AlignmentParameterPanel;
	
	public MiscellaneousParameterPanel(){
		super(new GridLayout(1,1));
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		AlignmentParameterPanel = new MiscellaneousParameterValues();
		add( AlignmentParameterPanel );
	}
	
}

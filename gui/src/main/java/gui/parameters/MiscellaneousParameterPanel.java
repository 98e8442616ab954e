/*
 * Wraps the miscellaneous values panel in a bordered one-cell grid, so the values panel fills the
 * whole area that the Miscellaneous frame places in its center.
 */
package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class MiscellaneousParameterPanel extends JPanel{

	private MiscellaneousParameterValues miscellaneousParameterValues;
	
	public MiscellaneousParameterPanel(){
		super(new GridLayout(1,1));
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		miscellaneousParameterValues = new MiscellaneousParameterValues();
		add( miscellaneousParameterValues );
	}
	
}

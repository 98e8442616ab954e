/*
 * Places the PhyML values panel in a bordered one-cell grid so it fills the panel that the PhyML
 * frame shows.
 */
package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class PHYmlParameterPanel extends JPanel{
	private PHYmlParameterValues phymlParameterValues;
	
	public PHYmlParameterPanel(){
		super(new GridLayout(1,1));
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		phymlParameterValues = new PHYmlParameterValues();
		add( phymlParameterValues );
	}
	
}

/*
 * Shows the PhyML settings panel above the shared close button as soon as it is built.
 */
package gui.parameters;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class PHYmlParametersFrame extends JFrame{
	
	public PHYmlParametersFrame(){
		super( "PHYML" ) ;
		this.setSize(300,200);
		setResizable(false);
		add( new PHYmlParameterPanel() , BorderLayout.CENTER ); 
		add( new ParameterButtons(this) , BorderLayout.SOUTH ); 		
		setVisible( true );
		// pack replaces the earlier 300 by 200 size with the contents' preferred size.
		pack();
	}
	public void closeFrame(){ setVisible(false); }
	public void showThis(){ this.setVisible(true); }

}

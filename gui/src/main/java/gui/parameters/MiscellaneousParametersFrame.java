/*
 * Opens a non-resizable window holding the miscellaneous parameter panel above the shared close
 * button; the window is shown as soon as it is constructed.
 */
package gui.parameters;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class MiscellaneousParametersFrame extends JFrame{
	
	public MiscellaneousParametersFrame(){
		super( "Miscellaneous" ) ;
		setResizable(false);
		add( new MiscellaneousParameterPanel() , BorderLayout.CENTER ); 
		add( new ParameterButtons(this) , BorderLayout.SOUTH ); 		
		setVisible( true );
		pack();
	}
	public void closeFrame(){ setVisible(false); }
	public void showThis(){ this.setVisible(true); }

}

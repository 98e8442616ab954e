/*
 * Shows the word matching panel above the shared close button as soon as it is built; closeFrame
 * hides the window and showThis shows it again.
 */
package gui.parameters;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class WordMatchingParametersFrame extends JFrame{
	
	public WordMatchingParametersFrame(){
		super( "Word Matching" ) ;
		this.setSize(300,200);
		setResizable(false);
		add( new WordMatchingParameterPanel() , BorderLayout.CENTER ); 
		add( new ParameterButtons(this) , BorderLayout.SOUTH ); 		
		setVisible( true );
		pack();
	}
	public void closeFrame(){ setVisible(false); }
	public void showThis(){ this.setVisible(true); }

}

/*
 * Supplies the single close button used at the bottom of each parameter frame; pressing it, or
 * calling closeFrame, disposes the frame passed to the constructor.
 */
package gui.parameters;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ParameterButtons extends JPanel implements ActionListener{

	private JRadioButton close ;

	private JFrame theFrame;
	public ParameterButtons( JFrame theFrame ){
		super( new BorderLayout() );
		this.theFrame = theFrame;

		// Both icons are loaded from the classpath under images/, one for the normal state and one
		// for the pressed state.
		close = new JRadioButton( new ImageIcon(ClassLoader.getSystemResource("images/close_1.jpg")));
		close.setPressedIcon( new ImageIcon(ClassLoader.getSystemResource("images/close_2.jpg")));
		close.setToolTipText( "Close" );
		close.addActionListener(this);
		add( close , BorderLayout.CENTER );		

		
		setVisible(true);
	}
	
	public void actionPerformed( ActionEvent evt){
		Object source = evt.getSource();
		
		// Disposing releases the frame, unlike the frames' own closeFrame methods, which only hide
		// it.
		if( source == close){  theFrame.dispose();     }  
		
	}
	
	public void closeFrame(){ theFrame.dispose(); }

}

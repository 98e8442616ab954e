/*
 * Provides a button that closes its frame and starts loading unindexed reads into the central
 * window: it builds a ReadAlignment for that window, asks for a file, and hands the alignment to a
 * Slave to run.
 */
package gui.parameters;

import engineering.ReadAlignment;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class SampleSizeButtons extends JPanel implements ActionListener{

	private JRadioButton close ;

	private JFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;
	public SampleSizeButtons( JFrame theFrame , CentralLayoutWindow clw ){
		super( new BorderLayout() );
		this.theFrame = theFrame;
		this.centralLayoutWindow = clw;
		close = new JRadioButton( new ImageIcon(ClassLoader.getSystemResource("images/loadreads_1.jpg")));
		close.setPressedIcon( new ImageIcon(ClassLoader.getSystemResource("images/loadreads_2.jpg")));
		close.setToolTipText( "Close" );
		close.addActionListener(this);
		add( close , BorderLayout.CENTER );		

		
		setVisible(true);
	}
	
	public void actionPerformed( ActionEvent evt){
		Object source = evt.getSource();
		
		if( source == close){  
			
			// The frame is disposed first, so it is gone whether or not the load below starts; any
			// exception in the later steps is caught and the load is simply not started.
			theFrame.dispose();     
			
			try{
				ReadAlignment unIndexedSegments = new ReadAlignment( centralLayoutWindow );
				unIndexedSegments.setTask( Parameters.TASK_LOAD_UNINDEXED_READS );
				// The chosen path is stored in Parameters before the Slave is created and
				// executed, so it is already set when execute is called.
				Parameters.FILE_TO_LOAD = SomeUsefullStuff.getFile( new JPanel() , true ).getSelectedFile().getPath();
				Slave sl = new Slave( unIndexedSegments );
				sl.execute();
			}
			catch( Exception e ){ }
		}  
		
	}
	
	public void closeFrame(){ theFrame.dispose(); }

}

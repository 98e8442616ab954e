/*
 * Builds the bottom button row of the read-extraction window: a close button, an empty spacer and
 * an export button, all handled by actionPerformed. Close disposes the owning frame. Export takes
 * the word-matched reads from CurrentState, tags them with the export task, calls execute on a new
 * Slave built around them, and then only hides the frame.
 */
package gui.extractionpop;

import engineering.CurrentState;
import engineering.ReadAlignment;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class WordMatchingExtractionButtons extends Panel implements ActionListener{
	
	private JRadioButton close, export;
	private WordMatchingExtractionProcessingFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;
	
   public WordMatchingExtractionButtons(WordMatchingExtractionProcessingFrame theFrame, CentralLayoutWindow centralLayoutWindow) {
       // The three equal cells hold close, a blank spacer panel and export, so the two buttons sit
       // in the outer cells.
       super (new GridLayout (1, 3));
       this.theFrame = theFrame;
       this.centralLayoutWindow = centralLayoutWindow;
     
       close = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource ("images/close_1.jpg")));
       close.setPressedIcon (new ImageIcon (ClassLoader.getSystemResource ("images/close_2.jpg")));
       close.setToolTipText ("Close");
       close.addActionListener (this);
       add (close);
       
       add (new JPanel ());
       
       export = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource ("images/save_1.jpg")));
       export.setPressedIcon (new ImageIcon (ClassLoader.getSystemResource ("images/save_2.jpg")));
       export.setToolTipText ("Extract reads to file Reads");
       export.addActionListener (this);
       add (export);
       
       setVisible (true);
   }
   
   public void actionPerformed (ActionEvent evt) {
       Object source = evt.getSource ();

       // Close disposes the frame, while a finished export only hides it through the frame's
       // closeFrame.
       if (source == close) {	   
           theFrame.dispose ();
       }
       else if (source == export) {

           try {
               ReadAlignment readAlignment = CurrentState.getWordMatchedReads();               
               // The shared word-matched alignment object is relabelled here, replacing whatever
               // task it held before.
               readAlignment.setTask(Parameters.TASK_EXTRACT_WORD_MATCHED_READS_FOR_EXPORT);
               Slave sl = new Slave(readAlignment);
               sl.execute(); 
               theFrame.closeFrame();             
           }
           catch (Exception e) {
               e.printStackTrace ();
           }
       }
   }
   
   /**
    * Unlike the frame's own closeFrame, this disposes the window instead of hiding it.
    */
   public void closeFrame () {
       theFrame.dispose();
   }
}

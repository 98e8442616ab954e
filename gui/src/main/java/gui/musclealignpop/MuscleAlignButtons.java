/*
 * Button row of the muscle alignment window: close, a spacer, and a button that starts a multiple
 * alignment. On an align click, actionPerformed checks that the shared region start lies below the
 * region end. If it does, it builds a Processor for the central window, sets the
 * muscle-alignment-and-groups task and calls execute on a Slave wrapping it; otherwise it shows an
 * error dialog. Either way the frame is then hidden, not disposed.
 */
package gui.musclealignpop;

import engineering.Processor;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class MuscleAlignButtons extends Panel implements ActionListener{
	
	private JRadioButton close;
	private JRadioButton multipleAlign;
	
	private MuscleAlignProcessingFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;
	
   public MuscleAlignButtons(MuscleAlignProcessingFrame theFrame, CentralLayoutWindow centralLayoutWindow) {
       super (new GridLayout (1, 3));
       this.theFrame = theFrame;
       this.centralLayoutWindow = centralLayoutWindow;
     
       close = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource ("images/close_1.jpg")));
       close.setPressedIcon (new ImageIcon (ClassLoader.getSystemResource ("images/close_2.jpg")));
       close.setToolTipText ("Close");
       close.addActionListener (this);
       add (close);
       
       add (new JPanel ());
       
       multipleAlign = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource ("images/malign_1.jpg")));
       multipleAlign.setPressedIcon (new ImageIcon (ClassLoader.getSystemResource ("images/malign_2.jpg")));
       multipleAlign.setToolTipText ("Multiple align using muscle (default parameters)");
       multipleAlign.addActionListener (this);
       add (multipleAlign);
       
       setVisible (true);
   }
   
   public void actionPerformed (ActionEvent evt) {
       Object source = evt.getSource ();

       if (source == close) {
           theFrame.closeFrame ();
       }
       else if (source == multipleAlign) {

           try {
               // Equal values are rejected too: start 120 with end 120 shows the dialog, while
               // start 100 with end 250 runs the alignment.
               if (Parameters.DNA_START_POS_READ_EXTRACTION < Parameters.DNA_END_POS_READ_EXTRACTION){

                   Processor alignment = new Processor (centralLayoutWindow);

                    alignment.setTask (Parameters.TASK_GET_MUSCLE_ALIGNMENT_AND_GROUPS);

                    Slave sl = new Slave (alignment);
                    sl.execute ();

               }
               else{
                   // With a null parent, the dialog is not tied to this window.
                   JOptionPane.showMessageDialog (null, "Start of region must be smaller than end of region.", "alert", JOptionPane.ERROR_MESSAGE);
               }

               // This runs after both branches, so the window also disappears when the region was
               // rejected.
               theFrame.closeFrame ();
           }
           catch (Exception e) {
               e.printStackTrace ();
           }
       }
   }
   
   /**
    * Only hides the window, unlike the extraction buttons' closeFrame, which disposes it.
    */
   public void closeFrame () {
       theFrame.closeFrame ();
   }
   
}

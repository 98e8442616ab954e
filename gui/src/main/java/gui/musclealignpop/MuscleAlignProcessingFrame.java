/*
 * Opens the "Muscle Alignment" window with the option panel in the centre and the button row
 * below. pack replaces the fixed 300x200 size with the components' preferred size. closeFrame
 * hides the window, so showThis can show the same one again.
 */
package gui.musclealignpop;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class MuscleAlignProcessingFrame extends JFrame {
    public MuscleAlignProcessingFrame(CentralLayoutWindow centralLayoutWindow){
    
        super ("Muscle Alignment");
        
        setLayout (new BorderLayout ());
        setSize (300, 200);
        setResizable (false);
        
        add (new MuscleAlignProcessorWrapper (this), BorderLayout.CENTER);
        add (new MuscleAlignButtons (this, centralLayoutWindow), BorderLayout.SOUTH);
        
        setVisible (true);
        pack ();
    }
    
    public void closeFrame(){
        setVisible (false);
    }
    
    public void showThis(){
        setVisible (true);
    }
}

/*
 * Adds a border around the muscle option panel; the no-argument GridLayout gives each component
 * its own column, so the single panel fills the wrapper.
 */
package gui.musclealignpop;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class MuscleAlignProcessorWrapper extends JPanel {
	private MuscleAlignProcessor muscleAlignProcessor;
	
	public MuscleAlignProcessorWrapper (MuscleAlignProcessingFrame theFrame){
        super (new GridLayout ());
 
        setBorder (SomeUsefullStuff.getBorder (SomeUsefullStuff.BORDER_B));

        muscleAlignProcessor = new MuscleAlignProcessor (theFrame);
        add (muscleAlignProcessor);
    }

}

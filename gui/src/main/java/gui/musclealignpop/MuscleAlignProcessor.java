/*
 * Option panel in a four-row grid: region start and end sliders, a slider for the percent of gaps
 * allowed per column, and the translation checkbox. The region sliders get the last index of the
 * initial template's first sequence, read once at construction. The gap slider is given 100 and 0
 * in the places where the region sliders get that index and 1.
 */
package gui.musclealignpop;

import engineering.CurrentState;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class MuscleAlignProcessor extends JPanel {
	
	 private MuscleAlignProcessingFrame frame;

	  public MuscleAlignProcessor (MuscleAlignProcessingFrame frame){
	       super (new GridLayout (4, 1));

	       setBorder (SomeUsefullStuff.getTitledBorder (SomeUsefullStuff.ETCHED_BORDER, "Muscle Aligner"));

	       this.frame = frame;
	       	       

	       	// These pass the same slider ids and Parameters fields as the read-extraction window,
	       	// so both windows work on the region values that the align button compares.
	       	add (new OptionSlider
	       	           (Slider.DNA_START_POS_EXPORT_READ_SLIDER,
	       	            CurrentState.getInitialTemplate().getSequence(0).length()-1,
	       	                            1, Parameters.DNA_START_POS_READ_EXTRACTION, "Region Start", 180, 3));
	       	add (new OptionSlider
	           (Slider.DNA_END_POS_EXPORT_READ_SLIDER,
	            CurrentState.getInitialTemplate().getSequence(0).length()-1,
	                            1, Parameters.DNA_END_POS_READ_EXTRACTION, "Region End", 180, 3));
	       	
	       	add (new OptionSlider
		           (Slider.PERCENT_GAP_ALLOWED_SLIDER,
		            100, 0, Parameters.PERCENT_GAP_ALLOWED, "% gap allowed / col.", 180, 3));
	       	
	       	// The checkbox writes its flag itself; this panel never reads it.
	       	add (new DisplayTranslatedGroupsCheck ());
	}

}

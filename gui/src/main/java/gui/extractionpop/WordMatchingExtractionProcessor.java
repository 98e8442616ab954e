/*
 * Panel that stacks two sliders in a two-row grid for choosing the start and end of a DNA region
 * for read extraction. Both sliders are given the length of the initial template's first sequence
 * minus one: for a 500-character sequence that is 499, its last index.
 */
package gui.extractionpop;

import engineering.CurrentState;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class WordMatchingExtractionProcessor extends JPanel {
	
	 private WordMatchingExtractionProcessingFrame frame;

	  public WordMatchingExtractionProcessor (WordMatchingExtractionProcessingFrame frame){
	       super (new GridLayout (2, 1));

	       setBorder (SomeUsefullStuff.getTitledBorder (SomeUsefullStuff.ETCHED_BORDER, "DNA Extraction"));

	       this.frame = frame;
	       	       

	       	// The template length is read once here, so the sliders keep the length of the
	       	// template that was loaded when this panel was built.
	       	add (new OptionSlider
	       	           (Slider.DNA_START_POS_EXPORT_READ_SLIDER,
	       	            CurrentState.getInitialTemplate().getSequence(0).length()-1,
	       	                            1, Parameters.DNA_START_POS_READ_EXTRACTION, "Region Start", 180, 3));
	       	add (new OptionSlider
	           (Slider.DNA_END_POS_EXPORT_READ_SLIDER,
	            CurrentState.getInitialTemplate().getSequence(0).length()-1,
	                            1, Parameters.DNA_END_POS_READ_EXTRACTION, "Region End", 180, 3));	   
	}

}

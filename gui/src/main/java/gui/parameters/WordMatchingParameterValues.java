/*
 * Stacks four sliders under a titled Word Matching border, one per row: word size, read quality,
 * and minimum and maximum read length, each keyed by its Slider constant and started from a value
 * in Parameters.
 */
package gui.parameters;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class WordMatchingParameterValues extends JPanel{

	public WordMatchingParameterValues(){
		super(new BorderLayout());
		this.setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Word Matching"));
		JPanel sliderPanel = new JPanel();
		sliderPanel.setLayout(new GridLayout(4,1));	
		
		sliderPanel.add(new OptionSlider( Slider.WORD_BLAST_SIZE_SLIDER , 8 , 2, Parameters.DEFAULT_BLAST_WORD_SIZE, 
				"Word Size" , SomeUsefullStuff.SLIDER_SIZE ,  3));
		
		sliderPanel.add(new OptionSlider( Slider.READ_QUALITY_SLIDER , 10 , 2, Parameters.DEFAULT_READ_QUALITY, 
				"Read Quality" , SomeUsefullStuff.SLIDER_SIZE ,  3));
		
		// The minimum and maximum length sliders share the same numeric limits, 600 and 0, and
		// differ only in their Slider constant, starting value and label.
		sliderPanel.add(new OptionSlider( Slider.MINIMUM_READ_LENGTH_TO_KEEP_SLIDER , 600 , 0, Parameters.MINIMUM_READ_LENGTH_TO_KEEP, 
				"Min. Read Length" , SomeUsefullStuff.SLIDER_SIZE ,  3));
		
		sliderPanel.add(new OptionSlider( Slider.MAXIMUM_READ_LENGTH_TO_KEEP_SLIDER , 600 , 0, Parameters.MAXIMUM_READ_LENGTH_TO_KEEP, 
				"Max. Read Length" , SomeUsefullStuff.SLIDER_SIZE ,  3));
	
		add( sliderPanel , BorderLayout.CENTER);
		
	}
	
	
}

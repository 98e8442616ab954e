/*
 * Builds the titled Miscellaneous group, one control per row: three sliders, each keyed by a
 * Slider constant and started from a value in Parameters, followed by two choice panels.
 */
package gui.parameters;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class MiscellaneousParameterValues extends JPanel{

	public MiscellaneousParameterValues(){
		super(new BorderLayout());
		this.setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Miscellaneous"));
		JPanel sliderPanel = new JPanel();
		// Five rows, one for each control added below; with the row count fixed, a sixth control
		// would make GridLayout add a column.
		sliderPanel.setLayout(new GridLayout(5,1));
		
		sliderPanel.add(new OptionSlider( Slider.HAMMING_THRESHOLD_SLIDER, 100 , 1, Parameters.MAX_HAMMING_DISTANCE_THRESHOLD, 
				"Translation Hamming Threshold (%)" , SomeUsefullStuff.SLIDER_SIZE , 3));

		sliderPanel.add(new OptionSlider( Slider.MINIMUM_COVER_TO_HIGHLIGHT_SLIDER, 100 , 0, Parameters.MINIMUM_COVER_TO_HIGHLIGHT, 
				"Min. cover highlight (%)" , SomeUsefullStuff.SLIDER_SIZE , 3));

		sliderPanel.add(new OptionSlider( Slider.MAXIMUM_COVER_TO_HIGHLIGHT_SLIDER, 100 , 0, Parameters.MAXIMUM_COVER_TO_HIGHLIGHT, 
				"Max. cover highlight (%)" , SomeUsefullStuff.SLIDER_SIZE , 3));
		
		sliderPanel.add(new CondenseAlignmentCheck());
		// ReplaceReadTitleCheck copies its yes/no choice into Parameters whenever that choice
		// fires an action.
		sliderPanel.add(new ReplaceReadTitleCheck());
		
		add( sliderPanel , BorderLayout.CENTER);
	}
	
	
}

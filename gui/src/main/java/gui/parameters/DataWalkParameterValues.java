/*
 * Stacks three consensus sliders in a three-row grid inside an etched "Consensus" border: window
 * size, overlap and maximum percentage of gaps. Each slider is tied to its Parameters value, and
 * all three share the standard slider width.
 */
package gui.parameters;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class DataWalkParameterValues extends JPanel {

	public DataWalkParameterValues() {

		super(new BorderLayout());

		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Consensus"));

		JPanel sliderPanel = new JPanel();
		sliderPanel.setLayout(new GridLayout(3, 1));

		sliderPanel.add(new OptionSlider(Slider.DATA_WALK_WINDOW_SIZE_SLIDER, 200, 10, Parameters.DATA_WALK_WINDOW_SIZE, "Window Size", SomeUsefullStuff.SLIDER_SIZE, 3));
		sliderPanel.add(new OptionSlider(Slider.DATA_WALK_WINDOW_OVERLAP_SLIDER, 200, 0, Parameters.DATA_WALK_WINDOW_OVERLAP, "Overlap", SomeUsefullStuff.SLIDER_SIZE, 3));
		// The first two rows use 200 as their larger number and this row uses 100. The window size
		// row is the only one whose smaller number is above zero.
		sliderPanel.add(new OptionSlider(Slider.DATA_WALK_MAX_GAP_ALLOWED_IN_WINDOW_SLIDER, 100, 0, Parameters.DATA_WALK_MAX_GAP_ALLOWED_IN_WINDOW, "Max. % Gaps", SomeUsefullStuff.SLIDER_SIZE, 3));
		add(sliderPanel, BorderLayout.CENTER);
	}

}

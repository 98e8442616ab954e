/*
 * Shows a single slider, 100 wide, for the maximum Hamming distance, inside an etched "Hamming
 * Distance" border. It is tied to Parameters.MAX_HAMMING_DISTANCE_THRESHOLD, and its two integers
 * are 100 and 1.
 */
package gui.parameters;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class HammingParameterValues extends JPanel {

	public HammingParameterValues() {
		
		super(new BorderLayout());
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Hamming Distance"));
		JPanel sliderPanel = new JPanel();
		sliderPanel.setLayout(new GridLayout(1, 1));
		sliderPanel.add(new OptionSlider(Slider.HAMMING_THRESHOLD_SLIDER, 100, 1, Parameters.MAX_HAMMING_DISTANCE_THRESHOLD, "Max. Hamming Distance", 100, 3));
		add(sliderPanel, BorderLayout.CENTER);
	}
}

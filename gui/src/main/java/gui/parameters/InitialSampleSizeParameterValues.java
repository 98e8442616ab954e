/*
 * Shows one slider, 100 wide, tied to Parameters.ALIGNMENT_SAMPLE_SIZE, inside an etched "Sample
 * Size" border. Its two integers are 100 and 1, and it is placed in a one-cell grid.
 */
package gui.parameters;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class InitialSampleSizeParameterValues extends JPanel {

	public InitialSampleSizeParameterValues() {
		
		super(new BorderLayout());

		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Sample Size"));

		JPanel sliderPanel = new JPanel();
		sliderPanel.setLayout(new GridLayout(1,1));
		sliderPanel.add(new OptionSlider(Slider.ALIGNMENT_SAMPLE_SIZE, 100, 1, Parameters.ALIGNMENT_SAMPLE_SIZE , "Sample Size", 100, 3));
		add(sliderPanel, BorderLayout.CENTER);
	}
}

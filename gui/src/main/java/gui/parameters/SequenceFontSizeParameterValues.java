/*
 * Holds a single font size slider under a titled border, started from
 * Parameters.SEQUENCE_FONT_SIZE with the numbers 18 and 12.
 */
package gui.parameters;

import gui.CentralLayoutWindow;
import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class SequenceFontSizeParameterValues extends JPanel {

	public SequenceFontSizeParameterValues(CentralLayoutWindow centralLayoutWindow) {
		super(new BorderLayout());
		this.setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Sequence Font"));
		JPanel sliderPanel = new JPanel();
		sliderPanel.setLayout(new GridLayout(1, 1));

		// This is the only slider in these panels built with the central window as its first
		// argument, which gives the slider a reference to that window.
		sliderPanel.add(new OptionSlider(centralLayoutWindow, Slider.SEQUENCE_FONT_SLIDER, 18, 12,
				Parameters.SEQUENCE_FONT_SIZE, "Font Size", SomeUsefullStuff.SLIDER_SIZE, 3));

		add(sliderPanel, BorderLayout.CENTER);

	}


}

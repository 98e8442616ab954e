/*
 * Lays out five labelled sliders in a one-column grid, one row each, inside an etched "Pairwise
 * Aligner" border. Each slider links a Slider identifier to the current value of a Parameters
 * scoring setting.
 */
package gui.pairwisealignpop;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class PairwiseAlignProcessor extends JPanel
{
	private PairwiseAlignProcessingFrame frame;

	public PairwiseAlignProcessor(PairwiseAlignProcessingFrame frame)
	{
		super(new GridLayout(5,1));
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Pairwise Aligner"));
		this.frame = frame;

		// Each slider gets two integers, written larger first (0 then -25 here), then its starting
		// Parameters value, its label, a width of 180 and 3.
		add(new OptionSlider(Slider.GAP_OPENING_SLIDER, 0, -25, Parameters.GAP_OPEN_SCORE, "Gap Opening", 180, 3));
		add(new OptionSlider(Slider.GAP_EXTENSION_DEBUFF_SLIDER, 10, 1, Parameters.GAP_EXTENTION_DEBUFF_FACTOR, "Extension Division", 180, 3));
		add(new OptionSlider(Slider.TRANSVERSION_SLIDER, 0, -6, Parameters.TRANSVERSION_SCORE, "Transversion", 180, 3));
		add(new OptionSlider(Slider.TRANSITION_DEBUFF_SLIDER, 6, 1, Parameters.TRANSITION_DEBUFF_FACTOR, "Transition Division", 180, 3));
		add(new OptionSlider(Slider.MATCH_SLIDER, 6, 0, Parameters.MATCH_SCORE, "Match", 180, 3));
	}
}

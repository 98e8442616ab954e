/*
 * Panel titled "AA Extraction" holding two option sliders, one for the start and one for the end
 * of the amino-acid extraction region. Both receive the length of the initial template translation
 * minus one, the last zero-based position (299 for a 300-residue translation). Each slider starts
 * from the matching bound currently stored in Parameters.
 */
package gui.extractionpop;

import engineering.CurrentState;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class PairwiseAAExtractionProcessor extends JPanel {

	private PairwiseAAExtractionProcessingFrame frame;
	
	public PairwiseAAExtractionProcessor(PairwiseAAExtractionProcessingFrame frame) {
		
		super(new GridLayout(2,1));
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "AA Extraction"));
		
		this.frame = frame;
		
		add(new OptionSlider(Slider.AA_START_POS_EXPORT_READ_SLIDER,CurrentState.getInitialTemplateTranslation().length() - 1,1,Parameters.AA_START_POS_READ_EXTRACTION,"Region Start",180,3));
		add(new OptionSlider(Slider.AA_END_POS_EXPORT_READ_SLIDER,CurrentState.getInitialTemplateTranslation().length() - 1,1,Parameters.AA_END_POS_READ_EXTRACTION,"Region End",180,3));
	}
}

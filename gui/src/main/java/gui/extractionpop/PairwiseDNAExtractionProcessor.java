/*
 * Panel titled "DNA Extraction" holding two option sliders, one for the start and one for the end
 * of the DNA extraction region. Both receive the length of the first sequence of the initial
 * template minus one, its last zero-based position (899 for 900 bases). Each slider starts from
 * the matching bound currently stored in Parameters.
 */
package gui.extractionpop;

import engineering.CurrentState;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class PairwiseDNAExtractionProcessor extends JPanel {

	private PairwiseDNAExtractionProcessingFrame frame;
	
	public PairwiseDNAExtractionProcessor(PairwiseDNAExtractionProcessingFrame frame) {
		
		super(new GridLayout(2,1));
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "DNA Extraction"));
		
		this.frame = frame;
		
		add(new OptionSlider(Slider.DNA_START_POS_EXPORT_READ_SLIDER,CurrentState.getInitialTemplate().getSequence(0).length() - 1,1,Parameters.DNA_START_POS_READ_EXTRACTION,"Region Start",180,3));
		add(new OptionSlider(Slider.DNA_END_POS_EXPORT_READ_SLIDER,CurrentState.getInitialTemplate().getSequence(0).length() - 1,1,Parameters.DNA_END_POS_READ_EXTRACTION,"Region End",180,3));
	}
}

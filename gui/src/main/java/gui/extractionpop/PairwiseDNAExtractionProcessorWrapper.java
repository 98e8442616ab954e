/*
 * Bordered container that builds the DNA extraction slider panel for the given frame and places it
 * in the center, inside the extraction frame's layout.
 */
package gui.extractionpop;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class PairwiseDNAExtractionProcessorWrapper extends JPanel {

	private PairwiseDNAExtractionProcessingFrame theFrame;
	private PairwiseDNAExtractionProcessor extractionProcessor;
	
	public PairwiseDNAExtractionProcessorWrapper(PairwiseDNAExtractionProcessingFrame theFrame) {
		
		super(new BorderLayout());
		
		this.theFrame = theFrame;
		
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		
		extractionProcessor = new PairwiseDNAExtractionProcessor(theFrame);	
		
		add(extractionProcessor,"Center");
		
	}

}

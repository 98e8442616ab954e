/*
 * Bordered container that builds the amino-acid extraction slider panel for the given frame and
 * places it in the center, inside the extraction frame's layout.
 */
package gui.extractionpop;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class PairwiseAAExtractionProcessorWrapper extends JPanel {

	private PairwiseAAExtractionProcessingFrame theFrame;
	private PairwiseAAExtractionProcessor extractionProcessor;
	
	public PairwiseAAExtractionProcessorWrapper(PairwiseAAExtractionProcessingFrame theFrame) {
		
		super(new BorderLayout());
		
		this.theFrame = theFrame;
		
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		
		extractionProcessor = new PairwiseAAExtractionProcessor(theFrame);	
		
		add(extractionProcessor,"Center");
		
	}

}

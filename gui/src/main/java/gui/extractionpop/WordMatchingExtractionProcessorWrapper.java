/*
 * Puts the region-slider panel inside a bordered BorderLayout container so it fills the centre of
 * the extraction frame. The frame is kept and passed on to the inner panel.
 */
package gui.extractionpop;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class WordMatchingExtractionProcessorWrapper extends JPanel{
	
	private WordMatchingExtractionProcessingFrame theFrame;
    private WordMatchingExtractionProcessor wordMatchingExtractionProcessor;

    public WordMatchingExtractionProcessorWrapper (WordMatchingExtractionProcessingFrame theFrame){
        super (new BorderLayout ());
        this.theFrame = theFrame;
        setBorder (SomeUsefullStuff.getBorder (SomeUsefullStuff.BORDER_B));
        
        wordMatchingExtractionProcessor = new WordMatchingExtractionProcessor (this.theFrame);
        
        add (wordMatchingExtractionProcessor, BorderLayout.CENTER);
    }


}

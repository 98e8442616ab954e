/*
 * Opens the "Read Extraction" window with the region sliders in the centre and the close and
 * export buttons along the bottom. closeFrame only hides the window, so showThis can show the same
 * instance again, while the close button disposes it.
 */
package gui.extractionpop;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class WordMatchingExtractionProcessingFrame extends JFrame {
	
    private WordMatchingExtractionProcessorWrapper extractionProcessorWrapper;

    public WordMatchingExtractionProcessingFrame (CentralLayoutWindow centralLayoutWindow){
        super ("Read Extraction");
        
        setLayout (new BorderLayout ());
        
        add (new WordMatchingExtractionButtons (this, centralLayoutWindow), BorderLayout.SOUTH);
        
       extractionProcessorWrapper = new WordMatchingExtractionProcessorWrapper (this);
        
       add (extractionProcessorWrapper, BorderLayout.CENTER);
        
        setVisible(true);
        setResizable(false);
        // pack runs after the window is shown and sizes it to its contents' preferred sizes.
        pack ();
    }

    
    public void showThis(){
        setVisible (true);
        repaint();
    }
    
    public void closeFrame(){
        setVisible (false);
    }
}

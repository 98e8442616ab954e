package gui.extractionpop;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Window combining the DNA region sliders with the close and export buttons.
 */
public class PairwiseDNAExtractionProcessingFrame extends JFrame {
	
	private PairwiseDNAExtractionProcessorWrapper extractionProcessorWrapper;
	
	public PairwiseDNAExtractionProcessingFrame(CentralLayoutWindow centralLayoutWindow) {
		
		super("Read Extraction");
		
		setLayout(new BorderLayout());

		// Create and add the toolbar panel to the main frame
		add(new PairwiseDNAExtractionButtons(this,centralLayoutWindow),"South");
		
		// Create and add the client panel to the main frame
		extractionProcessorWrapper = new PairwiseDNAExtractionProcessorWrapper(this);
		add(extractionProcessorWrapper,"Center");
		
		// The size is set after the frame is shown, so it may first appear at its default size.
		setVisible(true);
	
		setSize(250,180);
	
		setResizable(false);
	}
	
	public void showThis() {
		setVisible(true);
		repaint();
	}
	
	/**
	 * Only hides the frame; the close button instead disposes it.
	 */
	public void closeFrame() {
		this.setVisible(false);
	}

}

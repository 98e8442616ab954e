/*
 * Padding panel that places a RemoveSequenceProcessor in its centre inside a BORDER_B border and
 * forwards getToRemove to it, so the frame can read the typed text without reaching into the inner
 * panel.
 */
package gui.removesequence;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class RemoveSequenceProcessorWrapper extends JPanel {	
		
	
	private RemoveSequenceProcessingFrame theFrame;
	private RemoveSequenceProcessor removeSequenceProcessor;	
	
	
	
	public RemoveSequenceProcessorWrapper(RemoveSequenceProcessingFrame theFrame) {
	
		super(new BorderLayout());
		this.theFrame = theFrame;
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		removeSequenceProcessor = new RemoveSequenceProcessor(theFrame);
		add(removeSequenceProcessor, BorderLayout.CENTER);		
		
	}	
	
	public String getToRemove() {
		return removeSequenceProcessor.getToRemove();	
	}
	

}

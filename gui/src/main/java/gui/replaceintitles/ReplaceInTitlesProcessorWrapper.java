/*
 * Padding panel that places a ReplaceInTitlesProcessor in its centre inside a BORDER_B border and
 * forwards both getters to it, so the frame can read the find and replace text without reaching
 * into the inner panel.
 */
package gui.replaceintitles;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class ReplaceInTitlesProcessorWrapper extends JPanel {

	private ReplaceInTitlesProcessingFrame theFrame;
	private ReplaceInTitlesProcessor replaceInTitlesProcessor;

	public ReplaceInTitlesProcessorWrapper(ReplaceInTitlesProcessingFrame theFrame) {

		super(new BorderLayout());
		this.theFrame = theFrame;
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		replaceInTitlesProcessor = new ReplaceInTitlesProcessor(theFrame);
		add(replaceInTitlesProcessor, BorderLayout.CENTER);

	}

	public String getTitleContains() {
		return replaceInTitlesProcessor.getTitleContains();
	}
	
	public String getReplaceWith() {
		return replaceInTitlesProcessor.getReplaceWith();
	}

}

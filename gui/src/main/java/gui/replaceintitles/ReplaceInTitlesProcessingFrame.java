/*
 * Window that starts hidden and fixed in size and collects a find string and a replacement for
 * sequence titles. The button strip sits at the bottom and the input wrapper in the centre. The
 * two getters pass the current text up from that wrapper. showThis displays the window, while
 * closeFrame only hides it, so typed text remains for reuse.
 */
package gui.replaceintitles;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class ReplaceInTitlesProcessingFrame extends JFrame {
	
	private ReplaceInTitlesProcessorWrapper replaceInTitlesProcessorWrapper;
	
	public ReplaceInTitlesProcessingFrame(CentralLayoutWindow centralLayoutWindow) {
		
		super("Replace In Titles");
		setLayout(new BorderLayout());
		add(new ReplaceInTitlesButtons(this, centralLayoutWindow), BorderLayout.SOUTH);
		replaceInTitlesProcessorWrapper = new ReplaceInTitlesProcessorWrapper(this);
		add(replaceInTitlesProcessorWrapper, BorderLayout.CENTER);		
		setVisible(false);
		setResizable(false);
		// Sizes the window to its components' preferred sizes, so it must come after both add
		// calls.
		pack();		
		
	}
	
	public String getTitleContains() {
		return replaceInTitlesProcessorWrapper.getTitleContains();
	}
	
	public String getReplaceWith() {
		return replaceInTitlesProcessorWrapper.getReplaceWith();
	}
	
	
	public void showThis() {
		setVisible(true);
		repaint();
	}
	
	public void closeFrame() {
		setVisible(false);
	}

}

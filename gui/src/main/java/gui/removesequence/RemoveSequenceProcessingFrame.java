/*
 * Window that starts hidden and fixed in size and collects the name of a sequence to remove. The
 * button strip sits at the bottom and the input wrapper in the centre. showThis displays it, while
 * closeFrame only hides it, so the instance and its typed text remain for reuse.
 */
package gui.removesequence;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class RemoveSequenceProcessingFrame extends JFrame {
	
	private RemoveSequenceProcessorWrapper removeSequenceProcessorWrapper;
	
	public RemoveSequenceProcessingFrame(CentralLayoutWindow centralLayoutWindow) {
		
		super("Replace In Titles");
		setLayout(new BorderLayout());
		add(new RemoveSequenceButtons(this, centralLayoutWindow), BorderLayout.SOUTH);
		removeSequenceProcessorWrapper = new RemoveSequenceProcessorWrapper(this);
		add(removeSequenceProcessorWrapper, BorderLayout.CENTER);
		setVisible(false);
		setResizable(false);
		// Sizes the window to its components' preferred sizes, so it must come after both add
		// calls.
		pack();		
		
	}
	
		
	public String getToRemove() {
		return removeSequenceProcessorWrapper.getToRemove();
	}
	
	public void showThis() {
		setVisible(true);
		repaint();
	}
	
	public void closeFrame() {
		setVisible(false);
	}

}

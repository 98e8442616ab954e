/*
 * Small fixed-size window titled "Read Extraction" that holds a GroupSaveProcessorWrapper. It
 * passes itself down so the buttons can hide it. closeFrame only hides the window, so showThis can
 * show the same panel again.
 */
package gui.extractionpop;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class GroupSaveProcessingFrame extends JFrame {

	private GroupSaveProcessorWrapper extractionProcessorWrapper;
	
	public GroupSaveProcessingFrame(CentralLayoutWindow centralLayoutWindow) {
		
		super("Read Extraction");
		
		setLayout(new BorderLayout());

		// Create and add the client panel to the main frame
		extractionProcessorWrapper = new GroupSaveProcessorWrapper(this,centralLayoutWindow);
		add(extractionProcessorWrapper,"Center");
		
		setVisible(true);
		setResizable(false);
		// Runs after setVisible, so the window appears first and then shrinks to its preferred
		// size.
		pack();
	}
	
	public void showThis() {
		setVisible(true);
		repaint();
	}
	
	public void closeFrame() {
		this.setVisible(false);
	}

}

/*
 * Bordered container that builds a GroupSaveProcessor for the given frame and central window and
 * places it in the center, so the buttons get a border inside the frame.
 */
package gui.extractionpop;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class GroupSaveProcessorWrapper extends JPanel {

	private GroupSaveProcessingFrame theFrame;
	private GroupSaveProcessor groupSaveProcessor;
	
	public GroupSaveProcessorWrapper(GroupSaveProcessingFrame theFrame,CentralLayoutWindow centralLayoutWindow) {
		
		super(new BorderLayout());
		
		this.theFrame = theFrame;
		
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		
		groupSaveProcessor = new GroupSaveProcessor(theFrame,centralLayoutWindow);	
		
		add(groupSaveProcessor,"Center");
	}
}

/*
 * Removes the sequence whose title equals ">" followed by the entered name from the shared
 * CurrentState, then reopens the grouped-sequence tab and hides the frame. For example, entering
 * seq7 targets the title >seq7. An empty name skips both the removal and the tab refresh but still
 * hides the frame.
 */
package gui.removesequence;

import engineering.CurrentState;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import utils.Parameters;

public class RemoveSequenceWorker {
	
	private String toRemove;
	private CentralLayoutWindow centralLayoutWindow;
	private RemoveSequenceProcessingFrame theFrame;

	
	RemoveSequenceWorker(RemoveSequenceProcessingFrame theFrame, String toRemove, CentralLayoutWindow centralLayoutWindow) {
		
		this.theFrame = theFrame;
		this.toRemove = toRemove;
		this.centralLayoutWindow = centralLayoutWindow;
	}
	
	public void runTask() {
	
		if (!toRemove.equals("")) {
							
			if(Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT){
				// Walks the groups from last to first so that removing an emptied group at index j
				// does not shift the groups still to be visited.
				for (int j = CurrentState.getGroups().size()-1; j >=0; j--) {
					// The bound is re-read on each pass, so it shrinks as sequences leave the
					// group.
					for (int y = 0; y < CurrentState.getGroups().get(j).getNoOfSequences(); y++) {				
						CurrentState.getGroups().get(j).removeSequence(">"+toRemove);
						CurrentState.getCondensedMultipleAlignedReads().removeSequence(">"+toRemove);											
					}
					if(CurrentState.getGroups().get(j).getNoOfSequences() == 0)
						CurrentState.getGroups().remove(j);
				}
			}
			else{
				// Without grouping, only the condensed aligned reads are changed.
				CurrentState.getCondensedMultipleAlignedReads().removeSequence(">"+toRemove);
			}			
			
			centralLayoutWindow.addTab(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);		
			
		}		
						
		theFrame.closeFrame();					
	}

}

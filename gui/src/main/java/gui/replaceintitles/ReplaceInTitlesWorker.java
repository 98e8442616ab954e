/*
 * Applies a literal find-and-replace to sequence titles in the shared CurrentState, then reopens
 * the grouped-sequence tab and hides the frame. String.replace changes every occurrence, so
 * finding _old and replacing it with _new turns a_old_old into a_new_new. An empty find string
 * skips all changes and the tab refresh but still hides the frame.
 */
package gui.replaceintitles;

import engineering.CurrentState;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import utils.Parameters;

public class ReplaceInTitlesWorker {

	private String titleContains;
	private String replaceWith;
	private CentralLayoutWindow centralLayoutWindow;
	private ReplaceInTitlesProcessingFrame theFrame;

	ReplaceInTitlesWorker(ReplaceInTitlesProcessingFrame theFrame,
			String titleContains, String replaceWith,
			CentralLayoutWindow centralLayoutWindow) {

		this.theFrame = theFrame;
		this.titleContains = titleContains;
		this.replaceWith = replaceWith;
		this.centralLayoutWindow = centralLayoutWindow;
	}

	public void runTask() {

		if (!titleContains.equals("")) {

			String oldTitle;
			String newTitle;

			if (Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT) {
				// In grouped mode, each title is read by its index within its group and is then
				// rewritten by old and new title in both the group and the condensed reads.
				for (int j = 0; j < CurrentState.getGroups().size(); j++) {
					for (int y = 0; y < CurrentState.getGroups().get(j)
							.getNoOfSequences(); y++) {
						
						oldTitle = CurrentState.getGroups().get(j).getSequenceTitle(y);
						newTitle = new String(oldTitle.replace(titleContains,
								replaceWith));
						CurrentState.getGroups().get(j)
								.replaceTitle(oldTitle, newTitle);
						CurrentState.getCondensedMultipleAlignedReads()
								.replaceTitle(oldTitle, newTitle);
					}
				}
			} else {
				// Otherwise only the condensed reads are changed, with each title rewritten by its
				// index.
				for (int x = 0; x < CurrentState
						.getCondensedMultipleAlignedReads().getNoOfSequences(); x++) {
					oldTitle = CurrentState
							.getCondensedMultipleAlignedReads()
							.getSequenceTitle(x);
					newTitle = new String(oldTitle.replace(titleContains,
							replaceWith));
					CurrentState.getCondensedMultipleAlignedReads()
							.replaceTitle(x, newTitle);
				}
			}

			// Reopens the grouped-sequence tab so the renamed titles are shown.
			centralLayoutWindow.addTab(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);

		}

		theFrame.closeFrame();
	}

}

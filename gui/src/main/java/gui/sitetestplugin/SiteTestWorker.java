/*
 * Tags each sequence of one group as positive or negative by the residues at chosen sites. For
 * every sequence it joins the amino acids at those sites from the translated alignment and checks
 * whether any wanted string occurs in them. It then appends the positive or negative suffix to
 * that title in the condensed reads, the translated alignment and the untranslated group, all
 * shared through CurrentState. Finally it opens the grouped sequence tab and hides the input
 * frame.
 */
package gui.sitetestplugin;

import engineering.Alignment;
import engineering.CurrentState;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

public class SiteTestWorker 
{
	private int clusterIndex;
        private int[] atSites;
        private String[] contains;
        private String outcomepos;
        private String outcomeneg;
	private CentralLayoutWindow centralLayoutWindow;
	private SiteTestProcessingFrame theFrame;

	SiteTestWorker(SiteTestProcessingFrame theFrame, int clusterIndex, int[] atSites, String[] contains, String outcomepos, String outcomeneg, CentralLayoutWindow centralLayoutWindow)
	{
		this.theFrame = theFrame;
                this.clusterIndex = clusterIndex;
                this.atSites = atSites;
                this.contains = contains;
                this.outcomepos = outcomepos;
                this.outcomeneg = outcomeneg;
		this.centralLayoutWindow = centralLayoutWindow;
	}

	public void runTask()
	{
		// Sites index the translated sequence; a site past its end makes charAt throw
		// StringIndexOutOfBoundsException.
		Alignment clusterToTest = CurrentState.getGroups().get(clusterIndex).getAATranslationAlignment(CurrentState.getTemplateRegionTranslation());
		Alignment unTranslatedClusterToTest = CurrentState.getGroups().get(clusterIndex);
		String oldTitle;
		for(int y = 0; y < CurrentState.getGroups().get(clusterIndex).getNoOfSequences(); y++)
		{
			// Example: sites {10,23,24} with residues R, A, K give "RAK". With contains
			// {"R","K","H"}, "R" is found and the sequence is positive.
			StringBuffer toTestSb = new StringBuffer();
			for(int t = 0; t < atSites.length; t++)
			{
				toTestSb.append(clusterToTest.getSequence(y).charAt(atSites[t]));
			}
			String toTest = toTestSb.toString();
			boolean positive = false;
			for(int t = 0; t < contains.length; t++)
			{
				// Entries are matched as substrings, so "RK" matches only when those residues come
				// from consecutive chosen sites in the entered order.
				if(toTest.indexOf(contains[t]) != -1)
				{
                                    positive = true;
                                    // stop at the first match
                                    t = contains.length;
				}
			}
			if(positive)
			{
				// The old title is read once and the same value is renamed in all three
				// collections, so the rename relies on the title being identical in each. Example:
				// "seq1" becomes "seq1_x".
				oldTitle = clusterToTest.getSequenceTitle(y);
				CurrentState.getCondensedMultipleAlignedReads().replaceTitle(oldTitle, oldTitle + outcomepos);
				clusterToTest.replaceTitle(oldTitle, oldTitle + outcomepos);
				unTranslatedClusterToTest.replaceTitle(oldTitle, oldTitle + outcomepos);
			}
			else 
			{
				oldTitle = clusterToTest.getSequenceTitle(y);
				CurrentState.getCondensedMultipleAlignedReads().replaceTitle(oldTitle, oldTitle + outcomeneg);
				clusterToTest.replaceTitle(oldTitle, oldTitle + outcomeneg);
				unTranslatedClusterToTest.replaceTitle(oldTitle, oldTitle + outcomeneg);
			}
		}
		// Shows the grouped sequences so the renamed titles are visible before the dialog closes.
		centralLayoutWindow.addTab(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
		theFrame.closeFrame();
	}

}

/*
 * Shows the same Smith-Waterman indexed reads from CurrentState as the untranslated reads tab,
 * fetched once at construction. Here the first flag is false and the display is tagged with the
 * Smith-Waterman pairwise indexed read tab constant. Both methods forward redraw requests to the
 * display.
 */
package gui.tabareas;

import engineering.CurrentState;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;
import gui.dataviewareas.readview.ReadAlignmentDataDisplay;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class TranslatedPairwiseIndexedReadsTab extends JPanel{

    private ReadAlignmentDataDisplay readAlignmentDataDisplay;

    public TranslatedPairwiseIndexedReadsTab(CentralLayoutWindow centralLayoutWindow){

        super(new BorderLayout() );

        readAlignmentDataDisplay = new ReadAlignmentDataDisplay( CurrentState.getSmithAndWatermanIndexedReads(),
                centralLayoutWindow, false, false, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

        add( readAlignmentDataDisplay,  BorderLayout.CENTER);

    }

    public void setToRedrawCoverPlot(){

        readAlignmentDataDisplay.setToRedrawCoverPlot();

    }

    public void setToRedrawReadAndTitleImages(){

        readAlignmentDataDisplay.setToRedrawReadAndTitleImages();

    }

}

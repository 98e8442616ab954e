/*
 * Shows the Smith-Waterman indexed reads from CurrentState through a ReadAlignmentDataDisplay that
 * fills the panel, tagged with the home tab constant and with flags true and false. The reads are
 * fetched once, when the tab is built. Both methods forward redraw requests to that display.
 */
package gui.tabareas;

import engineering.CurrentState;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;
import gui.dataviewareas.readview.ReadAlignmentDataDisplay;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PairwiseIndexedReadsTab extends JPanel {

    private ReadAlignmentDataDisplay readAlignmentDataDisplay;

    public PairwiseIndexedReadsTab(CentralLayoutWindow centralLayoutWindow){

        super(new BorderLayout() );

        readAlignmentDataDisplay = new ReadAlignmentDataDisplay( CurrentState.getSmithAndWatermanIndexedReads(),
                centralLayoutWindow, true, false, LeftTabbedPanel.HOME_TAB);
        add( readAlignmentDataDisplay,  BorderLayout.CENTER);

    }

    public void setToRedrawCoverPlot(){

        readAlignmentDataDisplay.setToRedrawCoverPlot();

    }

    public void setToRedrawDisplayImage(){

        readAlignmentDataDisplay.setToRedrawReadAndTitleImages();

    }

}

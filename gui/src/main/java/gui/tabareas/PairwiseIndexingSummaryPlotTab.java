/*
 * Holds a PairwiseIndexSummaryWrapper built with the central window and stretched over the whole
 * panel. makePDF hands the caller's file name straight to the wrapper, which does the export.
 */
package gui.tabareas;

import gui.CentralLayoutWindow;
import gui.dataviewareas.pairwiseindexsummaryview.PairwiseIndexSummaryWrapper;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PairwiseIndexingSummaryPlotTab extends JPanel {

    private PairwiseIndexSummaryWrapper pairwiseIndexSummaryWrapper;

    public PairwiseIndexingSummaryPlotTab(CentralLayoutWindow centralLayoutWindow){

        super(new BorderLayout() );

        pairwiseIndexSummaryWrapper = new PairwiseIndexSummaryWrapper( centralLayoutWindow );

        add( pairwiseIndexSummaryWrapper,  BorderLayout.CENTER);

    }

    public void makePDF( String filename ){

        pairwiseIndexSummaryWrapper.makePDF(filename);

    }

}

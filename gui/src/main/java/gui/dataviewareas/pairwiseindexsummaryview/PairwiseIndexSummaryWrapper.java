/*
 * Places the pairwise index summary panel in a scroll pane, with both scroll bars always shown,
 * filling the centre of a BorderLayout panel. The panel's preferred size comes from its plot, so
 * large plots scroll. makePDF hands the PDF export straight to that panel.
 */
package gui.dataviewareas.pairwiseindexsummaryview;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import utils.Parameters;

public class PairwiseIndexSummaryWrapper extends JPanel{

    private CentralLayoutWindow centralLayoutWindow;
    private JScrollPane plotScroll;
    PairwiseIndexSummaryPanel pairwiseIndexSummaryPanel;
    
    
    public PairwiseIndexSummaryWrapper(CentralLayoutWindow centralLayoutWindow){
        super(new BorderLayout());
        
        this.centralLayoutWindow = centralLayoutWindow;
        // Runs before the summary panel is created, so character sizes are set first.
        Parameters.setSeqCharHeightAndWidth();
       
        pairwiseIndexSummaryPanel = new PairwiseIndexSummaryPanel(this.centralLayoutWindow);
        plotScroll = new JScrollPane(pairwiseIndexSummaryPanel);
        
        plotScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        plotScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        plotScroll.setBackground(Color.white);
        plotScroll.setVisible(true);
      
        plotScroll.getViewport().setBackground(Color.white);
        this.add(plotScroll, BorderLayout.CENTER);
        this.setVisible(true);
       
     }
    
    public void makePDF(String filename){
        pairwiseIndexSummaryPanel.makePDF(filename);
    }
}

/*
 * Frames one main screen as a tab: the screen fills the centre, and a strip below it pairs a
 * button panel, chosen by the screen's runtime type, with a progress and message panel. Every
 * progress and message call on the wrapper is forwarded to that one panel, so callers reach it
 * only through the wrapper.
 */
package gui;

import gui.tabareas.HomeScreen;
import gui.tabareas.PairwiseIndexedReadsAAFrequenciesTab;
import gui.tabareas.PairwiseIndexedReadsDNAFrequenciesTab;
import gui.tabareas.PairwiseIndexedReadsTab;
import gui.tabareas.PairwiseIndexingSummaryPlotTab;
import gui.tabareas.TranslatedPairwiseIndexedReadsTab;
import gui.tabareas.buttons.GroupButtons;
import gui.tabareas.buttons.HomeScreenButtons;
import gui.tabareas.buttons.PairwiseIndexSummaryButtons;
import gui.tabareas.buttons.PairwiseIndexedReadsAAFrequenciesButtons;
import gui.tabareas.buttons.PairwiseIndexedReadsButtons;
import gui.tabareas.buttons.PairwiseIndexedReadsDNAFrequenciesButtons;
import gui.tabareas.buttons.TranslatedPairwiseIndexedReadsButtons;
import gui.tabareas.buttons.TreeButtons;
import gui.tabareas.groupeddata.GroupedDataTabMainWrapper;

import gui_tree.TreeLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * Holds one main screen as a tab: the screen in the centre and, below it, the screen's button
 * panel beside a progress and message panel to which the progress calls are handed.
 */
public class ScreenWrapper extends JPanel {

    /**
     * Starts with an empty message; this one instance lasts as long as the wrapper and receives
     * every forwarded call.
     */
    private ProgressMessagePanel progressMessagePanel = new ProgressMessagePanel("");

    public ScreenWrapper(Component screen, CentralLayoutWindow centralLayoutWindow) {
        super(new BorderLayout());
        add(screen, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        // The buttons sit at the west edge at their preferred width, and the centre slot gives the
        // progress and message panel the rest of the strip.
        south.add(getButtons(screen, centralLayoutWindow), BorderLayout.WEST);
        south.add(progressMessagePanel, BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);
    }

    /**
     * The button panel that belongs to each kind of screen.
     */
    private static Component getButtons(Component screen, CentralLayoutWindow clw) {
        // The checks run in order and the first matching type wins. Only the summary plot and tree
        // screens hand themselves to their buttons; the rest pass just the layout window. Any
        // other screen gets an empty panel, so the strip still lays out.
        if (screen instanceof HomeScreen) return new HomeScreenButtons(clw);
        if (screen instanceof PairwiseIndexedReadsTab) return new PairwiseIndexedReadsButtons(clw);
        if (screen instanceof PairwiseIndexingSummaryPlotTab) return new PairwiseIndexSummaryButtons(clw, (PairwiseIndexingSummaryPlotTab) screen);
        if (screen instanceof TranslatedPairwiseIndexedReadsTab) return new TranslatedPairwiseIndexedReadsButtons(clw);
        if (screen instanceof PairwiseIndexedReadsAAFrequenciesTab) return new PairwiseIndexedReadsAAFrequenciesButtons(clw);
        if (screen instanceof PairwiseIndexedReadsDNAFrequenciesTab) return new PairwiseIndexedReadsDNAFrequenciesButtons(clw);
        if (screen instanceof GroupedDataTabMainWrapper) return new GroupButtons(clw);
        if (screen instanceof TreeLayoutWindow) return new TreeButtons(clw, (TreeLayoutWindow) screen);
        return new JPanel();
    }

    public void printConsoleln(String text) { progressMessagePanel.printConsoleln(text); }

    public void startDeterminateProgress(int maxVal, String message) { progressMessagePanel.startDeterminateProgress(maxVal, message); }

    public void updateDeterminateProgressBar(int val) { progressMessagePanel.updateDeterminateProgressBar(val); }

    public void endDeterminateProgressBar() { progressMessagePanel.endDeterminateProgressBar(); }

    public void startInDeterminateProgress(String message) { progressMessagePanel.startInDeterminateProgress(message); }

    public void endInDeterminateProgressBar() { progressMessagePanel.endInDeterminateProgressBar(); }
}

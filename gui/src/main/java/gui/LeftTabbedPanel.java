/*
 * Holds a home tab that is never removed, plus analysis tabs that are created, replaced and
 * removed on request, each in a ScreenWrapper and named by an int code. addTab replaces the tab
 * for a code and also closes the tabs listed with it, so a new pairwise alignment closes every
 * other analysis tab. Console and progress calls carry the same code and go to the wrapper field
 * for that code. A closed tab's field is null; the resulting exception is caught inside each
 * routing method and only its stack trace is printed. Label colours are set again on every
 * selection change.
 */
package gui;

import engineering.Slave;

import gui.tabareas.HomeScreen;
import gui.tabareas.PairwiseIndexedReadsAAFrequenciesTab;
import gui.tabareas.PairwiseIndexedReadsDNAFrequenciesTab;
import gui.tabareas.PairwiseIndexedReadsTab;
import gui.tabareas.PairwiseIndexingSummaryPlotTab;
import gui.tabareas.TranslatedPairwiseIndexedReadsTab;
import gui.tabareas.groupeddata.GroupedDataTabMainWrapper;

import gui_tree.TreeLayoutWindow;

import java.awt.Color;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A class whose main function is to hold generated instances of the main panels as tabs.
 * <p/>
 * Tabs are added and removed by type, and progress and console calls are routed to the matching tab.
 *
 */
public class LeftTabbedPanel extends JTabbedPane implements ChangeListener {
    /**
     * Callers pass these codes and they are compared with ==. They are not JTabbedPane indices,
     * because tabs are appended in the order they are opened.
     */
    public static int HOME_TAB = 0;
    public static int SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB = 5;
    public static int TRANSLATED_PAIRWISE_INDEXED_READ_TAB = 6;
    public static int PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB = 7;
    public static int GROUPED_SEQUENCE_TAB = 8;
    public static int GRAPHICAL_TREE_TAB = 11;
    public static int PAIRWISE_INDEXED_DNA_FREQUENCY_TAB = 12;

    /**
     * Created once in the constructor and never passed to remove, so resetTabFocus and resetTabs
     * can always select it.
     */
    private ScreenWrapper homeScreen;
    /**
     * Each wrapper field is null while its tab is closed, because removeTab sets it to null after
     * removing the component.
     */
    private ScreenWrapper pairwiseIndexedReadsWrapper;
    private ScreenWrapper translatedPairwiseIndexedReadsWrapper;
    private ScreenWrapper pairwiseIndexedReadsAAFrequenciesWrapper;
    private ScreenWrapper pairwiseIndexedReadsDNAFrequenciesWrapper;
    private ScreenWrapper clusterTabsMain;
    private ScreenWrapper graphicalTreeWrapper;
    /**
     * This tab has no code of its own. It is opened and closed together with the alignment tab and
     * cannot be reached by the routing methods.
     */
    private ScreenWrapper pairwiseIndexingSummaryPlotWrapper;

    private CentralLayoutWindow centralLayoutWindow;
    /**
     * The inner tab objects are kept for the redraw methods. removeTab does not clear them, so
     * each one keeps its last object after its tab is closed.
     */
    PairwiseIndexedReadsTab  pairwiseIndexedReadsTab;
    TranslatedPairwiseIndexedReadsTab  translatedPairwiseIndexedReadsTab;
    PairwiseIndexedReadsAAFrequenciesTab pairwiseIndexedReadsAAFrequenciesTab;
    PairwiseIndexedReadsDNAFrequenciesTab pairwiseIndexedReadsDNAFrequenciesTab;
    GroupedDataTabMainWrapper groupedDataTabMainWrapper;
    PairwiseIndexingSummaryPlotTab pairwiseIndexingSummaryPlotTab;
    TreeLayoutWindow treeLayoutWindow;

    /**
     * Constructor
     */
    public LeftTabbedPanel(CentralLayoutWindow centralLayoutWindow) {
        super();
        Slave slave = new Slave(new Update());
        slave.execute();
        this.centralLayoutWindow = centralLayoutWindow;
        // Registered before any tab is added, so each later selection change sets the label
        // colours again.
        addChangeListener(this);
        // Home Screens
        homeScreen = new ScreenWrapper(new HomeScreen(), this.centralLayoutWindow);
        add(homeScreen, "Start");
    }

    /**
     * Only moves the selection; the other tabs stay open.
     */
    public void resetTabFocus() {
        setSelectedComponent(homeScreen);
    }

    /**
     * Method to swap between main tabs
     */
    public void addTab(int which) {

        // swap content for SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB

        if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {

            // A new alignment closes every analysis tab, including the old alignment and its
            // summary plot, which removeTab removes together. Only home is left before the new
            // pair is added.
            removeTab(GROUPED_SEQUENCE_TAB);
            removeTab(GRAPHICAL_TREE_TAB);
            removeTab(SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
            removeTab(TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
            removeTab(PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB);
            removeTab(PAIRWISE_INDEXED_DNA_FREQUENCY_TAB);

            // The assignment inside the call keeps the inner tab for the redraw methods, while the
            // wrapper goes into the field used for routing and removal.
            pairwiseIndexedReadsWrapper = new ScreenWrapper(pairwiseIndexedReadsTab = new PairwiseIndexedReadsTab(centralLayoutWindow), centralLayoutWindow);
            add(pairwiseIndexedReadsWrapper, "Pairwise Alignment");
            setSelectedComponent(pairwiseIndexedReadsWrapper);

            pairwiseIndexingSummaryPlotWrapper = new ScreenWrapper(pairwiseIndexingSummaryPlotTab = new PairwiseIndexingSummaryPlotTab(centralLayoutWindow), centralLayoutWindow);
            add(pairwiseIndexingSummaryPlotWrapper, "Indexing Summary");
            // The alignment tab stays in front, not the summary plot that was just added.
            setSelectedComponent(pairwiseIndexedReadsWrapper);

        } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {

            // A new translation closes the old translated tab and the residue tab. The alignment,
            // nucleotide, groups and tree tabs stay open.
            removeTab(TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
            removeTab(PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB);
            translatedPairwiseIndexedReadsWrapper = new ScreenWrapper(translatedPairwiseIndexedReadsTab = new TranslatedPairwiseIndexedReadsTab(centralLayoutWindow), centralLayoutWindow);
            add(translatedPairwiseIndexedReadsWrapper, "Translated");
            setSelectedComponent(translatedPairwiseIndexedReadsWrapper);

        } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {

            // Only the residue tab is replaced; no other tab is closed for this code.
            removeTab(PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB);
            pairwiseIndexedReadsAAFrequenciesWrapper = new ScreenWrapper(pairwiseIndexedReadsAAFrequenciesTab = new PairwiseIndexedReadsAAFrequenciesTab(centralLayoutWindow), centralLayoutWindow);
            add(pairwiseIndexedReadsAAFrequenciesWrapper, "Residues");
            setSelectedComponent(pairwiseIndexedReadsAAFrequenciesWrapper);

        } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {

            // Only the nucleotide tab is replaced, so it can sit beside a residue tab.
            removeTab(PAIRWISE_INDEXED_DNA_FREQUENCY_TAB);
            pairwiseIndexedReadsDNAFrequenciesWrapper = new ScreenWrapper(pairwiseIndexedReadsDNAFrequenciesTab = new PairwiseIndexedReadsDNAFrequenciesTab(centralLayoutWindow), centralLayoutWindow);
            add(pairwiseIndexedReadsDNAFrequenciesWrapper, "Nucleotides");
            setSelectedComponent(pairwiseIndexedReadsDNAFrequenciesWrapper);

        } else if (which == GROUPED_SEQUENCE_TAB) {
            // New groups close the old groups tab and the tree tab.
            removeTab(GROUPED_SEQUENCE_TAB);
            removeTab(GRAPHICAL_TREE_TAB);
            clusterTabsMain = new ScreenWrapper(groupedDataTabMainWrapper = new GroupedDataTabMainWrapper(centralLayoutWindow), centralLayoutWindow);
            add(clusterTabsMain, "Groups");
            setSelectedComponent(clusterTabsMain);

        } else if (which == GRAPHICAL_TREE_TAB) {

            removeTab(GRAPHICAL_TREE_TAB);
            // Appended at the end, so tab positions follow the order of calls, not the code
            // values. A code with no branch above adds nothing.
            graphicalTreeWrapper = new ScreenWrapper(treeLayoutWindow = new TreeLayoutWindow(centralLayoutWindow), centralLayoutWindow);
            add(graphicalTreeWrapper, "Tree");
            setSelectedComponent(graphicalTreeWrapper);

        }
    }

    /**
     * HOME_TAB goes to the home screen, and a code with no branch, such as 9, is ignored. If the
     * matching tab is closed its field is null: the NullPointerException is caught, only its stack
     * trace is printed, and the text is lost.
     */
    public void printConsoleln(String text, int which) {
        try {
            if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {
                pairwiseIndexedReadsWrapper.printConsoleln(text);
            } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {
                translatedPairwiseIndexedReadsWrapper.printConsoleln(text);
            } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {
                pairwiseIndexedReadsAAFrequenciesWrapper.printConsoleln(text);
            } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {
                pairwiseIndexedReadsDNAFrequenciesWrapper.printConsoleln(text);
            } else if (which == GROUPED_SEQUENCE_TAB) {
                clusterTabsMain.printConsoleln(text);
            } else if (which == GRAPHICAL_TREE_TAB) {
                graphicalTreeWrapper.printConsoleln(text);
            } else if (which == HOME_TAB) {
                homeScreen.printConsoleln(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same routing and null handling as printConsoleln. The summary plot has no code, so its bar
     * cannot be ended from here.
     */
    public void endDeterminateProgressBar(int which) {
        try {
            if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {
                pairwiseIndexedReadsWrapper.endDeterminateProgressBar();
            } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {
                translatedPairwiseIndexedReadsWrapper.endDeterminateProgressBar();
            } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {
                pairwiseIndexedReadsAAFrequenciesWrapper.endDeterminateProgressBar();
            } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {
                pairwiseIndexedReadsDNAFrequenciesWrapper.endDeterminateProgressBar();
            } else if (which == GROUPED_SEQUENCE_TAB) {
                clusterTabsMain.endDeterminateProgressBar();
            } else if (which == GRAPHICAL_TREE_TAB) {
                graphicalTreeWrapper.endDeterminateProgressBar();
            } else if (which == HOME_TAB) {
                homeScreen.endDeterminateProgressBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * val is passed on as it is; nothing here checks it against the maxVal given when the bar was
     * started.
     */
    public void updateDeterminateProgressBar(int val, int which) {
        try {
            if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {
                pairwiseIndexedReadsWrapper.updateDeterminateProgressBar(val);
            } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {
                translatedPairwiseIndexedReadsWrapper.updateDeterminateProgressBar(val);
            } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {
                pairwiseIndexedReadsAAFrequenciesWrapper.updateDeterminateProgressBar(val);
            } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {
                pairwiseIndexedReadsDNAFrequenciesWrapper.updateDeterminateProgressBar(val);
            } else if (which == GROUPED_SEQUENCE_TAB) {
                clusterTabsMain.updateDeterminateProgressBar(val);
            } else if (which == GRAPHICAL_TREE_TAB) {
                graphicalTreeWrapper.updateDeterminateProgressBar(val);
            } else if (which == HOME_TAB) {
                homeScreen.updateDeterminateProgressBar(val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * For example, (100, "Aligning", SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) reaches
     * pairwiseIndexedReadsWrapper with 100 and the message. The same call with code 9 does
     * nothing, and with the alignment tab closed it only prints a stack trace.
     */
    public void startDeterminateProgress(int maxVal, String message, int which) {
        try {
            if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {
                pairwiseIndexedReadsWrapper.startDeterminateProgress(maxVal, message);
            } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {
                translatedPairwiseIndexedReadsWrapper.startDeterminateProgress(maxVal, message);
            } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {
                pairwiseIndexedReadsAAFrequenciesWrapper.startDeterminateProgress(maxVal, message);
            } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {
                pairwiseIndexedReadsDNAFrequenciesWrapper.startDeterminateProgress(maxVal, message);
            } else if (which == GROUPED_SEQUENCE_TAB) {
                clusterTabsMain.startDeterminateProgress(maxVal, message);
            } else if (which == GRAPHICAL_TREE_TAB) {
                graphicalTreeWrapper.startDeterminateProgress(maxVal, message);
            } else if (which == HOME_TAB) {
                homeScreen.startDeterminateProgress(maxVal, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the indeterminate bar of the tab for this code; an unknown code or a closed tab is
     * handled as in the other routing methods.
     */
    public void endInDeterminateProgressBar(int which) {
        try {
            if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {
                pairwiseIndexedReadsWrapper.endInDeterminateProgressBar();
            } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {
                translatedPairwiseIndexedReadsWrapper.endInDeterminateProgressBar();
            } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {
                pairwiseIndexedReadsAAFrequenciesWrapper.endInDeterminateProgressBar();
            } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {
                pairwiseIndexedReadsDNAFrequenciesWrapper.endInDeterminateProgressBar();
            } else if (which == GROUPED_SEQUENCE_TAB) {
                clusterTabsMain.endInDeterminateProgressBar();
            } else if (which == GRAPHICAL_TREE_TAB) {
                graphicalTreeWrapper.endInDeterminateProgressBar();
            } else if (which == HOME_TAB) {
                homeScreen.endInDeterminateProgressBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts an indeterminate bar with its message; the routing is the same as
     * startDeterminateProgress, only without a maximum.
     */
    public void startInDeterminateProgress(String message, int which) {
        try {
            if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {
                pairwiseIndexedReadsWrapper.startInDeterminateProgress(message);
            } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {
                translatedPairwiseIndexedReadsWrapper.startInDeterminateProgress(message);
            } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {
                pairwiseIndexedReadsAAFrequenciesWrapper.startInDeterminateProgress(message);
            } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {
                pairwiseIndexedReadsDNAFrequenciesWrapper.startInDeterminateProgress(message);
            } else if (which == GROUPED_SEQUENCE_TAB) {
                clusterTabsMain.startInDeterminateProgress(message);
            } else if (which == GRAPHICAL_TREE_TAB) {
                graphicalTreeWrapper.startInDeterminateProgress(message);
            } else if (which == HOME_TAB) {
                homeScreen.startInDeterminateProgress(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Closes every analysis tab; the summary plot goes through the alignment code. Focus then
     * returns to home, which is always present. Calling it with nothing open only reselects home.
     */
    public void resetTabs() {
        removeTab(SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
        removeTab(TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
        removeTab(PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB);
        removeTab(PAIRWISE_INDEXED_DNA_FREQUENCY_TAB);
        removeTab(GROUPED_SEQUENCE_TAB);
        removeTab(GRAPHICAL_TREE_TAB);
        setSelectedComponent(homeScreen);
    }
    /**
     * Only inner tabs that were ever created get the call. The fields are not cleared on removal,
     * so the object of a closed tab can still receive it.
     */
    public void setToRedrawReadAndTitleImages() {
        if (pairwiseIndexedReadsTab!=null) pairwiseIndexedReadsTab.setToRedrawDisplayImage();
        if (translatedPairwiseIndexedReadsTab!=null) translatedPairwiseIndexedReadsTab.setToRedrawReadAndTitleImages();
        if (groupedDataTabMainWrapper!=null) groupedDataTabMainWrapper.setToRedrawDisplayImage();
    }
    /**
     * Only the alignment and translated tabs are flagged here.
     */
    public void setToRedrawCoverPlot() {
        if (pairwiseIndexedReadsTab!=null) pairwiseIndexedReadsTab.setToRedrawCoverPlot();
        if (translatedPairwiseIndexedReadsTab!=null) translatedPairwiseIndexedReadsTab.setToRedrawCoverPlot();
    }
    /**
     * Removes the component and sets its field to null, so routing and a later addTab see the tab
     * as closed. A tab that is already closed, or an unknown code, leaves everything unchanged.
     */
    private void removeTab(int which) {
        if (which == SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB) {
            if (pairwiseIndexedReadsWrapper!=null) {
                remove(pairwiseIndexedReadsWrapper);
                pairwiseIndexedReadsWrapper = null;
            }
            // The summary plot shares the alignment code, so it is always removed with the
            // alignment tab.
            if (pairwiseIndexingSummaryPlotWrapper!=null) {
                remove(pairwiseIndexingSummaryPlotWrapper);
                pairwiseIndexingSummaryPlotWrapper = null;
            }
        } else if (which == TRANSLATED_PAIRWISE_INDEXED_READ_TAB) {
            if (translatedPairwiseIndexedReadsWrapper!=null) {
                remove(translatedPairwiseIndexedReadsWrapper);
                translatedPairwiseIndexedReadsWrapper = null;
            }
        } else if (which == PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB) {
            if (pairwiseIndexedReadsAAFrequenciesWrapper!=null) {
                remove(pairwiseIndexedReadsAAFrequenciesWrapper);
                pairwiseIndexedReadsAAFrequenciesWrapper = null;
            }
        } else if (which == PAIRWISE_INDEXED_DNA_FREQUENCY_TAB) {
            if (pairwiseIndexedReadsDNAFrequenciesWrapper!=null) {
                remove(pairwiseIndexedReadsDNAFrequenciesWrapper);
                pairwiseIndexedReadsDNAFrequenciesWrapper = null;
            }
        } else if (which == GROUPED_SEQUENCE_TAB) {
            if (clusterTabsMain!=null) {
                remove(clusterTabsMain);
                clusterTabsMain = null;
            }
        } else if (which == GRAPHICAL_TREE_TAB) {
            if (graphicalTreeWrapper!=null) {
                remove(graphicalTreeWrapper);
                graphicalTreeWrapper = null;
            }
        }
    }

    /**
     * When labels are switched they change color.
     */
    public void stateChanged(ChangeEvent evt) {
        // Every label is recoloured on each change, because the previous selection is not tracked.
        // The selected label becomes light red (255,102,102) and all others grey (120,120,120).
        // With no selection the index is -1 and every label turns grey.
        int indexSelected = this.getSelectedIndex();
        for (int x=0; x<this.getTabCount(); x++) {
            if (x==indexSelected) { this.setForegroundAt(indexSelected, new Color(255, 102, 102)); }
            else { this.setForegroundAt(x, new Color(120, 120, 120)); }
        }
    }

}

/*
 * Puts the tabbed area in a border-layout panel and passes the tab, console and progress requests
 * to the LeftTabbedPanel it creates, with the tab code unchanged. Two methods do not go to the
 * tabs. totalReset asks the user before clearing anything. refreshContainer goes up to the
 * SegminatorWrapper instead.
 */
package gui;

import engineering.CurrentState;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This is the central panel that sits inside the Segminator Window.
 * <p/>
 * It holds the LeftTabbedPanel and forwards tab and progress calls to it.
 *
 */

public class CentralLayoutWindow extends JPanel {
    private LeftTabbedPanel leftPanel;
    private SegminatorWrapper segminatorWrapper;

    /**
     * Constructor
     */
    public CentralLayoutWindow(SegminatorWrapper segminatorWrapper) {
        super();
        setLayout(new BorderLayout());
        this.segminatorWrapper = segminatorWrapper;
        // left panel contains the main tabs
        leftPanel = new LeftTabbedPanel(this);
        // CENTER lets the tabbed pane fill all the space this panel is given.
        add(leftPanel, BorderLayout.CENTER);
        this.setVisible(true);
    }

    public void setToRedrawCoverPlot() {
        leftPanel.setToRedrawCoverPlot();
    }

    public void setToRedrawReadAndTitleImages() {
        leftPanel.setToRedrawReadAndTitleImages();
    }

    public void totalReset() {
        // A null parent centres the dialog on the screen. Only YES goes on; choosing NO or closing
        // the dialog leaves the tabs and the shared state as they are.
        int n = JOptionPane.showConfirmDialog(null, "Proceed with reset?", "reset", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
            // The tabs are removed first, then CurrentState.totalReset clears the shared state;
            // cancelling skips both steps.
            resetTabs();
            CurrentState.totalReset();
        }
    }

    public void refreshContainer() {
        // Goes up to the owning wrapper, not down to the tabs.
        segminatorWrapper.refreshContainer();
    }

    public void resetTabs() {
        leftPanel.resetTabs();
    }

    public void addTab(int which) {
        leftPanel.addTab(which);
    }

    public void resetTabFocus() {
        leftPanel.resetTabFocus();
    }

    public void printConsoleln(String text, int which) {
        leftPanel.printConsoleln(text, which);
    }

    public void endDeterminateProgressBar(int which) {
        leftPanel.endDeterminateProgressBar(which);
    }

    public void updateDeterminateProgressBar(int val, int which) {
        leftPanel.updateDeterminateProgressBar(val, which);
    }

    public void startDeterminateProgress(int maxVal, String message, int which) {
        leftPanel.startDeterminateProgress(maxVal, message, which);
    }

    public void endInDeterminateProgressBar(int which) {
        leftPanel.endInDeterminateProgressBar(which);
    }

    public void startInDeterminateProgress(String message, int which) {
        leftPanel.startInDeterminateProgress(message, which);
    }
}

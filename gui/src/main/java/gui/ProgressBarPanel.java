/*
 * Wraps one progress bar that switches between two modes: a determinate run, started with a
 * maximum and moved by value updates, and an indeterminate run that animates with no percentage
 * text.
 */
package gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * A progress bar, either counting up to a maximum or running with no known end.
 */
public class ProgressBarPanel extends JPanel {

    private JProgressBar progressBar = new JProgressBar();

    public ProgressBarPanel() {
        super(new BorderLayout());
        progressBar.setStringPainted(true);
        add(progressBar, BorderLayout.CENTER);
    }

    public void startDeterminateProgress(int maxVal) {
        progressBar.setIndeterminate(false);
        // Painting the percentage string is turned back on here because starting an indeterminate
        // run switches it off.
        progressBar.setStringPainted(true);
        progressBar.setMaximum(maxVal);
        progressBar.setValue(0);
    }

    public void updateDeterminateProgressBar(int val) { progressBar.setValue(val); }

    public void endDeterminateProgressBar() { progressBar.setValue(0); }

    public void startInDeterminateProgress() {
        progressBar.setStringPainted(false);
        progressBar.setIndeterminate(true);
    }

    public void endInDeterminateProgress() { progressBar.setIndeterminate(false); }
}

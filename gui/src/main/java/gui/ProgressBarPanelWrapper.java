/*
 * Puts a status label beside a ProgressBarPanel in a border layout, with the label on the west and
 * the bar filling the centre. Each start call gives its message to the label and starts the bar,
 * and each end call stops the bar and clears the label to an empty string.
 */
package gui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * This is a wrapper for progress bars.
 * <p/>
 * It shows a message label to the left of the progress bar.
 *
 */
public class ProgressBarPanelWrapper extends JPanel {
    private ProgressBarPanel progressBar;
    private JLabel messageHolder = new JLabel("");
    /**
     * Constructor.
     */
    public ProgressBarPanelWrapper() {
        super(new BorderLayout());
        // The label is transparent so the parent's background shows behind it; its border and font
        // come from SomeUsefullStuff.
        messageHolder.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_A));
        messageHolder.setOpaque(false);
        messageHolder.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.FONT_10));
        add(messageHolder, BorderLayout.WEST);
        progressBar = new ProgressBarPanel();
        add(progressBar, BorderLayout.CENTER);
    }
    public void endDeterminateProgressBar() {
        progressBar.endDeterminateProgressBar();
        messageHolder.setText("");
    }
    public void updateDeterminateProgressBar(int val) {
        // Only the bar moves; the message set at the start stays until an end call clears it.
        progressBar.updateDeterminateProgressBar(val);
    }
    public void startDeterminateProgress(int maxVal, String message) {
        progressBar.startDeterminateProgress(maxVal);
        // The label gets its text only after the bar has been started.
        messageHolder.setText(message);
    }
    public void endInDeterminateProgressBar() {
        progressBar.endInDeterminateProgress();
        messageHolder.setText("");
    }
    public void startInDeterminateProgress(String message) {
        progressBar.startInDeterminateProgress();
        messageHolder.setText(message);
    }
}

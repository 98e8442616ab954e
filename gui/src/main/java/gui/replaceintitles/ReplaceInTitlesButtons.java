/*
 * Bottom strip of the replace-in-titles window, holding two image buttons. One disposes the
 * window. The other reads the find and replace strings from the owning frame, wraps a new
 * ReplaceInTitlesWorker in a Slave and calls execute on it. Both buttons report to this panel's
 * single actionPerformed, which tells them apart by comparing the event source with the stored
 * button references.
 */
package gui.replaceintitles;

import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

// This class handles the buttons in the Replace in Titles frame
public class ReplaceInTitlesButtons extends Panel implements ActionListener {

	private JRadioButton close;
	private JRadioButton process;
	private ReplaceInTitlesProcessingFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;
	/**
	 * Replaced by a new worker on each press of the process button, so only the latest one is
	 * kept.
	 */
	private ReplaceInTitlesWorker worker;

	public ReplaceInTitlesButtons(ReplaceInTitlesProcessingFrame theFrame,
			CentralLayoutWindow centralLayoutWindow) {

		super(new BorderLayout());

		this.theFrame = theFrame;
		this.centralLayoutWindow = centralLayoutWindow;

		close = new JRadioButton(new ImageIcon(ClassLoader
				.getSystemResource("images/close_1.jpg")));
		close.setPressedIcon(new ImageIcon(ClassLoader
				.getSystemResource("images/close_2.jpg")));
		close.setToolTipText("Close");
		close.addActionListener(this);
		add(close, BorderLayout.WEST);

		process = new JRadioButton(new ImageIcon(ClassLoader
				.getSystemResource("images/replace_1.jpg")));
		process.setPressedIcon(new ImageIcon(ClassLoader
				.getSystemResource("images/replace_2.jpg")));
		process.setToolTipText("Replace Title");
		process.addActionListener(this);
		add(process, BorderLayout.EAST);

		this.setVisible(true);

	}

	public void actionPerformed(ActionEvent evt) {

		Object source = evt.getSource();

		if (source == close) {
			// Disposes the window rather than only hiding it as closeFrame does.
			theFrame.dispose();
		} else if (source == process) {
			try {
						
				// Both strings are read at the moment of the click, so later edits in the window
				// do not affect this worker.
				worker = new ReplaceInTitlesWorker(theFrame, theFrame.getTitleContains(),
						theFrame.getReplaceWith(), centralLayoutWindow);
				Slave sl = new Slave(worker);
				sl.execute();

			} catch (Exception e) {
				// Any exception thrown while building or starting the worker is printed to
				// standard error and not passed on.
				e.printStackTrace();
			}
		}
	}
	
	public void closeFrame() {
		theFrame.closeFrame();
	}

}

/*
 * Bottom strip of the remove-sequence window, holding two image buttons. One disposes the window.
 * The other reads the typed sequence name from the owning frame, wraps a new RemoveSequenceWorker
 * in a Slave and calls execute on it. Both buttons report to this panel's single actionPerformed,
 * which tells them apart by comparing the event source with the stored button references.
 */
package gui.removesequence;

import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

// This class handles the buttons in the Remove Sequence frame
public class RemoveSequenceButtons extends Panel implements ActionListener {

	private JRadioButton close;
	private JRadioButton process;
	private RemoveSequenceProcessingFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;
	/**
	 * Replaced by a new worker on each press of the process button, so only the latest one is
	 * kept.
	 */
	private RemoveSequenceWorker worker;

	public RemoveSequenceButtons(RemoveSequenceProcessingFrame theFrame,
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
				.getSystemResource("images/remove_1.jpg")));
		process.setPressedIcon(new ImageIcon(ClassLoader
				.getSystemResource("images/remove_2.jpg")));
		process.setToolTipText("Remove Sequence");
		process.addActionListener(this);
		add(process, BorderLayout.EAST);

		this.setVisible(true);

	}

	public void actionPerformed(ActionEvent evt) {

		Object source = evt.getSource();

		// Identity comparison works because the listener was registered only on these two buttons
		// in the constructor.
		if (source == close) {
			// Disposes the window rather than only hiding it as closeFrame does.
			theFrame.dispose();
		} else if (source == process) {
			try {
				worker = new RemoveSequenceWorker(theFrame, theFrame.getToRemove(),
						centralLayoutWindow);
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

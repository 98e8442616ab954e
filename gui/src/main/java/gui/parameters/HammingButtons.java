/*
 * Shows one image button that, when pressed, disposes the Hamming window. It then sets the reads
 * object held by CurrentState to the remove-by-Hamming-distance task and runs it through a Slave.
 * closeFrame disposes the window without starting anything.
 */
package gui.parameters;

import engineering.CurrentState;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class HammingButtons extends JPanel implements ActionListener {

	private JRadioButton close;
	private JFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;

	public HammingButtons(JFrame theFrame, CentralLayoutWindow clw) {

		super(new BorderLayout());
		this.theFrame = theFrame;
		centralLayoutWindow = clw;
		close = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/removebasedonhamming_1.jpg")));
		close.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/removebasedonhamming_2.jpg")));
		close.setToolTipText("Close");
		close.addActionListener(this);
		add(close, BorderLayout.CENTER);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent evt) {

		Object source = evt.getSource();

		if (source == close) {
			// The window is disposed before the task is set and started. The object is fetched
			// from CurrentState once for setTask and again for the Slave.
			theFrame.dispose();
			CurrentState.getSmithAndWatermanIndexedReads().setTask(Parameters.TASK_REMOVE_READS_BASED_ON_HAMMING);
			Slave sl = new Slave(CurrentState.getSmithAndWatermanIndexedReads());
			sl.execute();
		}
	}

	public void closeFrame() {
		theFrame.dispose();
	}
}

/*
 * Opens the non-resizable "Sample Size" window, with the sample size slider in the centre and
 * SampleSizeButtons below. The main window is passed on to those buttons.
 */
package gui.parameters;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class InitialSampleSizeParametersFrame extends JFrame {

	public InitialSampleSizeParametersFrame(CentralLayoutWindow clw) {

		super("Sample Size");
		setSize(300, 200);
		setResizable(false);
		add(new InitialSampleSizeParameterPanel(), BorderLayout.CENTER);
		add(new SampleSizeButtons(this, clw), BorderLayout.SOUTH);
		setVisible(true);
		pack();
	}

	public void closeFrame() {
		setVisible(false);
	}

	public void showThis() {
		setVisible(true);
	}
}

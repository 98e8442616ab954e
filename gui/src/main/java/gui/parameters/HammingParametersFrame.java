/*
 * Opens the non-resizable "Hamming Distance" window, with the threshold slider in the centre and
 * the button that starts the removal task below.
 */
package gui.parameters;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class HammingParametersFrame extends JFrame {

	public HammingParametersFrame(CentralLayoutWindow clw) {

		super("Hamming Distance");
		setSize(300, 200);
		setResizable(false);
		add(new HammingParameterPanel(), BorderLayout.CENTER);
		add(new HammingButtons(this, clw), BorderLayout.SOUTH);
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

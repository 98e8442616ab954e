/*
 * Opens the non-resizable "Consensus" window, with the data-walk sliders in the centre and the
 * Close/Walk buttons below, passing the main window on to those buttons.
 */
package gui.parameters;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class DataWalkParametersFrame extends JFrame {
	
	public DataWalkParametersFrame(CentralLayoutWindow clw) {

		super("Consensus");
		setResizable(false);
		add(new DataWalkParameterPanel(), BorderLayout.CENTER);
		add(new DataWalkButtons(this, clw), BorderLayout.SOUTH);
		setVisible(true);
		pack();
	}

	/**
	 * Repaints after showing so a reopened window draws its current contents.
	 */
	public void showThis() {
		setVisible(true);
		repaint();
	}

	public void closeFrame() {
		setVisible(false);
	}
}

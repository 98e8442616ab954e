/*
 * Shows the sequence font panel above the shared close button as soon as it is built, passing the
 * central window down to the slider.
 */
package gui.parameters;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class SequenceFontSizeParametersFrame extends JFrame {

	public SequenceFontSizeParametersFrame(CentralLayoutWindow centralLayoutWindow) {
		super("Sequence Font");
		this.setSize(300, 200);
		setResizable(false);
		add(new SequenceFontSizeParameterPanel(centralLayoutWindow), BorderLayout.CENTER);
		add(new ParameterButtons(this), BorderLayout.SOUTH);
		setVisible(true);
		this.pack();
	}

	public void closeFrame() {
		setVisible(false);
	}

	public void showThis() {
		this.setVisible(true);
	}

}

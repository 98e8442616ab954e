/*
 * Opens the residue colour window with its editor in the centre and a close button below.
 * closeFrame and showThis only hide and show the window, while the close button disposes it.
 */
package gui.parameters;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class ColourParametersFrame extends JFrame {


	private ColourParameterPanel colourParameterPanel;

	public ColourParametersFrame() {

		super("Colours");
		setResizable(false);
		colourParameterPanel = new ColourParameterPanel();
		add(colourParameterPanel, BorderLayout.CENTER);
		add(new ColourParameterButtons(this), BorderLayout.SOUTH);
		setVisible(true);
		pack();
	}

	public void closeFrame() { setVisible(false); }

	public void showThis() 	 { setVisible(true); }
}

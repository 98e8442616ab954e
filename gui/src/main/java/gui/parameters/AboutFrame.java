/*
 * Opens a non-resizable "About Segminator" window with the about text in the centre and the shared
 * button row below. Closing only hides it, so showThis can bring the same window back.
 */
package gui.parameters;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class AboutFrame extends JFrame {

	public AboutFrame() {

		super("About Segminator");
		setResizable(false);
		add(new AboutPanel(), BorderLayout.CENTER);
		add(new ParameterButtons(this), BorderLayout.SOUTH);
		setVisible(true);
		pack();
	}

	public void closeFrame() { setVisible(false); }

	public void showThis() 	 { setVisible(true); }
}

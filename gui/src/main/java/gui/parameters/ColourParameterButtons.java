/*
 * Gives the colour window one image button that disposes the frame when pressed, and closeFrame
 * does the same from code. Disposing releases the window, whereas the frame's own closeFrame only
 * hides it.
 */
package gui.parameters;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ColourParameterButtons extends JPanel implements ActionListener {

	private JRadioButton close;
	private ColourParametersFrame theFrame;

	public ColourParameterButtons(ColourParametersFrame theFrame) {

		super(new BorderLayout());
		this.theFrame = theFrame;
		// The icons load from the images folder on the classpath, and the pressed icon shows while
		// the button is held down.
		close = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/close_1.jpg")));
		close.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/close_2.jpg")));
		close.setToolTipText("Close");
		close.addActionListener(this);
		add(close, BorderLayout.WEST);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent evt) {

		Object source = evt.getSource();

		if (source == close) { theFrame.dispose(); }
	}

	public void closeFrame() { theFrame.dispose(); }
}

/*
 * A labelled, scrollable multi-line text entry: the title label sits above a text area wrapped in
 * a scroll pane, and getText reads back whatever the user has typed.
 */
package gui.parameters;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import utils.SomeUsefullStuff;

public class InputBox extends JPanel{
	private JTextArea text;
	
	public InputBox(String title){
		super(new BorderLayout());
		JLabel label = new JLabel( title );
		label.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.INPUT_BOX_LANEL_BORDER));
		add( label , BorderLayout.NORTH);

		text = new JTextArea();
		JScrollPane scrollingResult = new JScrollPane(text);
		scrollingResult.setWheelScrollingEnabled(true);
		add( scrollingResult , BorderLayout.CENTER);		
	}
	/**
	 * Reads the area's current contents on every call; nothing is cached between calls.
	 */
	public String getText() { return text.getText(); }
	
	
}

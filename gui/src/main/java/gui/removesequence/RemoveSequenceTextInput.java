/*
 * Bordered panel around one text field whose current contents getText returns. The three
 * constructors differ only in how the field starts and whether a caption appears.
 */
package gui.removesequence;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import utils.SomeUsefullStuff;

public class RemoveSequenceTextInput extends JPanel{

	private JTextField text;
	
	public RemoveSequenceTextInput() {
		super();
		setLayout(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		text = new JTextField();
		add(text, BorderLayout.CENTER);
	}
	
	/**
	 * Adds lab as a caption above an empty field.
	 */
	public RemoveSequenceTextInput(String lab) {
		
		super();
		setLayout(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		text = new JTextField();
		add(text, BorderLayout.CENTER);
		add (new JLabel(lab), BorderLayout.NORTH);
		
	}
	
	/**
	 * Here lab becomes the field's initial text instead of a caption, so getText returns it until
	 * the user edits it; the remove window pre-fills Remove this way.
	 */
	public RemoveSequenceTextInput(String lab, boolean b) {
		
		super();
		setLayout(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		text = new JTextField(lab);
		add(text, BorderLayout.CENTER);		
		
	}
	
	
	public String getText(){
		return text.getText();
	}
	
	
}

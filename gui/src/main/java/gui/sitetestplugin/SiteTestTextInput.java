/*
 * A bordered panel around a single text field, with three ways to build it: empty, with a caption
 * above the field, or with the field prefilled. getText returns whatever the field holds at call
 * time.
 */
package gui.sitetestplugin;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import utils.SomeUsefullStuff;

public class SiteTestTextInput extends JPanel 
{

	private JTextField text;

	public SiteTestTextInput()
	{
		setLayout(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		text = new JTextField();
		add(text, BorderLayout.CENTER);
	}

	public SiteTestTextInput(String lab)
	{
		setLayout(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		text = new JTextField();
		add(text, BorderLayout.CENTER); 
		// The caption sits above the field, which fills the centre.
		add(new JLabel(lab), BorderLayout.NORTH);
	}

	/**
	 * Here lab is the field's initial text, not a caption, and the boolean is not read.
	 */
	public SiteTestTextInput(String lab, boolean b)
	{
		setLayout(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		text = new JTextField(lab);
		add(text, BorderLayout.CENTER); 
	}


	public String getText()
	{
		return text.getText();
	}	
}

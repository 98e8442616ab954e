package gui.removesequence;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * The part of the frame with the label and text input for the sequence to remove
 */
public class RemoveSequenceProcessor extends JPanel {
	
	private JLabel toRemoveLabel;
	private RemoveSequenceTextInput toRemove;	
	private RemoveSequenceProcessingFrame frame;
	
	/**
	 * One row, two columns: the label on the left, the text input on the right.
	 */
	public RemoveSequenceProcessor(RemoveSequenceProcessingFrame frame) {
	
		super(new GridLayout(1,2));
		this.setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Replace In Titles"));
		this.frame = frame;
		
		toRemoveLabel = new JLabel("Remove:");
		add(toRemoveLabel);
		
		// With the two-argument constructor the field starts filled with "Remove", so that text is
		// submitted unless the user edits it.
		toRemove = new RemoveSequenceTextInput("Remove", false);
		add(toRemove);		
		
	}
	
	public String getToRemove() {
		return toRemove.getText();	
	}	

}

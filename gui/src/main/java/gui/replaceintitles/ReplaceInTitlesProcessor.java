/*
 * Two-by-two grid that pairs a label with a text field for the find string and for the
 * replacement. GridLayout fills row by row, so the order of the add calls places each label to the
 * left of its own field.
 */
package gui.replaceintitles;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * The part of the frame with the labels and text inputs for the find and replace strings
 */
public class ReplaceInTitlesProcessor extends JPanel {

	private JLabel titleContainsLabel;
	private JLabel replaceWithLabel;	
	private ReplaceInTitlesTextInput titleContains;
	private ReplaceInTitlesTextInput replaceWith;		
	private ReplaceInTitlesProcessingFrame frame;

	public ReplaceInTitlesProcessor(ReplaceInTitlesProcessingFrame frame) {

		super(new GridLayout(2, 2));
		this.setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Replace In Titles"));
		this.frame = frame;

		titleContainsLabel = new JLabel("Find in Titles:");
		add(titleContainsLabel);

		// The first argument becomes the field's starting text, so the find field opens holding
		// Find until the user edits it.
		titleContains = new ReplaceInTitlesTextInput("Find", false);
		add(titleContains);
		
		replaceWithLabel = new JLabel("Replace with:");		
		add(replaceWithLabel);

		// Likewise this field opens holding Replace, which the worker would insert if left
		// unchanged.
		replaceWith = new ReplaceInTitlesTextInput("Replace", false);		
		add(replaceWith);
	}

	public String getTitleContains() {
		return titleContains.getText();
	}
	
	public String getReplaceWith() {
		return replaceWith.getText();
	}

}

/*
 * Places the word matching values panel in a bordered one-cell grid so it fills the panel that the
 * word matching frame shows.
 */
package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class WordMatchingParameterPanel extends JPanel{

	private WordMatchingParameterValues wordMatchingParameterValues;
	
	public WordMatchingParameterPanel(){
		super(new GridLayout(1,1));
		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		wordMatchingParameterValues = new WordMatchingParameterValues();
		add( wordMatchingParameterValues );
	}
	
}

/*
 * Places a FrequencyDataDisplay in a scroll pane, built from the pairwise indexed amino-acid
 * residue frequencies that CurrentState holds at construction. Because the inner panel writes its
 * text only once, showing newer frequencies needs a new instance.
 */
package gui.dataviewareas.residuefrequencyview;

import engineering.CurrentState;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ResidueFrequencyDataDisplay extends JPanel {
	
	private FrequencyDataDisplay frequencyDataDisplay;
	
	public ResidueFrequencyDataDisplay(CentralLayoutWindow centralLayoutWindow) {
		
		super(new BorderLayout());
		
		frequencyDataDisplay = new FrequencyDataDisplay(CurrentState.getPairwiseIndexedAAResidueFrequencies(),centralLayoutWindow);
		
		JScrollPane scrollingTextPane = new JScrollPane(frequencyDataDisplay);
		scrollingTextPane.setWheelScrollingEnabled(true);
		add(scrollingTextPane,"Center");
		
		setVisible(true);
		
	}

}

/*
 * Wraps a FrequencyDataDisplay built from CurrentState's pairwise indexed DNA frequencies in a
 * second scroll pane. The frequencies are read once in the constructor. That display already
 * scrolls its own text pane, so the scrolling is nested.
 */
package gui.dataviewareas.nucleotidefrequencyview;

import engineering.CurrentState;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class NucleotideFrequencyDataDisplay extends JPanel {

	private FrequencyDataDisplay frequencyDataDisplay;

	public NucleotideFrequencyDataDisplay(CentralLayoutWindow centralLayoutWindow) {

		super(new BorderLayout());
		frequencyDataDisplay = new FrequencyDataDisplay(CurrentState.getPairwiseIndexedDNAFrequencies(), centralLayoutWindow);
		JScrollPane scrollingTextPane = new JScrollPane(frequencyDataDisplay);
		// enable mouse wheel scrolling
		scrollingTextPane.setWheelScrollingEnabled(true);
		add(scrollingTextPane, BorderLayout.CENTER);
		setVisible(true);
	}

}

/*
 * Shows the version and citation text as five stacked labels inside an etched "About" border.
 */
package gui.parameters;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class AboutValues extends JPanel {

	public AboutValues() {
		
		super(new BorderLayout());
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "About"));

		JPanel textPanel = new JPanel();
		textPanel.setLayout(new GridLayout(5,1));
		String version    = "Version 1.3.3";
		String citeThis   = "Please Cite:";
		// The paper title is split over two labels because a plain JLabel keeps its text on one
		// line. Each part takes one of the five grid rows, so a sixth line would need a larger
		// grid.
		String paperTilte_1 = "The evolutionary analysis of emerging low frequency HIV-1 CXCR4-using variants";
		String paperTilte_2 = "through time - an ultra-deep approach";
		String reference = "(PLoS Comput Biol. 2010 Dec 16;6(12):e1001022)";
		textPanel.add(new JLabel(version));
		textPanel.add(new JLabel(citeThis));
		textPanel.add(new JLabel(paperTilte_1));
		textPanel.add(new JLabel(paperTilte_2));
		textPanel.add(new JLabel(reference));
		// Added without a constraint, the text block goes to the BorderLayout centre.
		add(textPanel);
	}
}

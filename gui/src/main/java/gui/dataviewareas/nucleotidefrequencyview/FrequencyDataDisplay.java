/*
 * Shows a two-dimensional string table as styled, read-only text, one line per site, where a site
 * is the second index. Each line joins that site's value from every row of the outer array. Site 0
 * is written in bold under a "Site" label, and later sites are prefixed by their padded index.
 * Progress goes to the SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB bar, and any exception ends that
 * bar and stops the output.
 */
package gui.dataviewareas.nucleotidefrequencyview;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

import utils.SomeUsefullStuff;

public class FrequencyDataDisplay extends JPanel {

	private JTextPane textPane;

	/**
	 * It is indexed [row][site], and every row is read up to the length of row 0, so no row may be
	 * shorter than the first.
	 */
	private String[][] nucleotideData;

	private CentralLayoutWindow centralLayoutWindow;

	public FrequencyDataDisplay(String[][] nucleotideData, CentralLayoutWindow centralLayoutWindow) {

		super(new BorderLayout());
		this.nucleotideData = nucleotideData;
		this.centralLayoutWindow = centralLayoutWindow;
		setBackground(Color.WHITE);

		textPane = createTextPane();
		JScrollPane scrollingTextPane = new JScrollPane(textPane);
		// enable mouse wheel scrolling
		scrollingTextPane.setWheelScrollingEnabled(true);
		add(scrollingTextPane, BorderLayout.CENTER);
		displayData();
		setVisible(true);
	}

	private void displayData() {
		try {
			// clear previous results
			textPane.setText("");

			StyledDocument doc = textPane.getStyledDocument();
			// initialize the styles
			SomeUsefullStuff.addStylesToDocument(doc);
			textPane.setEditable(false);

			// Progress uses the site count; an empty outer array throws here, and the catch below
			// ends the progress bar and leaves the pane blank.
			centralLayoutWindow.startDeterminateProgress(nucleotideData[0].length, "Printing", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

			// A note line in the small style comes before all site lines.
			doc.insertString(doc.getLength(), "(Frequencies are normalized in relation to read coverage accross the template)", doc.getStyle("small"));
			
			doc.insertString(doc.getLength(), System.getProperty("line.separator"), doc.getStyle("black"));

			for (int y = 0; y < nucleotideData[0].length; y++) {

				String line = "";
				// For each site, values are joined in row order, each followed by a space; for
				// example "A" and "C" give "A C ".
				for (int k = 0; k < nucleotideData.length; k++) {

					line = line + nucleotideData[k][y] + " ";

				}

				String siteTitle = "Site   ";
				String index = y + "";
				// The index is padded with spaces to the 7-character width of "Site   "; site 12
				// becomes "12" plus five spaces.
				while (index.length() < siteTitle.length()) {
					index = index + " ";
				}

				// if it the first line, make bold
				if (y == 0) {
					doc.insertString(doc.getLength(), siteTitle + " ", doc.getStyle("bold"));
					doc.insertString(doc.getLength(), " " + line, doc.getStyle("bold"));
					doc.insertString(doc.getLength(), System.getProperty("line.separator"), doc.getStyle("black"));
				} else {

					doc.insertString(doc.getLength(), index + " ", doc.getStyle("bold"));
					doc.insertString(doc.getLength(), line, doc.getStyle("black"));
					doc.insertString(doc.getLength(), System.getProperty("line.separator"), doc.getStyle("black"));

				}

				// Progress advances by the site index after each line is written.
				centralLayoutWindow.updateDeterminateProgressBar(y, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

			}

			doc.insertString(doc.getLength(), "                                                                                                                                                ", doc.getStyle("bold"));

			centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

		} catch (Exception e) {
			centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		}

	}

	private JTextPane createTextPane() {

		JTextPane tp = new JTextPane() {
			// Returning false keeps the pane from being fitted to the viewport width, so long
			// lines do not wrap and the scroll pane scrolls sideways.
			public boolean getScrollableTracksViewportWidth() {
				return false;
			}
		};
		tp.setSize(new Dimension(800, 600));
		tp.setFont(new Font("Courier", Font.PLAIN, 12));

		StyledDocument doc = tp.getStyledDocument();

		// initialize the styles
		SomeUsefullStuff.addStylesToDocument(doc);

		return tp;

	}

}

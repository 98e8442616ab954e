/*
 * Shows a table of residue frequencies as fixed-width styled text in a read-only text pane that
 * does not wrap and sits in a scroll pane. The constructor builds the pane and then calls
 * displayData once, so the text reflects the array as it was at construction. While rows are
 * written, progress goes to the central window's determinate progress bar for the translated
 * pairwise indexed read tab. The array is read down its second index: output row y joins
 * aminoAcidData[k][y] over every k. Row 0 is written as a bold header and each later row is
 * prefixed by its padded index.
 */
package gui.dataviewareas.residuefrequencyview;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import java.awt.BorderLayout;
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
	 * Indexed [column][row]; the row count comes from aminoAcidData[0], so every inner array must
	 * be at least that long, and the outer array must not be empty.
	 */
	private String[][] aminoAcidData;
	private CentralLayoutWindow centralLayoutWindow;
	
	public FrequencyDataDisplay(String[][] aminoAcidData, CentralLayoutWindow centralLayoutWindow) {
		
		super(new BorderLayout());
		this.aminoAcidData = aminoAcidData;
		this.centralLayoutWindow = centralLayoutWindow;
		
		textPane = createTextPane();
		JScrollPane scrollingTextPane = new JScrollPane(textPane);
		scrollingTextPane.setWheelScrollingEnabled(true);
		
		add(scrollingTextPane,"Center");
		
		// Must follow the creation of textPane, because displayData writes into it.
		displayData();
		
		setVisible(true);	
	}
	
	/**
	 * Clears the pane, adds the styles, then appends a note line, one line per row and a trailing
	 * run of spaces. Any exception, such as an index past the end of a shorter column, is caught
	 * and only ends the progress bar, so text written up to that point stays visible.
	 */
	private void displayData() {
		try {
			textPane.setText("");
			
			StyledDocument doc = textPane.getStyledDocument();
			SomeUsefullStuff.addStylesToDocument(doc);
			textPane.setEditable(false);
			
			// The maximum is the row count and each row reports y, so a 50-row table reports 0 to
			// 49 before the bar is ended.
			centralLayoutWindow.startDeterminateProgress(aminoAcidData[0].length,"Processing",LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
			
			doc.insertString(doc.getLength(),"(Frequencies are normalized in relation to read coverage accross the template)",doc.getStyle("small"));
			doc.insertString(doc.getLength(), System.getProperty("line.separator"),doc.getStyle("black"));
			
			
			for (int y = 0; y < aminoAcidData[0].length; y++) {
				// Every value is followed by a space; for example, column values "A" and "0.25"
				// give the row text "A 0.25 ".
				String line = "";
					for (int k = 0; k < aminoAcidData.length; k++)
						line += aminoAcidData[k][y] + " ";

							String siteTitle = "Site   ";
							// "Site   " is seven characters, so index 12 becomes "12" followed by
							// five spaces, giving the same width as the title.
							String index = y + "";
							// Pad the index to the width of the site title
							while (index.length() < siteTitle.length())
								index += " ";

							// Row 0 uses the "Site" title in place of its index, and its values
							// are bold rather than black.
							if (y == 0) {
								doc.insertString(doc.getLength(), siteTitle + " ",
										doc.getStyle("bold"));
								doc.insertString(doc.getLength(), " " + line,
										doc.getStyle("bold"));
								doc.insertString(doc.getLength(), System.getProperty("line.separator"),doc.getStyle("black"));
							} else {
								doc.insertString(doc.getLength(),
										index + " ", doc.getStyle("bold"));
								doc.insertString(doc.getLength(), line,
										doc.getStyle("black"));
								doc.insertString(doc.getLength(), System.getProperty("line.separator"),doc.getStyle("black"));
							}
							// Reported after the row is written, so a failure within a row leaves
							// the bar at the previous value until the catch ends it.
							centralLayoutWindow.updateDeterminateProgressBar(y,LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
				}
			
		
	
			doc.insertString(doc.getLength(),
					"                                                                                                                                                ",doc.getStyle("bold"));
			centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
	
		}catch(Exception e){
			// Ends the bar on failure as well, so the tab is not left showing a running progress
			// bar.
			centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
		}
}
	
	/**
	 * Returning false from getScrollableTracksViewportWidth keeps each line at full width, so the
	 * scroll pane scrolls sideways instead of wrapping. Courier is fixed-width, which lets the
	 * space-padded columns line up.
	 */
	private JTextPane createTextPane() {
		JTextPane tp = new JTextPane() {
			@Override
			public boolean getScrollableTracksViewportWidth() {
				return false; // Prevent word wrap
			}
		};

		tp.setSize(new Dimension(800, 600));
		tp.setFont(new Font("Courier", Font.PLAIN, 12));

		StyledDocument doc = tp.getStyledDocument();
		SomeUsefullStuff.addStylesToDocument(doc);

		return tp;
	}

}

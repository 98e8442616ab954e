/*
 * Paints each sequence's title, with every '>' removed, in black with one title per row, into an
 * off-screen image that is cached until setToRedrawDisplayImage clears it. The rows use the same
 * character height and baseline rule as the sequence panel, so titles sit level with their
 * sequences. A replacement layout manager reports the image size as the preferred size.
 */
package gui.dataviewareas.alignmentview;

import engineering.Alignment;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class AlignmentTitlesDisplay extends JPanel {

	private Alignment alignment;
	private CentralLayoutWindow centralLayoutWindow;

	public AlignmentTitlesDisplay(Alignment alignment, CentralLayoutWindow centralLayoutWindow) {

		super(new BorderLayout());
		this.alignment = alignment;
		this.centralLayoutWindow = centralLayoutWindow;
		setBackground(Color.WHITE);

		this.repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.black);
		displayData(g);
	}

	/**
	 * Clearing bufferGraphics forces the next paint to rebuild the image from the current
	 * alignment.
	 */
	public void setToRedrawDisplayImage() {
		bufferGraphics = null;
		repaint();
	}

	Graphics2D bufferGraphics = null;
	Image offScreen = null;
	
	int imageHightToDraw = 0;
	int imageWidthToDraw = 0;

	private void displayData(Graphics g) {
		if (bufferGraphics == null) {

			int longestTitle = alignment.getLengthOFLongestTitle();
			// The width is the longest title plus 6 spare columns, which cover the 5 px start
			// offset; a 20-character title at width 8 gives 26 × 8 = 208 px.
			final int imageWidth = (longestTitle + 6) * Parameters.SEQUENCE_CHAR_WIDTH;
			// The height is exactly one row per sequence, without the extra row that the sequence
			// panel adds.
			final int imageHeight = (Parameters.SEQUENCE_CHAR_HEIGHT * alignment.getNoOfSequences());
			
			imageHightToDraw = imageHeight;
			imageWidthToDraw = imageWidth;

			//override this panels layout manager to get scroll bars (kind of nasty)

			setLayout(new FlowLayout() {
				public Dimension preferredLayoutSize(Container cont) {

					return new Dimension(imageWidth, imageHeight);

				}
			});
			offScreen = createImage(imageWidth, imageHeight);

			bufferGraphics = (Graphics2D) offScreen.getGraphics();
			bufferGraphics.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.SEQUENCE_DISPLAY_FONT));

			bufferGraphics.setColor(Color.WHITE);
			bufferGraphics.fillRect(0, 0, imageWidth, imageHeight);

			for (int t = 0; t < alignment.getNoOfSequences(); t++) {

				// replace removes every '>' in the title, not only a leading one.
				String title = alignment.getSequenceTitle(t).replace(">", "");

				int xlocation = 5;
				// text is drawn from its baseline, so row t ends at (t + 1) rows
				int ylocation = (t + 1) * Parameters.SEQUENCE_CHAR_HEIGHT;

				bufferGraphics.setColor(Color.black);
				bufferGraphics.drawString(title, xlocation, ylocation);

			}

		}

		g.drawImage(offScreen, 0, 0, imageWidthToDraw, imageHightToDraw, this);

	}
}

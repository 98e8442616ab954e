/*
 * Paints every sequence of an alignment as a row of coloured characters into an off-screen image,
 * which is built on the first paint and reused until setToRedrawDisplayImage clears it. Each
 * character's colour comes from the first of Parameters.COLORS_1 to COLORS_5 that contains it,
 * checked in that order, and black otherwise. While the image is built, progress goes to the
 * central window. A replacement layout manager reports the image size as the preferred size, so an
 * enclosing scroll pane can show scroll bars.
 */
package gui.dataviewareas.alignmentview;

import engineering.Alignment;

import gui.CentralLayoutWindow;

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

public class AlignmentDisplayPanel extends JPanel {

	private Alignment alignment;
	private CentralLayoutWindow centralLayoutWindow;
	/**
	 * Never assigned in this class, so it keeps its default 0 as the progress-bar id passed to the
	 * central window.
	 */
	private int whichProgressBar;

	public AlignmentDisplayPanel(Alignment alignment, CentralLayoutWindow centralLayoutWindow) {
		this.centralLayoutWindow = centralLayoutWindow;
		this.alignment = alignment;
		this.setBackground(Color.white);
		this.repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.black);
		displayAlignment(g);
	}

	/**
	 * Setting bufferGraphics to null is the signal the paint code checks to rebuild the whole
	 * image.
	 */
	public void setToRedrawDisplayImage() {
		bufferGraphics = null;
		repaint();
	}

	/**
	 * A non-null value means the image is already built; paints then only copy offScreen to the
	 * screen.
	 */
	Graphics2D bufferGraphics = null;
	Image offScreen = null;
	
	/**
	 * These keep the image size so later paints can draw the cached image after the local sizes
	 * are gone.
	 */
	int imageHightToDraw = 0;
	int imageWidthToDraw = 0;

	private void displayAlignment(Graphics g) {
		if (bufferGraphics == null) {
			// The width comes from sequence 0 plus one spare character, so there must be at least
			// one sequence; with a 10-character sequence and a width of 8 this gives 11 × 8 = 88
			// px, and that spare column covers the 5 px start offset. The height has one more row
			// than there are sequences: 4 sequences at height 12 gives 60 px.
			String template = alignment.getSequence(0) + " ";
			final int imageWidth = (template.length()) * Parameters.SEQUENCE_CHAR_WIDTH;
			final int imageHeight = (Parameters.SEQUENCE_CHAR_HEIGHT * (alignment.getNoOfSequences() + 1));
			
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

			// clear the exposed area
			bufferGraphics.setColor(Color.WHITE);
			bufferGraphics.fillRect(0, 0, imageWidth, imageHeight);

			// The progress total is the sequence count, it advances by row index after each row,
			// and it ends once all rows are drawn.
			centralLayoutWindow.startDeterminateProgress(alignment.getNoOfSequences(), "Printing", whichProgressBar);
			for (int t = 0; t < alignment.getNoOfSequences(); t++) {

				char[] thisSequenceChars = alignment.getSequence(t).toCharArray();
				int xlocation = 5;
				// text is drawn from its baseline, so row t ends at (t + 1) rows
				int ylocation = (t + 1) * Parameters.SEQUENCE_CHAR_HEIGHT;

				for (int x = 0; x < thisSequenceChars.length; x++) {

					// The first matching set wins, so a character listed in both COLORS_1 and
					// COLORS_3 gets COLOR_OPTION_1. It is drawn at 5 + x × width; column 3 at
					// width 8 starts at 29 px.
					if ((Parameters.COLORS_1).indexOf(thisSequenceChars[x]) != -1) {
						bufferGraphics.setColor(Parameters.COLOR_OPTION_1);
						bufferGraphics.drawString(thisSequenceChars[x] + "", xlocation + (x * Parameters.SEQUENCE_CHAR_WIDTH), ylocation);
					} else if ((Parameters.COLORS_2).indexOf(thisSequenceChars[x]) != -1) {
						bufferGraphics.setColor(Parameters.COLOR_OPTION_2);
						bufferGraphics.drawString(thisSequenceChars[x] + "", xlocation + (x * Parameters.SEQUENCE_CHAR_WIDTH), ylocation);
					} else if ((Parameters.COLORS_3).indexOf(thisSequenceChars[x]) != -1) {
						bufferGraphics.setColor(Parameters.COLOR_OPTION_3);
						bufferGraphics.drawString(thisSequenceChars[x] + "", xlocation + (x * Parameters.SEQUENCE_CHAR_WIDTH), ylocation);
					} else if (Parameters.COLORS_4.indexOf(thisSequenceChars[x]) != -1) {
						bufferGraphics.setColor(Parameters.COLOR_OPTION_4);
						bufferGraphics.drawString(thisSequenceChars[x] + "", xlocation + (x * Parameters.SEQUENCE_CHAR_WIDTH), ylocation);
					} else if (Parameters.COLORS_5.indexOf(thisSequenceChars[x]) != -1) {
						bufferGraphics.setColor(Parameters.COLOR_OPTION_5);
						bufferGraphics.drawString(thisSequenceChars[x] + "", xlocation + (x * Parameters.SEQUENCE_CHAR_WIDTH), ylocation);
					} else {
						bufferGraphics.setColor(Color.black);
						bufferGraphics.drawString(thisSequenceChars[x] + "", xlocation + (x * Parameters.SEQUENCE_CHAR_WIDTH), ylocation);
					}
				}
				centralLayoutWindow.updateDeterminateProgressBar(t, whichProgressBar);
			}
			centralLayoutWindow.endDeterminateProgressBar(whichProgressBar);
		}

		// This runs on every paint, whether or not the image was just rebuilt.
		g.drawImage(offScreen, 0, 0, imageWidthToDraw, imageHightToDraw, this);

	}
}

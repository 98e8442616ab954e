package gui.dataviewareas.readview;

import engineering.Read;
import engineering.ReadAlignment;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

/**
 * This is the panel that displays the read data.
 * <p>
 * The read names to the left of this panel are painted by another panel.
 *
 */
public class ReadDisplayPanel extends JPanel {

  private ReadAlignment readAlignment;

  private CentralLayoutWindow centralLayoutWindow;

  private boolean isDNA;

  private int whichProgressBar;

  private ReadDisplay parent;

  public ReadDisplayPanel(ReadAlignment readAlignment,
      CentralLayoutWindow centralLayoutWindow, boolean isDNA,
      int whichProgressBar, ReadDisplay parent) {

    this.isDNA = isDNA;
    this.centralLayoutWindow = centralLayoutWindow;
    this.whichProgressBar = whichProgressBar;

    this.readAlignment = readAlignment;

    this.parent = parent;

    this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.setBackground(Color.white);

    this.repaint();

  }

  /**
   * Paints the buffered read image.
   */
  public void paintComponent(Graphics g) {

    // The background is cleared only when there is no buffer, so a cached image is painted over
    // without clearing first.
    if (bufferGraphics == null) {
      super.paintComponent(g);
    }

    g.setColor(Color.black);

    displayReadData_new(g);
  }

  Graphics2D bufferGraphics = null; //the offscreen graphics
  Image offScreen = null;

  /**
   * Discards the buffered image so that the reads are redrawn on the next paint.
   */
  public void setToRedrawReadImage() {
    bufferGraphics = null;
    repaint();
  }

  int imageHightToDraw = 0;
  int imageWidthToDraw = 0;

  private void displayReadData_new(Graphics g) {

    // The image holds only the reads that the title panel published as in view, from the first
    // column in view, so it is rebuilt after each scroll.
    if (bufferGraphics == null) {

      int firstColumn = ReadAlignment.READ_X_DISPLAY_INDEX_POS;
      // Sub-character scroll offsets, so the reads line up with the template and the titles.
      int xOffset = parent.getReadScrollXLocation() % Parameters.SEQUENCE_CHAR_WIDTH;
      int yOffset = parent.readDisplayWrapper.getReadAlignmentDataDisplay().getReadScrollYLocation() % Parameters.SEQUENCE_CHAR_HEIGHT;

      int noOfColumns = parent.getWidth() / Parameters.SEQUENCE_CHAR_WIDTH + 2;
      int noOfRows = ReadAlignment.READS_TO_DISPLAY.size();

      int imageWidth = Math.max(1, noOfColumns * Parameters.SEQUENCE_CHAR_WIDTH);
      int imageHeight = Math.max(1, (noOfRows + 1) * Parameters.SEQUENCE_CHAR_HEIGHT);
      imageHightToDraw = imageHeight;
      imageWidthToDraw = imageWidth;

      // The preferred size follows the image.
      this.setLayout(new FixedSizeFlowLayout(this, imageWidth, imageHeight));

      offScreen = createImage(imageWidth, imageHeight);
      bufferGraphics = (Graphics2D) offScreen.getGraphics();
      bufferGraphics.setColor(Color.WHITE);
      bufferGraphics.fillRect(0, 0, imageWidth, imageHeight);
      bufferGraphics.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.SEQUENCE_DISPLAY_FONT));

      for (int row = 0; row < noOfRows; row++) {
        Read read = ReadAlignment.READS_TO_DISPLAY.get(row);
        int readStart = isDNA ? read.getReadDNAStartIndex() : read.getReadAAStartIndex();
        String sequence = isDNA ? read.getReadDNA() : read.getReadTranslation();
        if (sequence == null) continue;
        int ylocation = (row + 1) * Parameters.SEQUENCE_CHAR_HEIGHT - yOffset;

        for (int column = Math.max(firstColumn, readStart); column < Math.min(firstColumn + noOfColumns, readStart + sequence.length()); column++) {
          String residue = isDNA ? read.getDNACharAt(column - readStart) : read.getAATranslationCharAt(column - readStart);
          bufferGraphics.setColor(getColor(residue));
          bufferGraphics.drawString(residue, (column - firstColumn) * Parameters.SEQUENCE_CHAR_WIDTH - xOffset, ylocation);
        }
      }
    }

    // A null offScreen draws nothing. With both sizes still 0, the image is scaled to nothing.
    g.drawImage(offScreen, 0, 0, imageWidthToDraw, imageHightToDraw, this);

  }

  /**
   * The colour the template gives a residue, or black when colour display is off.
   */
  private static Color getColor(String residue) {
    if (!Parameters.COLOR_DISPLAY) return Color.black;
    if (Parameters.COLORS_1.indexOf(residue) != -1) return Parameters.COLOR_OPTION_1;
    if (Parameters.COLORS_2.indexOf(residue) != -1) return Parameters.COLOR_OPTION_2;
    if (Parameters.COLORS_3.indexOf(residue) != -1) return Parameters.COLOR_OPTION_3;
    if (Parameters.COLORS_4.indexOf(residue) != -1) return Parameters.COLOR_OPTION_4;
    if (Parameters.COLORS_5.indexOf(residue) != -1) return Parameters.COLOR_OPTION_5;
    return Color.black;
  }
}

/*
 * Paints a 25-pixel-high strip under the reads, with one coloured bar per template character
 * showing how many reads cover that position compared with the most-covered position. Painting
 * goes through an offscreen image. drawAxis builds that image only when bufferGraphics is null,
 * and later paints just copy it, so setToRedrawDisplayImage is how a rebuild is forced. The cover
 * counts are fetched from the read alignment on the first build and kept in cover for later
 * rebuilds. A legend for the three colours is drawn over the left end of the bars, plus a
 * read-count summary when the data comes from word matching.
 */
package gui.dataviewareas.readview;

import engineering.CurrentState;
import engineering.ReadAlignment;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

/**
 * This is a panel which displays the cover of the Reads that align to the template
 * just below the read data itself.
 */
class CoverageGraphPanel extends JPanel {

  /**
   * isDNA chooses between the DNA template with DNA cover counts and the translated template with
   * its counts; isFromWordMatching adds the removal summary to the legend.
   */
  private boolean isDNA, isFromWordMatching;

  private ReadAlignment readAlignment;

  /**
   * Per-position read counts, null until the first image build fetches them; discarding the image
   * does not fetch them again.
   */
  private int[] cover;

  private ReadDisplay parent;

  public CoverageGraphPanel(ReadAlignment readAlignment, boolean isDNA,
      boolean isFromWordMatching, ReadDisplay parent) {

    this.isDNA = isDNA;
    this.parent = parent;
    this.isFromWordMatching = isFromWordMatching;
    this.readAlignment = readAlignment;

    this.setBackground(Color.WHITE);

    cover = null;

    this.repaint();
  }

  /**
   * Clears the panel background before drawAxis copies or rebuilds the image over it.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.setColor(Color.black);
    drawAxis(g);
  }


  /**
   * Asks the alignment for counts of the residue type shown, so each index lines up with a painted
   * template character.
   */
  private void setApproximateCoverArray() {
    cover = readAlignment.getApproximateCoverArray(isDNA);
  }

  /**
   * Discards the buffered image so that the graph is redrawn on the next paint.
   */
  public void setToRedrawDisplayImage() {
    bufferGraphics = null;
    this.repaint();
  }

  Graphics2D bufferGraphics = null;
  Image offScreen = null;

  private void drawAxis(Graphics g) {

    int imageHeight = 25;

    String template = "";
    if (isDNA) {
      template = CurrentState.getInitialTemplate().getSequence(0);
    } else {
      template = CurrentState.getInitialTemplateTranslation();
    }
    // Width of the whole graph in pixels; e.g. a 300-character template at 8 pixels per character
    // gives 2400.
    final int templatePixelLength = template.length() * Parameters.SEQUENCE_CHAR_WIDTH;

    //preferred size spans the whole template
    this.setLayout(new FlowLayout() {

      public Dimension preferredLayoutSize(Container cont) {
        Dimension d = new Dimension(templatePixelLength, 25);
        return d;
      }
    });

    // The image is rebuilt only on the first paint or after setToRedrawDisplayImage; otherwise the
    // cached image is reused.
    if (bufferGraphics == null) {
      offScreen = createImage(templatePixelLength, 25);
      bufferGraphics = (Graphics2D) offScreen.getGraphics();

      //clears the image
      bufferGraphics.setColor(Color.WHITE);
      bufferGraphics.fillRect(0, 0, templatePixelLength, 25);

      bufferGraphics.setFont(
          SomeUsefullStuff.getFont(SomeUsefullStuff.SEQUENCE_DISPLAY_FONT));

      if (cover == null) {
        setApproximateCoverArray();
      }

      // The largest count is the 100% reference for both colour thresholds; if every count is
      // zero, both thresholds are zero and every bar is red.
      int maxCover = 0;
      for (int x = 0; x < cover.length; x++) {
        if (cover[x] > maxCover) {
          maxCover = cover[x];
        }
      }
      // Thresholds are truncated to ints; e.g. with maxCover 250, a 10% minimum gives 25 and a 90%
      // maximum gives 225.
      final int minPercentOfCover = (int) ((Parameters.MINIMUM_COVER_TO_HIGHLIGHT / 100d) * (double) maxCover);
      final int maxPercentOfCover = (int) ((Parameters.MAXIMUM_COVER_TO_HIGHLIGHT / 100d) * (double) maxCover);

      int heightOfBar = 25;
      int xLocation = 0;

      // Every template character gets a bar. Any index past the end of cover throws, the
      // exception is swallowed and xLocation does not advance for that column.
      for (int x = 0; x < template.length(); x++) {
        try {
          // A count at or below the lower threshold is red, one strictly between the thresholds is
          // black, and one at or above the upper threshold is blue; with thresholds 25 and 225,
          // counts 25, 100 and 225 give red, black and blue.
          if (cover[x] <= minPercentOfCover) {
            bufferGraphics.setColor(Color.RED);
          } else if (cover[x] < maxPercentOfCover) {
            bufferGraphics.setColor(Color.BLACK);
          } else {
            bufferGraphics.setColor(Color.BLUE);
          }

          bufferGraphics.fill(
              new Rectangle(xLocation, 0, Parameters.SEQUENCE_CHAR_WIDTH,
                  heightOfBar));
          xLocation += Parameters.SEQUENCE_CHAR_WIDTH;
        } catch (Exception e) {
        }
      }

      bufferGraphics.setFont(SomeUsefullStuff.getFont(
          SomeUsefullStuff.COVERAGE_PLOT_DISPLAY_FONT));

      //Add labels to indicate what the colors mean 
      bufferGraphics.setColor(Color.WHITE);
      // Each legend swatch is a 10x10 colour square on a 12x12 white square so it stands out
      // against the bars beneath, with its text starting 15 pixels to the right.
      bufferGraphics.fill(new Rectangle(4, 1, 12, 12));
      bufferGraphics.setColor(Color.BLUE);
      bufferGraphics.fill(new Rectangle(5, 2, 10, 10));
      bufferGraphics.setColor(Color.DARK_GRAY);
      bufferGraphics.drawString(
          ">" + Parameters.MAXIMUM_COVER_TO_HIGHLIGHT + "% cover", 20, 10);
      bufferGraphics.setColor(Color.WHITE);
      bufferGraphics.fill(new Rectangle(99, 1, 12, 12));
      bufferGraphics.setColor(Color.RED);
      bufferGraphics.fill(new Rectangle(100, 2, 10, 10));
      bufferGraphics.setColor(Color.DARK_GRAY);
      bufferGraphics.drawString(
          "<" + Parameters.MINIMUM_COVER_TO_HIGHLIGHT + "% cover", 115, 10);
      bufferGraphics.setColor(Color.WHITE);
      bufferGraphics.fill(new Rectangle(199, 1, 12, 12));
      bufferGraphics.setColor(Color.BLACK);
      bufferGraphics.fill(new Rectangle(200, 2, 10, 10));
      bufferGraphics.setColor(Color.DARK_GRAY);
      bufferGraphics.drawString(
          "between " + Parameters.MINIMUM_COVER_TO_HIGHLIGHT + " and "
              + Parameters.MAXIMUM_COVER_TO_HIGHLIGHT + " % cover", 215, 10);
      // Only word-matched alignments have removal counts to report, and these are read from
      // CurrentState.
      if (isFromWordMatching) {
        bufferGraphics.setColor(Color.DARK_GRAY);
        bufferGraphics.drawString(
            "[the total no. of reads included was "
                + CurrentState.getWordMatchedReads().getNoOfReads() + " (" +
                "removed: "
                + CurrentState.getShortReadsRemovedDuringWordMatching()
                + " to short, "
                + CurrentState.getLongReadsRemovedDuringWordMatching()
                + " to long, "
                + CurrentState.getJunkReadsRemovedDuringWordMatching()
                + " poor identity with template)]",
            350, 10);
      }

    }

    // Copies the cached image at the panel's origin on every paint, whether or not it was just
    // rebuilt.
    g.drawImage(offScreen, 0, 0, templatePixelLength, 25, this);

  }

}

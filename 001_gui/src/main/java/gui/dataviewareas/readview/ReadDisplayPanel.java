package gui.dataviewareas.readview;

import engineering.ReadAlignment;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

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

    // Nothing is rebuilt here, so after setToRedrawReadImage the panel draws whatever image
    // offScreen still holds.
    if (bufferGraphics == null) {
    }

    // A null offScreen draws nothing. With both sizes still 0, the image is scaled to nothing.
    g.drawImage(offScreen, 0, 0, imageWidthToDraw, imageHightToDraw, this);

  }
}

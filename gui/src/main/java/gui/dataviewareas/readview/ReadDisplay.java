/*
 * Stacks the read panel above the cover graph in a vertical split, each in its own scroll pane.
 * Only the graph's horizontal scroll bar is active. Its position is recorded in graphScrollXPos,
 * which ReadDisplayPanel reads back through getReadScrollXLocation to shift the reads, and every
 * scroll triggers a redraw of reads and titles. getModel hands out the same scroll model so the
 * template above can follow it. Divider moves here and in the enclosing panes lead to the same
 * read-and-title redraw.
 */
package gui.dataviewareas.readview;

import engineering.ReadAlignment;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import utils.Parameters;

/**
 * This class holds the actual read data display panel on top and the coverage graph below it,
 * each in its own scroll pane.
 *
 */
public class ReadDisplay extends JSplitPane {

  private ReadAlignment readAlignment;

  private CentralLayoutWindow centralLayoutWindow;

  private boolean isDNA;

  private JScrollPane readScroll, graphScroll;

  private CoverageGraphPanel coverGraphPanel;
  private ReadDisplayPanel readDisplayPanel;

  private boolean isFromWordMatching;
  private int whichProgressBar;
  /**
   * Package-visible so ReadDisplayPanel can reach the enclosing alignment display for the vertical
   * scroll offset.
   */
  ReadDisplayWrapper readDisplayWrapper;
  /**
   * Horizontal scroll offset of the cover graph in pixels; ReadDisplayPanel takes it modulo
   * SEQUENCE_CHAR_WIDTH for the sub-character shift, e.g. 37 with a width of 10 gives 7.
   */
  int graphScrollXPos;

  int previousGraphScrollValue = 0;

  public ReadDisplay(ReadAlignment readAlignment, CentralLayoutWindow centralLayoutWindow, boolean isDNA,
      boolean isFromWordMatching, int whichProgressBar, ReadDisplayWrapper readDisplayWrapper) {

    super(JSplitPane.VERTICAL_SPLIT, true);

    this.isFromWordMatching = isFromWordMatching;

    setOneTouchExpandable(false);
    setDividerSize(1);
    this.readDisplayWrapper = readDisplayWrapper;
    // getHeight is still zero at this point, so the real divider position is set by
    // refreshContainer once the component is resized.
    setDividerLocation(this.getHeight() - 30);

    this.isDNA = isDNA;

    this.readAlignment = readAlignment;

    this.centralLayoutWindow = centralLayoutWindow;
    this.whichProgressBar = whichProgressBar;

    // Runs before the child panels are built, since their painting uses the character sizes from
    // Parameters.
    Parameters.setCharHeightAndWidth();

    coverGraphPanel = new CoverageGraphPanel(readAlignment, isDNA,
        isFromWordMatching, this);
    graphScroll = new JScrollPane(coverGraphPanel);
    graphScroll.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    graphScroll.setVisible(true);
    this.addImpl(graphScroll, "bottom", 1);

    readDisplayPanel = new ReadDisplayPanel(readAlignment, centralLayoutWindow,
        isDNA, whichProgressBar, this);
    readScroll = new JScrollPane(readDisplayPanel);
    readScroll.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    // Both read scroll bars are hidden: the horizontal position comes from the graph scroll bar
    // and the vertical position from the title panel.
    readScroll.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,
        new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent evt) {
            readDisplayWrapper.getReadAlignmentDataDisplay().setToRedrawReadAndTitleImages();
          }
        });

    AdjustmentListener graphScrollAdjustmentListener = new AdjustmentListener() {
      // The read image holds only the columns in view, so each horizontal scroll has to rebuild
      // it, and the titles are redrawn with it.
      public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent) {
        graphScrollXPos = graphScroll.getHorizontalScrollBar().getModel().getValue();
        previousGraphScrollValue = graphScrollXPos;

        setToRedrawReadAndTitleImage();
      }

    };
    graphScroll.getHorizontalScrollBar().addAdjustmentListener(
        graphScrollAdjustmentListener);


    readScroll.getViewport().setBackground(Color.white);

    addImpl(readScroll, "top", 1);

    setVisible(true);

    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        // Keeps the graph area at a fixed 35 pixels at the bottom whenever this pane is resized.
        refreshContainer();
      }
    });
  }

  /**
   * Model of the read scroll's hidden vertical bar, passed on through
   * ReadDisplayWrapper.getVerticalModel.
   */
  public BoundedRangeModel getVerticalModel() {
    return readScroll.getVerticalScrollBar().getModel();
  }

  /**
   * Redraws the read titles and read images of the whole alignment display.
   */
  public void setToRedrawReadAndTitleImage() {
    readDisplayWrapper.getReadAlignmentDataDisplay().setToRedrawReadAndTitleImages();
  }

  /**
   * Redraws only the read image.
   */
  public void setToRedrawReadImage() {
    readDisplayPanel.setToRedrawReadImage();
  }

  public int getReadScrollXLocation() {
    return graphScrollXPos;
  }

  public void refreshContainer() {

    setDividerLocation(this.getHeight() - 35);
  }

  /**
   * Returns the horizontal model of the cover graph scroll; the template scroll shares it.
   */
  public BoundedRangeModel getModel() {
    return graphScroll.getHorizontalScrollBar().getModel();

  }

  public void setToRedrawCoverPlot() {
    coverGraphPanel.setToRedrawDisplayImage();
  }

}

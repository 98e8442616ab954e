/*
 * Splits the view vertically into a template strip on top and the ReadDisplay, with reads and
 * cover graph, below. The template scroll pane shows no bars. It is given the cover graph's
 * horizontal scroll model, so scrolling the graph moves the template in step with the reads.
 * Redraw requests from above are passed down to ReadDisplay, and cover-plot redraws go to the
 * template panel as well.
 */
package gui.dataviewareas.readview;

import engineering.ReadAlignment;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Holds the read sequences and templates and allows user to move along them.
 */
public class ReadDisplayWrapper extends JSplitPane {

  private ReadDisplay readDisplay;
  private JScrollPane templateScroll;
  private TemplateDisplayPanel templateDisplayPanel;
  /**
   * Public and also reachable through getReadAlignmentDataDisplay; ReadDisplay uses it to redraw
   * titles and reads together.
   */
  public ReadAlignmentDataDisplay readAlignmentDataDisplay;

  public ReadDisplayWrapper(ReadAlignment readAlignment,
      CentralLayoutWindow centralLayoutWindow, boolean isDNA,
      boolean isFromWordMatching, int whichProgressBar,
      ReadAlignmentDataDisplay readAlignmentDataDisplay) {

    super(JSplitPane.VERTICAL_SPLIT, true);

    setOneTouchExpandable(false);
    setDividerSize(3);

    // Leaves 30 pixels for the template line on top.
    setDividerLocation(30);

    // Assigned before ReadDisplay is built, since the listeners ReadDisplay registers reach back
    // through getReadAlignmentDataDisplay.
    this.readAlignmentDataDisplay = readAlignmentDataDisplay;
    readDisplay = new ReadDisplay(readAlignment, centralLayoutWindow, isDNA,
        isFromWordMatching, whichProgressBar, this);

    this.addImpl(readDisplay, "bottom", 1);

    templateDisplayPanel = new TemplateDisplayPanel(isDNA, centralLayoutWindow);
    templateScroll = new JScrollPane(templateDisplayPanel);
    templateScroll.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    templateScroll.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    // The template bar shares the live model instead of copying its values, so every change to the
    // graph scroll bar also moves the template viewport.
    BoundedRangeModel model_templateSync = readDisplay.getModel();
    templateScroll.getHorizontalScrollBar().setModel(model_templateSync);
    templateScroll.getViewport().setBackground(Color.white);

    this.addImpl(templateScroll, "top", 1);

    this.setVisible(true);

    this.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,
        new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent evt) {
            setToRedrawReadAndTitleImage();
          }
        });
  }

  public int getReadScrollXLocation() {
    return readDisplay.getReadScrollXLocation();
  }

  public BoundedRangeModel getVerticalModel() {
    return readDisplay.getVerticalModel();
  }

  public ReadAlignmentDataDisplay getReadAlignmentDataDisplay() {
    return readAlignmentDataDisplay;
  }

  /* Interface to readDisplay */
  /**
   * Redraws the read titles and read images.
   */
  public void setToRedrawReadAndTitleImage() {
    readDisplay.setToRedrawReadAndTitleImage();
  }

  /**
   * Redraws only the read image.
   */
  public void setToRedrawReadImage() {
    readDisplay.setToRedrawReadImage();
  }

  public void setToRedrawCoverPlot() {
    readDisplay.setToRedrawCoverPlot();
    // The template image is discarded along with the cover plot, so both are repainted from fresh
    // data.
    templateDisplayPanel.setToRedrawDisplayImage();
  }
}

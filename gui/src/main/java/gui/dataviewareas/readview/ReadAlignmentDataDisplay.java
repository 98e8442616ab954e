package gui.dataviewareas.readview;

import engineering.ReadAlignment;

import gui.CentralLayoutWindow;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSplitPane;

/**
 * This class essentially holds two panels (that combined with each other display the read
 * alignment data):
 * 1. a panel to the left that displays the names of the reads that are displayed
 * 2. a panel to the right that projects the reads along the template.
 * <p>
 * Note: the read data panel is held in the ReadDisplay class.
 *
 */
public class ReadAlignmentDataDisplay extends JSplitPane {

  private ReadTitlesDisplay titles_panel;
  private ReadDisplayWrapper readDisplayWrapper;
  private CentralLayoutWindow centralLayoutWindow;

  private ReadAlignment readAlignment;

  public ReadAlignmentDataDisplay(ReadAlignment readAlignment,
      CentralLayoutWindow centralLayoutWindow, boolean isDNA,
      boolean isFromWordMatching, int whichProgressBar) {

    // The split is continuous, so the panes are laid out again while the divider is being dragged.
    super(JSplitPane.HORIZONTAL_SPLIT, true);

    this.readAlignment = readAlignment;

    this.centralLayoutWindow = centralLayoutWindow;

    setOneTouchExpandable(true);
    setDividerSize(3);

    // The left pane with the read names starts 100 pixels wide.
    this.setDividerLocation(100);

    readDisplayWrapper = new ReadDisplayWrapper(readAlignment,
        centralLayoutWindow, isDNA, isFromWordMatching, whichProgressBar, this);
    titles_panel = new ReadTitlesDisplay(isDNA, this, readAlignment,
        centralLayoutWindow);

    // The constraint strings place the titles on the left and the reads on the right.
    this.addImpl(titles_panel, "left", 1); //LEFT
    this.addImpl(readDisplayWrapper, "right", 1); //RIGHT

    // When the divider moves, the visible widths of both panes change. Both the title image and
    // the read image are discarded so they are redrawn at the new size.
    addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,
        new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent evt) {
            setToRedrawReadAndTitleImages();
          }
        });

    this.setVisible(true);

  }

  public void setToRedrawCoverPlot() {
    readDisplayWrapper.setToRedrawCoverPlot();
  }

  public int getReadScrollXLocation() {
    return readDisplayWrapper.getReadScrollXLocation();
  }

  public int getReadScrollYLocation() {
    return titles_panel.getReadScrollYLocation();
  }

  public void setToRedrawReadImage() {
    readDisplayWrapper.setToRedrawReadImage();
  }

  /**
   * Redraws both the read titles and the read images.
   */
  public void setToRedrawReadAndTitleImages() {
    titles_panel.setToRedrawTitleImage();
    readDisplayWrapper.setToRedrawReadImage();
  }

}

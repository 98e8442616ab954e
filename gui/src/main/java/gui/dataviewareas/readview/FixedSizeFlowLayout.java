/*
 * A FlowLayout whose preferred size is always the width and height given at construction, whatever
 * the container holds, so a scroll pane around the container sizes its view to the drawn image.
 */
package gui.dataviewareas.readview;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;

class FixedSizeFlowLayout extends FlowLayout {

  final int imageWidth;


  final int imageHeight;

  final ReadDisplayPanel readDisplayPanel;


  FixedSizeFlowLayout (final ReadDisplayPanel readDisplayPanel, int imageWidth, int imageHeight) {
    super();
    this.readDisplayPanel = readDisplayPanel;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
  }



  public Dimension preferredLayoutSize(Container cont) {
    return new Dimension(imageWidth, imageHeight);
  }
}

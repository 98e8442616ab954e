/*
 * Holds two sliders in one CardLayout: a rotation slider for the radial tree and an X zoom slider
 * for the square tree. The layout window calls showCircleTreeRotator or showSquareTreeMagnifier to
 * pick which one is visible. The rotation card is shown first, matching the radial layout that is
 * selected at start.
 */
package gui_tree;

import java.awt.CardLayout;

import javax.swing.JPanel;

import tree.GraphicalTree;

import utils.SomeUsefullStuff;

/**
 * rotates/magnifies the tree.
 *
 */

public class TreeRotator extends JPanel {

  private OptionSlider treeRotator;
  private OptionSlider squareMag;
  private CardLayout layout = new CardLayout();

  public TreeRotator (TreeLayoutWindow clw) {
    setLayout (layout);
    setBorder (SomeUsefullStuff.getJPaneBorders_CTREE(5));

    treeRotator = new OptionSlider(OptionSlider.ROTATOR_SLIDER, 360, 0, 0, "Rotate ", clw, 80);
    add (treeRotator, "treeRotator");

    squareMag = new OptionSlider(OptionSlider.MAG_X_SLIDER, 5000, 1, GraphicalTree.INITIAL_TREE_DIAMETER_SIZE, "Zoom X", clw, 80);
    add (squareMag, "squareMag");

    layout.show (this, "treeRotator");
  }

  public void showSquareTreeMagnifier () {
    layout.show (this, "squareMag");
  }

  public void showCircleTreeRotator () {
    layout.show (this, "treeRotator");
  }
}

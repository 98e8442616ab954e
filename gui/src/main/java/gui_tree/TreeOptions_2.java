/*
 * Shows five image radio buttons that control how the tree is drawn. The radial and square layout
 * buttons share a ButtonGroup, so exactly one layout is active. The three display buttons (leaf
 * nodes, leaf labels, root node) belong to no group, so each toggles on and off by itself. All
 * five report to one actionPerformed, which either just repaints through the layout window or also
 * resets that window's sliders and zoom for the chosen layout.
 */
package gui_tree;

import engineering.CurrentState;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.SomeUsefullStuff;

/**
 * radiobuttons controlling the display style of the tree.
 */

public class TreeOptions_2 extends JPanel implements ActionListener {

  private JRadioButton displayLeafNodes;
  private JRadioButton displayLeafLabels;
  private JRadioButton displayRootNode;
  private TreeLayoutWindow treeLayoutWindow;
  private JRadioButton circleTree;
  private JRadioButton squareTree;


  public TreeOptions_2 (TreeLayoutWindow treeLayoutWindow) {

    setBorder (SomeUsefullStuff.getJPaneBorders_CTREE(3));
    // Five rows, one per button, in the order added: the two layout buttons, then leaf nodes, leaf
    // labels and root node.
    setLayout (new GridLayout (5, 1));

    this.treeLayoutWindow = treeLayoutWindow;

    circleTree = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/circleTree_1.gif")), false);
    circleTree.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/circleTree_2.gif")));
    // Radial is the initial layout, so getIsCircleTree is true until the user clicks the square
    // button.
    circleTree.setSelected (true);
    circleTree.setToolTipText ("Radial Tree");
    circleTree.setOpaque (false);
    circleTree.addActionListener (this);
    add (circleTree);

    squareTree = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/sqTree_1.gif")), false);
    squareTree.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/sqTree_2.gif")));
    squareTree.setToolTipText ("Square Tree");
    squareTree.addActionListener (this);
    add (squareTree);

    // Only the two layout buttons are grouped. Adding the display toggles here would make showing
    // labels switch off the layout choice.
    ButtonGroup group = new ButtonGroup();
    group.add (circleTree);
    group.add (squareTree);


    // Outside any group, a click flips this button's selected state. Leaf nodes start on, while
    // labels and the root marker start off.
    displayLeafNodes = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/leaf_node_1.jpg")), false);
    displayLeafNodes.addActionListener (this);
    displayLeafNodes.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/leaf_node_2.jpg")));
    displayLeafNodes.setSelected (true);
    displayLeafNodes.setToolTipText ("Display Leaf Nodes");
    displayLeafNodes.setOpaque (false);
    add (displayLeafNodes);

    displayLeafLabels = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/leaf_title_1.jpg")), false);
    displayLeafLabels.addActionListener (this);
    displayLeafLabels.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/leaf_title_2.jpg")));
    displayLeafLabels.setToolTipText ("Display Leaf Labels");
    displayLeafLabels.setOpaque (false);
    add (displayLeafLabels);

    displayRootNode = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/root_node_1.jpg")), false);
    displayRootNode.addActionListener (this);
    displayRootNode.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/root_node_2.jpg")));
    displayRootNode.setToolTipText ("Display Root Node");
    displayRootNode.setOpaque (false);
    add (displayRootNode);
  }

  public boolean getDisplayLeafNodes () {
    return displayLeafNodes.isSelected();
  }

  public boolean getDisplayLeafLabels () {
    return displayLeafLabels.isSelected();
  }

  public boolean getDisplayRootNode () {
    return displayRootNode.isSelected();
  }

  /**
   * These two getters are complementary: the group and the initial selection keep exactly one of
   * them true.
   */
  public boolean getIsCircleTree () {
    return circleTree.isSelected();
  }

  public boolean getIsSquareTree () {
    return squareTree.isSelected();
  }


  /**
   * One handler serves all five buttons; a display toggle only repaints, so the layout branch
   * below, which refits the zoom, runs only for the layout buttons.
   */
  public void actionPerformed (ActionEvent evt) {
    // The button is identified by reference comparison against the stored fields.
    Object source = evt.getSource();

    // Display toggles only need a repaint.
    if (source == displayRootNode ||
        source == displayLeafLabels ||
        source == displayLeafNodes) {
      treeLayoutWindow.rePaintTree();
    } else if (circleTree.isSelected()) {
      treeLayoutWindow.setUpCircleTreeSliders();
      // The magnification is recomputed from the current circle diameter, so switching back to
      // radial refits the zoom rather than keeping the old value.
      CurrentState.getGraphicalTree().setCircleTreeMagnification(CurrentState.getGraphicalTree().findBestCircleTreeMagnification(treeLayoutWindow.getTreePane().getTheTree().getDiameterOfCircleTree()));
      treeLayoutWindow.rePaintTree();
    } else if (squareTree.isSelected()) {

      // square tree sliders are only set up for trees with fewer than 600 leaves
      if (CurrentState.getGraphicalTree().getNumberOfLeaves() < 600)
        treeLayoutWindow.setUpSquareTreeSliders();
      // The repaint happens whether or not the sliders were set up, so large trees are still
      // redrawn in square form.
      treeLayoutWindow.rePaintTree();
    }

  }


}

/*
 * Shows a single column of six image radio buttons, one per tree editing tool. All six sit in one
 * ButtonGroup, and the pointer starts selected, so exactly one tool is active at any time. Nothing
 * listens to these buttons; the getters report the live selection. The tree pane's mouse handler
 * polls them on each press and tests them in a fixed order to pick its action.
 */
package gui_tree;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.SomeUsefullStuff;

/**
 * radiobuttons selecting the tool used to edit the tree.
 */

public class TreeOptions_1 extends JPanel {

  private JRadioButton pointer;
  private JRadioButton removeStrain;
  private JRadioButton removeGroupOfStrains;
  private JRadioButton swapSiblings;
  private JRadioButton pickCenterPoint;
  private JRadioButton colorTree;


  public TreeOptions_1 () {

    setBorder (SomeUsefullStuff.getJPaneBorders_CTREE(3));
    // Six rows, one per button, filled in the order they are added: pointer, swap, re-root,
    // colour, remove strain, remove group.
    setLayout (new GridLayout (6, 1));

    // Icons load through the system class loader from images_tree; the _1 image is drawn
    // unselected and the _2 image selected.
    pointer = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/pointer_1.gif")), false);
    pointer.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/pointer_2.gif")));
    // Starting with the pointer selected means a click on the tree always maps to some tool, even
    // before the user picks one.
    pointer.setSelected (true);
    pointer.setToolTipText ("Pointer - use to turn off individual leaf labels");
    pointer.setOpaque (false);
    add (pointer);

    swapSiblings = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/swapNodes_1.gif")), false);
    swapSiblings.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/swapNodes_2.gif")));
    swapSiblings.setToolTipText ("Swap order of sibling strains");
    swapSiblings.setOpaque (false);
    add (swapSiblings);

    pickCenterPoint = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/picRefPoint_1.gif")), false);
    pickCenterPoint.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/picRefPoint_2.gif")));
    pickCenterPoint.setToolTipText ("Re-root tree");
    pickCenterPoint.setOpaque (false);
    add (pickCenterPoint);

    colorTree = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/colorTree_1.gif")), false);
    colorTree.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/colorTree_2.gif")));
    colorTree.setToolTipText ("Color");
    colorTree.setOpaque (false);
    add (colorTree);

    removeStrain = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/removeStrain_1.gif")), false);
    removeStrain.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/removeStrain_2.gif")));
    removeStrain.setToolTipText ("Remove strain");
    removeStrain.setOpaque (false);
    add (removeStrain);

    removeGroupOfStrains = new JRadioButton (new ImageIcon (ClassLoader.getSystemResource("images_tree/removeGroupOfStrains_1.gif")), false);
    removeGroupOfStrains.setSelectedIcon (new ImageIcon (ClassLoader.getSystemResource("images_tree/removeGroupOfStrains_2.gif")));
    removeGroupOfStrains.setToolTipText ("Remove group of strains");
    removeGroupOfStrains.setOpaque (false);
    add (removeGroupOfStrains);

    // The group makes the choice exclusive. Without it several getters could return true at once,
    // and the pane would silently act on whichever it tests first.
    ButtonGroup group = new ButtonGroup();
    group.add (pointer);
    group.add (swapSiblings);
    group.add (pickCenterPoint);
    group.add (colorTree);
    group.add (removeStrain);
    group.add (removeGroupOfStrains);

  }


  /**
   * Each getter returns the button's current isSelected state. Because of the group, at most one
   * of the six returns true.
   */
  public boolean getIsPointer () {
    return pointer.isSelected();
  }

  public boolean getSwapSiblings () {
    return swapSiblings.isSelected();
  }

  public boolean getPickCenterPoint () {
    return pickCenterPoint.isSelected();
  }

  public boolean getColorTree () {
    return colorTree.isSelected();
  }

  public boolean getRemoveStrain () {
    return removeStrain.isSelected();
  }

  public boolean getRemoveGroupOfStrains () {
    return removeGroupOfStrains.isSelected();
  }


}

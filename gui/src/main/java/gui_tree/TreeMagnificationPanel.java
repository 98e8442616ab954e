/*
 * Holds two cards in one CardLayout, a zoom slider of kind CIRCLE_TREE_MAG tied to the layout
 * window and an empty panel, and lets the window switch between them with showCircleTreeMagnifier
 * and showBlank. The slider card is shown first.
 */
package gui_tree;

import java.awt.CardLayout;

import javax.swing.JPanel;

import tree.GraphicalTree;

import utils.SomeUsefullStuff;

/**
 * magnifies the tree, or shows a blank card.
 */
public class TreeMagnificationPanel extends JPanel {

    private OptionSlider circleTreeMag;
    private JPanel blank;
    private CardLayout layout = new CardLayout();


    public TreeMagnificationPanel(TreeLayoutWindow clw) {
        setLayout(layout);
        setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(5));
        circleTreeMag = new OptionSlider(OptionSlider.CIRCLE_TREE_MAG, 5000, 200, GraphicalTree.INITIAL_TREE_DIAMETER_SIZE, "Zoom ", clw, 80);
        add(circleTreeMag, "circleMag");
        blank = new JPanel();
        add(blank, "blank");
        // Both cards must be added before show, since CardLayout only switches among components
        // already added under these names.
        layout.show(this, "circleMag");
    }

    public void showCircleTreeMagnifier() {
        layout.show(this, "circleMag");
    }

    public void showBlank() {
        layout.show(this, "blank");
    }
}

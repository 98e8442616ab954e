/*
 * Builds trees from Newick strings and checks that edits keep the tree and its Newick text in
 * step, that diameter and depth follow removals, that the sizing searches end on all-zero branch
 * lengths, and that the square layout's width fits its labels. Two tests open the window, put a
 * GraphicalTree into CurrentState, add the tree tab and click its options by label. Leaf sets are
 * compared as sorted, trimmed title lists, so child order and label padding don't matter.
 */
package tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engineering.CurrentState;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;
import gui.SegminatorWrapper;
import gui.TestWindows;

import gui_tree.TreePane;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import utils.SomeUsefullStuff;

/**
 * The rules the Tree tab rests on: the saved Newick string, the pointer tool, and the sizes
 * the tree is drawn at.
 */
public class TreeRulesTest {

    @After
    public void tearDown() {
        TestWindows.closeAll();
    }

    private static List<String> leaves(Tree tree) {
        List<String> titles = new ArrayList<>();
        for (Vertex leaf : tree.getRoot().getLeafList()) titles.add(leaf.getTitle().trim());
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void newickAfterRemovalsAndReRootingIsTheTreeAsShown() {
        GraphicalTree tree = new GraphicalTree("(((A:0.1,B:0.1):0.1,C:0.2):0.3,(D:0.2,E:0.3):0.2,F:0.5);");
        // Re-roots on C's parent; the root's title is read as the tree's Newick string and parsed
        // into a fresh Tree, which must have the same leaves.
        tree.reRootTree(tree.getVertex("C").getPtrToParent());
        assertEquals(leaves(tree), leaves(new Tree(tree.getRoot().getTitle())));
        tree.removeLeafStrain(tree.getVertex("A"));
        assertEquals(leaves(tree), leaves(new Tree(tree.getRoot().getTitle())));
        // Removing D's parent drops D and E together, leaving B, C and F, since A was removed
        // before.
        tree.removeStrainAndAllDescendents(tree.getVertex("D").getPtrToParent());
        assertEquals(List.of("B", "C", "F"), leaves(new Tree(tree.getRoot().getTitle())));
    }

    @Test
    public void diameterAndScaleFollowTheTreeAsItIsNow() {
        Tree tree = new Tree("((A:5,B:9):0,C:7);");
        // The diameter is the longest leaf-to-leaf path: A to B is 5 + 9 = 14, B to C is 9 + 0 + 7
        // = 16.
        assertEquals(16, tree.getTreeDiameterBeforeGraphicalMods(), 1e-9);
        tree.removeLeafStrain(tree.getVertex("B"));
        // Without B, the longest path is A to C, 5 + 0 + 7 = 12; the furthest leaf from the root
        // is C at 7.
        assertEquals(12, tree.getTreeDiameterBeforeGraphicalMods(), 1e-9);
        assertEquals(7, tree.getMaxDistanceFromRoot(), 1e-9);
        // A Newick string with no branch lengths still parses to its three leaves.
        assertEquals(List.of("A", "B", "C"), leaves(new Tree("((A,B),C);")));

        // The three cases show the rounding: values below one keep two digits after their leading
        // zeros, while 1.2345 keeps two decimal places; delta 0 demands an exact match.
        assertEquals(0.0012, SomeUsefullStuff.tidyDouble(0.001234, 2), 0);
        assertEquals(1.23, SomeUsefullStuff.tidyDouble(1.2345, 2), 0);
        assertEquals(0.000012, SomeUsefullStuff.tidyDouble(0.00001234, 2), 0);
    }

    /**
     * The 20 s timeout fails the test if either sizing search fails to end when every branch
     * length is zero; finishing without an exception is the pass.
     */
    @Test(timeout = 20000)
    public void treeWithZeroBranchLengthsIsSized() {
        GraphicalTree tree = new GraphicalTree("((A:0.00000000,B:0.00000000):0.00000000,C:0.00000000);");
        tree.findBestCircleTreeMagnification(400);
        tree.findBestXExpansion(400);
    }

    @Test
    public void squareTreeWidthFollowsTheTreeAsDrawn() {
        GraphicalTree tree = new GraphicalTree("((A:0.01,B:0.02):0.01,C:0.03);");
        tree.setSquareCoordsInitialize();
        int right = 0;
        for (Vertex leaf : tree.getRoot().getLeafList()) right = Math.max(right, leaf.getX());
        // The width must exceed the rightmost leaf by more than 20 px, for its label, and by less
        // than 200.
        assertTrue("room for the labels", tree.getWidthOfSquareTree() > right + 20);
        assertTrue("no blank space past them", tree.getWidthOfSquareTree() < right + 200);
    }

    @Test
    public void pointerTurnsALeafLabelOffAndOn() throws Exception {
        SegminatorWrapper window = TestWindows.openWindow();
        CurrentState.setGraphicalTree(new GraphicalTree("((A:0.1,B:0.2):0.3,C:0.4);"));
        // addTab runs on the event thread and builds the tab from the tree just placed in
        // CurrentState.
        SwingUtilities.invokeAndWait(() -> ((CentralLayoutWindow) window.getContentPane()).addTab(LeftTabbedPanel.GRAPHICAL_TREE_TAB));
        TestWindows.click("Square Tree");
        TestWindows.click("Display Leaf Labels");
        TreePane pane = TestWindows.find(window.getContentPane(), TreePane.class).get(0);
        // The vertices come from the pane's own tree, so their x and y are the drawn coordinates.
        Vertex a = pane.getTheTree().getVertex("A");
        Vertex b = pane.getTheTree().getVertex("B");

        BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> pane.paint(image.getGraphics()));
        assertTrue(labelled(image, a));
        // The first press on A hides its label and the second shows it again, while B's label
        // stays drawn both times.
        for (boolean shown : new boolean[] { false, true }) {
            SwingUtilities.invokeAndWait(() -> {
                // Pressing at A's coordinates and painting in one event-thread task makes the
                // image show the press's result.
                pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, 0, 0, a.getX(), a.getY(), 1, false));
                pane.paint(image.getGraphics());
            });
            assertEquals(shown, labelled(image, a));
            assertTrue(labelled(image, b));
        }
    }

    @Test
    public void displayToggleKeepsTheManualZoom() throws Exception {
        SegminatorWrapper window = TestWindows.openWindow();
        CurrentState.setGraphicalTree(new GraphicalTree("((A:0.1,B:0.2):0.3,C:0.4);"));
        SwingUtilities.invokeAndWait(() -> ((CentralLayoutWindow) window.getContentPane()).addTab(LeftTabbedPanel.GRAPHICAL_TREE_TAB));
        GraphicalTree tree = CurrentState.getGraphicalTree();
        // Triples the circle magnification by hand; toggling the labels must leave it as set.
        double zoomed = tree.getCircleTreeMagnification() * 3;
        tree.setCircleTreeMagnification(zoomed);
        TestWindows.click("Display Leaf Labels");
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(zoomed, tree.getCircleTreeMagnification(), 0);
    }

    /**
     * Looks for non-white pixels in a 14 by 10 px box just right of the leaf's point, where its
     * label is drawn.
     */
    private static boolean labelled(BufferedImage image, Vertex leaf) {
        for (int x = leaf.getX() + 6; x < leaf.getX() + 20; x++)
            for (int y = leaf.getY() - 6; y < leaf.getY() + 4; y++)
                if (image.getRGB(x, y) != Color.WHITE.getRGB()) return true;
        return false;
    }
}

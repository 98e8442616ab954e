/*
 * Draws the tree and lets the user edit it with the mouse. On each paint it recomputes vertex
 * coordinates for the radial or square layout, sets its preferred size to the tree's size, and
 * draws the root marker, edges, leaf labels, leaf dots, highlights and a scale bar. Each mouse
 * press is hit-tested against the vertices, and the tool selected in the first options panel is
 * applied, followed by a repaint. makePDF runs the same drawing path into a PDF page through
 * iText. The layout choice and display toggles are read from the layout window on every use, so
 * the pane keeps no copy of them.
 */
package gui_tree;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import engineering.CurrentState;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileOutputStream;

import javax.swing.JColorChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tree.GraphicalTree;
import tree.Vertex;

import utils.SomeUsefullStuff;

/**
 * surface on which the tree is displayed/manipulated. also deals with some responsibilities vested in the TreeLayoutWindow.
 */
public class TreePane extends JPanel implements MouseListener {

  private GraphicalTree theTree;
  private TreeLayoutWindow treeLayoutWindow;

  public TreePane (TreeLayoutWindow clw) {
    // The tree is taken from CurrentState once here; every later paint, click and export uses this
    // reference.
    theTree = CurrentState.getGraphicalTree();
    treeLayoutWindow = clw;
    setBackground (Color.white);
    addMouseListener (this);
    repaint();
  }

  public GraphicalTree getTheTree () {
    return theTree;
  }

  public void mouseClicked (MouseEvent e)  {}
  public void mouseEntered (MouseEvent e)  {}
  public void mouseExited (MouseEvent e)  {}
  public void mouseReleased (MouseEvent e)  {}


  public void mousePressed (MouseEvent e) {

    if ( theTree != null) {

      // Asks the tree, searching from the root, for a vertex at the press point; null means
      // nothing is there and the press is ignored.
      Vertex v = theTree.getVertexWithCoordinates (theTree.getRoot(), e.getX(), e.getY());

      if (v != null) {

        // Accepts the press only if it falls within half a vertex diameter of the vertex on both
        // axes. For example, with diameter 8 and a vertex at (100,50), presses with x from 96 to
        // 104 and y from 46 to 54 pass. Integer division makes a diameter of 7 give a half-width
        // of 3.
        if (e.getX() + theTree.getVertexDiameter()/2 >= v.getX() &&
            e.getX() - theTree.getVertexDiameter()/2 <= v.getX() &&
            e.getY() + theTree.getVertexDiameter()/2 >= v.getY() &&
            e.getY() - theTree.getVertexDiameter()/2 <= v.getY()) {


          // Tools are tested in this order. The radio group leaves only one true, so at most one
          // branch runs.
          if (treeLayoutWindow.getTreeOptions_1().getSwapSiblings()) {

            v.swapOrderOfChildrenRandomly();
            // After a structural or colour change the tree's current-vertex pointer is cleared
            // before repainting.
            theTree.setCurrentVertexPtr (null);
            repaint ();

          } else if (treeLayoutWindow.getTreeOptions_1().getPickCenterPoint()) {

            theTree.reRootTree(v);
            repaint();

          } else if (treeLayoutWindow.getTreeOptions_1().getColorTree()) {
            Color col = JColorChooser.showDialog (this, "Choose Color", v.getColor());
            if (col != null) {
              v.setColorOnVertexAndAllDecendents (col);
              theTree.setCurrentVertexPtr (null);
              repaint();
            }
          } else if (treeLayoutWindow.getTreeOptions_1().getRemoveStrain()) {

            // Removal applies only to leaves; a press on an internal vertex with this tool does
            // nothing.
            if (v.getNoOfChildren() == 0) { // is a leaf node
              theTree.removeLeafStrain (v);
              repaint();
            }
          } else if (treeLayoutWindow.getTreeOptions_1().getRemoveGroupOfStrains()) {

            if (!v.getIsTheRoot()) { // whole tree disappears if it is root
              theTree.removeStrainAndAllDescendents (v);
              repaint();
            }
          } else if (treeLayoutWindow.getTreeOptions_1().getIsPointer()) {

            // With the pointer tool, a press flips the vertex's hide-label flag, which
            // displayNodes checks before drawing a leaf title.
            if (v.getHideExplicitLabel()) {
              v.setHideExplicitLabel(false);
              repaint();
            } else {
              v.setHideExplicitLabel(true);
              repaint();
            }
          }
        }
      }
    }
  }

  public void refreshContainer () {
    treeLayoutWindow.refreshContainer();
  }

  /**
   * These cache the last tree size seen, so the container is refreshed only when the size changes.
   * They start at 0, so the first paint of a non-empty tree triggers a refresh.
   */
  int previousMaxTreeSize = 0;
  int previousHeight = 0;
  int previousWidth = 0;

  protected void paintComponent (Graphics g) {
     super.paintComponent (g);
     if (theTree != null) {
       if (treeLayoutWindow.getIsCircleTree()) {
          if (previousMaxTreeSize != theTree.getDiameterOfCircleTree()) {
            refreshContainer();
            previousMaxTreeSize = theTree.getDiameterOfCircleTree();
          }
          // A new FlowLayout is installed on every paint. Its preferred size is the tree's
          // diameter, so the parent lays the pane out as large as the tree.
          setLayout (new FlowLayout() {
            public Dimension preferredLayoutSize (Container cont) {
              return new Dimension (theTree.getDiameterOfCircleTree(),
                                    theTree.getDiameterOfCircleTree());
            }
          });
       // Radial coordinates are recomputed around the panel's centre, so resizing the panel
       // recentres the tree on the next paint.
       theTree.setVertexCoordinatesCircular(getWidth()/2, getHeight()/2);
       } else {
         // square tree
         if (previousHeight != theTree.getHeightOfSquareTree() || previousWidth != theTree.getWidthOfSquareTree()) {
           refreshContainer();
           previousHeight = theTree.getHeightOfSquareTree();
           previousWidth = theTree.getWidthOfSquareTree();
         }
         // In square mode the preferred size is the tree's width by its height.
         setLayout (new FlowLayout() {
            public Dimension preferredLayoutSize (Container cont) {
              return new Dimension (theTree.getWidthOfSquareTree(),
                                    theTree.getHeightOfSquareTree());
            }
          });
         theTree.setSquareCoordsInitialize();
        }

       Graphics2D g2 = (Graphics2D) g;
       displayTree (g2);
     }
  }

  /**
   * Fonts are applied only once a tree exists. Calls made while theTree is null, including any
   * made during superclass construction before the field is set, are dropped.
   */
  public void setFont (Font f) {
    if (theTree != null)
      super.setFont (f);
  }

  private void displayTree (Graphics2D g) {

    Vertex root = theTree.getRoot();

    // The root marker is drawn with its top-left corner at the root's coordinates and is two
    // pixels wider than a vertex, unlike leaf dots, which are centred.
    if (treeLayoutWindow.getTreeOptions_2().getDisplayRootNode()) {
      g.setColor (Color.red);
      g.fillOval (root.getX(), root.getY(), theTree.getVertexDiameter() + 2, theTree.getVertexDiameter() + 2);
    }

    g.setColor (Color.black);
    // displayNodes draws everything below the root; the root is never passed to it as a child.
    displayNodes (root, g); // root is passed in as parameter

    // Leaf dots and labels are drawn first, then the scale bar at the top of the pane.
    displayScaleBar (g);

    // In square mode the root has no vertical bar of its own, so one line is drawn from the root
    // down or up to each child's y.
    if (!treeLayoutWindow.getIsCircleTree ()) {
      Object [] children = root.getChildren().toArray();
      for (int i = 0; i != children.length ; i++) {
        Vertex child = (Vertex) children [i];
        g.drawLine (root.getX(), root.getY(), root.getX(), child.getY());
      }
    }

  }

  /**
   * Bar length in tree distance units. A value of 0.0 selects the fallback branch in
   * displayScaleBar.
   */
  private double scale = 0.01;
  public void setScale (double s) {
    scale = s;
  }

  private void displayScaleBar (Graphics2D g) {

    // The sum of the two largest distances from the root is used only as the label of the
    // zero-scale bar.
    double maxDiameterExMag = theTree.getMaxDistanceFromRoot() + theTree.getSecondMaxDistanceFromRoot();
    int startXPos = theTree.getRoot().getX();
    // With scale 0 the bar starts and ends at the root's x, so it has no length. Its label is a
    // tenth of that sum, tidied by tidyDouble.
    if (scale == 0.0) {
      int scaleSize = startXPos;
      g.drawLine (startXPos, 16, scaleSize, 16);
      g.drawString (SomeUsefullStuff.tidyDouble(maxDiameterExMag / 10, 5) + "", (startXPos-10+scaleSize)/2, 32);
    } else {
     int scaleSize = 0;
     // The bar runs scale times the magnification in pixels, rightward from the root's x. For
     // example, scale 0.01 with magnification 2000 gives 20 pixels. With the root at x 300 the end
     // is 320, and the label x is (300-10+320)/2 = 305.
     scaleSize = (int) Math.floor (startXPos + (scale * theTree.getCircleTreeMagnification()));
     g.drawLine (startXPos, 16, scaleSize, 16);
     g.drawString (scale + "", (startXPos-10+scaleSize)/2, 32);
    }
  }

  private void displayNodes (Vertex v, Graphics g) {

    // Visits the children of v in depth-first order; for each child it draws its label, dot,
    // highlight and edge, then recurses if the child has children.
    Object [] children = v.getChildren().toArray();
    for (int i = 0; i != children.length ; i++) {
      Vertex child = (Vertex) children [i];

      if (treeLayoutWindow.getTreeOptions_2().getDisplayLeafLabels() && !child.getHideExplicitLabel()) {
        if (child.getNoOfChildren() == 0 ) { // only for leaves
          if (treeLayoutWindow.getIsCircleTree()) {
            boolean backwards = false;
            // look to see if label shud be put to left or right!
            int checkX = child.getX() + (int) (Math.cos (child.getChildAngle()) * 100);
            if (checkX < child.getX())
              backwards = true;

            // A non-zero cluster index is appended in parentheses; with index 0 only the title is
            // drawn.
            if (child.getClusterIndex() != 0) {
              if (backwards)
                g.drawString (child.getTitle() + " (" + child.getClusterIndex() + ")", child.getX() - child.getTitle().length()*6, child.getY());
              else
                g.drawString (child.getTitle() + " (" + child.getClusterIndex() + ")", child.getX(), child.getY());
            } else {
              if (backwards)
                g.drawString (child.getTitle(), child.getX() - child.getTitle().length() *6, child.getY());
              else
                g.drawString (child.getTitle(), child.getX(), child.getY());
            } // (child.getClusterIndex() != 0)

          } else if (treeLayoutWindow.getIsSquareTree()) {
            // Square-layout labels always sit 6 pixels right of and 4 pixels below the leaf.
            if (child.getClusterIndex() != 0)
              g.drawString (child.getTitle() + " (" + child.getClusterIndex() + ")", child.getX() + 6, child.getY() + 4);
            else
              g.drawString (child.getTitle(), child.getX() + 6, child.getY() + 4);
          }
        }
      }
      if (treeLayoutWindow.getTreeOptions_2().getDisplayLeafNodes()) {
        if (child.getNoOfChildren() == 0) {
          g.setColor (child.getColor());
          // Only the red, green and blue values are checked; a colour with all three at 0 skips
          // the fill, whatever its alpha.
          if (g.getColor().getRed() == 0 && g.getColor().getBlue() == 0 && g.getColor().getGreen() == 0) {
          } else { // black leaves are not drawn
            g.fillOval (child.getX() - theTree.getVertexDiameter()/2, child.getY() - theTree.getVertexDiameter()/2, theTree.getVertexDiameter(), theTree.getVertexDiameter());
          }
        }
      }

      if (child.getNoOfChildren() == 0) {
        // The highlight ring is drawn whether or not leaf dots are shown, one pixel larger than a
        // dot.
        if (child.getExplicitHighlight()) {
          g.setColor (Color.red);
          g.drawOval (child.getX() - theTree.getVertexDiameter()/2, child.getY() - theTree.getVertexDiameter()/2, theTree.getVertexDiameter()+1, theTree.getVertexDiameter()+1);
          g.setColor (child.getColor());
        }
      }

      // Edges are always black, whatever colour the leaf dot or ring used.
      g.setColor (Color.black);

      if (treeLayoutWindow.getIsCircleTree()) {
        g.drawLine (child.getX(), child.getY(), child.getPtrToParent().getX(), child.getPtrToParent().getY());
      } else if (treeLayoutWindow.getIsSquareTree()) {
        // Square layout: a vertical bar at the child's x from its leftY to its rightY, then a
        // horizontal line at the child's y back to the parent's x.
        g.drawLine (child.getX(), child.getLeftY(), child.getX(), child.getRightY());
        g.drawLine (child.getX(), child.getY(), child.getPtrToParent().getX(), child.getY());
      }

      // Leaves end the recursion, so depth equals the tree's height.
      if(child.getNoOfChildren() > 0)
        displayNodes (child, g); // recursive call to map whole tree

    }
  }

  /**
   * Redraws the tree into a PDF page the size of the panel; a failure is reported, and the
   * document is closed in every case.
   */
  public void makePDF (String filename) {
    // The page matches the panel's current pixel size, so the PDF uses the on-screen extent.
    Document document = new Document (new Rectangle (getWidth(), getHeight()));
    try {
        PdfWriter writer = PdfWriter.getInstance (document,new FileOutputStream (filename));
        document.open();
        PdfContentByte cb = writer.getDirectContent();
        Graphics2D g2 = cb.createGraphics (getWidth(), getHeight());
        if (theTree != null) {
            if (treeLayoutWindow.getIsCircleTree()) {
                // The radial layout is recomputed around the root's current position rather than
                // the panel centre, so the export keeps the on-screen placement.
                theTree.setVertexCoordinatesCircular(theTree.getRoot().getX(), theTree.getRoot().getY());
            } else if (treeLayoutWindow.getIsSquareTree()) {
                theTree.setSquareCoordsInitialize();
            }
            displayTree(g2);
        }
         // The PDF graphics are disposed before the document closes, so the drawing is written to
         // the page.
         g2.dispose();
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
    }
    // close runs after the catch as well, so a failed write still releases the document.
    document.close();
  }


}

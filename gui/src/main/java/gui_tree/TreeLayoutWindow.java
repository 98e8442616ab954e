package gui_tree;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Tree view window: controls on the top and left, the tree pane scrolling in the centre.
 */
public class TreeLayoutWindow extends JPanel{

    /**
     * Every child panel receives this window and calls back into it for repaints and tree pane
     * access.
     */
    private TreePane treePane;
    private JScrollPane scroller;
    
    private TopNorthPanel topNorth;
    private TopWestPanel topWest;
    
    private CentralLayoutWindow centralLayoutWindow;

    /**
     * This is a constructor for the class.
     * @param centralLayoutWindow The RAMICS CentralLayoutWindow reference for this class.
     */
    public TreeLayoutWindow(CentralLayoutWindow centralLayoutWindow){
        
        super(new BorderLayout());
        
        this.centralLayoutWindow = centralLayoutWindow;
        
        // Control panels are built before treePane, so they must not call getTreePane or
        // rePaintTree in their constructors.
        topNorth = new TopNorthPanel(this);
        add(topNorth, BorderLayout.NORTH);
        
        topWest = new TopWestPanel(this);
        add(topWest,BorderLayout.WEST);

        treePane = new TreePane(this);
        // Scroll pane lets a tree larger than the view be panned.
        scroller = new JScrollPane(treePane);

        add(scroller,BorderLayout.CENTER);
        setVisible(true);
    }
  
    /**
     * This method re-paints the tree currently on the GUI.
     */
    public void rePaintTree(){
        // Only repaints the tree pane; the layout of the surrounding panels is untouched.
        treePane.repaint();
    }
    
    /**
     * This method refreshes the GUI container this class is a part of.
     */
    public void refreshContainer(){
        // Delegates to the outer RAMICS window so the whole container refreshes.
        centralLayoutWindow.refreshContainer();
    }

    /**
     * This method is used to print the tree that is being 
     * viewed in the GUI to a pdf file.
     * @param filename A String indicating the path
     * and name (.pdf) to use for the pdf file to print to.
     */
    public void makePDF(String filename){
        // Output path is passed to the tree pane unchanged.
        treePane.makePDF(filename);
    }
    
    /**
     * This method is used to find out if a square tree is to be shown or not.
     * @return True if the current user actions indicate that a square tree is
     * to be shown.
     */
    public boolean getIsSquareTree(){
        return topWest.getIsSquareTree();
    }
    
    
    /**
     * This method is used to find out if a circle tree is to be shown or not.
     * @return True if the current user actions indicate that a circle tree is
     * to be shown.
     */
    public boolean getIsCircleTree(){
        return topWest.getIsCircleTree();
    }
    
    /**
     * This method is used if it is determined that a circle style
     * tree is to be shown.
     */
    public void setUpCircleTreeSliders(){
        // Swaps the top row's controls to their circle tree set.
        topNorth.setUpCircleTreeSliders();
    }
    
    /**
     * This method is used if it is determined that an square style
     * tree is to be shown.
     */
    public void setUpSquareTreeSliders(){
        // Swaps the top row's controls to their square tree set.
        topNorth.setUpSquareTreeSliders();
    }
    
    
    /**
     * This is a getter method for the class that returns a instance
     * of the TreeOptions_1 class associated with this class.
     * @return The instance of the TreeOptions_1 class associated with this class.
     */
    public TreeOptions_1 getTreeOptions_1(){
        return topWest.getTreeOptions_1();
    }
    
    /**
     * This is a getter method for the class that returns a instance
     * of the TreeOptions_2 class associated with this class.
     * @return The instance of the TreeOptions_2 class associated with this class.
     */
    public TreeOptions_2 getTreeOptions_2(){
        return topWest.getTreeOptions_2();
    }
    
    /**
     * This is a getter method for the class that returns a instance
     * of the TreePane class associated with this class.
     * @return The instance of the TreePane class associated with this class.
     */
    public TreePane getTreePane(){
        return treePane;
    }

}

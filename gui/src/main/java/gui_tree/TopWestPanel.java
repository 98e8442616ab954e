package gui_tree;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * Left column with TreeOptions_2 on top and TreeOptions_1 below.
 */
public class TopWestPanel extends JPanel{
    
    private TreeOptions_1 treeOptions_1;
    private TreeOptions_2 treeOptions_2;

    /**
     * This is the constructor for the class.
     * @param treeLayoutWindow A TreeLayoutWindow object to associate with the class.
     */
    public TopWestPanel(TreeLayoutWindow treeLayoutWindow){
        super();
        
        setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(9));

        setLayout(new BorderLayout());
        
        // Only TreeOptions_2 gets the window reference, and it answers the layout style queries.
        treeOptions_2 = new TreeOptions_2(treeLayoutWindow);
        add(treeOptions_2, BorderLayout.NORTH);
        
        treeOptions_1 = new TreeOptions_1();
        add(treeOptions_1,BorderLayout.SOUTH);
        
    }
    
    /**
     * This is a getter method for the class that indicates
     * if the user's previous actions indicate that it is a square
     * tree that is to be shown or not.
     * @return True if the current tree is to be a square tree.
     */
    public boolean getIsSquareTree(){
        return treeOptions_2.getIsSquareTree();
    }
    
    /**
     * This is a getter method for the class that indicates
     * if the user's previous actions indicate that it is a circle
     * tree that is to be shown or not.
     * @return True if the current tree is to be a circle tree.
     */
    public boolean getIsCircleTree(){
        return treeOptions_2.getIsCircleTree();
    }
    
    /**
     * This is a getter method for the class that returns a instance
     * of the TreeOptions_1 class associated with this class.
     * @return The instance of the TreeOptions_1 class associated with this class.
     */
    public TreeOptions_1 getTreeOptions_1(){
        return treeOptions_1;
    }
    
    /**
     * This is a getter method for the class that returns a instance
     * of the TreeOptions_2 class associated with this class.
     * @return The instance of the TreeOptions_2 class associated with this class.
     */
    public TreeOptions_2 getTreeOptions_2(){
        return treeOptions_2;
    }

}

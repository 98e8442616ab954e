package gui_tree;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * Left column with TreeOptions_2 on top and TreeOptions_1 below.
 */
public class TopWestPanel extends JPanel{
    
    /**
     * Field names match their type names, so inside this class those names refer to the fields.
     */
    private TreeOptions_1 TreeOptions_1;
    private TreeOptions_2 TreeOptions_2;

    /**
     * This is the constructor for the class.
     * @param TreeLayoutWindow A TreeLayoutWindow object to associate with the class.
     */
    public TopWestPanel(TreeLayoutWindow TreeLayoutWindow){
        super();
        
        setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(9));

        setLayout(new BorderLayout());
        
        // Only TreeOptions_2 gets the window reference, and it answers the layout style queries.
        TreeOptions_2 = new TreeOptions_2(TreeLayoutWindow);
        add(TreeOptions_2, BorderLayout.NORTH);
        
        TreeOptions_1 = new TreeOptions_1();
        add(TreeOptions_1,BorderLayout.SOUTH);
        
    }
    
    /**
     * This is a getter method for the class that indicates
     * if the user's previous actions indicate that it is a square
     * tree that is to be shown or not.
     * @return True if the current tree is to be a square tree.
     */
    public boolean getIsSquareTree(){
        return TreeOptions_2.getIsSquareTree();
    }
    
    /**
     * This is a getter method for the class that indicates
     * if the user's previous actions indicate that it is a circle
     * tree that is to be shown or not.
     * @return True if the current tree is to be a circle tree.
     */
    public boolean getIsCircleTree(){
        return TreeOptions_2.getIsCircleTree();
    }
    
    /**
     * This is a getter method for the class that returns a instance
     * of the TreeOptions_1 class associated with this class.
     * @return The instance of the TreeOptions_1 class associated with this class.
     */
    public TreeOptions_1 getTreeOptions_1(){
        return TreeOptions_1;
    }
    
    /**
     * This is a getter method for the class that returns a instance
     * of the TreeOptions_2 class associated with this class.
     * @return The instance of the TreeOptions_2 class associated with this class.
     */
    public TreeOptions_2 getTreeOptions_2(){
        return TreeOptions_2;
    }

}

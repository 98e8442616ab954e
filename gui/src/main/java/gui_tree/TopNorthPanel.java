package gui_tree;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * Row of five equal cells: search, magnification, rotator, space or zoom, and scale.
 */
public class TopNorthPanel extends JPanel{
    
    
    private SpaceOptimizer spaceOpt;
    private TreeRotator rotator;
    private ScaleBarPanel scaleBar;
    private TreeMagnificationPanel treeMag;

    /**
     * This is the constructor for the class.
     * @param clw A TreeLayoutWindow object to associate with the class.
     */
    public TopNorthPanel(TreeLayoutWindow clw){
        super(new GridLayout(1,5));

        setPreferredSize(new Dimension(SomeUsefullStuff.WIDTH_OF_TREE_PANE,32));
        setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(3));

        SearchPanel sp = new SearchPanel(clw);
        add(sp);

        treeMag = new TreeMagnificationPanel(clw);
        add(treeMag);

        rotator = new TreeRotator(clw);
        add(rotator);

        spaceOpt = new SpaceOptimizer(clw);
        add(spaceOpt);

        scaleBar = new ScaleBarPanel(clw);
        add(scaleBar);        
    }
    
    /**
     * This method is used if it is determined that an square style
     * tree is to be shown.
     */
    public void setUpSquareTreeSliders(){
        
        treeMag.showBlank();
        
        rotator.showSquareTreeMagnifier();
        spaceOpt.showYExpander();
    }
    
    /**
     * This method is used if it is determined that a circle style
     * tree is to be shown.
     */
    public void setUpCircleTreeSliders(){
        
        treeMag.showCircleTreeMagnifier();
        
        rotator.showCircleTreeRotator();
        spaceOpt.showSpaceOptimizer();
    }

}

package gui_tree;

import java.awt.CardLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

/**
 * Card panel swapping the space optimizer (circle trees) and the Y zoom (square trees) in one
 * slot.
 */
public class SpaceOptimizer extends JPanel{

	private CardLayout layout = new CardLayout();	
	
	/**
	 * This is the constructor for the class.
	 * @param clw A TreeLayoutWindow object to associate with the class.
	 */
	public SpaceOptimizer(TreeLayoutWindow clw){
		super();
		setLayout(layout);
		setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(5));

		OptionSlider spaceOptimizer = new OptionSlider(
				OptionSlider.SPACE_OTPIMIZER_SLIDER,60,0,0," Space", clw,80);
		add(spaceOptimizer,"space");
		OptionSlider expandSquareY = new OptionSlider(
				OptionSlider.MAG_Y_SLIDER,60,1,1,"Zoom Y", clw,80);	
		add(expandSquareY,"expandSquareY");

		// Circle layout controls are shown first.
		layout.show(this, "space");

	}

	/**
	 * This method is used to toggle the visibility of the space optimizer
	 * in the gui if circle trees are being viewed.
	 */
	public void showSpaceOptimizer(){
		layout.show(this, "space");
	}	


	/**
	 * This method is used to toggle the visibility of the Y expander on the 
	 * GUI if square tree layouts are being viewed.
	 */
	public void showYExpander(){
		layout.show(this, "expandSquareY");
	}
}

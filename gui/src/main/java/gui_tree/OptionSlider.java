/*
 * Pairs a bold label with a Slider in a flow-laid panel. The integer constants pick which tree
 * setting the Slider changes and are passed through as which, together with the range, start value
 * and width.
 */
package gui_tree;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class OptionSlider extends JPanel{
	
	private Slider slider;
	private JLabel label;
	/**
	 * Type codes that Slider compares against to choose the tree property it adjusts.
	 */
	public static int  CIRCLE_TREE_MAG = 1;
	public static int  ROTATOR_SLIDER = 2;
	public static int  MAG_X_SLIDER = 3;
	public static int  MAG_Y_SLIDER = 4;
	public static int  SPACE_OTPIMIZER_SLIDER = 5;
	public OptionSlider(int which, int maxVal, int minVal, int initialVal, String lab, TreeLayoutWindow clw, int width){
		
		super(new FlowLayout());
		
		setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(6));
		
		label = new JLabel(lab);
		label.setFont(new Font("Ariel", Font.BOLD, 12));
		add(label);
		
		slider = new Slider(which, maxVal, minVal, initialVal, clw, width);
		add(slider);
	}

}

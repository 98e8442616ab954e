package gui_tree;

import engineering.CurrentState;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Wraps a JSlider and applies its value to the current graphical tree according to the
 * OptionSlider type.
 */
public class Slider extends JPanel implements ChangeListener{
	
	private JSlider slider;
	private TreeLayoutWindow centralLayoutWindow;
	private int whichSlider;
	/**
	 * Last value seen, used only by the Y slider to apply changes as deltas.
	 */
	private int currentState;
	
	/**
	 * This is the constructor for the class.
	 * @param which The OptionSlider type constant selecting what the slider controls.
	 * @param maxVal The maximum slider value to use.
	 * @param minVal The minimum slider value to use.
	 * @param initialVal This is the startup value to use for the slider.
	 * @param clw A TreeLayoutWindow object to associate with the class.
	 * @param width The preferred width of the slider.
	 */
	public Slider(int which, int maxVal, int minVal, int initialVal, TreeLayoutWindow clw, int width){
		super();
		setLayout(new BorderLayout());
		setBorder(null);
		centralLayoutWindow=clw;
		
		whichSlider=which;
		
		
	
		// JSlider takes min before max, the reverse of this constructor.
		slider = new JSlider(JSlider.HORIZONTAL,minVal, maxVal, initialVal);
		
		slider.setPaintTicks(false);
		slider.addChangeListener(this);
		
		slider.setPreferredSize(new Dimension(width, 21));
		add(slider,BorderLayout.WEST);
		
		currentState=initialVal;
		
	}
	
	/**
	 * This method is used to respond to slider changes.
	 */
	public void stateChanged(ChangeEvent event){
		// Does nothing while no graphical tree exists, so values moved meanwhile are not applied.
		if (event.getSource()==slider && CurrentState.getGraphicalTree() != null){
			
			if (whichSlider==OptionSlider.CIRCLE_TREE_MAG){
				if (CurrentState.getGraphicalTree() != null){ 
					CurrentState.getGraphicalTree().setCircleTreeMagnification(
							CurrentState.getGraphicalTree().findBestCircleTreeMagnification(slider.getValue()));
				}
			}
			else if (whichSlider==OptionSlider.ROTATOR_SLIDER){
				if (CurrentState.getGraphicalTree() != null){ 
					int degreeStart = slider.getValue();
					// Slider gives degrees and the tree wants radians; e.g. 90 becomes about
					// 1.571.
					double radianStart = degreeStart * (Math.PI /180);
					CurrentState.getGraphicalTree().setCircularStartAngle(radianStart);
				}
			}
			else if (whichSlider==OptionSlider.MAG_Y_SLIDER){
				if (CurrentState.getGraphicalTree() != null){ 
							// Y expansion changes by the step since the last event; e.g. moving
							// from 5 to 8 adds 3 to the current expansion.
							double diff= Math.abs(currentState - slider.getValue());
							if (slider.getValue()>=currentState){
								CurrentState.getGraphicalTree().setYExpansion(
									CurrentState.getGraphicalTree().getYExpansion() + diff);
							}
							else{
								CurrentState.getGraphicalTree().setYExpansion(
										CurrentState.getGraphicalTree().getYExpansion() - diff);
							}
							
							currentState = slider.getValue();
				}
			}
			else if (whichSlider==OptionSlider.MAG_X_SLIDER){	
				if (CurrentState.getGraphicalTree() != null){ 
					CurrentState.getGraphicalTree().setXExpansion(
							CurrentState.getGraphicalTree().findBestXExpansion(slider.getValue()));
				}
			}
			else if (whichSlider == OptionSlider.SPACE_OTPIMIZER_SLIDER){

				if (CurrentState.getGraphicalTree() != null){ 

					// Also converts degrees to radians, so the 0 to 60 space slider gives 0 to
					// about 1.047.
					int degreeStart=slider.getValue();
					double radianStart= degreeStart * (Math.PI/180);
					
					CurrentState.getGraphicalTree()
					.setExtraManualOptimizerSpace(radianStart);
			
				}
			}
			// Every slider type repaints the tree after applying its change.
			centralLayoutWindow.rePaintTree();
		}
	}  
	
	public int getMySliderStateValue(){
		return slider.getValue();
	}
	
}

/*
 * Groups the PhyML settings under a titled border, one per row: the Trans/Transv slider, then the
 * model chooser.
 */
package gui.parameters;

import gui.slider.OptionSlider;
import gui.slider.Slider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class PHYmlParameterValues extends JPanel{

	public PHYmlParameterValues(){
		super(new BorderLayout());
		this.setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "PhyML"));
		JPanel sliderPanel = new JPanel();
		sliderPanel.setLayout(new GridLayout(2,1));	
		
		// Unlike the other sliders in these panels, every numeric argument here is a literal; none
		// is read from Parameters.
		sliderPanel.add(new OptionSlider( Slider.PHYLIP_TRANSVIS_SLIDER , 10 , 1, 4, 
				"PhyML Trans/Transv" , SomeUsefullStuff.SLIDER_SIZE ,  3));

		sliderPanel.add(new PHYMLInput(0));
	
		add( sliderPanel , BorderLayout.CENTER);
		
	}
	
	
}

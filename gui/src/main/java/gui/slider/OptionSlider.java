/*
 * A labelled slider row: an optional caption above, a Slider in the centre and a read-only text
 * field on the right showing the value. The Slider calls updateValueLabel on every change, which
 * keeps the text field in step. The second constructor also passes the CentralLayoutWindow that
 * the sequence font slider needs for redrawing.
 */
package gui.slider;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import utils.SomeUsefullStuff;

public class OptionSlider extends JPanel
{

	private Slider slider;
	private JLabel label;
	private JTextField value;

	public OptionSlider(int which, int maxVal, int minVal, int initialVal, String lab, int width, int txtCols)
	{
		super(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		// An empty caption leaves label null and adds nothing above the slider.
		if(!lab.equals(""))
		{
			label = new JLabel(lab);	
			label.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
			add(label, BorderLayout.NORTH);
		}
		slider = new Slider(which, maxVal, minVal, initialVal, width, this);
		add(slider, BorderLayout.CENTER);
		// Shows initialVal at once, because the slider reports values only after its first change.
		value = new JTextField(""+initialVal, txtCols);
		value.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		value.setEditable(false);
		add(value, BorderLayout.EAST);
	}

	public OptionSlider(CentralLayoutWindow centralLayoutWindow, int which, int maxVal, int minVal, int initialVal, String lab, int width, int txtCols)
	{
		super(new BorderLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		if(!lab.equals(""))
		{
			label = new JLabel(lab);	
			label.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
			add(label, BorderLayout.NORTH);
		}
		slider = new Slider(centralLayoutWindow, which, maxVal, minVal, initialVal, width, this);
		add(slider, BorderLayout.CENTER);
		value = new JTextField(""+initialVal, txtCols);
		value.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		value.setEditable(false);
		add(value, BorderLayout.EAST);
	}

	public int getMySliderStateValue()
	{
		return slider.getMySliderStateValue();
	}

	/**
	 * Non-negative values get a leading space so they line up with negative ones, e.g. 5 shows as
	 * " 5" and -5 as "-5".
	 */
	public void updateValueLabel(int val)
	{
		if(val >= 0)
		{
			value.setText(" " + val + "");
		}
		else
		{
			value.setText(val + "");
		}
	}
	
}

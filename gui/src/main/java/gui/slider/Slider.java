/*
 * A JSlider wrapper that, on every change, writes the slider value into the static Parameters
 * field chosen by its which code, then reports the value to the owning OptionSlider. The public
 * constants are those codes, and each instance holds one. The sequence font code also recomputes
 * character sizes and asks the CentralLayoutWindow to redraw, so that slider must be built with
 * the constructor that takes the window.
 */
package gui.slider;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import utils.Parameters;

public class Slider extends JPanel implements ChangeListener
{

	private JSlider slider;
	/**
	 * Holds the code that stateChanged compares against the constants to pick which Parameters
	 * field to write.
	 */
	private int whichSlider;
	/**
	 * Codes are distinct; a code matching none of these makes stateChanged only refresh the value
	 * label.
	 */
	public static int GAP_OPENING_SLIDER = 1;
	public static int GAP_EXTENSION_DEBUFF_SLIDER = 2;
	public static int TRANSITION_DEBUFF_SLIDER = 3;
	public static int TRANSVERSION_SLIDER = 4;
	public static int MATCH_SLIDER = 5;
	public static int WORD_BLAST_SIZE_SLIDER = 6;
	public static int READ_QUALITY_SLIDER = 7;
	public static int PERCENT_GAP_ALLOWED_SLIDER = 8;
	public static int DNA_START_POS_EXPORT_READ_SLIDER = 9;
	public static int DNA_END_POS_EXPORT_READ_SLIDER = 10;
	public static int HAMMING_THRESHOLD_SLIDER = 11;
	public static int PHYLIP_TRANSVIS_SLIDER = 12;
	public static int MINIMUM_READ_LENGTH_TO_KEEP_SLIDER = 13;
	public static int MAXIMUM_READ_LENGTH_TO_KEEP_SLIDER = 14;
	public static int MINIMUM_COVER_TO_HIGHLIGHT_SLIDER = 15;
	public static int MAXIMUM_COVER_TO_HIGHLIGHT_SLIDER = 16;
	public static int AA_START_POS_EXPORT_READ_SLIDER = 17;
	public static int AA_END_POS_EXPORT_READ_SLIDER = 18;
	public static int DATA_WALK_WINDOW_SIZE_SLIDER = 19;
	public static int DATA_WALK_WINDOW_OVERLAP_SLIDER = 20;
	public static int DATA_WALK_MAX_GAP_ALLOWED_IN_WINDOW_SLIDER = 21;
	public static int SEQUENCE_FONT_SLIDER = 22;
	public static int ALIGNMENT_SAMPLE_SIZE = 23;
	public static int BUFFER_BIT_USED_IN_BARCODE_SORTING = 26;
	public static int NO_OF_MISMATCHES_ALOWED_IN_BARCODE = 27;

	private OptionSlider ptrToWrappingFrame;
	private CentralLayoutWindow centralLayoutWindow;

	/**
	 * The window stays null with this constructor, so a sequence font slider built this way throws
	 * NullPointerException on its first change.
	 */
	public Slider(int which, int maxVal, int minVal, int initialVal, int width, OptionSlider os)
	{
		setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		ptrToWrappingFrame = os;
		setLayout(new BorderLayout());
		// Replaces the empty border set just above, leaving the panel without one.
		setBorder(null);
		whichSlider = which;
		// JSlider takes orientation, minimum, maximum, value. The value must lie
		// within the range or JSlider throws IllegalArgumentException.
		slider = new JSlider(JSlider.HORIZONTAL, minVal, maxVal, initialVal);
		slider.setPaintTicks(false);
		slider.setPaintLabels(false);
		slider.setPaintTrack(true);
		// The listener is added after the initial value is set, so no change event fires at
		// construction and Parameters keeps its value until the user moves the slider.
		slider.addChangeListener(this);
                // Height is fixed at 21 pixels; the caller chooses only the width.
                slider.setPreferredSize(new Dimension(width, 21));
		// Kept at the east edge at its preferred width rather than stretched across the panel.
		add(slider, BorderLayout.EAST);
		setVisible(true);
	}

	/**
	 * Same set-up as the other constructor, but it keeps the window needed by the sequence font
	 * slider.
	 */
	public Slider(CentralLayoutWindow centralLayoutWindow, int which, int maxVal, int minVal, int initialVal, int width, OptionSlider os)
	{
		setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		this.centralLayoutWindow = centralLayoutWindow;
		ptrToWrappingFrame = os;
		setLayout(new BorderLayout());
		setBorder(null);
		whichSlider = which;
		slider = new JSlider(JSlider.HORIZONTAL, minVal, maxVal, initialVal);
		slider.setPaintTicks(false);
		slider.setPaintLabels(false);
		slider.setPaintTrack(true);
		slider.addChangeListener(this);
                slider.setPreferredSize(new Dimension(width, 21));
		add(slider, BorderLayout.EAST);
		setVisible(true);
	}

	/**
	 * JSlider fires change events while the knob is being dragged, so the chosen parameter is
	 * rewritten at every intermediate value, not only on release.
	 */
	public void stateChanged(ChangeEvent event)
	{
		// The chain checks the codes in turn and at most one branch runs, since every code is
		// distinct.
		if(whichSlider == GAP_OPENING_SLIDER)
                {
                	Parameters.GAP_OPEN_SCORE = slider.getValue();
                }
                else if(whichSlider == GAP_EXTENSION_DEBUFF_SLIDER)
                {
                	Parameters.GAP_EXTENTION_DEBUFF_FACTOR = slider.getValue();
                }
                else if(whichSlider == TRANSITION_DEBUFF_SLIDER)
                {
                	Parameters.TRANSITION_DEBUFF_FACTOR = slider.getValue();
                }
                else if(whichSlider == TRANSVERSION_SLIDER)
                {
                	Parameters.TRANSVERSION_SCORE = slider.getValue();
                }
                else if(whichSlider == MATCH_SLIDER)
                {
                	Parameters.MATCH_SCORE = slider.getValue();
                }
		else if(whichSlider == WORD_BLAST_SIZE_SLIDER)
		{
			Parameters.DEFAULT_BLAST_WORD_SIZE = slider.getValue();
		}
		else if(whichSlider == READ_QUALITY_SLIDER)
		{
			Parameters.DEFAULT_READ_QUALITY = slider.getValue();
		}
		else if(whichSlider == PERCENT_GAP_ALLOWED_SLIDER)
		{
			Parameters.PERCENT_GAP_ALLOWED = slider.getValue();
		}
		else if(whichSlider == DNA_START_POS_EXPORT_READ_SLIDER)
		{
			Parameters.DNA_START_POS_READ_EXTRACTION = slider.getValue();
		}
		else if(whichSlider == DNA_END_POS_EXPORT_READ_SLIDER)
		{
			Parameters.DNA_END_POS_READ_EXTRACTION = slider.getValue();
		}
		else if(whichSlider == PHYLIP_TRANSVIS_SLIDER)
		{
			Parameters.TRANSVERS_TRANSVIS = slider.getValue();
		}
		else if(whichSlider == HAMMING_THRESHOLD_SLIDER)
		{
			Parameters.MAX_HAMMING_DISTANCE_THRESHOLD = slider.getValue();
		}
		else if(whichSlider == MINIMUM_READ_LENGTH_TO_KEEP_SLIDER)
		{
			Parameters.MINIMUM_READ_LENGTH_TO_KEEP = slider.getValue();
		}
		else if(whichSlider == MAXIMUM_READ_LENGTH_TO_KEEP_SLIDER)
		{
			Parameters.MAXIMUM_READ_LENGTH_TO_KEEP = slider.getValue();
		}
		else if(whichSlider == MINIMUM_COVER_TO_HIGHLIGHT_SLIDER)
		{
			Parameters.MINIMUM_COVER_TO_HIGHLIGHT = slider.getValue();
		}
		else if(whichSlider == MAXIMUM_COVER_TO_HIGHLIGHT_SLIDER)
		{
			Parameters.MAXIMUM_COVER_TO_HIGHLIGHT = slider.getValue();
		}
		else if(whichSlider == AA_START_POS_EXPORT_READ_SLIDER)
		{
			Parameters.AA_START_POS_READ_EXTRACTION = slider.getValue();
		}
		else if(whichSlider == AA_END_POS_EXPORT_READ_SLIDER)
		{
			Parameters.AA_END_POS_READ_EXTRACTION = slider.getValue();
		}
		else if(whichSlider == DATA_WALK_WINDOW_SIZE_SLIDER)
		{
			Parameters.DATA_WALK_WINDOW_SIZE = slider.getValue();
		}
		else if(whichSlider == DATA_WALK_WINDOW_OVERLAP_SLIDER)
		{
			Parameters.DATA_WALK_WINDOW_OVERLAP = slider.getValue();
		}
		else if(whichSlider == DATA_WALK_MAX_GAP_ALLOWED_IN_WINDOW_SLIDER)
		{
			Parameters.DATA_WALK_MAX_GAP_ALLOWED_IN_WINDOW = slider.getValue();
		}
		else if(whichSlider == ALIGNMENT_SAMPLE_SIZE)
		{
			Parameters.ALIGNMENT_SAMPLE_SIZE = slider.getValue();
		}
		else if(whichSlider==NO_OF_MISMATCHES_ALOWED_IN_BARCODE)
		{
			Parameters.NO_OF_MISMATCHES_ALOWED_IN_BARCODE = slider.getValue();
		}
		else if(whichSlider==BUFFER_BIT_USED_IN_BARCODE_SORTING)
		{
			Parameters.BUFFER_BIT_USED_IN_BARCODE_SORTING = slider.getValue();
		}
		else if(whichSlider == SEQUENCE_FONT_SLIDER)
		{
			Parameters.SEQUENCE_FONT_SIZE = slider.getValue();
			// Character dimensions are recomputed from the new size before the redraw flags are
			// set, so the redraw uses the new measurements.
			Parameters.setCharHeightAndWidth();
			centralLayoutWindow.setToRedrawCoverPlot();
			centralLayoutWindow.setToRedrawReadAndTitleImages();
		}
		// Runs for every code, including unmatched ones, so the displayed value always follows the
		// slider.
		ptrToWrappingFrame.updateValueLabel(slider.getValue());
	}

	public int getMySliderStateValue()
	{
		return slider.getValue();
	}

}

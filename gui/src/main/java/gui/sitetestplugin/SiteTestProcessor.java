/*
 * A five-row, two-column form asking which group to test, at which sites, for which residues, and
 * which suffixes to apply to matching and non-matching titles. The group list is filled from
 * CurrentState once, in the constructor, so groups created later appear only in a newly built
 * form. The getters read and parse the raw text on every call, so each button press sees the
 * current field contents.
 */
package gui.sitetestplugin;

import engineering.CurrentState;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class SiteTestProcessor extends JPanel
{

	private JLabel template;
	private JLabel atSites;
	private JLabel contains; 
	private JLabel outcome_pos; 
	private JLabel outcome_neg; 
	private SiteTestTextInput template_in;
	private SiteTestTextInput atSites_in;
	private SiteTestTextInput contains_in;
	private SiteTestTextInput outcome_pos_in;
	private SiteTestTextInput outcome_neg_in;
	private SiteTestProcessingFrame frame;
	private JComboBox colors;

	public SiteTestProcessor(SiteTestProcessingFrame frame)
	{
		super(new GridLayout(5,2));
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Amino Acid Residue Test"));
		this.frame = frame;
                template = new JLabel("If sequences in");
                add(template);
                // Entry x is labelled "Group x+1" and stands for CurrentState.getGroups().get(x),
                // so the selected index can be used directly as the group index. With no groups
                // the box is empty and getSelectedIndex returns -1.
                String clusters_[] = new String[CurrentState.getGroups().size()];
                for(int x = 0; x < clusters_.length; x++)
                {
                	clusters_[x] = "Group "+(x + 1);
                }
        	colors = new JComboBox(clusters_);
        	colors.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
	    	colors.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.AMINO_ACID_COLOR_BOX_COMBOBOX_BORDER));
	    	add(colors);
		atSites = new JLabel("At Sites (e.g. 11,24,25)");
		add(atSites);
                // The two-argument constructor prefills the field with the example, so the form
                // can be run unchanged.
                atSites_in = new SiteTestTextInput("11,24,25", false);
                add(atSites_in);
                contains = new JLabel("Contains (e.g. R,K,H)");
                add(contains);
                contains_in = new SiteTestTextInput("R,K,H", false);
                add(contains_in);
                outcome_pos = new JLabel("Positive Result (e.g. _x)");
                add(outcome_pos);
                outcome_pos_in = new SiteTestTextInput("_x", false);
                add(outcome_pos_in);
                outcome_neg = new JLabel("Negative Result (e.g. _r)");
                add(outcome_neg);
                outcome_neg_in = new SiteTestTextInput("_r", false);
                add(outcome_neg_in);
	}

	public String getTemplateIn()
	{
		// The form's first row names the sequences tested by the group chosen in the box.
		return (String) colors.getSelectedItem();
	}

	public int[] getAtSites()
	{
		// Example: "11, 24,25" gives {10,23,24}. An empty field or a site that is not a number
		// makes the Integer parse throw NumberFormatException.
		String[] atSites_str = atSites_in.getText().split(",");
		int[] atSites_int = new int[atSites_str.length];
		for(int x = 0; x < atSites_str.length; x++)
		{
			// sites are entered 1-based, stored 0-based
			atSites_int[x] = (new Integer(atSites_str[x].trim())).intValue() - 1;
		}
		return atSites_int;
	}

	public String[] getContains()
	{
                // Entries are not trimmed, so "R, K" gives "R" and " K". An empty field, or an
                // empty entry as in "R,,K", yields an empty string, which indexOf finds in any
                // text, so every sequence then tests positive.
                return contains_in.getText().split(",");
	}

	public String getOutcomePos()
	{
		// Returned as typed and appended verbatim to matching titles, so an empty field leaves
		// those titles unchanged.
		return outcome_pos_in.getText();
	}

	public String getOutcomeNeg()
	{
		return outcome_neg_in.getText();
	}


	public int getClusterToTest()
	{
		// Index into CurrentState.getGroups(), matching the box order built in the constructor.
		return colors.getSelectedIndex();
	}

}

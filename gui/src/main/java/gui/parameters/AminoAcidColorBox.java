/*
 * Pairs a read-only colour name with an editable field of residue letters. It copies the field's
 * text into one of the five shared Parameters colour strings, chosen by the index given at
 * construction. Pressing Enter in the field calls setParameters, and ColourParameterValues also
 * calls it directly once every row exists.
 */
package gui.parameters;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class AminoAcidColorBox extends JPanel implements ActionListener {

	/**
	 * These indexes map to Parameters.COLORS_1 through COLORS_5, and the which argument should be
	 * one of them.
	 */
	public static int COLORS_1 = 0;
	public static int COLORS_2 = 1;
	public static int COLORS_3 = 2;
	public static int COLORS_4 = 3;
	public static int COLORS_5 = 4;
	private JTextField colorOption;
	private JTextField residues;
	private int whichBOXSelected;

	public AminoAcidColorBox(String color, String defaultResidues, int which) {

		super(new GridLayout(1, 2));
		whichBOXSelected = which;
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		colorOption = new JTextField(color, 10);
		colorOption.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		colorOption.setEditable(false);
		add(colorOption);
		residues = new JTextField(defaultResidues, 10);
		residues.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		// JTextField fires its action only on Enter, so typing alone leaves Parameters unchanged.
		residues.addActionListener(this);
		add(residues);
	}

	/**
	 * Stores the trimmed text, so " KR " becomes "KR". An index outside 0 to 4 matches no branch,
	 * and nothing is written.
	 */
	public void setParameters() {

		String aminoAcidsSelected = residues.getText().trim();

		if(whichBOXSelected == COLORS_1){
			Parameters.COLORS_1 = aminoAcidsSelected;
		}  else if (whichBOXSelected == COLORS_2) {
			Parameters.COLORS_2 = aminoAcidsSelected;
		} else if (whichBOXSelected == COLORS_3) {
			Parameters.COLORS_3 = aminoAcidsSelected;
		} else if (whichBOXSelected == COLORS_4) {
			Parameters.COLORS_4 = aminoAcidsSelected;
		} else if (whichBOXSelected == COLORS_5) {
			Parameters.COLORS_5 = aminoAcidsSelected;
		}
	}

   public void actionPerformed(ActionEvent evt) {

	   setParameters();
   }
}

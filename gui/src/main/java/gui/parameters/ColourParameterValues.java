/*
 * Builds five colour rows, each seeded from its matching Parameters colour string, plus a label
 * naming the default colour, in a six-row grid. During construction it writes every row back to
 * Parameters, so the shared strings hold trimmed text even if the user never presses Enter.
 */
package gui.parameters;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class ColourParameterValues extends JPanel {

	private AminoAcidColorBox box_1;
	private AminoAcidColorBox box_2;
	private AminoAcidColorBox box_3;
	private AminoAcidColorBox box_4;
	private AminoAcidColorBox box_5;

	private JLabel label;

	public ColourParameterValues() {

		super(new GridLayout(6 ,1));
		setBorder(SomeUsefullStuff.getTitledBorder(SomeUsefullStuff.ETCHED_BORDER, "Residue Colors"));


		// The third argument sends each row to its own Parameters field. If two rows used the same
		// index, both would overwrite one field.
		box_1 = new AminoAcidColorBox("Red", Parameters.COLORS_1, AminoAcidColorBox.COLORS_1);
		add(box_1);
		box_2 = new AminoAcidColorBox("Green", Parameters.COLORS_2, AminoAcidColorBox.COLORS_2);
		add(box_2);
		box_3 = new AminoAcidColorBox("Blue", Parameters.COLORS_3, AminoAcidColorBox.COLORS_3);
		add(box_3);
		box_4 = new AminoAcidColorBox("Yellow", Parameters.COLORS_4, AminoAcidColorBox.COLORS_4);
		add(box_4);
        box_5 = new AminoAcidColorBox("Black", Parameters.COLORS_5, AminoAcidColorBox.COLORS_5);
		add(box_5);


		label = new JLabel();
		label.setText("Default color: black");
		label.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.LABEL_FONT));
		label.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_A));
		add(label);

		// This must run after all five rows are built. For example, a stored value of " DE" is
		// saved back as "DE".
		setInitialParameters();
	}

	private void setInitialParameters() {

		box_1.setParameters();
		box_2.setParameters();
		box_3.setParameters();
		box_4.setParameters();
		box_5.setParameters();
   }
}

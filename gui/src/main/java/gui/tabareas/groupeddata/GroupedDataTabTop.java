package gui.tabareas.groupeddata;

import engineering.Alignment;

import gui.CentralLayoutWindow;
import gui.dataviewareas.alignmentview.AlignmentDataDisplay;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class shows the nucleotides of an alignment under a label.
 */
class GroupedDataTabTop extends JPanel{

	/**
	 * Only child that refers to the alignment; the label is static.
	 */
	private AlignmentDataDisplay alignmentDataDisplay;

	/**
	 * This is the constructor for the class.
	 * @param alignment The Alignment to display.
	 * @param centralLayoutWindow The CentralLayoutWindow to associate with the display.
	 */
	public GroupedDataTabTop(Alignment alignment, CentralLayoutWindow centralLayoutWindow){
		// Puts a fixed "Nucleotides" label above the display of the given alignment.
		super(new BorderLayout());

		JLabel label = new JLabel("Nucleotides");
		add(label,BorderLayout.NORTH);

		alignmentDataDisplay = new AlignmentDataDisplay(alignment, centralLayoutWindow);
		add(alignmentDataDisplay,BorderLayout.CENTER);

	}

	

}

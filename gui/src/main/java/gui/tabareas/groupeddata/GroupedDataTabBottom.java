package gui.tabareas.groupeddata;

import engineering.Alignment;

import gui.CentralLayoutWindow;
import gui.dataviewareas.alignmentview.AlignmentDataDisplay;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class is one of the main panels in the reads data display
 * area of the RAMICS program. It shows the amino acid residues of
 * an alignment under a label.
 */
class GroupedDataTabBottom extends JPanel{

	/**
	 * Only child that takes part in redraws; the label is static.
	 */
	private AlignmentDataDisplay alignmentDataDisplay;

	/**
	 * Puts a fixed "Amino Acid Residues" label above the display of the given alignment.
	 */
	public GroupedDataTabBottom(Alignment alignment, CentralLayoutWindow centralLayoutWindow){
		super( new BorderLayout());

		JLabel label = new JLabel("Amino Acid Residues");
		add(label,BorderLayout.NORTH);

		alignmentDataDisplay = new AlignmentDataDisplay(alignment, centralLayoutWindow);
		add(alignmentDataDisplay,BorderLayout.CENTER);


	}

	/**
	 * Marks the inner display so its image is rebuilt on the next paint.
	 */
	void setToRedrawDisplayImage() {
		alignmentDataDisplay.setToRedrawDisplayImage();	
	}
}

/*
 * Frames an alignment display with a border and a title label above it, and passes redraw requests
 * on to that display. The label sits in the NORTH slot and the split display fills the CENTER.
 */
package gui.dataviewareas.alignmentview;

import engineering.Alignment;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class AlignmentDataDisplayWrapper extends JPanel {

	private AlignmentDataDisplay alignmentDataDisplay;

	public AlignmentDataDisplayWrapper(String title, Alignment alignment,
			CentralLayoutWindow centralLayoutWindow) {
		super(new BorderLayout());

		this.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));

		// add title/annotations
		JLabel lab = new JLabel(title);
		lab.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
		this.add(lab, BorderLayout.NORTH);
		// add alignment display
		this.add(alignmentDataDisplay = new AlignmentDataDisplay(alignment,
				centralLayoutWindow), BorderLayout.CENTER);

	}

	/**
	 * The display is created in the constructor, so it is always present here; the call just
	 * clears its cached images.
	 */
	public void setToRedrawDisplayImage() {
		alignmentDataDisplay.setToRedrawDisplayImage();
	}
}

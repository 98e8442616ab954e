/*
 * Shows an alignment as a horizontal split, with sequence titles on the left and sequences on the
 * right, each in its own scroll pane. The sequences pane's vertical scroll bar uses the titles
 * pane's scroll model, so scrolling keeps each title level with its sequence row. Any divider move
 * drops both panels' cached images so they repaint from scratch.
 */
package gui.dataviewareas.alignmentview;

import engineering.Alignment;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;

import utils.Parameters;

public class AlignmentDataDisplay extends JSplitPane {

	private JScrollPane scrollPane_titles;
	private JScrollPane scrollPane_sequences;
	private AlignmentTitlesDisplay alignmentTitlesDisplay;
	private AlignmentDisplayPanel alignmentDisplay;
	private CentralLayoutWindow centralLayoutWindow;
	private Alignment alignment;

	public AlignmentDataDisplay(Alignment alignment,
			CentralLayoutWindow centralLayoutWindow) {
		super(JSplitPane.HORIZONTAL_SPLIT, true);
		this.alignment = alignment;
		this.centralLayoutWindow = centralLayoutWindow;
		// decrease the divider size
		this.setOneTouchExpandable(false);
		this.setOpaque(true);
		this.setDividerSize(3);

		// The divider starts 100 pixels from the left; this runs before the listener below is
		// added, so it fires no redraw.
		this.setDividerLocation(100);

		// Runs before either child panel is built, and both panels size their images from
		// Parameters' character width and height.
		Parameters.setCharHeightAndWidth();

		alignmentTitlesDisplay = new AlignmentTitlesDisplay(alignment,
				centralLayoutWindow);

		scrollPane_titles = new JScrollPane(alignmentTitlesDisplay);
		scrollPane_titles
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollPane_titles
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane_titles.getViewport().setBackground(Color.white);

		// the sequence pane shares the vertical scroll model of the titles pane
		BoundedRangeModel model = scrollPane_titles.getVerticalScrollBar()
				.getModel();

		alignmentDisplay = new AlignmentDisplayPanel(alignment,
				centralLayoutWindow);
		scrollPane_sequences = new JScrollPane(alignmentDisplay);
		// Once both scroll bars share one model, moving the sequences pane's bar also scrolls the
		// titles viewport, which has no bar of its own.
		scrollPane_sequences.getVerticalScrollBar().setModel(model);
		scrollPane_sequences.getViewport().setBackground(Color.white);

		// The LEFT and RIGHT constraints decide which side of the split each scroll pane takes.
		addImpl(scrollPane_titles, JSplitPane.LEFT, 1);
		addImpl(scrollPane_sequences, JSplitPane.RIGHT, 1);

		this.setVisible(true);

		// Dragging the divider changes the visible widths, so both cached images are marked for a
		// rebuild.
		this.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,
				new PropertyChangeListener() {

					public void propertyChange(PropertyChangeEvent event) {
						setToRedrawDisplayImage();
					}
				});

	}

	/**
	 * Only clears the two panels' cached images and asks for a repaint; the images are rebuilt on
	 * their next paint.
	 */
	public void setToRedrawDisplayImage() {
		alignmentTitlesDisplay.setToRedrawDisplayImage();
		alignmentDisplay.setToRedrawDisplayImage();
	}

}

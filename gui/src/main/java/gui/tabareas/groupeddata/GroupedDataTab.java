/*
 * Wraps one alignment in a panel whose center is a GroupedDataTabBottom, and passes redraw
 * requests down to that child.
 */
package gui.tabareas.groupeddata;

import engineering.Alignment;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class GroupedDataTab extends JPanel{

	private CentralLayoutWindow centralLayoutWindow;
	Alignment alignment;
	private GroupedDataTabBottom clusterTabBottom;

	public GroupedDataTab(Alignment alignment, CentralLayoutWindow centralLayoutWindow){
		super( new BorderLayout());

		this.centralLayoutWindow=centralLayoutWindow;
		this.alignment = alignment;
		clusterTabBottom = new GroupedDataTabBottom(alignment, centralLayoutWindow);
		add(clusterTabBottom,BorderLayout.CENTER);

		setVisible(true);

	}	
	
	
	/**
	 * The redraw request reaches the alignment display through GroupedDataTabBottom.
	 */
	public void setToRedrawDisplayImage(){
		clusterTabBottom.setToRedrawDisplayImage();
	}
}

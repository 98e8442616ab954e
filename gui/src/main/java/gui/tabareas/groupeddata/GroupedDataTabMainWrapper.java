/*
 * Lays out a vertical split pane with the multiple alignment display on top. When a parameter
 * enables translations, the per-group translation tabs sit below it. Redraw requests go to the
 * alignment display and, under that same parameter, to the group tabs.
 */
package gui.tabareas.groupeddata;

import engineering.CurrentState;

import gui.CentralLayoutWindow;
import gui.dataviewareas.alignmentview.AlignmentDataDisplayWrapper;

import javax.swing.JSplitPane;

import utils.Parameters;

public class GroupedDataTabMainWrapper extends JSplitPane{

	private CentralLayoutWindow centralLayoutWindow;
	private AlignmentDataDisplayWrapper alignmentDataDisplayWrapper;
	private GroupedDataTabMain groupedDataTabMain;

	public GroupedDataTabMainWrapper(CentralLayoutWindow centralLayoutWindow){
		super(JSplitPane.VERTICAL_SPLIT,true);

		this.centralLayoutWindow=centralLayoutWindow;
		
		
		// When this flag is off, the bottom side stays empty and groupedDataTabMain stays null.
		// When it is on, the divider starts 300 pixels from the top.
		if (Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT){
		setOneTouchExpandable(true);
		setDividerSize(3);
		setDividerLocation(300);
		addImpl(
				groupedDataTabMain = new GroupedDataTabMain(centralLayoutWindow)
				, JSplitPane.BOTTOM, 1);
		}
			
			if (Parameters.CONDENSE_ALIGNMENT){
				alignmentDataDisplayWrapper = new AlignmentDataDisplayWrapper(
					"Condensed Multiple Alignment (identical sequences merged)"
					, CurrentState.getCondensedMultipleAlignedReads(), centralLayoutWindow);
			
			}
			else{
				alignmentDataDisplayWrapper = new AlignmentDataDisplayWrapper(
						"Multiple Alignment"
						, CurrentState.getCondensedMultipleAlignedReads(), centralLayoutWindow);
			}
		
		
		addImpl(
				alignmentDataDisplayWrapper, JSplitPane.TOP, 1);
	}	

	public void setToRedrawDisplayImage(){
			alignmentDataDisplayWrapper.setToRedrawDisplayImage();
			// groupedDataTabMain exists only if this flag was set during construction, so the same
			// flag must guard this call.
			if (Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT){
			groupedDataTabMain.setToRedrawDisplayImage();
			}
	}
	
	
}

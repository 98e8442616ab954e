/*
 * Builds a tabbed pane with one GroupedDataTab for each group in CurrentState. Each tab shows that
 * group's amino acid translation, aligned against the template region translation. The tabs are
 * built once in the constructor. The pane listens to its own selection changes and recolors the
 * tab titles, and each redraw request is passed on to every tab.
 */
package gui.tabareas.groupeddata;

import engineering.Alignment;
import engineering.CurrentState;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.util.LinkedList;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is the main pane in the read translation tabs area in the
 * RAMICS program, holding one tab per group.
 */
public class GroupedDataTabMain extends JTabbedPane implements ChangeListener{

	private CentralLayoutWindow centralLayoutWindow;
	/**
	 * Kept in the same order as the tabs so that setToRedrawDisplayImage reaches each tab's
	 * display.
	 */
	LinkedList<GroupedDataTab> listOfGroups = new LinkedList<GroupedDataTab>();

	public GroupedDataTabMain(CentralLayoutWindow centralLayoutWindow){
		super();

		this.setTabPlacement(JTabbedPane.TOP);
		this.centralLayoutWindow=centralLayoutWindow;

		addChangeListener(this);
		addClusterTabs();

	}	

	public void setToRedrawDisplayImage(){
		for (int x = 0; x < listOfGroups.size(); x++){
			listOfGroups.get(x).setToRedrawDisplayImage();
		}
	}
	
	private void addClusterTabs(){

		for (int x = 0; x < CurrentState.getGroups().size(); x++){

			// Each group is translated against the template region before display.
			Alignment clusterToTest = CurrentState.getGroups().get(x).getAATranslationAlignment(
					CurrentState.getTemplateRegionTranslation());
			GroupedDataTab ct = new GroupedDataTab(clusterToTest, centralLayoutWindow );
			listOfGroups.add(ct);
			// Tab titles count from 1, so the group at index 0 becomes Group_1.
			add(ct,"Group_"+(x+1));

		}

		// Uses the same coloring as stateChanged: the selected title is light red and all others
		// are grey. With no groups the loop never runs.
		int indexSelected = getSelectedIndex();
		for (int x=0; x < getTabCount(); x++){
			if(x == indexSelected){
				setForegroundAt(indexSelected, new Color(255,102,102));
			}
			else{
				setForegroundAt(x, new Color(120,120,120));
			}	
		}

	}

	/**
	 * Runs on every selection change and recolors every title, so exactly one title (the selected
	 * one) is light red.
	 */
	public void stateChanged(ChangeEvent event) {
		int indexSelected = getSelectedIndex();
		for (int x=0; x < getTabCount(); x++){
			if(x == indexSelected){
				setForegroundAt(indexSelected, new Color(255,102,102));
			}
			else{
				setForegroundAt(x, new Color(120,120,120));
			}	
		}
	}	
}

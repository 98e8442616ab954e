/*
 * Provides two icon buttons beside the tree search field. One recolors the leaves that the search
 * highlighted, and the other clears all highlights and resets the search text. Both work on the
 * leaf list of the current graphical tree and repaint through the TreeLayoutWindow. The buttons
 * start disabled. SearchPanel enables them after a search matches a leaf, and every click here
 * disables them again.
 */
package gui_tree;

import engineering.CurrentState;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import tree.Vertex;

import utils.SomeUsefullStuff;

public class SearchButtons extends JPanel implements ActionListener{
	
	private JRadioButton colLab, clearButton;
	private TreeLayoutWindow centralLayoutWindow;
	private SearchPanel searchPanel;
	
	/**
	 * This is the constructor for the class.
	 * @param clw A TreeLayoutWindow object to associate with the class.
	 * @param sp The SearchPanel these buttons belong to.
	 */
	public SearchButtons(TreeLayoutWindow clw, SearchPanel sp){
		super();
		centralLayoutWindow=clw;
		searchPanel=sp;
		setLayout(new GridLayout(1,2));
		setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(5));

		colLab = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images_tree/colorSearch_1.gif")));
		colLab.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images_tree/colorSearch_2.gif")));
		colLab.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("images_tree/colorSearch_3.gif")));
		colLab.setToolTipText("Color search results");
		colLab.addActionListener(this);
		add(colLab);

		clearButton = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images_tree/erase_1.gif")));
		clearButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images_tree/erase_2.gif")));
		clearButton.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("images_tree/erase_3.gif")));
		clearButton.setToolTipText("Clear search results");
		clearButton.addActionListener(this);
		add(clearButton);
		
		// The buttons stay disabled until a search highlights at least one leaf.
		setEnabled(false);
	}
	
	/**
	 * This method toggles the buttons between enabled and disabled.
	 */
	public void setEnabled(boolean b){
		// Toggles only the two buttons; the panel's own enabled state is left unchanged because
		// super is not called.
		colLab.setEnabled(b);
		clearButton.setEnabled(b);
	}
	
	/**
	 * This actionPerformed method responds to changes with the JRadioButtons.
	 * @param evt ActionEvent object.
	 */
	public void actionPerformed(ActionEvent evt){
		Object source = evt.getSource();
		if (source == colLab && CurrentState.getGraphicalTree() != null){
			LinkedList treeLeaves = CurrentState.getGraphicalTree().getRoot().getLeafList();
			
			// Looks for any highlighted leaf. Setting x to the list size ends the loop at the
			// first hit, so the color dialog opens only when there is something to recolor.
			boolean activateColor=false;
			for (int x=0; x < treeLeaves.size(); x++){
				Vertex v = (Vertex)treeLeaves.get(x);
				if (v.getExplicitHighlight()){
					activateColor=true;
					x=treeLeaves.size();
				}
			}
				
			if (activateColor){	
				// The dialog opens with black preselected and returns null if the user cancels, in
				// which case nothing is recolored.
				Color col = JColorChooser.showDialog(this, "Choose Color", new Color(0,0,0));
				
				if (col != null){
					for (int x=0; x < treeLeaves.size(); x++){
						Vertex v = (Vertex)treeLeaves.get(x);
						if (v.getExplicitHighlight()){
							v.setColor(col.getRed(),col.getGreen(),col.getBlue());	
							// Each recolored leaf loses its highlight, so a second click finds
							// nothing to color.
							v.setExplicitHighlight(false);
						}
					}
				}
			}
			centralLayoutWindow.rePaintTree();
		}
		else if (source == clearButton && CurrentState.getGraphicalTree() != null){
			// Clearing removes the highlight from every leaf, whether or not a search had marked
			// it.
			LinkedList treeLeaves = CurrentState.getGraphicalTree().getRoot().getLeafList();
			for (int x=0; x < treeLeaves.size(); x++){
				Vertex v = (Vertex)treeLeaves.get(x);
				v.setExplicitHighlight(false);
			}
			// Restores the placeholder text that SearchPanel shows at startup.
			searchPanel.setText("Search Tree");
			centralLayoutWindow.rePaintTree();
		}
		
		// Runs after either button, so the user must search again before the buttons work.
		setEnabled(false);
		
	}

}

package gui_tree;

import engineering.CurrentState;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.JPanel;
import javax.swing.JTextField;

import tree.Vertex;

import utils.SomeUsefullStuff;

/**
 * Search field that highlights tree leaves whose titles contain every entered term.
 */
public class SearchPanel extends JPanel implements ActionListener{

	SearchButtons searchButtons;

	private JTextField text;
	private TreeLayoutWindow centralLayoutWindow;
	/**
	 * This is the constructor for the class.
	 * @param clw A TreeLayoutWindow object to associate with the class.
	 */

	public SearchPanel(TreeLayoutWindow clw){
		super();

		centralLayoutWindow=clw;

		setLayout(new BorderLayout());

		setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(5));


		text = new JTextField(20);
		text.setText("Search Tree");
		// Splitting is on spaces, not commas, despite the tooltip.
		text.setToolTipText("Comma delimited terms");
		text.setFont(new Font("Ariel", Font.PLAIN, 10));

		text.addActionListener(this);
		add(text,BorderLayout.CENTER);

		searchButtons = new SearchButtons(centralLayoutWindow, this);
		add(searchButtons,BorderLayout.EAST);

	}

	/**
	 * This method sets the text in the search edit in the GUI.
	 * @param newText The new text to use in the edit.
	 */
	public void setText(String newText){
		text.setText(newText);
	}

	/**
	 * This actionPerformed method responds to entries in the search
	 * text field, highlighting the leaves whose titles contain every term.
	 * @param evt ActionEvent object.
	 */
	public void actionPerformed(ActionEvent evt){
		Object source = evt.getSource();
		if (source==text && CurrentState.getGraphicalTree() != null){
			String searchText=text.getText().trim();
			// Split on single spaces, so repeated spaces give empty terms; trimmed text has no
			// leading or trailing ones.
			String []searchTerms= searchText.split(" ");
			for (int x=0; x < searchTerms.length; x++){
				searchTerms[x]=searchTerms[x].trim();	
			}


			LinkedList treeLeaves = CurrentState.getGraphicalTree().getRoot().getLeafList();
			int foundCounter=0;
			for (int x=0; x < treeLeaves.size(); x++){
				Vertex v = (Vertex)treeLeaves.get(x);
				boolean matches=true;
				// A leaf matches only if every term is in its title; all leaves are re-marked, so
				// earlier highlights are replaced.
				for (int y=0; y < searchTerms.length; y++){
					if(!v.isSubstringInTitle(searchTerms[y])){
						matches=false;	
					}
				}
				if (matches){
					v.setExplicitHighlight(true);
					foundCounter++;
				}				
				else{
					v.setExplicitHighlight(false);
				}
			}

			// With no matches the buttons keep their current state.
			if (foundCounter >= 1){
				searchButtons.setEnabled(true);
			}
			centralLayoutWindow.rePaintTree();
		}
	}
}

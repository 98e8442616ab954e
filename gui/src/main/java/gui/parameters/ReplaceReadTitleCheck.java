/*
 * Offers a yes/no choice for using the read index as title, and copies it into
 * Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD whenever the combo box fires an action.
 */
package gui.parameters;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class ReplaceReadTitleCheck extends JPanel implements ActionListener{

	private  JComboBox mods ;

	
	public ReplaceReadTitleCheck( ){
		super(new BorderLayout()) ; 
		
		JLabel modelLabel = new JLabel( "Use Read Index As Title" );
		modelLabel.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.LABEL_FONT) );
		modelLabel.setBorder( SomeUsefullStuff.getBorder( SomeUsefullStuff.BORDER_A) );
		add( modelLabel , BorderLayout.CENTER ) ; 
		
		String[] models = new String[]{ "yes" , "no" };
		
		mods = new JComboBox( models );
		mods.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PHYML_INPUT_MODEL_BORDER));
		mods.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.LABEL_FONT) );
		// The listener is attached only after this default is selected, so construction does not
		// write the flag; the flag keeps its previous value until the user makes a choice.
		mods.setSelectedItem("yes");
		mods.addActionListener(this);
		add( mods , BorderLayout.EAST ) ; 

	}

	public void setParameters(){	
		String modelSelected = ((String)mods.getSelectedItem()).trim();
		// Any selection other than exactly "yes" after trimming clears the flag; with only yes and
		// no listed, "no" means false.
		if( modelSelected.equals("yes") ) Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD = true;
		else  Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD = false;
		System.out.println("boolean: " + Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD);
		
	}
	public void actionPerformed( ActionEvent evt ){
		setParameters();
	}
	
}

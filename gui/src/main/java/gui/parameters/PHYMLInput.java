/*
 * Lets the user pick a PhyML model name from a fixed list and stores the chosen name in
 * Parameters.MODEL_OF_EVOLUTION whenever the combo box fires an action.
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

public class PHYMLInput extends JPanel implements ActionListener{

	private  JComboBox mods ;

	
	public PHYMLInput( int which ){
		super(new BorderLayout()) ; 
		
		JLabel modelLabel = new JLabel( "PhyML Model" );
		modelLabel.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.LABEL_FONT) );
		modelLabel.setBorder( SomeUsefullStuff.getBorder( SomeUsefullStuff.BORDER_A) );
		add( modelLabel , BorderLayout.CENTER ) ; 
		
		String[] models = new String[]{ "HKY" , "JC69" , "K80" 
				, "F81" , "F84" , "TN93" , "GTR"};
		
		mods = new JComboBox( models );
		// The listener is attached before the starting selection is set, so the setSelectedItem
		// call below fires actionPerformed and setParameters runs once during construction,
		// writing the combo's selection back to Parameters.
		mods.addActionListener( this );
		mods.setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PHYML_INPUT_MODEL_BORDER));
		mods.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.LABEL_FONT) );
		// The starting selection is the stored model, which is one of the listed names.
		mods.setSelectedItem(Parameters.MODEL_OF_EVOLUTION);
		add( mods , BorderLayout.EAST ) ; 

	}

	public void setParameters(){	
		// The name is trimmed before it is stored; the listed names have no surrounding spaces, so
		// the stored value is exactly one of them.
		String modelSelected = ((String)mods.getSelectedItem()).trim();
		Parameters.MODEL_OF_EVOLUTION = modelSelected;
	}
	public void actionPerformed( ActionEvent evt ){
		setParameters();
	}
	
}

package gui_tree;

import engineering.CurrentState;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import utils.SomeUsefullStuff;

/**
 * Text field that sets the tree scale when the user presses Enter.
 */
public class ScaleBarPanel extends JPanel implements ActionListener{
	
	private JTextField text;
	private TreeLayoutWindow treeLayoutWindow;
	
	/**
	 * This is the constructor for the class.
	 * @param clw A TreeLayoutWindow object to associate with the class.
	 */
	public ScaleBarPanel(TreeLayoutWindow clw){
		super(new GridLayout(1,2));
		
		treeLayoutWindow=clw;
		
		setBorder(SomeUsefullStuff.getJPaneBorders_CTREE(5));
		
		JLabel label = new JLabel("Scale ");
		label.setFont(new Font("Ariel", Font.BOLD, 12));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		add(label);
		
		text = new JTextField();
		text.setFont(new Font("Ariel", Font.PLAIN, 11));
		
		text.addActionListener(this);
		add(text);
		
		
		
	}
	
	/**
	 * This actionPerformed method responds to entries in the scale text field.
	 * An unparsable entry sets the scale to 0.
	 * @param evt ActionEvent object.
	 */
	public void actionPerformed(ActionEvent evt){
		Object source = evt.getSource();
		// Ignores input while no graphical tree exists, so nothing is set or repainted.
		if (source==text && CurrentState.getGraphicalTree() != null){
			try{		
			// Any parse failure, including empty text, falls through to a scale of 0.
			Double scale=new Double(text.getText());
			treeLayoutWindow.getTreePane().setScale(scale);
			}catch(Exception e){
				treeLayoutWindow.getTreePane().setScale(0.0);
			}
			// Repaints in both the parsed and the fallback case.
			treeLayoutWindow.rePaintTree();
		}
		
	}

}

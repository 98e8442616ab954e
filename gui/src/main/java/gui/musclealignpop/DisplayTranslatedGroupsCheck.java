/*
 * Labelled checkbox that copies its state into the global flag
 * Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT.
 */
package gui.musclealignpop;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class DisplayTranslatedGroupsCheck extends JPanel implements ActionListener{

    private JCheckBox mods;

    public DisplayTranslatedGroupsCheck (){
        super (new BorderLayout ());

        JLabel modelLabel = new JLabel ("Display Translations");
        modelLabel.setFont (SomeUsefullStuff.getFont (SomeUsefullStuff.LABEL_FONT));
        modelLabel.setBorder (SomeUsefullStuff.getBorder (SomeUsefullStuff.BORDER_A));
        add (modelLabel,  BorderLayout.CENTER);

        String[] models = new String [2];

        models[0] = "yes";
        models[1] = "no";

        mods = new JCheckBox();
        // setSelected fires no ActionEvent, and the listener is only added afterwards, so the flag
        // is not written at construction and keeps its earlier value until the first click.
        mods.setSelected(true);
        mods.addActionListener(this);
        add (mods, BorderLayout.EAST);
    }
    
    /**
     * Public so the box state can also be pushed without a click: a checked box sets the flag to
     * true, an unchecked one sets it to false.
     */
    public void setParameters(){
        boolean isSelected = mods.isSelected();

        if (isSelected){
            Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT = true;
        }
        else{
        	Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT = false;
        }
    }
    
    public void actionPerformed (ActionEvent evt){
        setParameters ();
    }

}

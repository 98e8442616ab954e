/*
 * Shows two image radio buttons that switch between colour and black-and-white display. Each click
 * writes the choice into the global flag Parameters.COLOR_DISPLAY, which other code can read when
 * it draws.
 */
package gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

/**
 * Panel to turn color on or off
 * <p/>
 *
 */

public class ColorSwitchPanel extends JPanel implements ActionListener {
    private JRadioButton colorTxt, bwTxt;

    /**
     * Constructer
     */
    public ColorSwitchPanel() {
        super();
        setOpaque(false);
        // grid with one row and two columns for the buttons
        setLayout(new GridLayout(1,2));
        // The second argument makes this button selected at start. The flag is written only on a
        // click, so this initial selection does not set it.
        colorTxt = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/colSwitch_1.jpg")),true);
        colorTxt.setSelectedIcon(new ImageIcon(ClassLoader.getSystemResource("images/colSwitch_2.jpg")));
        colorTxt.setToolTipText("In Color");
        colorTxt.setOpaque(false);
        colorTxt.addActionListener(this);
        add(colorTxt);
        // The plain icon is shown when the button is not selected, and the one set just below when
        // it is.
        bwTxt = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/bwSwitch_1.jpg")),false);
        bwTxt.setSelectedIcon(new ImageIcon(ClassLoader.getSystemResource("images/bwSwitch_2.jpg")));
        bwTxt.setToolTipText("In Black and White (for faster display)");
        bwTxt.setOpaque(false);
        bwTxt.addActionListener(this);
        add(bwTxt);

        // The group makes the two buttons exclusive: selecting one clears the other.
        ButtonGroup group = new ButtonGroup();
        group.add(bwTxt);
        group.add(colorTxt);
    }

    /**
     * Method overriden from ActionListener
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        // Any source other than the colour button, which here can only be the black-and-white
        // button, sets the flag to false.
        if (source==colorTxt) Parameters.COLOR_DISPLAY = true;
        else Parameters.COLOR_DISPLAY = false;
    }

}

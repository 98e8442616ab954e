/*
 * Provides the Close and Walk buttons for the consensus window. Walk builds a Processor for the
 * main window, gives it the data-walk task, hands it to a Slave and calls execute, then disposes
 * the window. Close and closeFrame only dispose the window.
 */
package gui.parameters;

import engineering.Processor;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class DataWalkButtons extends JPanel implements ActionListener {

    private JRadioButton close;
    private JRadioButton walk;
    private JFrame theFrame;
    private CentralLayoutWindow centralLayoutWindow;

    /**
     * The main window is kept only to pass to each new Processor that Walk creates.
     */
    public DataWalkButtons(JFrame theFrame, CentralLayoutWindow clw) {

        super(new BorderLayout());
        centralLayoutWindow = clw;
        this.theFrame = theFrame;
        close = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/close_1.jpg")));
        close.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/close_2.jpg")));
        close.setToolTipText("Close");
        close.addActionListener(this);
        add(close, BorderLayout.WEST);
        walk = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/walk_1.jpg")));
        walk.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/walk_2.jpg")));
        walk.setToolTipText("Walk");
        walk.addActionListener(this);
        add(walk, BorderLayout.EAST);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent evt) {

        Object source = evt.getSource();

        if (source == close) {
            theFrame.dispose();
        } else if (source == walk) {
            // Each Walk press creates a fresh Processor. The task is set before the Slave receives
            // it, and execution starts before the window is disposed.
            Processor processor = new Processor(centralLayoutWindow);
            processor.setTask(Parameters.TASK_DATA_WALK_ACCROSS_WORD_MATCHED_READS);
            Slave sl = new Slave(processor);
            sl.execute();
            theFrame.dispose();
        }
    }

    public void closeFrame() {
        theFrame.dispose();
    }
}

/*
 * Offers one button that loads the bundled sample data. The template is loaded from the
 * sampletemplate file in the sample data directory. Then a ReadAlignment task for loading
 * unindexed reads runs on a Slave, aimed at the samplereads file. If a template is already loaded,
 * the user must confirm, and the tabs and CurrentState are reset before loading. While
 * Parameters.BUTTON_LOCK is set, clicks only show the lock message.
 */
package gui.tabareas.buttons;

import engineering.Alignment;
import engineering.CurrentState;
import engineering.ReadAlignment;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class HomeScreenButtons extends JPanel implements ActionListener {

    private JRadioButton sampleReads;
    private CentralLayoutWindow centralLayoutWindow;

    public HomeScreenButtons( CentralLayoutWindow centralLayoutWindow ){

        // A single cell, so the one button takes the whole panel.
        setLayout(new GridLayout(1,1));

        this.centralLayoutWindow = centralLayoutWindow;

        // this button loads the sample data
        sampleReads = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/sampledata_1.jpg")));
        sampleReads.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/sampledata_2.jpg")));
        sampleReads.setToolTipText("Load sample data");
        sampleReads.addActionListener(this);
        add(sampleReads);

    }

    public void actionPerformed( ActionEvent evt ){


        if ( !Parameters.BUTTON_LOCK ) {

            Object source = evt.getSource();

            if ( source == sampleReads  ){

                // No template loaded means no project to lose, so the sample loads at once without
                // asking.
                if ( CurrentState.getInitialTemplate() == null ) {

                    Alignment initialTemplate = new Alignment(centralLayoutWindow);
                    // FILE_TO_LOAD is shared static state: it first holds the template path, which
                    // is also passed directly to the template loader.
                    Parameters.FILE_TO_LOAD = Parameters.SAMPLE_DATA_DIR + File.separator + "sampletemplate";
                    initialTemplate.loadInitialTemplateFromFastaFile(Parameters.FILE_TO_LOAD);

                    ReadAlignment unIndexedSegments = new ReadAlignment(centralLayoutWindow);
                    unIndexedSegments.setTask(Parameters.TASK_LOAD_UNINDEXED_READS);
                    // The path is overwritten with the reads file before the Slave starts, because
                    // the read-loading task is given no file argument of its own; this must stay
                    // ahead of execute.
                    Parameters.FILE_TO_LOAD = Parameters.SAMPLE_DATA_DIR + File.separator + "samplereads";

                    Slave sl2 = new Slave(unIndexedSegments);
                    sl2.execute();


                } else {

                    // Answering No or closing the dialog leaves the current project untouched.
                    if ( JOptionPane.showConfirmDialog( null, "Loading sample data will reset the current project. Do you want to proceed?",
                            "Load Template", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ) {

                        // Tabs and CurrentState are both cleared before the new template loads, so
                        // the sample does not start on top of the old project's state.
                        centralLayoutWindow.resetTabs();
                        CurrentState.totalReset();

                        Alignment initialTemplate = new Alignment(centralLayoutWindow);
                        Parameters.FILE_TO_LOAD = Parameters.SAMPLE_DATA_DIR + File.separator + "sampletemplate";
                        initialTemplate.loadInitialTemplateFromFastaFile(Parameters.FILE_TO_LOAD);

                        ReadAlignment unIndexedSegments = new ReadAlignment(centralLayoutWindow);
                        unIndexedSegments.setTask(Parameters.TASK_LOAD_UNINDEXED_READS);
                        Parameters.FILE_TO_LOAD = Parameters.SAMPLE_DATA_DIR + File.separator + "samplereads";

                        Slave sl2 = new Slave(unIndexedSegments);
                        sl2.execute();

                    }

                }

            }

        } else {

            Parameters.showButtonLockMesssage();

        }

    }


}

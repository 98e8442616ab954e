/*
 * Supplies the toolbar for the pairwise index summary plot. The reset button calls the window's
 * total reset, and the PDF button asks for a file and has the plot tab write the PDF there. The
 * one-row grid has six cells, the last four filled by empty panels. While Parameters.BUTTON_LOCK
 * is set, clicks only show the lock message.
 */
package gui.tabareas.buttons;

import gui.CentralLayoutWindow;
import gui.tabareas.PairwiseIndexingSummaryPlotTab;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class PairwiseIndexSummaryButtons extends JPanel implements ActionListener {

    private JRadioButton resetAll, savePDF;
    /**
     * The plot tab given by the caller; PDF export goes through it, so it must be non-null for the
     * save button to work.
     */
    PairwiseIndexingSummaryPlotTab pairwiseIndexingSummaryPlot;
    private CentralLayoutWindow centralLayoutWindow;

    public PairwiseIndexSummaryButtons(CentralLayoutWindow centralLayoutWindow, PairwiseIndexingSummaryPlotTab pTab ){

        setLayout(new GridLayout(1,6));

        this.centralLayoutWindow = centralLayoutWindow;

        this.pairwiseIndexingSummaryPlot = pTab;

        // this is the button that allows the user to reset the entire application
        resetAll = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/resetAll_1.jpg")));
        resetAll.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/resetAll_2.jpg")));
        resetAll.setToolTipText("Reset");
        resetAll.addActionListener(this);
        add( resetAll );

        // this is the button that allows the user to save a PDF of the image
        savePDF = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/pdf_1.jpg")));
        savePDF.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/pdf_2.jpg")));
        savePDF.setToolTipText("Save as PDF");
        savePDF.addActionListener(this);
        add( savePDF );

        // Four empty panels fill the remaining grid cells, so the two buttons keep one-sixth of
        // the width each.
        add( new JPanel() );
        add( new JPanel() );
        add( new JPanel() );
        add( new JPanel() );

    }

    public void actionPerformed( ActionEvent evt ){

        if ( !Parameters.BUTTON_LOCK ) {

            Object source = evt.getSource();

            if (source == resetAll) {

                centralLayoutWindow.totalReset();

            } else if (source == savePDF) {

                // A cancelled file chooser writes nothing.
                JFileChooser chooser = SomeUsefullStuff.getFile(new JPanel(), false);
                // The chosen file's path is passed as it is, so the PDF is written under exactly
                // that name; no extension is added here.
                if (chooser != null) pairwiseIndexingSummaryPlot.makePDF( chooser.getSelectedFile().getPath() );

            }

        } else {

            Parameters.showButtonLockMesssage();

        }

    }


}

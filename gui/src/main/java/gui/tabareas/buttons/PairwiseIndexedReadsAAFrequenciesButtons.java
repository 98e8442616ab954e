/*
 * Supplies the toolbar for the amino acid frequency tab: reset, and save, which writes the
 * pairwise indexed residue frequency table from CurrentState to a chosen text file. The table is
 * indexed column first, so saving transposes it: each output line takes one inner index across
 * every outer array, separated by spaces. Row 0 becomes a header labelled with the site title, and
 * later rows are prefixed by their padded index. While Parameters.BUTTON_LOCK is set, clicks only
 * show the lock message.
 */
package gui.tabareas.buttons;

import engineering.CurrentState;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class PairwiseIndexedReadsAAFrequenciesButtons extends JPanel implements ActionListener{

    private JRadioButton resetAll, save;
    private CentralLayoutWindow centralLayoutWindow;

    public PairwiseIndexedReadsAAFrequenciesButtons(CentralLayoutWindow centralLayoutWindow){

        setLayout(new GridLayout(1,6));

        this.centralLayoutWindow = centralLayoutWindow;

        resetAll = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/resetAll_1.jpg")));
        resetAll.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/resetAll_2.jpg")));
        resetAll.setToolTipText("Reset");
        resetAll.addActionListener(this);
        add(resetAll);

        // this button allows the user to save the amino acid frequencies
        save = new JRadioButton(new ImageIcon( ClassLoader.getSystemResource("images/save_1.jpg")));
        save.setPressedIcon(new ImageIcon( ClassLoader.getSystemResource("images/save_2.jpg")));
        save.setToolTipText("Save Frequencies");
        save.addActionListener(this);
        add(save);

        add( new JPanel() );
        add( new JPanel() );
        add( new JPanel() );
        add( new JPanel() );

    }

    public void actionPerformed( ActionEvent evt ){

        if ( !Parameters.BUTTON_LOCK ) {

            Object source = evt.getSource();

            if ( source == resetAll ) {

                centralLayoutWindow.totalReset();

            } else if ( source == save ){

                // Indexed as [column][row]: the length of column 0 sets the number of output
                // lines, so every column must be at least that long.
                String [][] aminoAcidData = CurrentState.getPairwiseIndexedAAResidueFrequencies();

                try {

                    // The file is opened through FileWriter's path constructor, which replaces any
                    // existing file rather than appending.
                    FileWriter fileOut = new FileWriter( SomeUsefullStuff.getFile( new JPanel(), false).getSelectedFile().getPath() );
                    PrintWriter outFile = new PrintWriter(fileOut, false);

                    for ( int y = 0; y < aminoAcidData[0].length; y ++ ) {

                        String line = "";

                        for (int k = 0; k < aminoAcidData.length; k ++) {

                            // Every value is followed by a space, so each line ends with a
                            // trailing space.
                            line += aminoAcidData[k][y] + " ";

                        }

                        String siteTitle = "Site   ";
                        String index = y + "";

                        // Pads the row number with spaces to the seven-character width of "Site
                        // ", e.g. 12 becomes "12" plus five spaces, so values line up under the
                        // header; numbers of seven or more digits get no padding.
                        while ( index.length() < siteTitle.length() ){

                            index += " ";

                        }

                        // Row 0 is the header line, labelled with the title instead of 0; its
                        // values start one column further right than the data rows' values.
                        if ( y == 0 ) {

                            outFile.print( siteTitle + " " );
                            outFile.println(" " + line );

                        } else {

                            outFile.print( index + " " );
                            outFile.println(line);

                        }

                    }

                    // The PrintWriter was made without auto-flush, so closing it is what flushes
                    // the buffered lines into the file.
                    outFile.close();


                } catch ( IOException e ){
                    // A file that cannot be written is reported; a cancelled chooser saves nothing.
                    JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
                } catch ( Exception e ){}


            }

        } else {

            Parameters.showButtonLockMesssage();

        }

    }

}

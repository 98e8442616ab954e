/*
 * Gives the pairwise indexed nucleotide frequency view a reset button and a save button, padded
 * with four empty panels to fill a six-cell row. Save pulls a two-dimensional string table from
 * CurrentState and writes it as text to a file chosen through SomeUsefullStuff.getFile. Each
 * output line holds one position of the table's second index, and the first line is labelled with
 * a fixed site title.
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

public class PairwiseIndexedReadsDNAFrequenciesButtons extends JPanel implements ActionListener{
 
    private JRadioButton resetAll;
    private JRadioButton save;
    private CentralLayoutWindow centralLayoutWindow;
    
    public PairwiseIndexedReadsDNAFrequenciesButtons(CentralLayoutWindow centralLayoutWindow){
        
        setLayout(new GridLayout(1, 6));
        
        this.centralLayoutWindow=centralLayoutWindow;        
        
        resetAll=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_1.jpg")));        
        resetAll.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_2.jpg")));
        resetAll.setToolTipText("Reset");
        resetAll.addActionListener(this);
        add(resetAll);
        
        save=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_1.jpg")));        
        save.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_2.jpg")));
        save.setToolTipText("Save Frequencies");
        save.addActionListener(this);
        add(save);
       
        
        // Two buttons plus these four fillers make six cells, so each button takes one sixth of
        // the row.
        add(new JPanel());
        add(new JPanel());
        add(new JPanel());
        add(new JPanel());
        
    }


    public void actionPerformed(ActionEvent evt) {
    
        if(!(Parameters.BUTTON_LOCK)){
        
            Object source = evt.getSource();
  
            if(source==resetAll){
                
                centralLayoutWindow.totalReset();
      
            }
            
            else if(source==save){
                
                // The table is indexed as [x][y]. The inner loop walks x across the first index,
                // so each output line joins one y column's entries from every x row, and
                // nucleotideData[0].length sets the number of lines.
                String [][] nucleotideData= CurrentState.getPairwiseIndexedDNAFrequencies();
        
                FileWriter fileOut;
                PrintWriter outFile;

                String line;
                String index;
        
                try{
          
                    fileOut = new FileWriter(SomeUsefullStuff.getFile(new JPanel(),false).getSelectedFile().getPath());
                    // The PrintWriter is created without autoflush, so the text reaches the file
                    // only when close flushes it.
                    outFile= new PrintWriter(fileOut,false);
                    String siteTitle="Site   ";

                    // An empty outer array makes nucleotideData[0] throw. That exception is
                    // absorbed by the general catch below, and nothing is written.
                    for(int y=0;y<nucleotideData[0].length;y++){
                            line="";
                            
                            for(int x=0;x<nucleotideData.length;x++){

                                // Each entry is followed by one space, so every line ends with a
                                // trailing space.
                                line+=nucleotideData[x][y]+" ";

                            }

                            // pad the site index to the width of the title
                            index=y+"";
                            
                            // siteTitle is seven characters long, so y=12 becomes "12" plus five
                            // spaces. Indexes of up to seven digits line up under the title;
                            // longer ones are left as they are.
                            while(index.length()<siteTitle.length()){
                                index+=" ";
                            }

                            // For y=0 the title replaces the index, so the first line's entries
                            // are labelled with the site title instead of 0, and one extra space
                            // is inserted before them.
                            if(y==0){
    
                                outFile.print(siteTitle+" ");
                                outFile.println(" "+line);
                            }
                            else{
    
                                outFile.print(index+" ");
                                outFile.println(line);
                            }

                        }

                    outFile.close();

                }
                catch(IOException e){
                    // A file that cannot be written is reported; a cancelled chooser saves nothing.
                    JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
                }
                catch(Exception e){
                    
                }
                
            }
            
       }
       else{
           Parameters.showButtonLockMesssage();
       }

    }

    
    
}

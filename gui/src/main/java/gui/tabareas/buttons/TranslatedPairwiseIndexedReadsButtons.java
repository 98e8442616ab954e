/*
 * Gives the translated pairwise reads view a row of reset, extract and frequency buttons, padded
 * to six cells with empty panels. All three are handled by one listener that stays inert while
 * Parameters.BUTTON_LOCK is set. The frequency button reuses the ReadAlignment that CurrentState
 * holds for the indexed reads, gives it a residue-frequency task and runs it through a new Slave.
 * Extract opens a frame that is built once and then reused.
 */
package gui.tabareas.buttons;

import engineering.CurrentState;
import engineering.ReadAlignment;
import engineering.Slave;

import gui.CentralLayoutWindow;
import gui.extractionpop.PairwiseAAExtractionProcessingFrame;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class TranslatedPairwiseIndexedReadsButtons extends JPanel implements ActionListener{
 
    private JRadioButton resetAll;
    private JRadioButton exportToFasta;   
    private JRadioButton frequencyData;   
    private CentralLayoutWindow centralLayoutWindow;
    private PairwiseAAExtractionProcessingFrame pairwiseAAExtractionProcessingFrame;
    
    public TranslatedPairwiseIndexedReadsButtons(CentralLayoutWindow centralLayoutWindow){
        
        // Three buttons plus the three filler panels added at the end fill the six cells, so these
        // buttons match the width of those in the other six-cell toolbars.
        setLayout(new GridLayout(1, 6));
        
        this.centralLayoutWindow=centralLayoutWindow;      
        
        resetAll=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_1.jpg")));        
        resetAll.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_2.jpg")));
        resetAll.setToolTipText("Reset");
        resetAll.addActionListener(this);
        add(resetAll);
        
        
        exportToFasta=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_1.jpg")));
        exportToFasta.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_2.jpg")));
        exportToFasta.setToolTipText("Extract reads within a selected region to fasta file");
        exportToFasta.addActionListener(this);
        add(exportToFasta);      
        
        frequencyData=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/frequency_1.jpg")));
        frequencyData.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/frequency_2.jpg")));
        frequencyData.setToolTipText("Get Frequency Data");
        frequencyData.addActionListener(this);
        add(frequencyData);              
        
        
        add(new JPanel());
        add(new JPanel());
         add(new JPanel());
                
    }


    public void actionPerformed(ActionEvent evt) {
        
        if(!(Parameters.BUTTON_LOCK)){
            
            Object source = evt.getSource();
  
            // Reset goes to the central window, the only link this panel keeps to the rest of the
            // interface.
            if(source==resetAll){
                                
                centralLayoutWindow.totalReset();
      
            }
            else if(source==frequencyData){
                                
                // The ReadAlignment comes from the same CurrentState getter the untranslated
                // toolbar uses. Here it is given the residue-frequency task before a new Slave
                // runs it.
                ReadAlignment readAlignment=CurrentState.getSmithAndWatermanIndexedReads();
                
                readAlignment.setTask(Parameters.TASK_PAIRWISE_ALIGNED_READS_RESIDUE_FREQUENCIES);
                
                Slave sl=new Slave(readAlignment);
                
                sl.execute();  
                
            }
            else if(source==exportToFasta){
                
                // Built on the first extract click only; later clicks show the same frame again.
                if(pairwiseAAExtractionProcessingFrame==null){
                    pairwiseAAExtractionProcessingFrame=
                    new PairwiseAAExtractionProcessingFrame(centralLayoutWindow);
                }
                
                pairwiseAAExtractionProcessingFrame.showThis();
            }  
            
            
            
            
        }
        else{
            // Reached on every click while the lock flag is set, whichever button was pressed.
            Parameters.showButtonLockMesssage();
        }
        
    }

}

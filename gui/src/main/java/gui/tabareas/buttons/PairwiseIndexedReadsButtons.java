/*
 * Builds the seven-button toolbar for pairwise indexed reads and routes every click through one
 * listener, actionPerformed, which does nothing but show the lock notice while
 * Parameters.BUTTON_LOCK is set. The translate and frequency buttons fetch the shared
 * ReadAlignment from CurrentState, stamp it with a task constant and hand it to a new Slave. The
 * save, walk, Hamming and align buttons open frames that are built on first use and kept in
 * fields, so later clicks show the same frame again. Reset passes straight to the central window's
 * totalReset.
 */
package gui.tabareas.buttons;

import engineering.CurrentState;
import engineering.ReadAlignment;
import engineering.Slave;

import gui.CentralLayoutWindow;
import gui.extractionpop.PairwiseDNAExtractionProcessingFrame;
import gui.musclealignpop.MuscleAlignProcessingFrame;
import gui.parameters.DataWalkParametersFrame;
import gui.parameters.HammingParametersFrame;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

/**
 * The panel is its own ActionListener, so every button shares one handler that tells them apart by
 * comparing the event source against these fields by reference.
 */
public class PairwiseIndexedReadsButtons extends JPanel implements ActionListener{
 
    private JRadioButton resetAll;
    private JRadioButton translateReads;
    private JRadioButton exportToFasta;    
    private JRadioButton frequencyData;    
    private JRadioButton musclealign;
    private JRadioButton dataWalk;
    private JRadioButton hammingButton;
    private CentralLayoutWindow centralLayoutWindow;
    /**
     * The four frame fields start null and are filled lazily in actionPerformed; once built, each
     * frame is reused for the life of this panel.
     */
    private PairwiseDNAExtractionProcessingFrame pairwiseDNAExtractionProcessingFrame;
    private MuscleAlignProcessingFrame muscleAlignProcessingFrame;
    private DataWalkParametersFrame dataWalkParametersFrame;
    private HammingParametersFrame hammingParametersFrame;
    
    
   
    public PairwiseIndexedReadsButtons(CentralLayoutWindow centralLayoutWindow){
        
        // One row of seven cells, one per button added below, so the add order fixes the
        // left-to-right order: reset, save, frequency, translate, walk, Hamming, align.
        setLayout(new GridLayout(1, 7));
        
        this.centralLayoutWindow=centralLayoutWindow;
        
        // Each button gets a released icon and a pressed icon, both loaded from the images folder
        // through the system class loader.
        resetAll=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_1.jpg")));        
        resetAll.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_2.jpg")));
        resetAll.setToolTipText("Reset");
        resetAll.addActionListener(this);
        add(resetAll);
        
        
        exportToFasta=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_1.jpg")));
        exportToFasta.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_2.jpg")));
        exportToFasta.setToolTipText("Save Reads Within a Selected Region to Fasta File");
        exportToFasta.addActionListener(this);
        add(exportToFasta);  
        
        frequencyData=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/frequency_1.jpg")));
        frequencyData.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/frequency_2.jpg")));
        frequencyData.setToolTipText("Get Frequency Data");
        frequencyData.addActionListener(this);
        add(frequencyData);      
        
        translateReads=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/translate_1.jpg")));
        translateReads.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/translate_2.jpg")));
        translateReads.setToolTipText("Translate Reads");
        translateReads.addActionListener(this);
        add(translateReads);
        
        dataWalk=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/walk_1.jpg")));
        dataWalk.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/walk_2.jpg")));
        dataWalk.setToolTipText("Generate consensus Data specific template");
        dataWalk.addActionListener(this);
        add(dataWalk);
        
        hammingButton=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/hamming_1.jpg")));
        hammingButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/hamming_2.jpg")));
        hammingButton.setToolTipText("Remove reads less than % hamming distance from tehmpalte");
        hammingButton.addActionListener(this);
        add(hammingButton);
        
        
        musclealign=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/malign_1.jpg")));
        musclealign.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/malign_2.jpg")));
        musclealign.setToolTipText("Align reads within a selected region using muscle");
        musclealign.addActionListener(this);
        add(musclealign);
  
		
    }


    public void actionPerformed(ActionEvent evt) {

        // While the lock flag is set, no branch below runs; the click only produces the lock
        // message in the else branch.
        if(!(Parameters.BUTTON_LOCK)){

            Object source = evt.getSource();
  
            if(source==resetAll){
                                
                centralLayoutWindow.totalReset();
      
            }
       
            else if(source==translateReads){
      
                // The translate and frequency branches work on the same ReadAlignment object from
                // CurrentState. setTask is called before the object is passed to the Slave, so the
                // Slave receives it already carrying the chosen task constant.
                ReadAlignment readAlignment=CurrentState.getSmithAndWatermanIndexedReads();
                
                readAlignment.setTask(Parameters.TASK_TRANSLATE_PAIRWISE_ALIGNED_READS);
                
                // A new Slave is created for every click rather than reused.
                Slave sl=new Slave(readAlignment);
                
                sl.execute();
                
            }
            
            else if(source==frequencyData){
                                
                ReadAlignment readAlignment=CurrentState.getSmithAndWatermanIndexedReads();
                
                readAlignment.setTask(Parameters.TASK_PAIRWISE_INDEXED_NUCLEOTIDE_FREQUENCIES);
                
                Slave sl=new Slave(readAlignment);
                
                sl.execute();  
                
            }
            
            else if(source==exportToFasta){
                
                // Built on the first save click only; later clicks call showThis on the same
                // frame.
                if(pairwiseDNAExtractionProcessingFrame==null){
                    pairwiseDNAExtractionProcessingFrame=
                    new PairwiseDNAExtractionProcessingFrame(centralLayoutWindow);
                }
                
                pairwiseDNAExtractionProcessingFrame.showThis();
                
            }
            
            else if(source==musclealign){

                // An existing condensed multiple alignment triggers a yes/no confirmation.
                // Choosing No or closing the dialog returns something other than YES_OPTION, so
                // the frame is not opened. With no prior alignment, the frame opens directly.
                if(CurrentState.getCondensedMultipleAlignedReads()!=null){
                    if(    JOptionPane.showConfirmDialog(null, 
                        "Previous multiple alignment will be repalced. Do you want to proceed?",
                         "M ALIGN",
                         JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
                        
                        // Both branches create the align frame in the same lazy way, so whichever
                        // runs first builds it and the other reuses it.
                        if(muscleAlignProcessingFrame==null){
                           muscleAlignProcessingFrame=
                            new MuscleAlignProcessingFrame(centralLayoutWindow);
                        }
                        muscleAlignProcessingFrame.showThis();
                    }                
                }
                else{
                    if(muscleAlignProcessingFrame==null){
                       muscleAlignProcessingFrame=
                        new MuscleAlignProcessingFrame(centralLayoutWindow);
                    }
                    muscleAlignProcessingFrame.showThis();
                }
                
            }
           
            else if(source==dataWalk){
                
                // The walk and Hamming frames follow the same build-once, show-every-time pattern
                // as the extraction frame.
                if(dataWalkParametersFrame==null){
                    dataWalkParametersFrame=new DataWalkParametersFrame(centralLayoutWindow);
                }
               
                dataWalkParametersFrame.showThis();
                
            }
            
            else if(source==hammingButton){
               
                if(hammingParametersFrame==null){
                    hammingParametersFrame=new HammingParametersFrame(centralLayoutWindow);
                }
               
                hammingParametersFrame.showThis();
            }          
            
            
        }
        else{
            Parameters.showButtonLockMesssage();
        }

    }   
}

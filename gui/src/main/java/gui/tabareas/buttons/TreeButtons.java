/*
 * Supplies a tree view's toolbar with three buttons: reset, save the tree's root title text to a
 * file, and export the drawn tree to PDF through the TreeLayoutWindow passed in. Both saves take
 * their path from SomeUsefullStuff.getFile and stop without writing when it returns null. The
 * single listener does nothing beyond the lock message while Parameters.BUTTON_LOCK is set.
 */
package gui.tabareas.buttons;

import engineering.CurrentState;

import gui.CentralLayoutWindow;

import gui_tree.TreeLayoutWindow;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class TreeButtons extends JPanel implements ActionListener{
 
    private JRadioButton resetAll;
    private JRadioButton savePDF;
    private JRadioButton saveNewick;
    private CentralLayoutWindow centralLayoutWindow;
    /**
     * Kept only so the PDF button can ask this layout window to render itself.
     */
    private TreeLayoutWindow tlw;
    
    
    public TreeButtons(CentralLayoutWindow centralLayoutWindow, TreeLayoutWindow tlw){
        
        this.tlw=tlw;
        
        // Three buttons plus three filler panels fill the six cells.
        setLayout(new GridLayout(1, 6));
        
        this.centralLayoutWindow=centralLayoutWindow;
      
        
        resetAll=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_1.jpg")));        
        resetAll.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/resetAll_2.jpg")));
        resetAll.setToolTipText("Reset");
        resetAll.addActionListener(this);
        add(resetAll);

        saveNewick=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_1.jpg")));
        saveNewick.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_2.jpg")));
        saveNewick.setToolTipText("Save As NEWICK String");
        saveNewick.addActionListener(this);
        add(saveNewick);

        
        savePDF=new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/pdf_1.jpg")));
        savePDF.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/pdf_2.jpg")));
        savePDF.setToolTipText("Save tree as PDF");
        savePDF.addActionListener(this);
        add(savePDF);
        
        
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
            
            else if(source==savePDF){
               
                // A cancelled file chooser writes nothing.
                JFileChooser chooser = SomeUsefullStuff.getFile(new JPanel(),false);
                // The layout window writes the PDF itself; this panel only supplies the chosen
                // path.
                if (chooser != null) tlw.makePDF(chooser.getSelectedFile().getPath());        
                
            }
            else if(source==saveNewick){
                
                // The text written out is the root node's title string. It is fetched before the
                // chooser opens, so it reflects the tree as it was at click time.
                String newickFormat= CurrentState.getGraphicalTree().getRoot().getTitle();
                
                FileWriter fileOut=null;
                PrintWriter outputFile=null;
                
                // The file is chosen before the try block; a cancelled chooser writes nothing.
                JFileChooser chooser = SomeUsefullStuff.getFile(this,false);
                // Returning here leaves actionPerformed at once; nothing else follows the save
                // branch, so no other work is skipped.
                if (chooser == null) return;
                String fileName=chooser.getSelectedFile().getPath();
  
                try{
                    fileOut = new FileWriter(fileName);
                    // The PrintWriter has no autoflush, so close is what pushes the single line to
                    // the file.
                    outputFile= new PrintWriter(fileOut,false);
	
                    outputFile.println(newickFormat);
                    outputFile.close();

                }catch(Exception e){
                    // FileWriter's constructor is the step here that can throw an IOException;
                    // PrintWriter itself does not throw on println.
                    JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
                }
                
            }
        }
        else{
            Parameters.showButtonLockMesssage();
        }

    } 
}

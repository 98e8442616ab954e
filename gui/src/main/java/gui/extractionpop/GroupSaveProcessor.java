/*
 * Column of icon buttons that start save jobs for multiple-alignment results. Each save button
 * puts a task code on a worker object, either a new Processor or the current condensed multiple
 * alignment from CurrentState, wraps it in a Slave and calls execute, then hides the owning frame.
 * Close only hides the frame. Which buttons exist depends on
 * Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT, which is read once in the constructor.
 */
package gui.extractionpop;

import engineering.Alignment;
import engineering.CurrentState;
import engineering.Processor;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class GroupSaveProcessor extends JPanel implements ActionListener {

	private GroupSaveProcessingFrame frame;
	/**
	 * saveResidues stays null when the translations flag is false, so its branch in
	 * actionPerformed can never match.
	 */
	private JRadioButton saveResidues,saveAlignment,saveAlignmentTitles,close;
	
	private CentralLayoutWindow centralLayoutWindow;
	
	public GroupSaveProcessor(GroupSaveProcessingFrame frame,CentralLayoutWindow centralLayoutWindow) {
		
		// Both branches add exactly four components (alignment, titles, residues or a blank, then
		// close), which fills the four grid rows.
		super(new GridLayout(4,1));
	
		this.frame = frame;
		this.centralLayoutWindow = centralLayoutWindow;
		
		saveAlignment = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_multiple_alignment_1.jpg")));
		saveAlignment.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_multiple_alignment_2.jpg")));
		saveAlignment.setToolTipText("Save Multiple Alignment");
		saveAlignment.addActionListener(this);
		add(saveAlignment);
		
		if (Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT) {
			saveAlignmentTitles = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_multiple_alignment_titles_1.jpg")));
			saveAlignmentTitles.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_multiple_alignment_titles_2.jpg")));
			saveAlignmentTitles.setToolTipText("Save Multiple Alignment Titles");
			saveAlignmentTitles.addActionListener(this);
			add(saveAlignmentTitles);
			
			saveResidues = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_amino_acid_residues_1.jpg")));
			saveResidues.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_amino_acid_residues_2.jpg")));
			saveResidues.setToolTipText("Save Amino Acid Residue Groups");
			saveResidues.addActionListener(this);
			add(saveResidues);
		}else {
			saveAlignmentTitles = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_multiple_alignment_titles_1.jpg")));
			saveAlignmentTitles.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_multiple_alignment_titles_2.jpg")));
			saveAlignmentTitles.setToolTipText("Save Multiple Alignment Titles");
			saveAlignmentTitles.addActionListener(this);
			add(saveAlignmentTitles);
			
			// Empty placeholder that takes the third cell, so Close stays in the bottom row when
			// the residues button is left out.
			add(new JPanel());
		}
		
		close = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/long_close_1.jpg")));
		close.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/long_close_2.jpg")));
		close.setToolTipText("Close");
		close.addActionListener(this);
		add(close);
		
		setVisible(true);
	}
	
	/**
	 * Finds the pressed button by comparing the event source with the stored references. Each save
	 * branch hides the frame right after execute returns.
	 */
	public void actionPerformed(ActionEvent e) {
		
		Object source = e.getSource();
		
		if (source == saveResidues) {
			
			// The Processor gets the central window and has its task set before it is passed to
			// the Slave.
			Processor cp = new Processor(centralLayoutWindow);
			
			cp.setTask(Parameters.TASK_SAVE_CLUSTER_AA_DATA);
			
			Slave sl = new Slave(cp);
			sl.execute();

			frame.closeFrame();
					
		}else if (source == saveAlignment) {
			
			// Both alignment branches fetch the same current alignment and set their own task on
			// it just before executing, so the most recent click decides the task.
			Alignment alignment = CurrentState.getCondensedMultipleAlignedReads();
			alignment.setTask(Parameters.TASK_SAVE_ALIGNMENT);
			
			Slave slave = new Slave(alignment);
			slave.execute();
			
			frame.closeFrame();
			
		}else if (source == saveAlignmentTitles) {
			
			Alignment alignment = CurrentState.getCondensedMultipleAlignedReads();
			alignment.setTask(Parameters.TASK_SAVE_ALIGNMENT_TITLES);
			
			Slave slave = new Slave(alignment);
			slave.execute();

			frame.closeFrame();
		}else if (source == close) {
			frame.closeFrame();
		}
	}
}

/*
 * Button strip for the DNA region extraction window. Close disposes the frame. Export compares the
 * DNA start and end bounds held in Parameters when the button is clicked. If the region is valid,
 * it sets the pairwise-aligned read extraction task on the current Smith-Waterman indexed reads
 * and runs it through a Slave; otherwise it shows an error dialog.
 */
package gui.extractionpop;

import engineering.CurrentState;
import engineering.ReadAlignment;
import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import utils.Parameters;

public class PairwiseDNAExtractionButtons extends Panel implements ActionListener {

	private JRadioButton close;
	private JRadioButton export;
	private PairwiseDNAExtractionProcessingFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;
	
	public PairwiseDNAExtractionButtons(PairwiseDNAExtractionProcessingFrame theFrame,CentralLayoutWindow centralLayoutWindow) {
		
		// Three cells: Close on the left, an empty spacer panel, and Export on the right.
		super(new GridLayout(1,3));
		this.theFrame = theFrame;
		this.centralLayoutWindow = centralLayoutWindow;
		
		close = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/close_1.jpg")));
		close.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/close_2.jpg")));
		close.setToolTipText("Close");
		close.addActionListener(this);
		add(close);
		
		add(new JPanel());
		
		export = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/save_1.jpg")));
		export.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/save_2.jpg")));
		export.setToolTipText("Extract reads to file Reads");
		export.addActionListener(this);
		add(export);
		
		setVisible(true);
	}
	
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		
		if (source == close) {
			theFrame.dispose();		
		}else if (source == export) 
			try {
				// A strict comparison rejects equal bounds, such as start 40 with end 40, as well
				// as reversed ones; start 40 with end 90 runs.
				if (Parameters.DNA_START_POS_READ_EXTRACTION < Parameters.DNA_END_POS_READ_EXTRACTION) {
					ReadAlignment readAlignment = CurrentState.getSmithAndWatermanIndexedReads();
					
					readAlignment.setTask(Parameters.TASK_EXTRACT_PAIRWISE_ALIGNED_READS_AS_ALIGNMENT);
					
					Slave sl = new Slave(readAlignment);
					sl.execute();
				}else {
					JOptionPane.showMessageDialog(null, "Start of region must be smaller than end of region.","alert",JOptionPane.ERROR_MESSAGE);
				}
				
				// Reached after either a started job or the error dialog, and it only hides the
				// frame, whereas Close disposes it.
				theFrame.closeFrame();
			}catch(Exception e) {
				// An exception thrown before closeFrame skips it, so the frame stays open after
				// the stack trace.
				e.printStackTrace();
		}
	}
	
	/**
	 * Disposes the frame, which releases it rather than only hiding it as the frame's own
	 * closeFrame does.
	 */
	public void closeFrame() {
		theFrame.dispose();
	}
		
}

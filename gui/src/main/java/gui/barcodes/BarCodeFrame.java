/*
 * Builds a fixed-size window with the barcode options in the centre and the action buttons below.
 */
package gui.barcodes;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class BarCodeFrame extends JFrame {

	public BarCodeFrame(CentralLayoutWindow clw){
		super("Barcodes");
		setResizable(false);
		add(new BarCodePanel(),BorderLayout.CENTER);
		add(new BarCodeButtons(this,clw),BorderLayout.SOUTH);
		setVisible(true);
		// The frame is made visible before pack, so it takes its packed size right after it first
		// appears.
		pack();
	}

	public void showThis(){ 
		setVisible(true);
		repaint();
	}
	
	/**
	 * Only hides the window; the process and close buttons dispose it instead.
	 */
	public void closeFrame(){ setVisible(false); }
	
}

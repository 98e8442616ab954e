/*
 * Wraps the barcode option panel in a bordered one-cell grid so it fills the panel.
 */
package gui.barcodes;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class BarCodePanel extends JPanel{

	private BarCodeValues barCodeValues;

	public BarCodePanel(){
		super(new GridLayout(1,1));
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.PARAMETER_BORDER));
		barCodeValues = new BarCodeValues();
		add(barCodeValues);
		
	}
	
}

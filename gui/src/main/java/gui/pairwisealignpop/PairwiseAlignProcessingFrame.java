/*
 * Builds a fixed-size, non-resizable "Pairwise Alignment" window with the alignment sliders in the
 * centre and the shared button row below. closeFrame only hides the window, so showThis can reopen
 * the same instance.
 */
package gui.pairwisealignpop;

import gui.parameters.ParameterButtons;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class PairwiseAlignProcessingFrame extends JFrame 
{
	public PairwiseAlignProcessingFrame(){

		super("Pairwise Alignment");
		setLayout(new BorderLayout());
		setSize(300, 200);
		setResizable(false);
		add(new PairwiseAlignProcessorWrapper(this), BorderLayout.CENTER);
		add(new ParameterButtons(this), BorderLayout.SOUTH);
		setVisible(true);
		pack();
	}

	public void closeFrame() { setVisible(false); }

	public void showThis() 	 { setVisible(true); }

}

/*
 * Wraps one PairwiseAlignProcessor in a bordered panel. The no-argument GridLayout has a single
 * cell, so that child fills the whole panel.
 */
package gui.pairwisealignpop;

import java.awt.GridLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class PairwiseAlignProcessorWrapper extends JPanel
{
	private PairwiseAlignProcessor pairwiseAlignProcessor;

	public PairwiseAlignProcessorWrapper(PairwiseAlignProcessingFrame theFrame)
	{
		super(new GridLayout());
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		pairwiseAlignProcessor = new PairwiseAlignProcessor(theFrame);
		add(pairwiseAlignProcessor);
	}
}

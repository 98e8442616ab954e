/*
 * A dialog frame that puts the input form in the centre and the buttons at the bottom. Each getter
 * forwards to the wrapper, so the buttons read form values through this frame. It is built hidden.
 * showThis displays it and closeFrame hides it, so one instance can be reopened with its fields
 * kept.
 */
package gui.sitetestplugin;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class SiteTestProcessingFrame extends JFrame
{
	
	private SiteTestProcessorWrapper chargeRuleProcessorWrapper;
	
	public SiteTestProcessingFrame(CentralLayoutWindow centralLayoutWindow)
	{
		super("Amino Acid Residue Test");
		setLayout(new BorderLayout());
		// The buttons are added before the wrapper is assigned; that works because they read the
		// getters only when clicked.
		add(new SiteTestButtons(this, centralLayoutWindow), BorderLayout.SOUTH);
		chargeRuleProcessorWrapper = new SiteTestProcessorWrapper(this);
		add(chargeRuleProcessorWrapper, BorderLayout.CENTER);
		// Starts hidden so the caller decides when to show it through showThis.
		setVisible(false);
		setResizable(false);
		pack();
	}

	public int getClusterToTest()
	{
		return chargeRuleProcessorWrapper.getClusterToTest();
	}

	public String getTemplateIn()
	{
		return chargeRuleProcessorWrapper.getTemplateIn();
	}

	public int[] getAtSites()
	{
		return chargeRuleProcessorWrapper.getAtSites();
	}

	public String[] getContains()
	{
		return chargeRuleProcessorWrapper.getContains();
	}

	public String getOutcomePos()
	{
		return chargeRuleProcessorWrapper.getOutcomePos();
	}

	public String getOutcomeNeg()
	{
		return chargeRuleProcessorWrapper.getOutcomeNeg();
	}
	
	public void showThis()
	{
		setVisible(true);
		repaint();
	}

	public void closeFrame()
	{
		setVisible(false);
	}
	
}

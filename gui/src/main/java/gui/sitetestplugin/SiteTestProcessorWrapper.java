/*
 * A bordered panel that holds one SiteTestProcessor form and forwards each getter to it unchanged.
 * The frame reads all form values through these methods.
 */
package gui.sitetestplugin;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import utils.SomeUsefullStuff;

public class SiteTestProcessorWrapper extends JPanel
{
	
	private SiteTestProcessingFrame theFrame;
	private SiteTestProcessor chargeRuleProcessor;
	
	public SiteTestProcessorWrapper(SiteTestProcessingFrame theFrame)
	{
		super(new BorderLayout());
		this.theFrame = theFrame;
		setBorder(SomeUsefullStuff.getBorder(SomeUsefullStuff.BORDER_B));
		// The frame reference is passed on to the form it holds.
		chargeRuleProcessor = new SiteTestProcessor(theFrame);
		add(chargeRuleProcessor,BorderLayout.CENTER);
	}

	public int getClusterToTest()
	{
		return chargeRuleProcessor.getClusterToTest();
	}

	public String getTemplateIn()
	{
		return chargeRuleProcessor.getTemplateIn();
	}

	public int[] getAtSites()
	{
		return chargeRuleProcessor.getAtSites();
	}

	public String[] getContains()
	{
		return chargeRuleProcessor.getContains();
	}

	public String getOutcomePos()
	{
		return chargeRuleProcessor.getOutcomePos();
	}

	public String getOutcomeNeg()
	{
		return chargeRuleProcessor.getOutcomeNeg();
	}
	
}

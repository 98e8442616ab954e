/*
 * A panel with two image buttons that drive the site test dialog. Close disposes the owning frame.
 * The other button reads every form value through the frame, builds a SiteTestWorker from them and
 * hands it to Slave to execute. Any exception raised while doing so is printed and reported in an
 * error dialog about site format, since unparseable sites are the expected cause.
 */
package gui.sitetestplugin;

import engineering.Slave;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class SiteTestButtons extends Panel implements ActionListener
{

	private JRadioButton close;
	private JRadioButton process;
	private SiteTestProcessingFrame theFrame;
	private CentralLayoutWindow centralLayoutWindow;
	private SiteTestWorker worker;
	
	public SiteTestButtons(SiteTestProcessingFrame theFrame, CentralLayoutWindow centralLayoutWindow)
	{
		super(new BorderLayout());
		this.theFrame = theFrame;
		this.centralLayoutWindow = centralLayoutWindow;
		close = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/close_1.jpg")));
		close.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/close_2.jpg")));
		close.setToolTipText("Close");
		close.addActionListener(this);
		add(close, BorderLayout.WEST);
		process = new JRadioButton(new ImageIcon(ClassLoader.getSystemResource("images/charge_1.jpg")));
		process.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("images/charge_2.jpg")));
		process.setToolTipText("Site Test");
		process.addActionListener(this);
		add(process, BorderLayout.EAST);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();
		if(source == close)
		{
			// dispose releases the window, whereas closeFrame below only hides it.
			theFrame.dispose();
		}
		else if(source == process)
		{
            try
            {
                // All getters run before the worker exists, so a bad site entry such as "11,a"
                // throws NumberFormatException here and no worker is started.
                worker = new SiteTestWorker(theFrame, theFrame.getClusterToTest(), theFrame.getAtSites(), theFrame.getContains(), theFrame.getOutcomePos(), theFrame.getOutcomeNeg(), centralLayoutWindow);
                Slave sl = new Slave(worker);
                sl.execute();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Sites must be numbers separated by commas.", "alert", JOptionPane.ERROR_MESSAGE);
            }
		}
	}

	/**
	 * Hides rather than disposes, so the frame and its field values can be shown again.
	 */
	public void closeFrame()
	{
		theFrame.closeFrame();
	}
	
}

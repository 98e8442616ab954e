/*
 * Hosts a progress view and a message view in one panel and shows only one at a time through a
 * CardLayout keyed by the names "Progress" and "Message". The start methods switch to the progress
 * card before passing the call on, and the end methods switch back to the message card.
 */
package gui;

import java.awt.CardLayout;

import javax.swing.JPanel;

public class ProgressMessagePanel extends JPanel{
	
	private ProgressBarPanelWrapper progress;
	
	private MessagePanel messagePanel;
	
	private CardLayout layout;
	
	public ProgressMessagePanel(String initialMessage){
		super();
		setOpaque(false);

		layout = new CardLayout();		
		setLayout(layout);
		
		progress = new ProgressBarPanelWrapper();
		add(progress,"Progress");
		
		messagePanel = new MessagePanel(initialMessage);
		add(messagePanel,"Message");
		
		// The message card is shown first, so nothing appears as progress until a start method is
		// called.
		layout.show(this, "Message");
		
	}

	/**
	 * Text goes to the message panel even while the progress card is on top, so it is there when
	 * the message card comes back.
	 */
	public void printConsoleln(String text){ messagePanel.printConsoleln(text); }
	
	/**
	 * The card switch comes before the bar is ended, so the message card is back on top by the
	 * time the progress bar stops.
	 */
	public void endDeterminateProgressBar(){
		layout.show(this, "Message");
		progress.endDeterminateProgressBar();
	}

	public void updateDeterminateProgressBar(int val){ progress.updateDeterminateProgressBar(val); }

	public void startDeterminateProgress(int maxVal, String message){
		layout.show(this, "Progress");
		progress.startDeterminateProgress(maxVal, message);
	}

	public void endInDeterminateProgressBar(){ 
		layout.show(this, "Message");
		progress.endInDeterminateProgressBar();
	}

	public void startInDeterminateProgress(String message){
		layout.show(this, "Progress");
		progress.startInDeterminateProgress(message);
	}
	
}

/*
 * Builds the main resizable application window and starts it from main. The central layout window
 * serves as both content pane and menu target. A listener asks it to redraw its read and title
 * images whenever the frame is resized, moved, shown or hidden.
 */
package gui;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JFrame;

public class SegminatorWrapper extends JFrame {

	CentralLayoutWindow centralLayoutWindow;

	private TopMenu topMenu;

	public SegminatorWrapper(){
		super("Segminator");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(1024,600);
		setResizable(true);
		// The central window gets this frame, and the menu is built on the central window, so both
		// share the same window instance.
		centralLayoutWindow = new CentralLayoutWindow(this);
		centralLayoutWindow.setOpaque(true);
		getContentPane().add(centralLayoutWindow);
		topMenu = new TopMenu(centralLayoutWindow);
		setJMenuBar(topMenu);
		// The central window is added to the default content pane and then replaces that pane
		// outright.
		setContentPane(centralLayoutWindow);
		setVisible(true);
		// All four component events, movement included, lead to the same redraw request.
		addComponentListener(new ComponentListener(){
			public void componentResized(ComponentEvent evt) {setToRedrawReadAndTitleImages();}
			public void componentMoved(ComponentEvent evt) {setToRedrawReadAndTitleImages();}
			public void componentShown(ComponentEvent evt) {setToRedrawReadAndTitleImages();}
			public void componentHidden(ComponentEvent evt) {setToRedrawReadAndTitleImages();}
		});
	}

	public void setToRedrawReadAndTitleImages(){ 
		centralLayoutWindow.setToRedrawReadAndTitleImages();
	}

	/**
	 * Re-installs the same central window as content pane; no new window is created.
	 */
	public void refreshContainer(){ setContentPane(centralLayoutWindow); }

	public static void main(String[] args){ new SegminatorWrapper(); }

}

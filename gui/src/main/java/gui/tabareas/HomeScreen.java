/*
 * Builds the start screen as a vertically split pane, with an HTML view rendered with the
 * front-end page on top and one rendered with server news below, both in the same small font. The
 * divider starts 400 pixels above the bottom of the usable screen area. Whenever the pane is
 * resized, the divider moves to 82% of the pane's height.
 */
package gui.tabareas;

import gui.dataviewareas.HTMLRenderer;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;

import utils.SomeUsefullStuff;

public class HomeScreen extends JSplitPane {

    public HomeScreen(){

        super(JSplitPane.VERTICAL_SPLIT, true);

        setOneTouchExpandable(true);
        setDividerSize(3);

        Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

        setDividerLocation( (int) (bounds.getHeight() - 400));

        HTMLRenderer home= new HTMLRenderer();
        home.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.FONT_10));
        home.renderFrontEnd();
        addImpl(home, "top", 1);

        HTMLRenderer news= new HTMLRenderer();
        news.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.FONT_10));
        news.renderServerNews();
        addImpl(news, "bottom", 1);

        setVisible(true);

        addComponentListener( new ComponentAdapter(){
            public void componentResized(ComponentEvent e) {
                refreshContainer();
            }
        } );

    }

    public void refreshContainer(){

        // The split is 82% of the current height, whatever the variable name says: a pane 1000
        // pixels tall puts the divider at 820, and the cast drops any fraction.
        double eightyPercent = getHeight() * 82.0 / 100.0;
        setDividerLocation( (int) eightyPercent );
    }

}

/*
 * Splits the read-title area vertically: the top pane shows the initial template's title in a
 * read-only text pane that never wraps, and the bottom pane scrolls a ReadTitleDisplayPanel of
 * read titles. That panel calls back here for the vertical scroll offset that the scroll listener
 * stores, and for the parent's horizontal offset and width. It also asks for read-image rebuilds.
 * Redraw requests from either side are passed on to the parent ReadAlignmentDataDisplay.
 */
package gui.dataviewareas.readview;

import engineering.CurrentState;
import engineering.ReadAlignment;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

import utils.SomeUsefullStuff;

public class ReadTitlesDisplay extends JSplitPane {
    private JTextPane templateTitle;
    private ReadAlignment readAlignment;
    private CentralLayoutWindow centralLayoutWindow;
    private JScrollPane scrollPane_titles;
    private JScrollPane templateTitleScroll;
    private ReadTitleDisplayPanel readTitleDisplayPanel;
    private ReadAlignmentDataDisplay parent;

    /**
     * Last vertical scroll value of the titles pane, in pixels. It stays 0 until the first
     * adjustment event. The title panel divides it by the row height to find the first read row to
     * show.
     */
    int scrollYPos;
    int previousYValue=0;

    public ReadTitlesDisplay(boolean isDNA, ReadAlignmentDataDisplay parent, ReadAlignment readAlignment, CentralLayoutWindow centralLayoutWindow) {
      super(JSplitPane.VERTICAL_SPLIT,true);
      this.setOneTouchExpandable(true);
      this.setDividerSize(3);
      // The top pane holds only the one-line template title and starts 30 pixels high.
      this.setDividerLocation(30);
      this.parent=parent;
      this.readAlignment = readAlignment;
      this.centralLayoutWindow = centralLayoutWindow;

        readTitleDisplayPanel = new ReadTitleDisplayPanel(isDNA, this, readAlignment, centralLayoutWindow);
        scrollPane_titles = new JScrollPane(readTitleDisplayPanel);
        scrollPane_titles.getViewport().setBackground(Color.white);

        AdjustmentListener graphScrollAdjustmentListener = new AdjustmentListener() {
            public void adjustmentValueChanged(final AdjustmentEvent e) {
                // The value is read from the scroll bar model, then the parent rebuilds both
                // images, so the read rows are reselected for the new vertical position.
                scrollYPos = scrollPane_titles.getVerticalScrollBar().getModel().getValue();
                previousYValue = scrollYPos;
                setToRedrawReadAndTitleImages();
            }
        };
        scrollPane_titles.getVerticalScrollBar().addAdjustmentListener(graphScrollAdjustmentListener);

        // The "bottom" and "top" constraints are JSplitPane slots, so the read titles sit below
        // the template title.
        this.addImpl(scrollPane_titles,"bottom",1);
        templateTitle = createTextPane();
        templateTitleScroll = new JScrollPane(templateTitle);
        // With both bars off, a template title wider than the pane is cut off rather than
        // scrolled.
        templateTitleScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        templateTitleScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        templateTitleScroll.getViewport().setBackground(Color.white);
        this.addImpl(templateTitleScroll,"top",1);

        this.setVisible(true);
        // Must run after templateTitle is created above, because it writes into that pane's
        // document.
        displayData();
    }

    /**
     * Gets width of the parent display
     */
    public int getWidthToDisplay(){
        // Uses the whole parent display's width, not this split pane's. The title panel turns it
        // into characters and keeps half, so with 80 characters of width the in-view range ends 40
        // characters past the scroll start.
        return parent.getWidth();
    }

    public void setViewportView(JPanel img){
        scrollPane_titles.setViewportView(img);
    }

    public int getReadScrollYLocation() {
        return scrollYPos;
    }

    public int getReadScrollXLocation() {
        //returns the readdata pane x location
        return parent.getReadScrollXLocation();
    }

        private void setToRedrawReadAndTitleImages() {
            parent.setToRedrawReadAndTitleImages();
        }

      /**
       * The title panel calls this after each rebuild of its image, so the read image is redrawn
       * from the READS_TO_DISPLAY list it just filled.
       */
      public void setToRedrawReadImage(){
        parent.setToRedrawReadImage();
      }

      //method to force redrawing only when needed
      public void setToRedrawTitleImage(){
        // Drops the title panel's cached image, so its next paint recomputes which reads are in
        // view.
        readTitleDisplayPanel.setToRedrawTitleDisplayImage();
    }

    /**
     * Displays the template title on the screen
     */
    private void displayData() {

        // The inner catch swallows any failure to fetch or insert the first sequence title of the
        // initial template, leaving the pane blank. The outer catch covers the pane setup.
        try {
            templateTitle.setText("");
            StyledDocument doc = templateTitle.getStyledDocument();
            SomeUsefullStuff.addStylesToDocument(doc);

            templateTitle.setEditable(false);
            try {
                // Only sequence 0's title is shown, in the "bold" style registered just above by
                // addStylesToDocument.
                doc.insertString(doc.getLength(), CurrentState.getInitialTemplate().getSequenceTitle(0), doc.getStyle("bold"));
            }
             catch (Exception e) {
              //noinitial
            }
        } catch (Exception ex) {
          //ignored, title stays empty
        }
    }

    /**
     * Creates a text pane that does not track the viewport width,
     * so long titles scroll instead of wrapping.
     */
    private JTextPane createTextPane(){
        JTextPane tp = new JTextPane(){
            public boolean getScrollableTracksViewportWidth(){
                return false;
            }
        };
        tp.setSize(new Dimension(800,600));
       tp.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.SEQUENCE_DISPLAY_FONT ));
        StyledDocument doc = tp.getStyledDocument();
        SomeUsefullStuff.addStylesToDocument(doc);
        return tp;
    }
}

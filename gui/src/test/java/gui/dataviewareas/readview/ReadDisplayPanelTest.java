/*
 * Loads a template and reads cut from it, paints the read and title panels of the Pairwise
 * Alignment tab into off-screen images, and checks which cell areas hold non-white pixels.
 * Expected positions come from Parameters.SEQUENCE_CHAR_WIDTH and SEQUENCE_CHAR_HEIGHT: a read
 * starting at template column c is drawn from x = c·w, and the r-th listed read in the band from y
 * = r·h. The colour check flips the static Parameters.COLOR_DISPLAY through the window, so
 * tearDown puts it back to true; otherwise later tests would start in black and white.
 */
package gui.dataviewareas.readview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.CentralLayoutWindow;
import gui.SegminatorWrapper;
import gui.TestWindows;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import utils.Parameters;

/**
 * The Pairwise Alignment tab draws the reads in view, one row each, in their template columns,
 * beside their titles, in colour or black as switched.
 */
public class ReadDisplayPanelTest {

    @After
    public void tearDown() {
        Parameters.COLOR_DISPLAY = true;
        TestWindows.closeAll();
    }

    @Test
    public void readsInViewAreDrawnInTheirRowsAndColumns() throws Exception {
        SegminatorWrapper window = TestWindows.openWindow();
        String template = TestWindows.dna(600, 1);
        // Read a covers template 0–150 and b covers 30–200, so a fills row 0 from column 0 and b
        // fills row 1 from column 30.
        TestWindows.loadReads((CentralLayoutWindow) window.getContentPane(), TestWindows.fasta("t", template),
                TestWindows.fasta("a", template.substring(0, 150), "b", template.substring(30, 200)));
        // Gives the loading work time to finish and lay out the panels, whose sizes are read next.
        Thread.sleep(500);

        ReadDisplayPanel panel = TestWindows.find(window.getContentPane(), ReadDisplayPanel.class).get(0);
        // A new TYPE_INT_RGB image starts all black, so the non-white checks only hold if the
        // panel paints its whole background white.
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        // setToRedrawReadImage makes the panel rebuild its cached drawing; both calls run on the
        // event thread.
        SwingUtilities.invokeAndWait(() -> { panel.setToRedrawReadImage(); panel.paint(image.getGraphics()); });

        int w = Parameters.SEQUENCE_CHAR_WIDTH, h = Parameters.SEQUENCE_CHAR_HEIGHT;
        assertTrue("read a in row 0 from column 0", inked(image, 0, 20 * w, 0, h));
        // Columns 0–27 of row 1 must be blank because b starts at column 30; starting the band at
        // h+2 keeps row 0's edge pixels out.
        assertFalse("read b starts at column 30", inked(image, 0, 28 * w, h + 2, 2 * h));
        // Columns 31–59 lie inside b's span of 30–200.
        assertTrue("read b in row 1 from column 30", inked(image, 31 * w, 60 * w, h + 2, 2 * h));
        // Only two reads were loaded, so the third row stays white.
        assertFalse("no third read", inked(image, 0, 60 * w, 2 * h + 3, 3 * h));

        ReadTitleDisplayPanel titles = TestWindows.find(window.getContentPane(), ReadTitleDisplayPanel.class).get(0);
        BufferedImage titleImage = new BufferedImage(titles.getWidth(), titles.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> { titles.setToRedrawTitleDisplayImage(); titles.paint(titleImage.getGraphics()); });
        // Row 1's band in the title image must hold ink: the title of read b.
        assertTrue("the last title in view is drawn beside its read", inked(titleImage, 0, titles.getWidth(), h + 2, 2 * h));

        assertTrue(coloured(image));
        // The black-and-white option is clicked by its label, and the empty invokeAndWait lets the
        // switch's events run.
        TestWindows.click("In Black and White (for faster display)");
        SwingUtilities.invokeAndWait(() -> { });
        // This repaint skips setToRedrawReadImage, so the switch itself must make the panel drop
        // its coloured drawing.
        SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
        assertFalse("the switch redraws the reads in black", coloured(image));
    }

    @Test
    public void readsFollowTheirTitlesAfterAScrollWhicheverPanelIsPaintedFirst() throws Exception {
        SegminatorWrapper window = TestWindows.openWindow();
        String template = TestWindows.dna(600, 1);
        // Sixty-two fasta strings, titles at even indexes and bases at odd: r0 to r29 are 100-base
        // reads starting at columns 0 to 29, then b spans 310–450.
        String[] reads = new String[62];
        for (int x = 0; x < 30; x++) { reads[2 * x] = "r" + x; reads[2 * x + 1] = template.substring(x, x + 100); }
        reads[60] = "b";
        reads[61] = template.substring(310, 450);
        TestWindows.loadReads((CentralLayoutWindow) window.getContentPane(), TestWindows.fasta("t", template), TestWindows.fasta(reads));
        Thread.sleep(500);

        ReadDisplayPanel panel = TestWindows.find(window.getContentPane(), ReadDisplayPanel.class).get(0);
        ReadTitleDisplayPanel titles = TestWindows.find(window.getContentPane(), ReadTitleDisplayPanel.class).get(0);
        BufferedImage titleImage = new BufferedImage(titles.getWidth(), titles.getHeight(), BufferedImage.TYPE_INT_RGB);
        JScrollBar bar = ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, titles)).getVerticalScrollBar();
        // With thirty-one titles listed, the bar's range must exceed what it shows.
        assertTrue("30 titles need the scroll bar", bar.getMaximum() > bar.getVisibleAmount());

        // Scrolled to column 300, read b alone is listed, from column 310.
        int w = Parameters.SEQUENCE_CHAR_WIDTH, h = Parameters.SEQUENCE_CHAR_HEIGHT;
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            // Scrolls the read view to column 300, pixel 300·w; r29, the last of the short reads,
            // ends at column 129, so only b, from 310, stays in view.
            TestWindows.find(window.getContentPane(), ReadDisplay.class).get(0).getModel().setValue(300 * w);
            // Painting the reads, then the titles, then the reads again in one event-thread task
            // checks the rows agree with the refreshed title list whichever panel repaints first.
            panel.paint(image.getGraphics());
            titles.paint(titleImage.getGraphics());
            panel.paint(image.getGraphics());
        });
        // View columns 0–8, template 300–308, must be blank in the first three rows.
        assertFalse("no read from the old column or list", inked(image, 0, 9 * w, 0, 3 * h));
        // Column 310 lies 10 columns into the view, so b's ink is expected from view column 11.
        assertTrue("read b in row 0 from column 310", inked(image, 11 * w, 40 * w, 0, h));
        SwingUtilities.invokeAndWait(() -> { });
        // Once the queued events run, maximum equals visible amount: the one listed title fits and
        // nothing is left to scroll.
        assertEquals("the scroll bar follows the listed titles", bar.getVisibleAmount(), bar.getMaximum());
    }

    /**
     * Any pixel with unequal red, green and blue counts as colour; black, white and greys do not.
     */
    private static boolean coloured(BufferedImage image) {
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++) {
                Color colour = new Color(image.getRGB(x, y));
                if (colour.getRed() != colour.getGreen() || colour.getGreen() != colour.getBlue()) return true;
            }
        return false;
    }

    /**
     * Bounds are half-open and clipped to the image size, so ranges past the image edge shrink
     * instead of throwing; returns on the first non-white pixel.
     */
    private static boolean inked(BufferedImage image, int x0, int x1, int y0, int y1) {
        for (int x = x0; x < Math.min(x1, image.getWidth()); x++)
            for (int y = y0; y < Math.min(y1, image.getHeight()); y++)
                if (image.getRGB(x, y) != Color.WHITE.getRGB()) return true;
        return false;
    }
}

/*
 * Renders a one-page summary of indexing results: a read-length frequency histogram, a circular
 * map of template coverage colored from red (0%) toward blue (100%), and a block of read counts,
 * all read from CurrentState and Parameters. On screen, paintComponent calls drawPlot, which sizes
 * the panel and paints the three parts once into an off-screen image that later repaints only
 * copy. setToRedrawReadImage drops that image so the next paint rebuilds it from current state.
 * makePDF runs the same three drawing methods against a PDF graphics context instead of the image.
 * The constructor must fill the color tables first, because the coverage map looks colors up by
 * percent.
 */
package gui.dataviewareas.pairwiseindexsummaryview;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import engineering.CurrentState;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.FileOutputStream;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class PairwiseIndexSummaryPanel extends JPanel {

    private CentralLayoutWindow centralLayoutWindow;
    /**
     * Gradient of 1020 colors built once in the constructor; only colorsToUseForPercents is
     * sampled from it.
     */
    private LinkedList<Color> colorsOfRainbow = new LinkedList();
    /**
     * 101 colors, where the list index is the coverage percent from 0 to 100.
     */
    private LinkedList<Color> colorsToUseForPercents = new LinkedList();
    /**
     * Running RGB components that the constructor's gradient loops change in place; they end at
     * (0,0,255).
     */
    private int red = 255, green = 0, blue = 0;

    //-------------------------------------------------------------------------	
    /**
     * The constructor keeps a reference to the central layout window that
     * created this panel.
     */
    public PairwiseIndexSummaryPanel(CentralLayoutWindow centralLayoutWindow) {
        this.centralLayoutWindow = centralLayoutWindow;
        setBackground(Color.white);

        //------------------------------------------------------------
        //populate the array of 'colors of the rainbow' for the coverage track
        for (int x = 1; x <= 255; x++) {
            this.colorsOfRainbow.add(new Color(red, green++, blue));
        }
        for (int x = 1; x <= 255; x++) {
            this.colorsOfRainbow.add(new Color(red--, green, blue));
        }
        for (int x = 1; x <= 255; x++) {
            this.colorsOfRainbow.add(new Color(red, green, blue++));
        }
        for (int x = 1; x <= 255; x++) {
            this.colorsOfRainbow.add(new Color(red, green--, blue));
        }

        // Takes every tenth gradient entry, indices 0 to 1000, so 0% maps to (255,0,0) and 100%
        // maps to entry 1000, which is (0,20,255).
        for (int x = 0; x <= 100; x++) {
            this.colorsToUseForPercents.add(this.colorsOfRainbow.get(x * 10));
        }

        this.repaint();
    //-------------------------------------------------------------------------

    }

    //-------------------------------------------------------------------------
    @Override
    public void paintComponent(Graphics g) {

        // Clears the background only when the off-screen image is about to be rebuilt; otherwise
        // the cached image drawn by drawPlot covers the area.
        if (bGraphics == null) {
            super.paintComponent(g);
        }
        g.setColor(Color.black);
        Graphics2D g2 = (Graphics2D) g;
        this.setBackground(Color.white);

        drawPlot(g2);


    }


    /**
     * Graphics of the off-screen image; null means drawPlot must create and paint a new image on
     * the next paint.
     */
    Graphics2D bGraphics = null;
    Image offScreen = null;

    /**
     * Call after the indexing results change: clearing bGraphics makes the next paint rebuild the
     * whole image instead of reusing the cached one.
     */
    public void setToRedrawReadImage() {
        bGraphics = null;
        this.repaint();
    }

    int imageHightToDraw = 0;
    int imageWidthToDraw = 0;

    private void drawPlot(Graphics g) {

        int markerWidth = 2;

        int spaceFromLeft_plot1 = 50;
        int spaceFromTop_plot1 = 40;

        int plotHeight = 1 * Parameters.Y_PLOT_MAGNIFICATION;
        // Histogram width in pixels: one column of X_PLOT_MAGNIFICATION pixels per read length up
        // to the longest read present.
        int totalWidth = CurrentState.getMaximumReadLengthPresent() * Parameters.X_PLOT_MAGNIFICATION;

        //Area of plot where template coverage is shown as a circle
        int diameter_of_circle = 2 * (int) ((CurrentState.getInitialTemplate().getSequence(0).length() / 2) / (2 * Math.PI));

        // Width becomes histogram width plus the larger of circle diameter and histogram width.
        // Example: template length 10000 gives perimeter 5000, radius about 795.8, diameter 1590;
        // with a 1000-pixel histogram the width is 2590, then 2640 after the left margin.
        if (diameter_of_circle > totalWidth) {
            totalWidth = totalWidth + diameter_of_circle;
        } else {
            totalWidth = totalWidth + totalWidth;
        }

        totalWidth = totalWidth + spaceFromLeft_plot1;

        int totalHeight = 0;
        // Reserves at least 200 pixels for the circle. With plotHeight 200 and diameter 1590 the
        // height is 200 + 1590 + 120 + 100 = 2010.
        if (diameter_of_circle < 200) {
            totalHeight = plotHeight + 200 + spaceFromTop_plot1 * 3 + 100;
        } else {
            totalHeight = plotHeight + diameter_of_circle + spaceFromTop_plot1 * 3 + 100;
        }

        final int imageHeight = totalHeight;
        final int imageWidth = totalWidth;


        // Layout whose preferred size is the image size, so the panel reports the plot's full size
        // to the enclosing scroll pane; it is replaced on every paint.
        this.setLayout(new FlowLayout() {
            @Override
            public Dimension preferredLayoutSize(Container cont) {
                return new Dimension(imageWidth, imageHeight);
            }
        });

        // Builds the image only when no cached one exists: white fill and font first, then the
        // histogram at x 400, the circle 20 pixels below the histogram at x 130, and the summary
        // text at (50, 40) to the left of the histogram.
        if (bGraphics == null) {
            offScreen = this.createImage(imageWidth, imageHeight);
            bGraphics = (Graphics2D) offScreen.getGraphics();
            bGraphics.setColor(Color.WHITE);
            bGraphics.fillRect(0, 0, imageWidth, imageHeight);

            bGraphics.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.COVERAGE_PLOT_DISPLAY_FONT));

            int spaceFromLeft_plot2 = spaceFromLeft_plot1 + 80;

            drawReadLengthPlot_afterCorrection(bGraphics, 400, spaceFromTop_plot1, plotHeight, markerWidth);
            drawCircleCoverPlot_afterCorrection(bGraphics, spaceFromTop_plot1 + plotHeight + 20, spaceFromLeft_plot2);
            drawSummaryText(bGraphics, spaceFromLeft_plot1, spaceFromTop_plot1);
        }

        /* DISPLAY THE ORIGINAL IMAGE */
				g.drawImage(offScreen, 0, 0, imageWidth, imageHeight, this);



    }		//end of drawPlot

    //------------------------------------------------------------------------------------
    private void drawSummaryText(Graphics2D bufferGraphics, int spaceFromLeft, int spaceFromTop) {
        // Labels sit at the left edge and values 235 pixels to the right; each row is 15 pixels
        // below the previous one, with gray rules above the title, under it and under the last
        // row.
        final int withOfSummaryArea = 250;

        // An exception from any CurrentState getter ends the block; rows already drawn stay on the
        // image.
        try {
            bufferGraphics.setColor(Color.LIGHT_GRAY);
            bufferGraphics.drawLine(spaceFromLeft, spaceFromTop, spaceFromLeft + withOfSummaryArea, spaceFromTop);
            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.setColor(Color.RED);
            bufferGraphics.drawString("Indexing Summary Data", spaceFromLeft, spaceFromTop);
       
            spaceFromTop = spaceFromTop + 5;
            bufferGraphics.setColor(Color.LIGHT_GRAY);
            bufferGraphics.drawLine(spaceFromLeft, spaceFromTop, spaceFromLeft + withOfSummaryArea, spaceFromTop);

            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.setColor(Color.BLACK);
            bufferGraphics.drawString("Initial No. of reads:", spaceFromLeft, spaceFromTop);
            bufferGraphics.drawString(CurrentState.getUnindexedReads().getNoOfReads() + "", spaceFromLeft + 235, spaceFromTop);

            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.drawString("Sample size:", spaceFromLeft, spaceFromTop);
            bufferGraphics.drawString(Parameters.ALIGNMENT_SAMPLE_SIZE + "%", spaceFromLeft + 235, spaceFromTop);

            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.drawString("No. of reads mapped (during word matching):", spaceFromLeft, spaceFromTop);
            bufferGraphics.drawString(CurrentState.getWordMatchedReads().getNoOfReads() + "", spaceFromLeft + 235, spaceFromTop);

            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.drawString("No. of reads removed (too short):", spaceFromLeft, spaceFromTop);
            bufferGraphics.drawString(CurrentState.getShortReadsRemovedDuringWordMatching() + "", spaceFromLeft + 235, spaceFromTop);

            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.drawString("No. of reads removed (too long):", spaceFromLeft, spaceFromTop);
            bufferGraphics.drawString(CurrentState.getLongReadsRemovedDuringWordMatching() + "", spaceFromLeft + 235, spaceFromTop);

            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.drawString("No. of reads removed (low identity):", spaceFromLeft, spaceFromTop);
            bufferGraphics.drawString(CurrentState.getJunkReadsRemovedDuringWordMatching() + "", spaceFromLeft + 235, spaceFromTop);

            spaceFromTop = spaceFromTop + 15;
            bufferGraphics.drawString("No. of reads pairwise aligned:", spaceFromLeft, spaceFromTop);
            bufferGraphics.drawString(CurrentState.getSmithAndWatermanIndexedReads().getNoOfReads() + "", spaceFromLeft + 235, spaceFromTop);
           
            spaceFromTop = spaceFromTop + 5;
            bufferGraphics.setColor(Color.LIGHT_GRAY);
            bufferGraphics.drawLine(spaceFromLeft, spaceFromTop, spaceFromLeft + withOfSummaryArea, spaceFromTop);

        } catch (Exception e) {
        }

    }


    //------------------------------------------------------------------------------------	
    /**
     * Draw a histogram for the read length distribution.
     */
    private void drawReadLengthPlot_afterCorrection(Graphics2D bufferGraphics, int spaceFromLeft, int spaceFromTop, int plotHeight, int markerWidth) {

        int yloc = 0;
        bufferGraphics.setColor(Color.BLACK);

        int xloc;
        xloc = 0;
        // One square per read length from MINIMUM_READ_LENGTH_TO_KEEP to the longest length minus
        // one, placed at column length minus minimum. Its top is frequency times
        // Y_PLOT_MAGNIFICATION above the baseline, e.g. with magnification 200 and frequency 0.25
        // it is 50 pixels up, and frequency 1.0 reaches the top.
        for (int x = Parameters.MINIMUM_READ_LENGTH_TO_KEEP; x < CurrentState.getMaximumReadLengthPresent(); x++) {
            yloc = plotHeight - (int) (CurrentState.getReadLengthFrequencies()[x] * Parameters.Y_PLOT_MAGNIFICATION) + spaceFromTop;
            try {
                bufferGraphics.fill(new Rectangle(
                        (xloc * Parameters.X_PLOT_MAGNIFICATION) + spaceFromLeft,
                        yloc,
                        Parameters.X_PLOT_MAGNIFICATION,
                        Parameters.X_PLOT_MAGNIFICATION));
            } catch (Exception e) {
            }

            xloc++;
        }

        // this block of code adds the 'x' axis with ticks
        bufferGraphics.setColor(Color.BLACK);
        int labelXLoc = 0;
        try {
            // X axis runs 2 pixels below the plot bottom across every column, with its label
            // centred under it and 30 pixels down.
            bufferGraphics.drawLine(spaceFromLeft, plotHeight + 2 + spaceFromTop, ((CurrentState.getMaximumReadLengthPresent() - Parameters.MINIMUM_READ_LENGTH_TO_KEEP) * Parameters.X_PLOT_MAGNIFICATION) + spaceFromLeft, plotHeight + 2 + spaceFromTop);
            labelXLoc = spaceFromLeft + (((CurrentState.getMaximumReadLengthPresent() - Parameters.MINIMUM_READ_LENGTH_TO_KEEP) * Parameters.X_PLOT_MAGNIFICATION) / 2);
            
            bufferGraphics.drawString("Read Length", labelXLoc - 20, plotHeight + spaceFromTop + 30);
        } catch (Exception e) {
        }
        
        xloc = 0;
        int counter = 0;

        for (int x = Parameters.MINIMUM_READ_LENGTH_TO_KEEP; x < CurrentState.getMaximumReadLengthPresent(); x++) {
            try {
                // A tick is drawn where the column's pixel offset is a multiple of 25, e.g. every
                // fifth length when X_PLOT_MAGNIFICATION is 5. The label is the actual read
                // length, shifted 4 pixels left.
                if (((xloc * Parameters.X_PLOT_MAGNIFICATION) % 25) == 0) {
                    bufferGraphics.drawLine((xloc * Parameters.X_PLOT_MAGNIFICATION) + spaceFromLeft, plotHeight + 2 - markerWidth + spaceFromTop, (xloc * Parameters.X_PLOT_MAGNIFICATION) + spaceFromLeft, plotHeight + 2 + markerWidth + spaceFromTop);
                    bufferGraphics.drawString((x) + "", ((xloc * Parameters.X_PLOT_MAGNIFICATION) - 4) + spaceFromLeft, plotHeight + 2 + spaceFromTop + 14);
                }
            } catch (Exception e) {
            }
            xloc++;
            counter++;
        }

        // add the 'y' axis
        try {
            // Y axis spans the full plot height at the histogram's left edge, with "freq" 45
            // pixels to its left at mid-height.
            bufferGraphics.drawLine(spaceFromLeft, 0 + spaceFromTop, spaceFromLeft, plotHeight + spaceFromTop);
            int labelYLoc = spaceFromTop + (plotHeight / 2);
            bufferGraphics.drawString("freq", spaceFromLeft - 45, labelYLoc);
        } catch (Exception e) {
        }

        // Y ticks every 25 pixel rows from the top, each labelled with the frequency that row
        // stands for.
        for (int y = 0; y < plotHeight; y++) {
            try {

                if ((y % 25) == 0) {
                    bufferGraphics.drawLine(spaceFromLeft - markerWidth, y + spaceFromTop, spaceFromLeft + markerWidth, y + spaceFromTop);
                    // Label for pixel row y: with a magnification of 200, row 0 reads 1.0 and row
                    // 25 reads 0.875.
                    bufferGraphics.drawString((Parameters.Y_PLOT_MAGNIFICATION - y) / 20.0 / 10.0 + "", spaceFromLeft - 20, (y) + spaceFromTop + 5);
                }

            } catch (Exception e) {
            }

        }


    }


    //------------------------------------------------------------------------------------	
    private void drawCircleCoverPlot_afterCorrection(Graphics2D bufferGraphics, int spaceFromTop, int spaceFromLeft) {

        // Coverage count per template position, indexed in the loop below by position 0 to
        // template length minus 1.
        int[] cover = CurrentState.getSmithAndWatermanIndexedReads().getApproximateCoverArray(true);

        // The circumference in pixels is half the template length, so two positions share each
        // pixel of arc and the radius is length / (4π), e.g. about 795.8 for length 10000.
        int perimiter = CurrentState.getInitialTemplate().getSequence(0).length() / 2;
        double radius = perimiter / (2 * Math.PI);

        // Angle step of 2π / length, so the whole template wraps exactly once around the circle.
        double unitOfExpansion = 6.283185307 / CurrentState.getInitialTemplate().getSequence(0).length();

        // The circle's top lies 40 pixels below spaceFromTop, and its left edge lies at
        // spaceFromLeft.
        int yCenter = spaceFromTop + (int) radius + 40;
        int xCenter = (int) radius + spaceFromLeft;

        // The largest count defines 100% coverage for the color scale.
        int maxCover = 0;
        double percentCover = 0;

        for (int x = 0; x < cover.length; x++) {
            if (cover[x] > maxCover) {
                maxCover = cover[x];
            }
        }

        double fullCoverValue_100Percent = maxCover;

        // Subtracting π/2 puts position 0 at the top; since screen y grows downward, higher
        // positions run clockwise.
        double angleCorrection = 1.57079632675;
        for (int x = 0; x < (CurrentState.getInitialTemplate().getSequence(0).length()); x++) {

            // Percent relative to the maximum, truncated to a color index from 0 to 100. If
            // maxCover is 0, 0/0 gives NaN and the int cast gives 0, so every spoke takes the 0%
            // color.
            percentCover = ((double) cover[x] / fullCoverValue_100Percent) * 100;
            // Each position is a radial spoke from the circle's edge 20 pixels inward, colored by
            // its coverage.
            int xPos_inner = xCenter + (int) (Math.cos((unitOfExpansion * x) - angleCorrection) * radius);
            int ypos_inner = yCenter + (int) (Math.sin((unitOfExpansion * x) - angleCorrection) * radius);

            int xPos_outter = xCenter + (int) (Math.cos((unitOfExpansion * x) - angleCorrection) * (radius - 20.0));
            int ypos_outter = yCenter + (int) (Math.sin((unitOfExpansion * x) - angleCorrection) * (radius - 20.0));

            // Every 200th position gets its number 15 pixels outside the circle, and its spoke
            // starts 5 pixels beyond the edge so it reads as a tick.
            if (x % 200 == 0) {
                bufferGraphics.setColor(Color.BLACK);

                int x_str_loc = (xCenter - 6) + (int) (Math.cos((unitOfExpansion * x) - angleCorrection) * (radius + 15.0));
                int y_str_loc = yCenter + 4 + (int) (Math.sin((unitOfExpansion * x) - angleCorrection) * (radius + 15.0));
                bufferGraphics.drawString((x) + "", x_str_loc, (y_str_loc));

                xPos_outter = xCenter + (int) (Math.cos((unitOfExpansion * x) - angleCorrection) * (radius + 5.0));
                ypos_outter = yCenter + (int) (Math.sin((unitOfExpansion * x) - angleCorrection) * (radius + 5.0));

                bufferGraphics.setColor(this.colorsToUseForPercents.get((int) percentCover));
                bufferGraphics.drawLine(xPos_outter, ypos_outter, xPos_inner, ypos_inner);

            } else {
                bufferGraphics.setColor(this.colorsToUseForPercents.get((int) percentCover));
                bufferGraphics.drawLine(xPos_outter, ypos_outter, xPos_inner, ypos_inner);
            }

        }

        // Legend strip of one-pixel columns, one per color (101 pixels wide), 40 pixels below the
        // circle; the three text labels are redrawn at the same spots on each pass.
        for (int y = 0; y < this.colorsToUseForPercents.size(); y++) {
            bufferGraphics.setColor(this.colorsToUseForPercents.get(y));
            bufferGraphics.fill(new Rectangle(y + (xCenter - (int) radius), yCenter + (int) radius + 40, 1, 10));
            bufferGraphics.setColor(Color.BLACK);
            bufferGraphics.drawString("0%", xCenter - (int) radius, (yCenter + (int) radius + 50));
            bufferGraphics.drawString("100%", xCenter + colorsToUseForPercents.size() - 40, (yCenter + (int) radius + 50));
            bufferGraphics.drawString("Template Coverage", xCenter - 30, (yCenter + (int) radius + 62));
        }
        
    }

     //-------------------------------------------------------------------------	
    public void makePDF(String filename) {

        // Repeats drawPlot's geometry so the PDF page matches the on-screen image.
        int markerWidth = 2;

        int spaceFromLeft_plot1 = 50;
        int spaceFromTop_plot1 = 40;

        int plotHeight = 1 * Parameters.Y_PLOT_MAGNIFICATION;
        int totalWidth = CurrentState.getMaximumReadLengthPresent() * Parameters.X_PLOT_MAGNIFICATION;

        //Area of plot where template coverage is shown as a circle
        int diameter_of_circle = 2 * (int) ((CurrentState.getInitialTemplate().getSequence(0).length() / 2) / (2 * Math.PI));

        if (diameter_of_circle > totalWidth) {
            totalWidth = totalWidth + diameter_of_circle;
        } else {
            totalWidth = totalWidth + totalWidth;
        }

        totalWidth = totalWidth + spaceFromLeft_plot1;

        // The same height as the screen image: at least 200 pixels for the circle area, and 100 more.
        int totalHeight = plotHeight + Math.max(diameter_of_circle, 200) + spaceFromTop_plot1 * 3 + 100;
        final int imageHeight = totalHeight;
        final int imageWidth = totalWidth;
        //----------------------------------------------------------------------

        this.setLayout(new FlowLayout() {
            @Override
            public Dimension preferredLayoutSize(Container cont) {
                return new Dimension(imageWidth, imageHeight);
            }
        });
        //------------------------------------------------------
 
        com.lowagie.text.Rectangle r = new com.lowagie.text.Rectangle(imageWidth, imageHeight);
        // The PDF page is exactly the image size, in points.
        Document document = new Document(r);

        try {

            // Failure to open the file or draw lands in the catch, which shows an error dialog.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filename));

            document.open();
            PdfContentByte cb = writer.getDirectContent();
            // Graphics2D mapped onto the PDF page, so the same drawing methods write vector
            // content; the screen's off-screen cache plays no part.
            Graphics2D g2 = cb.createGraphics(imageWidth, imageHeight);

            g2.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.COVERAGE_PLOT_DISPLAY_FONT));

            int spaceFromLeft_plot2 = spaceFromLeft_plot1 + 80;

            drawReadLengthPlot_afterCorrection(g2, 400, spaceFromTop_plot1, plotHeight, markerWidth);
            drawCircleCoverPlot_afterCorrection(g2, spaceFromTop_plot1 + plotHeight + 20, spaceFromLeft_plot2);
            drawSummaryText(g2, spaceFromLeft_plot1, spaceFromTop_plot1);


            // Disposing writes the drawing into the page content before the document is closed.
            g2.dispose();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
        }
				
            // Closes the document after both success and failure.
            document.close();

    }

     
   
} //end of class

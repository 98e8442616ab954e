package gui.dataviewareas.readview;

import engineering.ReadAlignment;

import gui.CentralLayoutWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.LinkedList;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

/**
 * Panel drawing the titles of the reads near the current horizontal scroll position into a cached
 * off-screen image, and publishing the reads in vertical view to ReadAlignment.READS_TO_DISPLAY.
 */
public class ReadTitleDisplayPanel extends JPanel {
    private ReadAlignment readAlignment;
    private CentralLayoutWindow centralLayoutWindow;
    private ReadTitlesDisplay parent;
    private boolean isDNA;

    public ReadTitleDisplayPanel(boolean isDNA, ReadTitlesDisplay parent, ReadAlignment readAlignment, CentralLayoutWindow centralLayoutWindow) {
          super(new BorderLayout());
          this.isDNA=isDNA;
          this.parent=parent;
          this.readAlignment = readAlignment;
          this.centralLayoutWindow = centralLayoutWindow;
          this.setBackground(Color.WHITE);
      this.repaint();
    }

    /**
     * The cached image is repainted on every call; the background is cleared only when
     * bufferGraphics is null, meaning a rebuild is about to happen.
     */
    public void paintComponent(Graphics g) {
      //only clear the panel when the buffered image is rebuilt
      if(bufferGraphics == null)
        super.paintComponent(g);
      g.setColor(Color.black);
      displayData_New(g);
    }

    //method to force redrawing
    public void setToRedrawTitleDisplayImage(){
      // Dropping the buffer graphics makes the next paint recompute the visible reads and rebuild
      // the image.
      bufferGraphics = null;
      repaint();
    }


  Graphics2D bufferGraphics = null;
  Image offScreen = null;
  int imageHightToDraw=0;
  int imageWidthToDraw=0;
    /**
     * Displays the read titles on the screen
     */
    private void displayData_New(Graphics g) {

      // The layout, image and shared READS_TO_DISPLAY list are recomputed only here, so scroll
      // changes show up only after setToRedrawTitleDisplayImage.
      if(bufferGraphics == null){

        //set read start index pos-find readindex to start displaying array data from
        //determine readstart index to view, need to find equivalent index to label
        int readStartNucleotideLocsToDisplay =  (int)Math.round (Math.ceil(parent.getReadScrollXLocation() / Parameters.SEQUENCE_CHAR_WIDTH));
        // Shared static value: other views read this start column, so it is set on every rebuild,
        // even when no read is in view.
        ReadAlignment.READ_X_DISPLAY_INDEX_POS = readStartNucleotideLocsToDisplay;

        int startReadIndexOfDisplay=-1;
        int totalNoOfReadsToDisplay=0;

        // The search for the first read in view walks every read; the counting loop below then
        // walks all reads from that one.
        for (int z = 0; z < readAlignment.getNoOfReads(); z++){

          int readStartPos=0;

          if(isDNA==true)
            readStartPos = readAlignment.getRead(z).getReadDNAStartIndex();
          else
            readStartPos = readAlignment.getRead(z).getReadAAStartIndex();


          //get last pos of end screen translation known from previous calculated screenposition current width
          int lastDisplayablePos=
          (readStartNucleotideLocsToDisplay +
          (int)(parent.getWidthToDisplay() /
          Parameters.SEQUENCE_CHAR_WIDTH)) -
          (int)(parent.getWidthToDisplay() /
          Parameters.SEQUENCE_CHAR_WIDTH)/2;


          //grab window and small area on left of window for scrolling
          if(
            (readStartPos >= readStartNucleotideLocsToDisplay-50) &&
            (readStartPos <= lastDisplayablePos)
          ){
            // Reads are taken as ordered by start position: counting stops at the first read
            // starting past lastDisplayablePos.
            startReadIndexOfDisplay=z;

            for (int j = z; j < readAlignment.getNoOfReads(); j++){

              if(isDNA==true)
                readStartPos = readAlignment.getRead(j).getReadDNAStartIndex();
              else
                readStartPos = readAlignment.getRead(j).getReadAAStartIndex();

              if( readStartPos <= lastDisplayablePos )
                totalNoOfReadsToDisplay++;
              else
                j= readAlignment.getNoOfReads();
            }
          // Setting z to the read count ends the outer search once the first matching read has
          // been found.
          z=readAlignment.getNoOfReads();
          }
        }

        // With no read in range the list is emptied and a 1x1 white image replaces the old one, so
        // stale titles are not shown.
        if(startReadIndexOfDisplay==-1){
          //nothing in view- make empty image
          ReadAlignment.READS_TO_DISPLAY.clear();

          int imageWidth=1;
          int imageHeight=1;
          this.setLayout(new FlowLayout(){
            public Dimension preferredLayoutSize(Container cont) {
              return new Dimension(1, 1);
            }
          });

          //now draw image on to screen
          offScreen = createImage( 1, 1 ) ;
          bufferGraphics = (Graphics2D) offScreen.getGraphics();
          bufferGraphics.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.SEQUENCE_DISPLAY_FONT ));

          bufferGraphics.setColor(Color.WHITE);
          bufferGraphics.fillRect(0,0,1,1);

      }else{

        // This is an exclusive end index, clamped to the read count.
        int readToEndDisplay = startReadIndexOfDisplay+totalNoOfReadsToDisplay;
        //in case end reads = atend
        if(readToEndDisplay > (readAlignment.getNoOfReads()) )
          readToEndDisplay = (readAlignment.getNoOfReads());

        LinkedList<String> titlesToDisplay = new LinkedList<String>();

        ReadAlignment.READS_TO_DISPLAY.clear();

        //determine number of reads that fit in the visible height
        int noOfReadsToViewInImage=
        (int)(parent.getHeight() / Parameters.SEQUENCE_CHAR_HEIGHT);


       //get readrow equivalent for y axis scroll
       int readNoToStartView = (parent.getReadScrollYLocation() / Parameters.SEQUENCE_CHAR_HEIGHT);

       // readToEndView is computed and clamped but nothing below reads it.
       int readToEndView=readNoToStartView+noOfReadsToViewInImage;

       //in case end rows = at end
       if(readToEndView > (readAlignment.getNoOfReads()) )
       readToEndView = (readAlignment.getNoOfReads());

       // Vertical scroll rows are added to the first horizontally visible read, so only rows
       // inside the viewport are handed to READS_TO_DISPLAY. Both bounds are inclusive, so up to
       // noOfReadsToViewInImage+1 reads are added.
       int startDisplayBound= (startReadIndexOfDisplay+readNoToStartView);
       int endDisplayBound= startDisplayBound+noOfReadsToViewInImage;

        for (int t = startReadIndexOfDisplay; t < readToEndDisplay; t++){

          //add to draw titles
          titlesToDisplay.add(readAlignment.getRead(t).getTitle());

          //let layered pane do work, just send pointers to reads necessary to display here...
          if(t >= startDisplayBound && t <= endDisplayBound)
            ReadAlignment.READS_TO_DISPLAY.add(readAlignment.getRead(t));

        }


          // The longest title sets the image width so no title is clipped.
          int longestTitle = 0;
          for (int x = 0; x < titlesToDisplay.size(); x++){
            int titleLength = titlesToDisplay.get(x).length();
            if(titleLength > longestTitle)
              longestTitle=titleLength;
          }

        //room for 2 extra chars and 3 more chars beside the longest title
        int imageWidth=
          (longestTitle+2)*Parameters.SEQUENCE_CHAR_WIDTH
          +(Parameters.SEQUENCE_CHAR_WIDTH*3);

        // One text row per collected title, e.g. 40 titles with a row height of 12 gives 480
        // pixels.
        int imageHeight=Parameters.SEQUENCE_CHAR_HEIGHT*titlesToDisplay.size();

        imageHightToDraw=imageHeight;
        imageWidthToDraw=imageWidth;
        final int finalImageWidth = imageWidth;
        final int finalImageHeight = imageHeight;

        // The preferred size follows the image so the enclosing scroll pane can scroll over all
        // titles.
        this.setLayout(new FlowLayout(){
                public Dimension preferredLayoutSize(Container cont) {
                  return new Dimension(finalImageWidth, finalImageHeight);
                }
        });

        //now draw image on to screen
        offScreen = createImage( imageWidth, imageHeight ) ;
        bufferGraphics = (Graphics2D) offScreen.getGraphics();
        bufferGraphics.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.SEQUENCE_DISPLAY_FONT ));

        bufferGraphics.setColor(Color.WHITE);
        bufferGraphics.fillRect(0,0,imageWidth,imageHeight);

        // Text is drawn at its baseline, so row t is placed at (t+1) row heights.
        for (int t = 0; t < titlesToDisplay.size(); t++){
            String title = titlesToDisplay.get(t);

            int xlocation = 5;
            int ylocation = (t+1)*Parameters.SEQUENCE_CHAR_HEIGHT;
            bufferGraphics.setColor(Color.black);

            bufferGraphics.drawString(title,xlocation,ylocation);
        }

        }
        // The scroll pane takes the new size, and the read image is rebuilt from the list and
        // column just set, whichever panel was painted first.
        revalidate();
        parent.setToRedrawReadImage();
        }//END IF

        // Draws with the sizes of the last non-empty build; after an empty build these still hold
        // the earlier sizes, so the 1x1 image is stretched to them.
        g.drawImage(offScreen,0,0,imageWidthToDraw,imageHightToDraw,this);


      }

    }

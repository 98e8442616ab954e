/*
 * Draws the initial template into an off-screen image three rows high, coloring each character and
 * adding gray position numbers every tenth column beneath. For DNA the template is sequence 0;
 * otherwise it is the template translation. The image is built on the first paint after
 * bufferGraphics becomes null and reused on later paints, and setToRedrawDisplayImage clears it to
 * force a rebuild. The layout reports the image size as the preferred size, so an enclosing scroll
 * pane can span the whole template.
 */
package gui.dataviewareas.readview;

import engineering.CurrentState;

import gui.CentralLayoutWindow;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

class TemplateDisplayPanel extends JPanel {
        private CentralLayoutWindow centralLayoutWindow;
        private boolean isDNA;

        public TemplateDisplayPanel(boolean isDNA, CentralLayoutWindow centralLayoutWindow){
            this.isDNA=isDNA;
            this.centralLayoutWindow = centralLayoutWindow;
            this.setBackground(Color.WHITE);
        this.repaint();
        }

        public void paintComponent(Graphics g) {
            // Clears the panel on every paint, whether or not the image is rebuilt; the cached
            // image is then drawn over the top-left area.
            super.paintComponent( g );

            g.setColor(Color.black);
              displayTemplate(g);
        }

    //method to force redrawing only when needed
    public void setToRedrawDisplayImage(){
      bufferGraphics = null;
      repaint();
    }

  /**
   * Non-null while offScreen holds a current image; null means the next paint rebuilds it.
   */
  Graphics2D bufferGraphics = null;
  Image offScreen = null;
  /**
   * Size of the last built image, kept for paints that reuse it without rebuilding.
   */
  int imageHightToDraw=0;
  int imageWidthToDraw=0;

  private void displayTemplate(Graphics g) {
    if(bufferGraphics==null){
            String template="";
            if(isDNA){
              template = CurrentState.getInitialTemplate().getSequence(0);
            }else
              template = CurrentState.getInitialTemplateTranslation();

      // One character width per template character. Three row heights leave room for the letters
      // in the first row and the numbers just under them.
      int imageWidth = Parameters.SEQUENCE_CHAR_WIDTH*template.length();
      int imageHeight = Parameters.SEQUENCE_CHAR_HEIGHT*3;
      imageHightToDraw=imageHeight;
      imageWidthToDraw=imageWidth;
      final int finalImageWidth = imageWidth;
      final int finalImageHeight = imageHeight;

      // The overridden preferred size makes the panel report the full image size instead of the
      // size of its children.
      this.setLayout(new FlowLayout(){
        public Dimension preferredLayoutSize(Container cont) {
          return new Dimension(finalImageWidth, finalImageHeight);
        }
      });

      //now draw image
      offScreen = createImage( imageWidth, imageHeight ) ;
      bufferGraphics = (Graphics2D) offScreen.getGraphics();
      bufferGraphics.setColor(Color.WHITE);
      bufferGraphics.fillRect(0,0,imageWidth,imageHeight);

      bufferGraphics.setFont( SomeUsefullStuff.getFont( SomeUsefullStuff.SEQUENCE_DISPLAY_FONT ));
        
      bufferGraphics.setBackground(Color.WHITE);
      //now paint image
      int xlocation = 0;
      // Text is drawn at its baseline, so one row height down puts the letters in the first row.
      int ylocation = Parameters.SEQUENCE_CHAR_HEIGHT;

      for(int x=0;x<template.length();x++){
          // Each character takes the color of the first of COLORS_1 to COLORS_5 whose string
          // contains it, checked in that order. Characters found in none are drawn black.
          if(Parameters.COLORS_1.indexOf(template.substring(x,x+1))!=-1){
              bufferGraphics.setColor(Parameters.COLOR_OPTION_1);
              bufferGraphics.drawString(template.substring(x,x+1),
              xlocation+(x*Parameters.SEQUENCE_CHAR_WIDTH),ylocation);
          }else
          if(Parameters.COLORS_2.indexOf(template.substring(x,x+1))!=-1){
              bufferGraphics.setColor(Parameters.COLOR_OPTION_2);
              bufferGraphics.drawString(template.substring(x,x+1),
              xlocation+(x*Parameters.SEQUENCE_CHAR_WIDTH),ylocation);
          }else
          if(Parameters.COLORS_3.indexOf(template.substring(x,x+1))!=-1){
              bufferGraphics.setColor(Parameters.COLOR_OPTION_3);
              bufferGraphics.drawString(template.substring(x,x+1),
              xlocation+(x*Parameters.SEQUENCE_CHAR_WIDTH),ylocation);
          }else
          if(Parameters.COLORS_4.indexOf(template.substring(x,x+1))!=-1){
              bufferGraphics.setColor(Parameters.COLOR_OPTION_4);
              bufferGraphics.drawString(template.substring(x,x+1),
              xlocation+(x*Parameters.SEQUENCE_CHAR_WIDTH),ylocation);
          }else
          if(Parameters.COLORS_5.indexOf(template.substring(x,x+1))!=-1){
              bufferGraphics.setColor(Parameters.COLOR_OPTION_5);
              bufferGraphics.drawString(template.substring(x,x+1),
              xlocation+(x*Parameters.SEQUENCE_CHAR_WIDTH),ylocation);
          }else {
              bufferGraphics.setColor(Color.black);
              bufferGraphics.drawString(template.substring(x,x+1),
              xlocation+(x*Parameters.SEQUENCE_CHAR_WIDTH),ylocation);
          }

      }

    //now for number locations at bottom of template

    ylocation=ylocation+2;
    //bottom figures
    int counter=1;
    // The numbers' baseline is 12 pixels below the letters' baseline, two pixels from here and ten
    // in the draw call.
    bufferGraphics.setColor(Color.gray);
    for(int x=0;x<template.length();x++){
      // Counter starts at 1 and reaches 10 at x = 9, 19 and so on. Those columns print the 1-based
      // positions 10, 20 and so on, left-aligned at that column. The counter is then reset so the
      // increment brings it back to 1.
      if(counter==10){
        bufferGraphics.drawString((x+1)+"",
        (x*Parameters.SEQUENCE_CHAR_WIDTH),
        ylocation+10);
        counter=0;
      }
      counter++;
      }
  }
      // Runs on every paint, rebuilt or not, at the stored size.
      g.drawImage(offScreen,0,0,imageWidthToDraw,imageHightToDraw,this);
}
}

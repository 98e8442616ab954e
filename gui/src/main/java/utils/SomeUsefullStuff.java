/*
 * Static helpers shared by the GUI. They map integer codes to fonts and Swing borders, detect the
 * operating system from a cached os.name property, format and truncate numbers, and change
 * nucleotide and character strings. They also register named text styles on a StyledDocument and
 * open a file chooser with a filter. Two static fields hold shared state: getFile reads and
 * updates CURRENT_PATH, and getOsName fills OPPERATING_SYSTEM once for the isWindows, isLinux and
 * isMac tests. Lookups given a code that has no branch return null, so callers must check the
 * result.
 */
package utils;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

//========================================================================================
//This class provides some useful classes that are useful across mutiple data processing
//tasks.
//Its internal methods provide panel formating information as well as font control
//========================================================================================
public class SomeUsefullStuff {

  /**
   * Starts at the working directory. After an approved dialog, getFile stores the full path of the
   * chosen file here, not its folder. When the next chooser gets a path that is not a directory,
   * it opens in that file's parent.
   */
  public static String CURRENT_PATH 						= ".";
  public static int SLIDER_SIZE 					= 150;
  //------------------------------------------
  // Phyml Run Panel Data
  //------------------------------------------
  public static int TEMP_BORDER												= 0;
  
  // Amino Acid Panel
  public static int AMINO_ACID_COLOR_BOX_TEXTFIELD_BORDER			= 7;
  /**
   * getBorder and getTitledBorder compare these codes by value, and the first matching branch
   * wins, so the values must stay distinct. ETCHED_BORDER only works in getTitledBorder.
   * TEMP_BORDER, AMINO_ACID_COLOR_BOX_TEXTFIELD_BORDER and CLUSTER_GAP_THRESHOLD_BORDER have no
   * branch in either method, so they give null.
   */
  public static int AMINO_ACID_COLOR_BOX_COMBOBOX_BORDER			= 8;

  // Dot Plot Paren
  public static int BORDER_A											= 15;

  // Line Drawing Panel
  public static int ETCHED_BORDER									= 16;

  // Parameters Panel
  public static int PARAMETER_BORDER									= 27;

  // Cluster Threshold Panel
  public static int CLUSTER_GAP_THRESHOLD_BORDER						= 29;

  // Amino Acid Display Box Border
  public static int AMINO_ACID_DISPLAY_BOX_BORDER					= 23;

  // Input Box Panel Label
  public static int INPUT_BOX_LANEL_BORDER							= 35;

  // Sequence Font Label
  public static int SEQUENCE_FONT_BOX_BORDER							= 37;

  // Input Model Border
  public static int PHYML_INPUT_MODEL_BORDER							= 38;

  // Border B
  public static int BORDER_B									= 40;
  
  //---------------------------------------------------
  // Fonts
  //---------------------------------------------------
  public static int LABEL_FONT												= 1;
  /**
   * FONT_10 has no branch in getFont, so passing it returns null.
   */
  public static int FONT_10													= 10;
  /**
   * Parameters measures the glyph "I" in the font chosen by this code to get the sequence
   * character width and height.
   */
  public static int SEQUENCE_DISPLAY_FONT											= 2;
  public static int MESSAGE_BOX_FONR										= 3;
  public static int COVERAGE_PLOT_DISPLAY_FONT											= 4;
  
  //----------------------------------------------------
  // operating system detection
  //-----------------------------------------------------
	
  public static boolean isWindows(){
  	  // The test is a case-sensitive substring match on the cached name, so "Windows 10" matches.
  	  // If reading or testing the name throws, the catch reports false.
  	  try{
  		if(SomeUsefullStuff.getOsName().indexOf("Windows")==-1){
  			return false;
  		}else{
  			return true;
  		}
  	  }catch(Exception e){
  		  return false;
  	  }
    }

    /**
     * Same pattern as isWindows, matching any name that contains "Linux".
     */
    public static boolean isLinux(){
  	  try{
  		if(SomeUsefullStuff.getOsName().indexOf("Linux")==-1){
  			return false;
  		}else{
  			return true;
  		}
  	  }catch(Exception e){
  		  return false;
  	  }
    }

    /**
     * Same pattern as isWindows; "Mac OS X" matches through its "Mac" substring.
     */
    public static boolean isMac(){
  	  try{
  		if(SomeUsefullStuff.getOsName().indexOf("Mac")==-1){
  			return false;
  		}else{
  			return true;
  		}
  	  }catch(Exception e){
  		  return false;
  	  }
    }

    /**
     * The empty string means the property has not been read yet. A non-empty value here overrides
     * detection, because getOsName then returns it unchanged.
     */
    public static String OPPERATING_SYSTEM="";

    public static String getOsName(){
  	  // The system property is read at most once while it yields a non-empty name. Later calls
  	  // return the cached value.
  	  if(OPPERATING_SYSTEM.equals("")){
  		  OPPERATING_SYSTEM = System.getProperty( "os.name");
  	  }
  	  return OPPERATING_SYSTEM;
    }
	
  //---------------------------------------------------
  // Helps to determine which font to pull for
  // particular uses
  //---------------------------------------------------
  public static Font getFont(int which){
  	  // Each call builds a new Font. An unknown code falls through to the null return.
  	  if(which == LABEL_FONT){
  		  return new Font("Tahoma", Font.BOLD, 10);
  	  }else if(which == SEQUENCE_DISPLAY_FONT){
  		  // The size is read from Parameters.SEQUENCE_FONT_SIZE on every call (default 14). A size
  		  // change affects only fonts fetched afterwards, including the next character measurement
  		  // in Parameters.
  		  return new Font("Courier", Font.PLAIN, Parameters.SEQUENCE_FONT_SIZE);
  	  }else if(which == MESSAGE_BOX_FONR){
  		  return new Font("Tahoma", Font.PLAIN, 10);
  	  }else if(which == COVERAGE_PLOT_DISPLAY_FONT){
		  return new Font("Tahoma", Font.PLAIN, 10);
	  }
	return null;
  }

  //------------------------------------------------------------------------------------
  // Formates a double to at most 5 decimal places after the decimal point
  //------------------------------------------------------------------------------------
  public static String formatNumber(double num){
  	  // The instance uses the default locale, so grouping and the decimal mark follow it. In a US
  	  // locale, 1234.5678912 becomes "1,234.56789".
  	  NumberFormat nf = NumberFormat.getInstance();
  	  nf.setMaximumFractionDigits(5);
  	  return nf.format(num);
  }
  
  /**----------------------------------------------------
   * Gets a titled border
   * @param which
   * @param the_Title
   * ----------------------------------------------------*/
  public static TitledBorder getTitledBorder(int which, String the_Title){
	// ETCHED_BORDER is the only code recognised here. It draws a gray etched line, gray for both
	// highlight and shadow, under the given title.
	if(which == ETCHED_BORDER){
	  return BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(Color.gray, Color.gray), the_Title);
	}
	return null;  
  }

  /**-----------------------------------------------------------------------------
   * Returns a border to the requester. 
   *-----------------------------------------------------------------------------*/
  public static Border getBorder(int which){
	// Insets are given as top, left, bottom, right. For example, the combo-box code gives only a
	// 10-pixel left inset.
	if(which == AMINO_ACID_COLOR_BOX_COMBOBOX_BORDER){
	  return BorderFactory.createEmptyBorder(0,10,0,0);
	}else if(which == AMINO_ACID_DISPLAY_BOX_BORDER){
  	  return BorderFactory.createEmptyBorder(12,6,12,6);
	}else if(which == PARAMETER_BORDER){
	  return BorderFactory.createEmptyBorder(3,3,3,3); 
	}else if(which == INPUT_BOX_LANEL_BORDER){
	  return BorderFactory.createEmptyBorder(6,4,6,0);
	}else if(which == PHYML_INPUT_MODEL_BORDER){
	  return BorderFactory.createEmptyBorder(12,0,12,6);  
	}else if(which == SEQUENCE_FONT_BOX_BORDER){
	  return BorderFactory.createEmptyBorder(5,0,5,0);
	}else if(which == BORDER_B){
		return BorderFactory.createEmptyBorder(6,6,6,6);
	}else if(which == BORDER_A){
		return BorderFactory.createEmptyBorder(0,6,0,6);
	}else{
	  return null;
	}
  }
  
  
  //-----------------------------------------------------------------------------------
  // Returns a number as a double with the sent number of decimal places;
  //-----------------------------------------------------------------------------------
  public static double tidyDouble(double d, int descimals){
	// The plain form has no exponent, so 1.234E-5 is cut as 0.00001234.
	String number = BigDecimal.valueOf(d).toPlainString();
  	String newNumber = "";
  	boolean foundDecimal = false;
  	boolean pastLast0 = false;
  	// counter counts only the characters kept from the first non-zero digit after the decimal
  	// point onward. Integer digits and leading zeros in the fraction are copied without using up
  	// the limit.
  	int counter = 0;
  	// Trace for 3.14159 with 2: "3" and "." are copied, then "1" sets counter to 1 and "4" sets it
  	// to 2, and the loop stops, giving 3.14. For 0.000123456 with 2, the result is 0.00012. The
  	// limit is on significant digits after the point, not on decimal places.
  	for(int t=0; t < number.length() && counter < descimals; t++){
  	  if(number.substring(t,t+1).equals(".")){
  		foundDecimal = true;
  	  }
  	  // Once set, pastLast0 stays true, so later zeros count too. For example, 0.105 with 2 keeps
  	  // "0.10", which parses to 0.1.
  	  if(foundDecimal && !number.substring(t,t+1).equals("0") && !number.substring(t,t+1).equals(".")){
  		pastLast0 = true;
  	  }
  	  if(pastLast0){
  		counter++;
  	  }
  	  newNumber = newNumber + number.substring(t,t+1);
  	}
  	// Digits are cut, never rounded: 3.149 with 2 gives 3.14. With descimals of 0 or less the loop
  	// never runs, and parsing the empty string throws NumberFormatException.
  	return Double.parseDouble(newNumber);
  }
  
  //---------------------------------
  // Gets mathcing strand
  //---------------------------------
  public static String createMatchingStrandProcess(String strand){
  	// Only upper-case A, T, G and C are swapped. Lower-case letters, gaps and other codes are
  	// copied unchanged, and the order is kept: "ATGCn-" becomes "TACGn-".
  	String newStrand = "";
  	for(int x=0; x < strand.length(); x++){
  	  if(strand.charAt(x)=='A'){newStrand = newStrand+"T";}
  	  else if(strand.charAt(x)=='T'){newStrand = newStrand+"A";}
  	  else if(strand.charAt(x)=='G'){newStrand = newStrand+"C";}
  	  else if(strand.charAt(x)=='C'){newStrand = newStrand+"G";}      // end if else
  	  else{newStrand = newStrand+strand.charAt(x);}      // end if else
  	}      // end for x
  	return newStrand;
  }      // method createMatchingStrandProcess
 
  //-------------------------------------------------------------------------------
  // Gets a reversed string
  //-------------------------------------------------------------------------------
  public static String getReversedString(String s){
    // The first loop copies the characters in place. The second writes index t to length-1-t, so
    // "ACG" becomes "GCA". A null argument throws at length().
    String theString = s;
  	char[] theChars = new char[theString.length()];
  	char[] theNewChars = new char[theString.length()];
  	for(int t=theChars.length-1; t >= 0; t--){
  	  theChars[t] = theString.charAt(t);
  	}      // end for t
  	for(int t=theChars.length-1; t >= 0; t--){
  	  theNewChars[theChars.length-1-t] = theChars[t];
  	}      // end for t
  	String theNewString = "";
  	for(int t=0; t < theNewChars.length; t++){
  	  theNewString = theNewString+""+theNewChars[t];
  	}      // end for t
  	// The trim drops leading and trailing whitespace after reversal, so the result can be shorter
  	// than the input: " AC" gives "CA".
  	return theNewString.trim();
   }
  
  // create styles for use in the TextPane documents
  // maybe add some sort of size reference for regular too
  // Watch out for subscripts and superscripts
  public static void addStylesToDocument(StyledDocument doc) {
    //Initialize some styles.
	    Style regularStyle = doc.addStyle("regular", null);
        // Only "regular" sets a font family. Every style is created with a null parent, so each
        // holds just the attributes set on it in this method and is fetched by the name given
        // here.
        StyleConstants.setFontFamily(regularStyle, "Courier");
	    Style italicStyle = doc.addStyle("italic", null);
	    StyleConstants.setItalic(italicStyle, true);
	    
	    Style blackStyle = doc.addStyle("black", null);
	    StyleConstants.setForeground(blackStyle, Color.black);
	    Style blackBackStyle = doc.addStyle("blackBack", null);
	    StyleConstants.setBackground(blackBackStyle, Color.black);
	    
	    Style redStyle = doc.addStyle("red", null);
	    StyleConstants.setForeground(redStyle, Color.red);
	    // redBold is the one style that sets two attributes, bold and a red foreground.
	    Style redBoldStyle = doc.addStyle("redBold", null);
	    StyleConstants.setBold(redBoldStyle, true);
	    StyleConstants.setForeground(redBoldStyle, Color.red);
	    Style redBackStyle = doc.addStyle("redBack", null);
	    StyleConstants.setBackground(redBackStyle, Color.red);
	    
	    Style greenStyle = doc.addStyle("green", null);
	    StyleConstants.setForeground(greenStyle, Color.green);
	    Style greenBackStyle = doc.addStyle("greenBack", null);
	    StyleConstants.setBackground(greenBackStyle, Color.green);       
	
	    Style blueStyle = doc.addStyle("blue", null);
	    StyleConstants.setForeground(blueStyle, Color.blue);  
	    Style blueBackStyle = doc.addStyle("blueBack", null);
	    StyleConstants.setBackground(blueBackStyle, Color.blue);       
	    
	    Style yellowStyle = doc.addStyle("yellow", null);
	    StyleConstants.setForeground(yellowStyle, Color.yellow);
	    Style yellowBackStyle = doc.addStyle("yellowBack", null);
	    StyleConstants.setBackground(yellowBackStyle, Color.yellow);
	    
	    Style magentaStyle = doc.addStyle("magenta", null);
	    StyleConstants.setForeground(magentaStyle, Color.magenta);
	    Style magentaBackStyle = doc.addStyle("magentaBack", null);
	    StyleConstants.setBackground(magentaBackStyle, Color.magenta);
	    
	    Style orangeStyle = doc.addStyle("orange", null);
	    StyleConstants.setForeground(orangeStyle, Color.orange);
	    Style orangeBackStyle = doc.addStyle("orangeBack", null);
	    StyleConstants.setBackground(orangeBackStyle, Color.orange);
	    
	    Style lightGray = doc.addStyle("lightGray", null);
	    StyleConstants.setForeground(lightGray, Color.lightGray);
	    Style lightGrayBackStyle = doc.addStyle("lightGrayBack", null);
	    StyleConstants.setBackground(lightGrayBackStyle, Color.lightGray);    
	    
	    Style boldStyle = doc.addStyle("bold", null);
	    StyleConstants.setBold(boldStyle, true);
	    
        // small and large are the only styles that set a point size, 10 and 16.
        Style smallStyle = doc.addStyle("small", null);
        StyleConstants.setFontSize(smallStyle, 10);

        Style largeStyle = doc.addStyle("large", null);
        StyleConstants.setFontSize(largeStyle, 16);
    }
  
  
  
  /**
   * pos must be from 0 to length-1, or substring throws. For example, ("ACGT", 1, 'N') gives
   * "ANGT".
   */
  public static String replaceCharAt(String s, int pos, char c) {
        return new String(s.substring(0, pos) + c + s.substring(pos + 1));
   }

  public static String removeCharAt(String s, int pos) {
	  // This branch gives the same result as the general one, since substring(0,0) is empty. For
	  // example, ("ACGT", 2) gives "ACT", and a pos outside the string throws.
	  if(pos==0){
		  return new String(s.substring(pos+ 1));
	  }else{
		  return new String(s.substring(0, pos) + s.substring(pos + 1));
	  }
  }
  
//---------------------------------------------------------------------------
// Gets either a new save file or an open file object depending on requester  
//---------------------------------------------------------------------------
 public static JFileChooser getFile(JPanel menuObj, boolean opening){
 	  JFileChooser chooser = new JFileChooser();
 	  chooser.setCurrentDirectory(new File(SomeUsefullStuff.CURRENT_PATH));
 	  chooser.setFileFilter(new FileFilter(){
 		@Override
 		public boolean accept(File f){
 		  // The name is lower-cased, so ".FASTA" also passes. Directories are accepted so the user
 		  // can move between folders.
 		  String fname = f.getName().toLowerCase();
 		  return fname.endsWith(".java") || fname.endsWith(".txt") ||
 			     fname.endsWith(".fasta") || fname.endsWith(".html") ||
 			     fname.endsWith(".htm") || f.isDirectory();
 		}
 		@Override
 		public String getDescription(){
 			return ".java, .txt, .fasta, .html, .htm, Files";
 		}
 		
 	  });
 
 	  // Both dialogs are modal and block until closed. r then holds the option the user chose.
 	  int r = 0;
 	  if(opening){
 		r = chooser.showOpenDialog(menuObj);
 	  }else{
 		r = chooser.showSaveDialog(menuObj);
 	  }
 	  
 	  // An approved dialog returns the chooser itself, and the caller reads getSelectedFile from
 	  // it. With a save dialog, that file may not exist yet. Cancel or error returns null, and
 	  // CURRENT_PATH stays unchanged.
 	  if (r == JFileChooser.APPROVE_OPTION) {
 		SomeUsefullStuff.CURRENT_PATH = chooser.getSelectedFile().getPath();
 		return chooser;
 	  }else{
 		return null;
 	  }           
 	
}
 
//---------------------------
 // Tree Pane
 //----------------------------
   // dimensions of the treePaneObj
   public static int 	WIDTH_OF_TREE_PANE 								= 600;
   public static int 	HEIGHT_OF_TREE_PANE 							= 500;

   /**
    * The plain numbers 1 to 9 here are separate from the named border codes above. Any other value
    * returns null. Code 7 is the only one with a negative inset, -4 at the top.
    */
   public static Border getJPaneBorders_CTREE(int which){
	   if(which==1){
		   return BorderFactory.createEtchedBorder(EtchedBorder.LOWERED, Color.darkGray, Color.lightGray);
	   }else if(which == 2){  
		   return BorderFactory.createEmptyBorder(6,4,6,4);  
	   }else if(which == 3){
		   return BorderFactory.createEmptyBorder(0,0,6,4);
	   }else if(which == 4){
		   return BorderFactory.createEmptyBorder(3,2,6,2);
	   }else if(which == 5){
		   return BorderFactory.createEmptyBorder(0,0,0,0);
	   }else if(which == 6){
		   return BorderFactory.createEmptyBorder(0,4,0,4);
	   }else if(which == 7){
		   return BorderFactory.createEmptyBorder(-4,0,6,0);
	   }else if(which == 8){
		   return BorderFactory.createEmptyBorder(6,0,0,0);
	   }else if(which == 9){
		   return BorderFactory.createEmptyBorder(4,0,6,0);
	   }else{
		  return null; 
	   }  
	 }
   
    /**
     * Fixed 11-point Courier, not tied to Parameters.SEQUENCE_FONT_SIZE, unlike the sequence
     * display font from getFont.
     */
    public static Font getTextAreaFont(){
  		return new Font("Courier", Font.PLAIN, 11);
    }

	public static Font getSliderFont(){
	  return new Font("Ariel", Font.PLAIN, 11);
	}
  
}

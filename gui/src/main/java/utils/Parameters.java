package utils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JOptionPane;

//=======================================
// This class contains various data that
// we want to persist across multiple data
// processm tasks
//=======================================
public class Parameters {
//================================================================
// Tasks that require all reads to be aloud
//================================================================
public static boolean USE_IUPAC = true;

/**
 * When true, another action is running. Callers check this flag and show showButtonLockMesssage
 * instead of starting a second task.
 */
public static boolean BUTTON_LOCK = false;
// if the number of reads exceeds this then
// exit the method
public static int MAX_NO_OF_READS_ALOUD = 40000;

// if the template length exceeds this then
// exit the method
public static int MAX_LENGTH_OF_TEMPLATE_ALOUD = 2500;

// Used in the sorting of sequence data
// FROM barcoded multiplexed data.
// When barcodes are added to the begginning
// of amplicons, this means that some nt next
// to the barcode may also be used in conjuction
// with the barcode to prime the library. If this
// is the case, the amplicon that originally was
// nt, later is a long at that bit. This variable
// incorporates this value. If this is set to 1,
// Then a long is always called for the nt(s) next
// to the barcode in amplicons when they are sorted.
public static int BUFFER_BIT_USED_IN_BARCODE_SORTING = 0;

// File containing unfiltered reds for barcode processing
public static String FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED = "";

// Filename containg barcodes used to sort reads
public static String FILE_CONTAINING_BARCODE_USED_FOR_SORTING = "";

// when filtering reads by barcode this setting
// determines how many mismatches in the barcode
// will define if a read is compatible with a barcode
public static int NO_OF_MISMATCHES_ALOWED_IN_BARCODE = 0;


// sequence font data
public static int SEQUENCE_CHAR_HEIGHT = 0;
public static int SEQUENCE_CHAR_WIDTH = 0;

public static int X_PLOT_MAGNIFICATION = 2;
public static int Y_PLOT_MAGNIFICATION = 200;

public static void setSeqCharHeightAndWidth(){
	// The 100x100 image is only a source for a Graphics2D that can report font metrics. Nothing is
	// drawn on it, and the Graphics object is not disposed.
	BufferedImage bufferedImage = new BufferedImage(100,100,BufferedImage.TYPE_INT_RGB);
	Graphics g = bufferedImage.createGraphics();
	Graphics2D g2d = (Graphics2D)g;
	//---------
	// Set Font
	//--------
	g2d.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.SEQUENCE_DISPLAY_FONT));
	//---------------------------------------------------
	// Get font-specific information to help with sizing.
	//---------------------------------------------------
	FontRenderContext fontRenderContext = g2d.getFontRenderContext();
	// size of a single char of the sequence font
	Parameters.SEQUENCE_CHAR_WIDTH = (int)g2d.getFont().getStringBounds("I", fontRenderContext).getWidth();

	// The width and height are truncated to int, so a glyph 8.4 pixels wide gives 8. Both values
	// stay 0 until this method or its twin has been called once.
	Parameters.SEQUENCE_CHAR_HEIGHT = (int)g2d.getFont().getStringBounds("I", fontRenderContext).getHeight();
}

/**
 * This does exactly the same as setSeqCharHeightAndWidth and writes the same two fields, so a
 * change to one method has to be made in the other too.
 */
public static void setCharHeightAndWidth(){
	BufferedImage bufferedImage = new BufferedImage(100,100,BufferedImage.TYPE_INT_RGB);
	Graphics g = bufferedImage.createGraphics();
	Graphics2D g2d = (Graphics2D)g;
	//---------
	// Set Font
	//--------
	g2d.setFont(SomeUsefullStuff.getFont(SomeUsefullStuff.SEQUENCE_DISPLAY_FONT));
	//---------------------------------------------------
	// Get font-specific information to help with sizing.
	//---------------------------------------------------
	FontRenderContext fontRenderContext = g2d.getFontRenderContext();
	// size of a single char of the sequence font
	Parameters.SEQUENCE_CHAR_WIDTH = (int)g2d.getFont().getStringBounds("I", fontRenderContext).getWidth();

	Parameters.SEQUENCE_CHAR_HEIGHT = (int)g2d.getFont().getStringBounds("I", fontRenderContext).getHeight();
}

/**
 * A modal error dialog with no parent frame, so it is centred on the screen and blocks until
 * dismissed.
 */
public static void showButtonLockMesssage(){
	JOptionPane.showMessageDialog(null,"Another action is in progress.","alert", JOptionPane.ERROR_MESSAGE);
}


// Used to define the max allowable hamming
// distance between two sequences when tied together
// in a pair wise aligned object
public static int MAX_HAMMING_DISTANCE_THRESHOLD = 50;
/**
 * Retrieves the max allowable pair-wise hamming
 * distance between reads. this is to say, to be
 * aligned, reads must not be less than this similar.
 * 
 * @return
 */
  public static double getHammingThreshold(){
	  // Returns the threshold as a fraction, so the default of 50 gives 0.5. Integer input is cast
	  // first, so a value of 37 gives 0.37 and not 0.
	  return (((double)MAX_HAMMING_DISTANCE_THRESHOLD)/(double)100);
  }

  // used in Exporting sequences
  //---------------------------------------------------------
  // Task Processor (Used to define the next task the program 
  // that instigated the task
  //---------------------------------------------------------

  // loads unindexed reads
  public static int TASK_LOAD_UNINDEXED_READS							=	0;

  // Pair new sequences to aligned reads
  public static int WORD_MATCH_READS 									= 	2;
  
  // Index Aligned Reads
  public static int TASK_PAIRWISE_INDEX_READS							=	5;
  
  // used to translate aligned reads into aa's.
  public static int		TASK_TRANSLATE_PAIRWISE_ALIGNED_READS			=	6;
  
  // used to get residue frequencies of peariwise aligned reads
  public static int TASK_PAIRWISE_ALIGNED_READS_RESIDUE_FREQUENCIES		=	7;
  
  // used to get multiple alignments and groups
  public static int TASK_GET_MUSCLE_ALIGNMENT_AND_GROUPS				=	9;

  /**
   * Task ids are compared by value, so each one has to stay distinct. The gaps in the numbering
   * are unused ids.
   */
  public static int	TASK_SAVE_ALIGNMENT									=	13;

  public static int TASK_SAVE_CLUSTER_AA_DATA							=	14;

  
  public static int TASK_SAVE_ALIGNMENT_AS_PHYLIP								=	15;

  // Used to Extract word_machint reads for export
  public static int	TASK_EXTRACT_WORD_MATCHED_READS_FOR_EXPORT			=	16;

  // Get Nt Data For Pairwise indexed reads
  public static int TASK_PAIRWISE_INDEXED_NUCLEOTIDE_FREQUENCIES			=	18;

  
  public static int  TASK_DATA_WALK_ACCROSS_WORD_MATCHED_READS				=	19;
  
  // Export pairwise aligned data object.
  public static int TASK_EXTRACT_PAIRWISE_ALIGNED_READS_AS_ALIGNMENT = 20;

  // Export translated pairwise aligned data 
  public static int TASK_EXTRACT_PAIRWISE_ALIGNED_TRANSLATED_READS_AS_ALIGNMENT = 21;
  
  // Save Alignment titles such that they represent
  // all the aligned reads that match a title
  // (this is used to associate reads with their annotations).
  public static int TASK_SAVE_ALIGNMENT_TITLES			=	22;
  							
  // allows exporting of groups of reads that zip together as barcodes
  public static int TASK_EXTRACT_BAR_CODED_READS                        = 23;
  
  // reduces the number of reads by eliminating similar reads
  public static int TASK_REMOVE_READS_BASED_ON_HAMMING					= 24;
  //---------------------------------------------------------
  // where all the last file was loaded from.
  //---------------------------------------------------------
  public static String FILE_TO_LOAD 									= "";

  //---------------------------------------------------------
  // Sequence display font
  //---------------------------------------------------------
  public static int	SEQUENCE_FONT_SIZE									= 14;

  //---------------------------------------------------------
  // when performing multiple alignments, if the number of
  // gaps in one read alignment meets some threshold, it
  // it discarded from the analysis.
  // this is the threshold.
  //---------------------------------------------------------
  public static int 		PERCENT_GAP_ALLOWED							= 50;

  //---------------------------------------------------------
  // For initiating multiple blast calls, and for default
  // blast server call
  //---------------------------------------------------------
  public static int	DEFAULT_BLAST_WORD_SIZE								= 5;

  //---------------------------------------------------------
  // used in dotplot to display the read that does not match
  // all deemed good, but that does have Q Scores.
  //---------------------------------------------------------
  public static int DEFAULT_READ_QUALITY									= 3;


  //---------------------------------------------------------
  // Range of nt when extracting DNA (indexable is searched)
  // Warning, kept separate because minor differences between
  // extraction proccess might occur
  //---------------------------------------------------------
  public static int	DNA_START_POS_READ_EXTRACTION							= 1;
  /**
   * Start and end are inclusive positions, starting at 1, and the start should not be greater than
   * the end.
   */
  public static int DNA_END_POS_READ_EXTRACTION							= 2;

  //---------------------------------------------------------
  // Range of aa's when extracting Protein (indexable is searched)
  // Warning, kept separate because minor differences between
  // extraction proccess might occur
  //---------------------------------------------------------
  public static int	AA_START_POS_READ_EXTRACTION						= 1;
  public static int AA_END_POS_READ_EXTRACTION								= 2;


  //---------------------------------------------------------
  // To adjust rating for displaying pairwise alignments
  //---------------------------------------------------------
  public static int	MATCH_SCORE												= 1;
  /**
   * Alignment scoring weights: MATCH_SCORE is the positive reward and the other scores are
   * penalties. The two debuff factors divide or scale the penalties in the alignment code.
   */
  public static int	GAP_OPEN_SCORE											= -4;
  public static int	GAP_EXTENTION_DEBUFF_FACTOR								= 4;
  public static int TRANSVERSION_SCORE										= -2;
  public static int TRANSITION_DEBUFF_FACTOR								= 2;

  public static boolean REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD				= true;
  public static boolean CONDENSE_ALIGNMENT									= true;
  public static boolean DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT		= true;

  //---------------------------------------
  // to eliminate reads that are too short
  //---------------------------------------
  public static int MINIMUM_READ_LENGTH_TO_KEEP								= 70;

  //--------------------------------------------
  // to eliminate reads that are too long
  //--------------------------------------------
  public static int MAXIMUM_READ_LENGTH_TO_KEEP								= 350;


  //--------------------------------------------
  // used by the data walker, see all relevant
  // related classes for more details.
  //--------------------------------------------
  public static int DATA_WALK_WINDOW_SIZE									= 70;
  /**
   * The overlap should stay smaller than DATA_WALK_WINDOW_SIZE, otherwise consecutive windows
   * cannot advance. The default of 70 with an overlap of 20 gives a step of 50.
   */
  public static int DATA_WALK_WINDOW_OVERLAP								= 20;
  public static int DATA_WALK_MAX_GAP_ALLOWED_IN_WINDOW						= 49;

  //--------------------------------------------
  // used to define the number of reads a map
  // will use in calculating its center-star alignment
  //-------------------------------------------
  public static int ALIGNMENT_SAMPLE_SIZE									= 100;

  //---------------------------------------------------------
  // Font & Color Data
  //---------------------------------------------------------

  // Color Scheme

  /* AA;ASP;GLU;ASX;PHE;ASN;PRO;CYS
    * HIS;SER;VAL;GLY;TRP;ILE;MET
    * THR;ALA;TYR;LEU;LYS;ARG;GLN*/
  public static boolean COLOR_DISPLAY 				= true;

  /**
   * Each COLORS_n string lists the one-letter residue codes drawn in COLOR_OPTION_n. A letter
   * should appear in only one list.
   */
  public	static Color		COLOR_OPTION_1		= Color.RED;
  public static String 		COLORS_1			= "ARND";

  public	static String		LOCAL_KEY 			= "cylon";

  public	static Color		COLOR_OPTION_2		= Color.GREEN;
  public static String 		COLORS_2			= "QEGHI";

  public	static Color		COLOR_OPTION_3		= Color.BLUE;
  public static String 		COLORS_3			= "TLKMFP";

  public	static Color		COLOR_OPTION_4		= Color.YELLOW;
  public static String 		COLORS_4			= "CSWYV";

public static Color COLOR_OPTION_5 = Color.BLACK;
/**
 * This list is empty, so no residue gets COLOR_OPTION_5 unless letters are added here.
 */
public static String COLORS_5 = "";

public static String COLOR_OPTION_DEFAULT = "default";
public	static String MODEL_OF_EVOLUTION		= "HKY";
  public static int TRANSVERS_TRANSVIS = 4;
  
public static int MINIMUM_COVER_TO_HIGHLIGHT = 50;
public static int MAXIMUM_COVER_TO_HIGHLIGHT = 70;

/**
 * The path is relative to the working directory, not to the location of the jar.
 */
public static String LIB_DIR = "." + File.separator + "lib";  
public static String SAMPLE_DATA_DIR = LIB_DIR + File.separator + "sampledata";
}

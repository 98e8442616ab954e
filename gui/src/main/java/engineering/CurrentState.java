/*
 * Holds the results of each reconstruction stage in static fields, so one shared state exists per
 * JVM and any class can read what an earlier stage stored. Each stage stores its output through a
 * setter and later stages or views read it back through the matching getter; the setters keep the
 * reference they are given, so later changes to an array or list are seen by every reader.
 * totalReset clears everything before a new run, while totalReset_exceptTemplate keeps the initial
 * template so a new read set can be processed against it. Both resets also set
 * Parameters.ALIGNMENT_SAMPLE_SIZE back to 100, so a reset changes that global setting too.
 */
package engineering;

import java.util.LinkedList;

import tree.GraphicalTree;

import utils.Parameters;

/**
 * 
 * <code>CurrentState</code> stores key state data for reconstruction.<br>
 *
 */

public class CurrentState 
{
	private static Alignment condensedMultipleAlignedReads;
	private static ReadAlignment unIndexedReads, wordMatchedReads;
	private static ReadAlignment smithAndWatermanIndexedReads;
	private static Alignment extractedMultipleAlignedTruncatedReads;
	private static Alignment initialTemplate, correspondingTemplateRegionToWordMatchedExtraction;
	private static String[][] pairwiseIndexedAAFrequencyData;
	private static String[][] pairwiseIndexedDNAFrequencyData;
	private static LinkedList<Alignment> groups;
	private static GraphicalTree graphicalTree;
	/**
	 * Counts of reads dropped during word matching, split into short, long and junk; they are only
	 * written through their setters and are zeroed by both resets.
	 */
	private static int shortReadsRemoved, longReadsRemoved, junkReadsRemoved;
	/**
	 * Stored exactly as passed to setReadLengthFrequencies; nothing here normalizes the values,
	 * and both resets set the field to null.
	 */
	private static double[] readLengthFrequencies_normalized;
	private static int maximumReadLengthPresent;
	
	/**
	 * Puts every field back to null or zero, including the initial template, so any getter called
	 * afterwards returns null or 0 until a stage stores a new value.
	 */
	public static void totalReset()
	{
		unIndexedReads = null;
		initialTemplate = null;
		correspondingTemplateRegionToWordMatchedExtraction = null;
		wordMatchedReads = null;
		readLengthFrequencies_normalized = null;
		maximumReadLengthPresent = 0;
		extractedMultipleAlignedTruncatedReads = null;
		smithAndWatermanIndexedReads = null;
		pairwiseIndexedAAFrequencyData = null;
		pairwiseIndexedDNAFrequencyData = null;
		groups = null;
		graphicalTree = null;
		condensedMultipleAlignedReads = null;
		// A setting in another class, restored here so every new run starts with a sample size of
		// 100 whatever an earlier run set.
		Parameters.ALIGNMENT_SAMPLE_SIZE = 100;
		
		shortReadsRemoved = 0;
		longReadsRemoved = 0;
		junkReadsRemoved = 0;
	}
	

	//same as totalReset, but keeps the initial template
	public static void totalReset_exceptTemplate()
	{
		// The initial template is left in place, so getInitialTemplate and
		// getInitialTemplateTranslation still work after this reset.
		unIndexedReads = null;
		correspondingTemplateRegionToWordMatchedExtraction = null;
		wordMatchedReads = null;
		readLengthFrequencies_normalized = null;
		maximumReadLengthPresent = 0;
		extractedMultipleAlignedTruncatedReads = null;
		smithAndWatermanIndexedReads = null;
		pairwiseIndexedAAFrequencyData = null;
		pairwiseIndexedDNAFrequencyData = null;
		groups = null;
		graphicalTree = null;
		condensedMultipleAlignedReads = null;
		Parameters.ALIGNMENT_SAMPLE_SIZE = 100;
		
		shortReadsRemoved = 0;
		longReadsRemoved = 0;
		junkReadsRemoved = 0;
	}

	
	public static void setShortReadsRemovedDuringWordMatching(int n)
	{
		shortReadsRemoved = n;
	}
	
	public static int getShortReadsRemovedDuringWordMatching()
	{
		return shortReadsRemoved;
	}
	
	public static void setLongReadsRemovedDuringWordMatching(int n)
	{
		longReadsRemoved = n;
	}
	
	public static int getLongReadsRemovedDuringWordMatching()
	{
		return longReadsRemoved;
	}
	
	public static void setJunkReadsRemovedDuringWordMatching(int n)
	{
		junkReadsRemoved = n;
	}
	
	public static int getJunkReadsRemovedDuringWordMatching()
	{
		return junkReadsRemoved;
	}
	
	public static ReadAlignment getUnindexedReads()
	{
		return unIndexedReads;
	}

	public static void setUnindexedReads(ReadAlignment unIndexedSeg)
	{
		unIndexedReads = unIndexedSeg;
	}
	
	public static Alignment getInitialTemplate()
	{
		return initialTemplate;
	}
	
	/**
	 * Dereferences initialTemplate directly, so calling this before setInitialTemplate or after
	 * totalReset throws a NullPointerException.
	 */
	public static String getInitialTemplateTranslation()
	{
		return initialTemplate.getSimpleTranslationOfBLASTTEMPALTESequence();
	}
	
	public static void setInitialTemplate(Alignment initialTemp)
	{
		initialTemplate = initialTemp;
	}
	
	public static Alignment getCorrespondingTemplateRegionToWordMatchedExtraction()
	{
		return correspondingTemplateRegionToWordMatchedExtraction;
	}
	
	/**
	 * Both resets clear this region, so it must be set again through
	 * setCorrespondingTemplateRegionToWordMatchedExtraction before this is called, or a
	 * NullPointerException is thrown.
	 */
	public static String getTemplateRegionTranslation()
	{
		return correspondingTemplateRegionToWordMatchedExtraction.getSimpleTranslationOfBLASTTEMPALTESequence();
	}

	public static void setCorrespondingTemplateRegionToWordMatchedExtraction(Alignment initialTemp)
	{
		correspondingTemplateRegionToWordMatchedExtraction = initialTemp;
	}
	
	public static void setWordMatchedReads(ReadAlignment BLASTSorted)
	{
		wordMatchedReads = BLASTSorted;

	}
	
	public static ReadAlignment getWordMatchedReads()
	{
		return wordMatchedReads;
	}

	public static void setExtractedMultipleAlignedReads(Alignment alignment)
	{
		extractedMultipleAlignedTruncatedReads = alignment;
	}
	
	public static Alignment getExtractedMultipleAlignedReads()
	{
		return extractedMultipleAlignedTruncatedReads;
	}
	
	public static void setSmithAndWatermanIndexedReads(ReadAlignment smithAndWaterIndexedReads)
	{
		smithAndWatermanIndexedReads = smithAndWaterIndexedReads; 
	}
	
	public static ReadAlignment getSmithAndWatermanIndexedReads()
	{
		return smithAndWatermanIndexedReads;
	}
	
	/**
	 * The array reference itself is kept, so changes the caller makes to it later show up in what
	 * getPairwiseIndexedAAResidueFrequencies returns.
	 */
	public static void setPairwiseIndexedAAResidueFrequencies(String[][] frequencies)
	{
		pairwiseIndexedAAFrequencyData = frequencies;
	}

	public static String[][] getPairwiseIndexedAAResidueFrequencies()
	{
		return pairwiseIndexedAAFrequencyData;
	}

	public static void setPairwiseIndexedDNAFrequencies(String[][] frequencies)
	{
		pairwiseIndexedDNAFrequencyData = frequencies;
	}

	public static String[][] getPairwiseIndexedDNAFrequencies()
	{
		return pairwiseIndexedDNAFrequencyData;
	}
	
	/**
	 * The list is kept by reference; adding to or removing from it elsewhere changes the groups
	 * every reader sees.
	 */
	public static void setGroups(LinkedList<Alignment> clust)
	{
		groups = clust;
	}
	
	public static LinkedList<Alignment> getGroups()
	{
		return groups;
	}
		
	public static void setGraphicalTree(GraphicalTree gt)
	{
		graphicalTree = gt;
	}
	
	public static GraphicalTree getGraphicalTree()
	{
		return graphicalTree;
	}
	
	public static void setCondensedMultipleAlignedReads(Alignment alignment)
	{
		condensedMultipleAlignedReads = alignment;
	}
	
	public static Alignment getCondensedMultipleAlignedReads()
	{
		return condensedMultipleAlignedReads;
	}
	
	public static void setReadLengthFrequencies(double[] readLengths)
	{
		readLengthFrequencies_normalized = readLengths;
	}
	
	public static double[] getReadLengthFrequencies()
	{
		return readLengthFrequencies_normalized;
	}
	
	/**
	 * Holds 0 after either reset until a stage stores the longest read length.
	 */
	public static void setMaximumReadLengthPresent(int maxLength)
	{
		maximumReadLengthPresent = maxLength;
	}
	
	public static int getMaximumReadLengthPresent()
	{
		return maximumReadLengthPresent;
	}
	

}

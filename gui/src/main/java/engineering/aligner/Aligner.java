/*
 * Holds the shared scoring setup for the pairwise aligners: each constructor reads the gap-open,
 * match and transversion scores from Parameters and derives fractional gap-extension and
 * transition scores from them. Subclasses choose a substitution score per character pair:
 * pParameterWithTransitTransv weighs transitions against transversions, pParameter only tells a
 * match from a mismatch, and simplePairScore totals a per-column score over two strings that are
 * already aligned.
 */
package engineering.aligner;

import gui.CentralLayoutWindow;

import utils.Parameters;

public class Aligner{

	protected int gapPenalty, matchVal, transversionVal, transitionDefbuffFactor, gapExtentionDeBuffFactor;
	double transitionVal, gapExtention;
	protected char gapSymbol;
	protected CentralLayoutWindow centralLayoutWindow;

	public Aligner(){
		gapPenalty = Parameters.GAP_OPEN_SCORE; 
		gapExtentionDeBuffFactor = Parameters.GAP_EXTENTION_DEBUFF_FACTOR;
		// Casting before dividing keeps the fraction: a gap score of -5 with a factor of 2 gives
		// -2.5 rather than the integer -2.
		gapExtention = (double) gapPenalty/gapExtentionDeBuffFactor;
		matchVal = Parameters.MATCH_SCORE;
		transversionVal = Parameters.TRANSVERSION_SCORE;
		transitionDefbuffFactor = Parameters.TRANSITION_DEBUFF_FACTOR;
		transitionVal = (double) transversionVal/transitionDefbuffFactor; 
		gapSymbol = '-';
	}
	
	/**
	 * Same setup as the no-argument constructor, which leaves centralLayoutWindow null.
	 */
	public Aligner(CentralLayoutWindow centralLayoutWindow){
		this.centralLayoutWindow = centralLayoutWindow;
		gapPenalty = Parameters.GAP_OPEN_SCORE; 
		gapExtentionDeBuffFactor = Parameters.GAP_EXTENTION_DEBUFF_FACTOR;
		gapExtention = (double) gapPenalty/gapExtentionDeBuffFactor;
		matchVal = Parameters.MATCH_SCORE;
		transversionVal = Parameters.TRANSVERSION_SCORE;
		transitionDefbuffFactor = Parameters.TRANSITION_DEBUFF_FACTOR;
		transitionVal = (double) transversionVal/transitionDefbuffFactor; 
		gapSymbol = '-';
	}
	
	protected double getScoreForPair(char charA, char charB){
		return pParameterWithTransitTransv(charA, charB); 
	}
	
	/**
	 * Throws on an empty array, because vals[0] seeds the running maximum.
	 */
	protected double maxVal(double[] vals){
		double maxVal = vals[0];
		for(int z = 0; z < vals.length; z++){
			if(vals[z] > maxVal){
				maxVal = vals[z];
			}
		}		
		return maxVal;
	}
	
	/**
	 * Case-sensitive: A/G against A/G or T/C against T/C is a transition, a purine against a
	 * pyrimidine is a transversion, and any other distinct pair, such as 'N' or a gap, scores 0.
	 */
	protected double pParameterWithTransitTransv(char charA, char charB){
		if(charA==charB){
			return matchVal;
		}
		else if((charA=='A' || charA=='G') && (charB=='A' || charB=='G')){
			return transitionVal;
		}
		else if(((charA=='T' || charA=='C') && (charB=='T' || charB=='C'))){
			return transitionVal;
		}
		else if(((charA=='A' || charA=='G') && (charB=='T' || charB=='C')) ||(( charA=='T' || charA=='C') && (charB=='A' || charB=='G'))){
			return transversionVal;
		}
		else{
			return 0;
		}
	}
	
	protected double pParameter(char charA, char charB){
		if(charA==charB){
		return 1;
		}
		return -1;
	}
	
	/**
	 * seq2 must be at least as long as seq1, because the columns are indexed by seq1's length.
	 */
	protected double simplePairScore(String seq1, String seq2){
		double[] colScores = new double[seq1.length()];
		for(int c = 0; c < colScores.length; c++){ 
			colScores[c] = getSimpleScoreForPair(seq1.charAt(c), seq2.charAt(c)); 
		}
		double alignmentScore=0;
		for(int c = 0; c < colScores.length; c++){ 
			alignmentScore= alignmentScore+colScores[c]; 
		}
		return alignmentScore;
	}
	
	protected double getSimpleScoreForPair(char charA, char charB){ 
		double scoreForMatch = -1, scoreForMismatch = 1;
		if(charA==charB){
			return scoreForMatch;
		}
		return scoreForMismatch;
	}
	
}

/*
 * Scores two sequences by global alignment with a linear gap cost. getGlobalPairwiseScoringMatrix
 * fills a table whose cell [i][j] holds the best score for the first i characters of seq1 against
 * the first j of seq2. buildGlobalPairwiseAlignment then walks that table back from the
 * bottom-right corner to produce two gapped strings of equal length. The public methods either
 * return those strings or rescore them column by column with simplePairScore. The table and the
 * traceback both use pParameter and gapPenalty, so a change to one scoring rule must be made in
 * both.
 */
package engineering.aligner;

import engineering.Alignment;

import gui.CentralLayoutWindow;

public class GlobalPairwiseQuickProcessor extends Aligner{

	public GlobalPairwiseQuickProcessor(CentralLayoutWindow centralLayoutWindow){
		super(centralLayoutWindow);
	}
	
		
	public double getQucikGlobalPairwiseAlignmentScore(String seq1, String seq2){
		double[][] score = getGlobalPairwiseScoringMatrix(seq1, seq2);
		String[] aligned = buildGlobalPairwiseAlignment(seq1, seq2, score);
		return simplePairScore(aligned[0], aligned[1]);
	}
	
	public String[] getQucikGlobalPairwiseAlignment(String seq1, String seq2){
		double[][] score = getGlobalPairwiseScoringMatrix(seq1, seq2);
		return  buildGlobalPairwiseAlignment(seq1, seq2, score);
	}
	
	/**
	 * Rescores an existing alignment without realigning it, and uses only its first two sequences.
	 */
	public double getQucikGlobalPairwiseAlignmentScore(Alignment align){
		return simplePairScore(align.getSequence(0), align.getSequence(1));
	}
	
	/**
	 * Divides by the aligned length, gaps included, so two empty inputs give 0/0, which is NaN.
	 */
	public double getQucik_Normalized_GlobalPairwiseAlignmentScore(String seq1, String seq2){
		double[][] score = getGlobalPairwiseScoringMatrix(seq1, seq2);
		String[] aligned = buildGlobalPairwiseAlignment(seq1, seq2, score);
		return simplePairScore(aligned[0], aligned[1])/aligned[0].length();
	}
	
	/**
	 * Each call removes the last character of one or both prefixes and recurses, so the depth can
	 * reach seq1.length()+seq2.length(). On ties the diagonal step wins, then a gap in the second
	 * row. The exact == tests hold because every cell is a sum of integer scores.
	 */
	private String[] buildGlobalPairwiseAlignment(String seq1, String seq2, double[][] score){
		String[] alignmentSoFar = new String[2];
		if(seq1.length()==0){ //if first sequence is out of characters; resorted to filling in with gaps
			String gapFill = "";
			for(int x = 0; x < seq2.length(); x++){
				gapFill = (gapFill + gapSymbol);
			}
			alignmentSoFar[0]= gapFill;
			alignmentSoFar[1]= seq2;
			
			return alignmentSoFar;
		}else if(seq2.length()==0){ //if second sequence is out of characters; resorted to filling in with gaps
			String gapFill = "";
			for(int x = 0; x < seq1.length(); x++){
				gapFill = (gapFill + gapSymbol);
			}
			alignmentSoFar[0]= seq1;
			alignmentSoFar[1]= gapFill;
			return alignmentSoFar;
		}
		double p = pParameter(seq1.charAt(seq1.length()-1), seq2.charAt(seq2.length()-1));
		//diagonal step: both characters consumed
		if(score[seq1.length()][seq2.length()]==score[seq1.length()-1][seq2.length()-1] + p){
			alignmentSoFar = buildGlobalPairwiseAlignment(seq1.substring(0, seq1.length()-1), seq2.substring(0, seq2.length()-1), score);
			alignmentSoFar[0] = alignmentSoFar[0] + seq1.substring(seq1.length()-1);
			alignmentSoFar[1] = alignmentSoFar[1] + seq2.charAt(seq2.length()-1);
		} else if(score[seq1.length()][seq2.length()]==score[seq1.length()-1][seq2.length()] + gapPenalty){ //first seq gap mode
			alignmentSoFar = buildGlobalPairwiseAlignment(seq1.substring(0, seq1.length()-1), seq2, score);
			alignmentSoFar[0] = alignmentSoFar[0] + seq1.charAt(seq1.length()-1);
			alignmentSoFar[1] = alignmentSoFar[1] + gapSymbol;
		}else{ //second seq gap mode
			alignmentSoFar = buildGlobalPairwiseAlignment(seq1, seq2.substring(0, seq2.length()-1), score);
			alignmentSoFar[0] = alignmentSoFar[0] + gapSymbol;
			alignmentSoFar[1] = alignmentSoFar[1] + seq2.charAt(seq2.length()-1);
		}
		return alignmentSoFar;
	}
		
	/**
	 * Example with a gapPenalty of -2: row 0 and column 0 become 0, -2, -4 and so on, which is the
	 * cost of aligning a prefix entirely against gaps.
	 */
	private double[][] getGlobalPairwiseScoringMatrix(String seq1, String seq2){
		double[][] score = new double[seq1.length()+1][seq2.length()+1];
		
		for(int i = 0; i < seq1.length()+1; i++){
			score[i][0] = gapPenalty*i;
		}
		for(int j = 0; j < seq2.length()+1; j++){
			score[0][j] = gapPenalty*j;
		}
		
		for(int i = 1; i < seq1.length()+1; i++){
			for(int j = 1; j < seq2.length()+1; j++){
				double pParam = pParameter(seq1.charAt(i-1), seq2.charAt(j-1));
				double[] valuesForMax = new double[3];
				valuesForMax[0] = score[i-1][j] + gapPenalty;
				valuesForMax[1] = score[i][j-1] + gapPenalty;
				valuesForMax[2] = score[i-1][j-1] + pParam;
				score[i][j] = maxVal(valuesForMax);	
			}	
		}
		return score;	
	}

}

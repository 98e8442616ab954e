/*
 * Aligns two DNA sequences using a score matrix with three layers per cell: M for a matched pair,
 * Ix for a gap in the second sequence and Iy for a gap in the first, with separate gap-open and
 * gap-extension costs. Each public method fills the matrix once and picks an end cell by its M
 * score, anywhere in the matrix for the titled overload and only on the last row or column for the
 * other. It marks that cell as M and traces back through the prefixes ending there. The parts of
 * both sequences after the end cell are added as gap-paired tails.
 */
package engineering.aligner;

import engineering.Alignment;

import gui.CentralLayoutWindow;

public class SemiGlobalPairwiseDNASequenceProcessor extends Aligner {

	public SemiGlobalPairwiseDNASequenceProcessor(CentralLayoutWindow cc) {
		super(cc);
	}

	/**
	 * Only sequences[0] and sequences[1] are aligned. Titles are passed unchanged to the
	 * Alignment, and the end cell may be any interior or border cell.
	 */
	public Alignment getSemiGlobalPairwiseAlignment(String[] titles, String[] sequences) {
		String sequence1 = sequences[0];
		String sequence2 = sequences[1];
		ScoringCell[][] score = getSemiGlobalPairwiseScoringMatrix(sequence1, sequence2);
		
		// Starts at -1; [0][0] holds an M score of 0, so the best cell is never below it.
		double currentHigh = -1;
		int currentHigh_x = 0;
		int currentHigh_z = 0;
		// The scan runs from the last row and column backwards and only replaces the best on a
		// strictly greater score, so ties go to the largest x and then the largest z.
		for (int x = score.length-1; x  >= 0 ; x--) {
			for (int z = score[x].length-1; z >= 0; z--) {
				if (score[x][z].getMScore() > currentHigh) {
					currentHigh = score[x][z].getMScore();
					currentHigh_x = x;
					currentHigh_z = z;
				}
			}
		}
		
		// The substring lengths equal currentHigh_x and currentHigh_z, so this is the chosen end
		// cell. Setting its mode to M first is required, because the traceback reads the mode of
		// the cell it starts from.
		score[sequence1.substring(0, currentHigh_x).length()][sequence2.substring(0, currentHigh_z).length()].setOnMode(true,false,false);
		
		String[] aligned = buildSemiGlobalPairwiseAlignment(sequence1.substring(0, currentHigh_x), sequence2.substring(0, currentHigh_z), score);
		// The tails after the start cell are paired with gaps, so the alignment keeps both sequences whole.
		String[] tail1 = buildSemiGlobalPairwiseAlignment(sequence1.substring(currentHigh_x), "", score);
		String[] tail2 = buildSemiGlobalPairwiseAlignment("", sequence2.substring(currentHigh_z), score);
		// Suffix 1 is placed against gaps first and then suffix 2, so the tails never share a
		// column. With tails "GT" and "A", row 0 gains "GT-" and row 1 gains "--A".
		aligned[0] += tail1[0] + tail2[0];
		aligned[1] += tail1[1] + tail2[1];
		Alignment align = new Alignment (titles, aligned, centralLayoutWindow);
		return align;
	}
	
	/**
	 * Same steps as the titled overload, but the end cell is looked for only in the last column
	 * (all of sequence2 used) and then in the last row (all of sequence1 used).
	 */
	public Alignment getSemiGlobalPairwiseAlignment(String sequence1, String sequence2) {
		ScoringCell[][] score = getSemiGlobalPairwiseScoringMatrix(sequence1, sequence2);
		
		double currentHigh = Double.NEGATIVE_INFINITY;
		int currentHigh_x = 0;
		int currentHigh_z = 0;
		for (int x = 0; x  < score.length ; x++) {
			if (score[x][score[0].length-1].getMScore() > currentHigh) {
				currentHigh = score[x][score[0].length-1].getMScore();
				currentHigh_x = x;
				currentHigh_z = score[0].length-1;
			}
		}
		// The corner cell is checked in both loops. Since the row loop needs a strictly greater
		// score, a tie between the column and the row keeps the column cell.
		for (int y = 0; y < score[0].length; y++) {
			if (score[score.length-1][y].getMScore() > currentHigh) {
				currentHigh = score[score.length-1][y].getMScore();
				currentHigh_x = score.length-1;
				currentHigh_z = y;
			}
		}
		
		score[sequence1.substring(0, currentHigh_x).length()][sequence2.substring(0, currentHigh_z).length()].setOnMode(true,false,false);
		String[] aligned = buildSemiGlobalPairwiseAlignment(sequence1.substring(0, currentHigh_x), sequence2.substring(0, currentHigh_z), score);
		// The unaligned suffix of the other sequence is paired with free end gaps.
		String[] tail1 = buildSemiGlobalPairwiseAlignment(sequence1.substring(currentHigh_x), "", score);
		String[] tail2 = buildSemiGlobalPairwiseAlignment("", sequence2.substring(currentHigh_z), score);
		aligned[0] += tail1[0] + tail2[0];
		aligned[1] += tail1[1] + tail2[1];
		// No titles are given here, so the Alignment is built from the aligned strings and the
		// window only.
		Alignment align = new Alignment (aligned, centralLayoutWindow);
		return align;
	}
	
	/**
	 * Rebuilds the alignment recursively from the end of both prefixes, and each step marks the
	 * predecessor cell's mode before recursing. Once one prefix is used up, the rest of the other
	 * is paired with gaps. Only the steps that the fill allows for the cell's mode are tried: an M
	 * cell comes diagonally from M, Ix or Iy, an Ix cell from above and an Iy cell from the left,
	 * opening a gap from M or extending their own; the first exact double equality wins.
	 */
	private String[] buildSemiGlobalPairwiseAlignment(String sequence1, String sequence2, ScoringCell[][] score) {
		String[] alignmentSoFar = new String[2];

		// An empty sequence1 prefix means the path has reached row 0, so the rest of sequence2 is
		// paired with gaps without reading the matrix.
		if (sequence1.length() == 0) {
			String gapFill = "";
			for (int x = 0; x < sequence2.length(); x++)
				gapFill += gapSymbol;
			alignmentSoFar[0] = gapFill;
			alignmentSoFar[1] = sequence2;
			return alignmentSoFar;
		}
		
		if (sequence2.length() == 0) {
			String gapFill = "";
			for (int x = 0; x < sequence1.length(); x++)
				gapFill += gapSymbol;
			alignmentSoFar[0] = sequence1;
			alignmentSoFar[1] = gapFill;
			return alignmentSoFar;
		}
		
		// The substitution score for the last character pair uses the same call as the fill, so
		// the sums below match the stored scores exactly.
		double pParam = pParameterWithTransitTransv(sequence1.charAt(sequence1.length()-1),sequence2.charAt(sequence2.length()-1));
			
		// Each test rebuilds the fill's sum for one possible predecessor. The predecessor cell is
		// [len1-1][len2-1] because cell indices equal the prefix lengths.
		if (score[sequence1.length()][sequence2.length()].getIsMModeOn() && score[sequence1.length()][sequence2.length()].getOnModeScore() == score[sequence1.length()-1][sequence2.length()-1].getMScore() + pParam) {
			score[sequence1.length()-1][sequence2.length()-1].setOnMode(true,false,false);
			alignmentSoFar = buildSemiGlobalPairwiseAlignment(sequence1.substring(0, sequence1.length()-1),
													   sequence2.substring(0, sequence2.length()-1),
													   score);
			alignmentSoFar[0] += sequence1.charAt(sequence1.length()-1);
			alignmentSoFar[1] += sequence2.charAt(sequence2.length()-1);
		}
		else if (score[sequence1.length()][sequence2.length()].getIsMModeOn() && score[sequence1.length()][sequence2.length()].getOnModeScore() == score[sequence1.length()-1][sequence2.length()-1].getIxScore() + pParam) {
			score[sequence1.length()-1][sequence2.length()-1].setOnMode(false,true,false);
			alignmentSoFar = buildSemiGlobalPairwiseAlignment(sequence1.substring(0, sequence1.length()-1),
															   sequence2.substring(0, sequence2.length()-1),
															   score);
			alignmentSoFar[0] += sequence1.charAt(sequence1.length()-1);
			alignmentSoFar[1] += sequence2.charAt(sequence2.length()-1);
		}
		else if (score[sequence1.length()][sequence2.length()].getIsMModeOn() && score[sequence1.length()][sequence2.length()].getOnModeScore() == score[sequence1.length()-1][sequence2.length()-1].getIyScore() + pParam) {
			score[sequence1.length()-1][sequence2.length()-1].setOnMode(false,false,true);
			alignmentSoFar = buildSemiGlobalPairwiseAlignment(sequence1.substring(0, sequence1.length()-1),
															  sequence2.substring(0, sequence2.length()-1),
															  score);
			alignmentSoFar[0] += sequence1.charAt(sequence1.length()-1);
			alignmentSoFar[1] += sequence2.charAt(sequence2.length()-1);
		}
		else if (score[sequence1.length()][sequence2.length()].getIsIxModeOn() && score[sequence1.length()][sequence2.length()].getOnModeScore() == score[sequence1.length()-1][sequence2.length()].getMScore() + gapPenalty) {
			score[sequence1.length()-1][sequence2.length()].setOnMode(true,false,false);
			alignmentSoFar = buildSemiGlobalPairwiseAlignment(sequence1.substring(0, sequence1.length()-1),
					 										  sequence2,
					 										  score);
			alignmentSoFar[0] += sequence1.charAt(sequence1.length()-1);
			alignmentSoFar[1] += gapSymbol;
		}
		else if (score[sequence1.length()][sequence2.length()].getIsIxModeOn() && score[sequence1.length()][sequence2.length()].getOnModeScore() == score[sequence1.length()-1][sequence2.length()].getIxScore() + gapExtention) {
			score[sequence1.length()-1][sequence2.length()].setOnMode(false,true,false);
			alignmentSoFar = buildSemiGlobalPairwiseAlignment(sequence1.substring(0, sequence1.length()-1),
															  sequence2,
															  score);
			alignmentSoFar[0] += sequence1.charAt(sequence1.length()-1);
			alignmentSoFar[1] += gapSymbol;
		}
		else if (score[sequence1.length()][sequence2.length()].getIsIyModeOn() && score[sequence1.length()][sequence2.length()].getOnModeScore() == score[sequence1.length()][sequence2.length()-1].getMScore() + gapPenalty) {
			score[sequence1.length()][sequence2.length()-1].setOnMode(true,false,false);
			alignmentSoFar = buildSemiGlobalPairwiseAlignment(sequence1,
															  sequence2.substring(0, sequence2.length()-1),
															  score);
			alignmentSoFar[0] += gapSymbol;
			alignmentSoFar[1] += sequence2.charAt(sequence2.length()-1);
		}
		else if (score[sequence1.length()][sequence2.length()].getIsIyModeOn() && score[sequence1.length()][sequence2.length()].getOnModeScore() == score[sequence1.length()][sequence2.length()-1].getIyScore() + gapExtention) {
			score[sequence1.length()][sequence2.length()-1].setOnMode(false,false,true);
			alignmentSoFar = buildSemiGlobalPairwiseAlignment(sequence1,
															  sequence2.substring(0, sequence2.length()-1),
															  score);
			alignmentSoFar[0] += gapSymbol;
			alignmentSoFar[1] += sequence2.charAt(sequence2.length()-1);
		}
		return alignmentSoFar;
	}
	
	private ScoringCell[][] getSemiGlobalPairwiseScoringMatrix(String sequence1, String sequence2) {
		// Row i and column j stand for the first i characters of sequence1 and the first j of
		// sequence2, so row 0 and column 0 are the empty prefixes.
		ScoringCell[][] scores = new ScoringCell[sequence1.length()+1][sequence2.length()+1];
		
		for (int i = 0; i < sequence1.length()+1; i++) {
			// Example: if gapPenalty is -5 and gapExtention is -1, then i=1 gives -5 and i=3 gives
			// -5 + 2*(-1) = -7, the same open and extension costs that the fill below adds.
			scores[i][0] = new ScoringCell(Double.NEGATIVE_INFINITY, gapPenalty + ((i-1) * gapExtention), Double.NEGATIVE_INFINITY);
		}
		for (int j = 0; j < sequence2.length()+1; j++) {
			// Column 0 is set the other way round: only Iy is finite on row 0, since a path along
			// it places gaps in sequence1 only.
			scores[0][j] = new ScoringCell(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, gapPenalty + ((j-1) * gapExtention));
		}
		// The loops above set [0][0] to gapPenalty - gapExtention, so it is reset here to a zero
		// start in all three layers.
		scores[0][0] = new ScoringCell(0,0,0);
		
		for (int i = 1; i < sequence1.length()+1; i++) {
			for (int j = 1; j < sequence2.length()+1; j++) {
				double pParam = pParameterWithTransitTransv(sequence1.charAt(i-1),sequence2.charAt(j-1));
				
				// M takes the best of the three layers at the diagonal cell plus the substitution
				// score. For example, with diagonal scores 4, 2 and -inf and a pParam of 1, the
				// candidates are 5, 3 and -inf.
				double[] M_vals  = new double[3]; M_vals[0]  = scores[i-1][j-1].getMScore() + pParam; M_vals[1]  = scores[i-1][j-1].getIxScore() + pParam; M_vals[2]  = scores[i-1][j-1].getIyScore() + pParam; 
				double[] Ix_vals = new double[2]; Ix_vals[0] = scores[i-1][j].getMScore()   + gapPenalty; Ix_vals[1] = scores[i-1][j].getIxScore() + gapExtention;    
				double[] Iy_vals = new double[2]; Iy_vals[0] = scores[i][j-1].getMScore()   + gapPenalty; Iy_vals[1] = scores[i][j-1].getIyScore() + gapExtention;    
				// The constructor order is M, Ix, Iy, the same order the getters use in the
				// traceback.
				scores[i][j] = new ScoringCell(maxVal(M_vals), maxVal(Ix_vals), maxVal(Iy_vals));
			}		
		}
		return scores;
	}
}

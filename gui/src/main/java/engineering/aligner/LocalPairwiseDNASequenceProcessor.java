package engineering.aligner;

import engineering.Alignment;

import gui.CentralLayoutWindow;

public class LocalPairwiseDNASequenceProcessor extends Aligner{

	public static int END_OF_TEMPLATE_NOT_USED_IN_ALIGNMENT, START_OF_TEMPLATE_NOT_USED_IN_ALIGNMENT;
	
	public LocalPairwiseDNASequenceProcessor(CentralLayoutWindow centralLayoutWindow){
		super(centralLayoutWindow);
	}
	
		public Alignment getLocalPairwiseAlignment(String[] titles, String[] sequences){
			String seq1 = sequences[0];
			String seq2 = sequences[1];
			ScoringCell[][] score = getLocalPairwiseScoringMatrix(seq1, seq2);
			double currentHigh = -1; int currentHigh_x = 0, currentHigh_z = 0;
			// Scans from the bottom-right corner with a strict greater-than, so on ties the cell
			// with the largest row, and then the largest column, is kept.
			for(int x = score.length-1; x >= 0; x--){
				for(int z = score[x].length-1; z >= 0; z--){
					if(score[x][z].getMScore() > currentHigh){
						currentHigh = score[x][z].getMScore();
						currentHigh_x = x;
						currentHigh_z = z;
					}
				}
			}
			// Starts the traceback in M mode at the best cell. The substring lengths equal
			// currentHigh_x and currentHigh_z.
			score[seq1.substring(0, currentHigh_x).length()][seq2.substring(0, currentHigh_z).length()].setOnMode(true, false, false);
			String[] aligned = buildLocalPairwiseAlignment(seq1.substring(0, currentHigh_x), seq2.substring(0, currentHigh_z), score);
			return new Alignment(titles, aligned, centralLayoutWindow);
		}
	
	public Alignment getLocalPairwiseAlignment(String seq1, String seq2){
		ScoringCell[][] score = getLocalPairwiseScoringMatrix(seq1, seq2);
		double currentHigh = -1; int currentHigh_x = 0, currentHigh_z = 0;
		for(int x = score.length-1; x >= 0; x--){
			for(int z = score[x].length-1; z >= 0; z--){
				if(score[x][z].getMScore() > currentHigh){
					currentHigh = score[x][z].getMScore();
					currentHigh_x = x;
					currentHigh_z = z;
				}
			}
		}
		// number of template characters after the best-scoring cell
		END_OF_TEMPLATE_NOT_USED_IN_ALIGNMENT = seq1.length() - currentHigh_x;
		int lengthinitiallyused = currentHigh_x;
		score[seq1.substring(0, currentHigh_x).length()][seq2.substring(0, currentHigh_z).length()].setOnMode(true, false, false);
		Alignment result = new Alignment(buildLocalPairwiseAlignment(seq1.substring(0, currentHigh_x), seq2.substring(0, currentHigh_z), score), centralLayoutWindow);
		
		String alignedTempalte = new String(result.getSequence(0));
		// number of template characters before the aligned region
		START_OF_TEMPLATE_NOT_USED_IN_ALIGNMENT = lengthinitiallyused - alignedTempalte.replaceAll("-", "").length();
		return result;
	}

		
	/**
	 * Each branch marks the predecessor cell's mode before recursing so the next call compares
	 * against that matrix. Only the steps that the fill allows for the cell's mode are tried: an M
	 * cell comes diagonally from M, Ix or Iy; an Ix cell from above, opening from M or extending Ix;
	 * an Iy cell from the left the same way. If nothing matches, both entries stay null and the
	 * caller's concatenation gives "null…".
	 */
	private String[] buildLocalPairwiseAlignment(String seq1, String seq2, ScoringCell[][] score){ //builds a local pairwise alignment of the optimal area. 	
		String[] alignmentSoFar = new String[2];
		if(seq1.length()==0){ //if first sequence is out of characters; resorted to filling in with gaps
			String gapFill = "";
			for(int x = 0; x < seq2.length(); x++){
				gapFill = (gapFill + gapSymbol);
			}
			alignmentSoFar[0]= gapFill;
			alignmentSoFar[1]= seq2;
			return alignmentSoFar;
		}else if(seq2.length()==0){//if second sequence is out of characters; resorted to filling in with gaps
			String gapFill = "";
			for(int x = 0; x < seq1.length(); x++){
				gapFill = (gapFill + gapSymbol);
			}
			alignmentSoFar[0]= seq1;
			alignmentSoFar[1]= gapFill;
			return alignmentSoFar;
		}
		double pParam = pParameterWithTransitTransv(seq1.charAt(seq1.length()-1), seq2.charAt(seq2.length()-1));
		// Reaching M equal to 0 means the local region started here. The unaligned prefix is
		// emitted against gaps, but only for the longer remaining sequence.
		if((score[seq1.length()][seq2.length()].getOnModeScore()==0) && (score[seq1.length()][seq2.length()].getIsMModeOn())){ // the M function is on and at zero: the start of the local alignment has been reached, the rest is filled with gaps
			
			if(seq1.length() < seq2.length()){
				String gapFill = "";
				for(int x = 0; x < seq2.length(); x++){
					gapFill = (gapFill + gapSymbol);
				}
				alignmentSoFar[0]= gapFill;
				alignmentSoFar[1]= seq2;
			}else{
				String gapFill = "";
				for(int x = 0; x < seq1.length(); x++){
					gapFill = (gapFill + gapSymbol);
				}
				alignmentSoFar[0]= seq1;
				alignmentSoFar[1]= gapFill;
			}
			return alignmentSoFar;
		}
		if(score[seq1.length()][seq2.length()].getIsMModeOn() && score[seq1.length()][seq2.length()].getOnModeScore()== score[seq1.length()-1][seq2.length()-1].getMScore() + pParam){    
			score[seq1.length()-1][seq2.length()-1].setOnMode(true, false, false);
			alignmentSoFar = buildLocalPairwiseAlignment(seq1.substring(0, seq1.length()-1), seq2.substring(0, seq2.length()-1), score);
			alignmentSoFar[0] = alignmentSoFar[0] + seq1.charAt(seq1.length()-1);
			alignmentSoFar[1] = alignmentSoFar[1] + seq2.charAt(seq2.length()-1);
		}else if(score[seq1.length()][seq2.length()].getIsMModeOn() && score[seq1.length()][seq2.length()].getOnModeScore() == score[seq1.length()-1][seq2.length()-1].getIxScore() + pParam){ 
			score[seq1.length()-1][seq2.length()-1].setOnMode(false, true, false);
			alignmentSoFar = buildLocalPairwiseAlignment(seq1.substring(0, seq1.length()-1), seq2.substring(0, seq2.length()-1), score);
			alignmentSoFar[0] = alignmentSoFar[0] + seq1.charAt(seq1.length()-1);
			alignmentSoFar[1] = alignmentSoFar[1] + seq2.charAt(seq2.length()-1);
		}else if(score[seq1.length()][seq2.length()].getIsMModeOn() && score[seq1.length()][seq2.length()].getOnModeScore() == score[seq1.length()-1][seq2.length()-1].getIyScore() + pParam){ 
			score[seq1.length()-1][seq2.length()-1].setOnMode(false, false, true);
			alignmentSoFar = buildLocalPairwiseAlignment(seq1.substring(0, seq1.length()-1), seq2.substring(0, seq2.length()-1), score);
			alignmentSoFar[0] = alignmentSoFar[0] + seq1.charAt(seq1.length()-1);
			alignmentSoFar[1] = alignmentSoFar[1] + seq2.charAt(seq2.length()-1);
		}else if(score[seq1.length()][seq2.length()].getIsIxModeOn() && (score[seq1.length()][seq2.length()].getOnModeScore() == score[seq1.length()-1][seq2.length()].getMScore() + gapPenalty)){        
			//first seq gap mode: switching from the M mode of the cell above
			score[seq1.length()-1][seq2.length()].setOnMode(true, false, false);
			alignmentSoFar = buildLocalPairwiseAlignment(seq1.substring(0, seq1.length()-1), seq2, score);
			alignmentSoFar[0] = alignmentSoFar[0] + seq1.charAt(seq1.length()-1);
			alignmentSoFar[1] = alignmentSoFar[1] + gapSymbol;
		}else if(score[seq1.length()][seq2.length()].getIsIxModeOn() && (score[seq1.length()][seq2.length()].getOnModeScore() == score[seq1.length()-1][seq2.length()].getIxScore() + gapExtention)){        
			//first seq gap mode
			score[seq1.length()-1][seq2.length()].setOnMode(false, true, false);
			alignmentSoFar = buildLocalPairwiseAlignment(seq1.substring(0, seq1.length()-1), seq2, score);
			alignmentSoFar[0] = alignmentSoFar[0] + seq1.charAt(seq1.length()-1);
			alignmentSoFar[1] = alignmentSoFar[1] + gapSymbol;
		}else if(score[seq1.length()][seq2.length()].getIsIyModeOn() && (score[seq1.length()][seq2.length()].getOnModeScore()==score[seq1.length()][seq2.length()-1].getMScore() + gapPenalty)){
			//second seq gap mode
			score[seq1.length()][seq2.length()-1].setOnMode(true, false, false);
			alignmentSoFar = buildLocalPairwiseAlignment(seq1, seq2.substring(0, seq2.length()-1), score);
			alignmentSoFar[0] = alignmentSoFar[0] + gapSymbol;
			alignmentSoFar[1] = alignmentSoFar[1] + seq2.charAt(seq2.length()-1);
		}else if(score[seq1.length()][seq2.length()].getIsIyModeOn() && (score[seq1.length()][seq2.length()].getOnModeScore()==score[seq1.length()][seq2.length()-1].getIyScore() + gapExtention)){
			//second seq gap mode
			score[seq1.length()][seq2.length()-1].setOnMode(false, false, true);
			alignmentSoFar = buildLocalPairwiseAlignment(seq1, seq2.substring(0, seq2.length()-1), score);
			alignmentSoFar[0] = alignmentSoFar[0] + gapSymbol;
			alignmentSoFar[1] = alignmentSoFar[1] + seq2.charAt(seq2.length()-1);
		}
		return alignmentSoFar;
	}

	
	// each cell holds the M, Ix and Iy scores of the affine-gap local alignment
	private ScoringCell[][] getLocalPairwiseScoringMatrix(String seq1, String seq2){
		// Border cells allow a fresh start in M (0) and forbid gap states with negative infinity,
		// so no gap can begin outside the matrix.
		ScoringCell[][] scores = new ScoringCell[seq1.length()+1][seq2.length()+1];
		for(int i = 0; i < seq1.length()+1; i++){
			scores[i][0] = new ScoringCell(0, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
		}
		for(int j = 0; j < seq2.length()+1; j++){
			scores[0][j] = new ScoringCell(0, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
		}
		scores[0][0] = new ScoringCell(0,0,0);
		for(int i = 1; i < seq1.length()+1; i++){
			for(int j = 1; j < seq2.length()+1; j++){
				double pParam = pParameterWithTransitTransv(seq1.charAt(i-1), seq2.charAt(j-1));
				double[] M_vals = new double[4];
				M_vals[0] = scores[i-1][j-1].getMScore() + pParam;
				M_vals[1] = scores[i-1][j-1].getIxScore() + pParam;
				M_vals[2] = scores[i-1][j-1].getIyScore() + pParam;			
				// The 0 option lets a local alignment restart at any cell and keeps M from going
				// negative.
				M_vals[3] = 0;
				double[] Ix_vals = new double[2];
				Ix_vals[0] = scores[i-1][j].getMScore() + gapPenalty;
				// An open gap comes from M and costs gapPenalty; an extension stays in Ix and
				// costs gapExtention. Iy works the same way along the row.
				Ix_vals[1] = scores[i-1][j].getIxScore() + gapExtention;
				double[] Iy_vals = new double[2];
				Iy_vals[0] = scores[i][j-1].getMScore() + gapPenalty;
				Iy_vals[1] = scores[i][j-1].getIyScore() + gapExtention;
				scores[i][j] = new ScoringCell(maxVal(M_vals),  maxVal(Ix_vals), maxVal(Iy_vals));	
			}	
		}
		return scores;	
	}
	
	

}

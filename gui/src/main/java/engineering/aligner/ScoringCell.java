/*
 * Stores the M, Ix and Iy scores of one local-alignment table cell, plus flags that say which of
 * them the traceback is following. getOnModeScore returns the flagged score, checking M before Ix
 * and Ix before Iy. It returns 0 when no flag is set, as in a freshly built cell.
 */
package engineering.aligner;

public class ScoringCell{
	
	double M_score, Ix_score, Iy_score;
	boolean M_scoreMode, Ix_scoreMode, Iy_scoreMode;

	public ScoringCell(){
		M_score = 0;
		Ix_score = 0;
		Iy_score = 0;
	}
	
	public ScoringCell(double m, double ix, double iy){
		M_score = m;
		Ix_score = ix;
		Iy_score = iy;
	}
	
	public void setOnMode(boolean m, boolean ix, boolean iy){
		M_scoreMode = m;
		Ix_scoreMode = ix;
		Iy_scoreMode = iy;
	}
	
	public double getOnModeScore(){
		if(M_scoreMode){
			return getMScore();
		}else if(Ix_scoreMode){
			return getIxScore();
		}else if(Iy_scoreMode){
			return getIyScore();
		}
		return 0;
	}
	
	public boolean getIsMModeOn(){
		return M_scoreMode;
	}
	
	public boolean getIsIxModeOn(){
		return Ix_scoreMode;
	}
	
	public boolean getIsIyModeOn(){
		return Iy_scoreMode;
	}
	
	public double getMScore(){
		return M_score;
	}
	
	public double getIxScore(){
		return Ix_score;
	}
	
	public double getIyScore(){
		return Iy_score;
	}
}

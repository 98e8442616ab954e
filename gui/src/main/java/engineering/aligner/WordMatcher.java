/*
 * Finds the rough position of a read on a template by exact word hits. The constructor lists every
 * distinct template word of length wordSize together with all the positions where it starts. For
 * each word in a read, doWordMatch looks up those positions and adds one coverage count per hit
 * over the wordSize template positions that word covers. It then slides a read-length window over
 * the coverage and reports the best window when its mean coverage per base is above readQuality.
 */
package engineering.aligner;

import java.util.LinkedList;

public class WordMatcher {
	private int wordSize;
	/**
	 * Each row holds a distinct word and its start positions in the template, written as a
	 * comma-led list such as ",3,17".
	 */
	private String[][] queryIndexes;
	private String conTemplate;
	private double readQuality;
	
	public WordMatcher (String temp, int ws, double rq) {
		conTemplate = temp;
		wordSize = ws;
		readQuality = rq;
		queryIndexes = preProcessToQueryString(getUniquePermutations());
	}
	
	/**
	 * Finds the approximate position of the read on the template.
	 * 
	 * @return "start:end" on the template, or an empty string if the coverage is too low
	 */
	public String doWordMatch (String read) {
		String[] hitsForThisRead = scanner(read);
		int[] coverageAccrossTemplate = getCoverageFrequency(hitsForThisRead);
		String startEnd = getVeryApproximateStartAndEndOnTemplate(coverageAccrossTemplate, read, 1);
		return startEnd;
	}
	
	private LinkedList<String> getUniquePermutations() {
		LinkedList<String> permutations = new LinkedList<String>();
		// A template of length n gives n - wordSize + 1 words; for example, n = 10 and wordSize =
		// 4 give starts 0 to 6.
		for (int x = 0; x < conTemplate.length() - (wordSize-1); x++) {
			String newWord = conTemplate.substring(x, x+wordSize);
			
			boolean wordAlreadyPresent = false;
			for (int y = 0; y < permutations.size(); y++) {
				if (permutations.get(y).equals(newWord)) {
					wordAlreadyPresent = true;
					// Setting y to the list size ends the inner loop at the first match. Words are
					// kept in the order they first appear.
					y = permutations.size();
				}
			}
			if (!wordAlreadyPresent)
				permutations.add(newWord);
		}
		return permutations;
	}
	
	private String[][] preProcessToQueryString (LinkedList<String> allUniquePermutations) {
		// The field is assigned here as well as returned, and the constructor assigns the same
		// array again.
		queryIndexes = new String[allUniquePermutations.size()][2];
		
		for (int x = 0; x < queryIndexes.length; x++) {
			queryIndexes[x][0] = allUniquePermutations.get(x);
			queryIndexes[x][1] = "";
		}
		
		String[] wordsInQuery = new String[conTemplate.length() - (wordSize-1)];
		for (int x = 0; x < conTemplate.length() - (wordSize-1); x++)
			wordsInQuery[x] = conTemplate.substring(x, x+wordSize);

		for (int x = 0; x < allUniquePermutations.size(); x++) {			
			for (int t = 0; t < wordsInQuery.length; t++) {
				if (allUniquePermutations.get(x).equals(wordsInQuery[t])) {
					// Positions are appended with a leading comma, so a word found at 3 and at 17
					// ends up as ",3,17".
					queryIndexes[x][1] += ","+t;
				}
			}
		}
		return queryIndexes;
	}
	
	private String[] scanner (String read) {
		// The read must be at least wordSize - 1 long, or the array size is negative and the call
		// throws. At exactly wordSize - 1 there are no words and no hits.
		String[] wordsInRead = new String[read.length() - (wordSize-1)];
		for (int x = 0; x < read.length() - (wordSize-1); x++)
			wordsInRead[x] = read.substring(x, x+wordSize);
		
		String[] wordsInRead_hits = new String[wordsInRead.length]; for (int x = 0; x < wordsInRead_hits.length; x++) wordsInRead_hits[x] = "";
		for (int t = 0; t < wordsInRead.length; t++) {
			for (int x = 0; x < queryIndexes.length; x++) {
				if (wordsInRead[t].equals(queryIndexes[x][0])) {
					wordsInRead_hits[t] = queryIndexes[x][1];
					// The scan stops at the first match. A read word that does not occur in the
					// template keeps "" as its hit list.
					x = queryIndexes.length;
				}
			}
		}

		return wordsInRead_hits;
	}
	
	private int[] getCoverageFrequency(String[] hitsForThisRead) {
		int[] coverageAccrossTemplate = new int[conTemplate.length()];
		LinkedList<Integer> allHitStartPoints = new LinkedList<Integer>();
		
		for (int t = 0; t < hitsForThisRead.length; t++) {
			if (hitsForThisRead.length > 0) {
				// Splitting ",3,17" gives "", "3" and "17"; the empty first piece fails to parse
				// and is dropped by the catch, and a "" hit list adds nothing.
				String[] hitsForThisWord = hitsForThisRead[t].split(",");
				for (int x = 0; x < hitsForThisWord.length; x++) {
					try {
						allHitStartPoints.add(new Integer(hitsForThisWord[x]));
					} catch (Exception e) {
						
					}
				}
			}
		}
		
		// Every collected hit adds coverage over its word.
		for (int x = 0; x < allHitStartPoints.size(); x++) {
			for (int y = 0; y < wordSize; y++) {
				// A start is at most templateLength - wordSize, so every index stays in range. A
				// word that occurs in the read more than once adds its coverage each time.
				coverageAccrossTemplate[allHitStartPoints.get(x)+y]++;
			}
		}
		return coverageAccrossTemplate; 
	}
	
	private String getVeryApproximateStartAndEndOnTemplate(int[] coverageAccrossTemplate, String read, 
														   double readLengthExtModParam) {//takes a sliding window n the length of the read and extended by the readLengthExtModParam.
		// With a factor of 1, as doWordMatch passes, the window is exactly as long as the read.
		int windowSize = (int) (read.length()*readLengthExtModParam);
		int maxCoverSoFar = 0;
		int maxStartIndexSoFar = 0;
		//find the highest coverage in coverageAccrossTemplate for a window of size windowSize, the
		//last window that ends at the template end included
		for (int x = 0; x <= coverageAccrossTemplate.length - windowSize; x++) {
			int sumOfCover = 0;
			for (int y = 0; y < windowSize; y++)
				sumOfCover +=coverageAccrossTemplate[x+y];
			
			// Only a strictly greater sum replaces the best, so the earliest best window wins. If
			// all coverage is zero, the start stays at 0.
			if (sumOfCover > maxCoverSoFar) {
				maxCoverSoFar = sumOfCover;
				maxStartIndexSoFar = x;
			}				
		}
		
		int currentStartIndexOnTemplate = maxStartIndexSoFar;
		int currentEndIndexOnTemplate = maxStartIndexSoFar+windowSize;
		// This can only happen when the window is longer than the template, so no window was
		// scanned. The end then becomes length - 1 and the start stays 0.
		if (currentEndIndexOnTemplate > coverageAccrossTemplate.length)
			currentEndIndexOnTemplate = coverageAccrossTemplate.length-1;
		
		double sumOfCover = 0;
		for (int x = currentStartIndexOnTemplate; x < currentEndIndexOnTemplate; x++)
			sumOfCover +=coverageAccrossTemplate[x];
		
		// The sum is divided by windowSize even when the end was clamped. For example, 50 hits
		// over a 10-base window give 5.0, which is reported only if readQuality is below 5.0.
		double perNucCoverInWindow = sumOfCover/windowSize;
				
		String start_end = "";
		if (perNucCoverInWindow > readQuality) {//skip reads whose best-covered window falls below the quality threshold
			start_end = currentStartIndexOnTemplate+":"+currentEndIndexOnTemplate;
		}
		return start_end;
	}
}

/*
 * Runs one of several DNA read-processing jobs, chosen by an integer task code passed to setTask
 * and then executed by runTask, which also holds Parameters.BUTTON_LOCK for as long as the job
 * runs. Most jobs hand data to one another through CurrentState. wordMatchReads places raw reads
 * roughly on the template, stores them, and then calls pairwiseAlignToTemplate, which refines each
 * placement by local alignment and stores the indexed reads. Later jobs read those indexed reads:
 * the data walk and the region extraction cut windows of them, align each window with an external
 * MUSCLE binary through temporary files, and save or store the result. Barcode sorting is
 * separate: it reads FASTA and barcode files named in Parameters and writes one FASTA file per
 * barcode next to the reads file.
 */
package engineering;

import engineering.aligner.LocalPairwiseDNASequenceProcessor;
import engineering.aligner.WordMatcher;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class Processor {

	/**
	 * The value -1 matches none of the task codes, so runTask does nothing until setTask has been
	 * called.
	 */
	private int taskToDo = -1;
	
	private CentralLayoutWindow centralLayoutWindow;
	
	public Processor(CentralLayoutWindow centralLayoutWindow) {
		this.centralLayoutWindow = centralLayoutWindow;
		taskToDo = -1;
	}

	/**
	 * The code stays set after runTask returns, so the same job can be run again without calling
	 * this again.
	 */
	public void setTask(int whichTask) {
		taskToDo = whichTask;
	}

	/**
	 * Any Exception thrown by the chosen job is caught and discarded, so the lock is always
	 * cleared afterwards and the caller gets no sign of failure. At most one job runs per call.
	 */
	public void runTask() {
		Parameters.BUTTON_LOCK = true;
		try {

			if (taskToDo == Parameters.TASK_SAVE_CLUSTER_AA_DATA) {

				saveClusterAAData();

			}else if (taskToDo == Parameters.TASK_GET_MUSCLE_ALIGNMENT_AND_GROUPS) {

				getMultipleAlignmentAndGroupsWordMatchedRegion();

			}else if (taskToDo == Parameters.WORD_MATCH_READS) {

				wordMatchReads();

			}else if (taskToDo == Parameters.TASK_PAIRWISE_INDEX_READS) {
				
				pairwiseAlignToTemplate();
				
			}else if (taskToDo == Parameters.TASK_DATA_WALK_ACCROSS_WORD_MATCHED_READS) {

				dataWalkAccrossWordMatchedReads();
				
			}else if (taskToDo == Parameters.TASK_EXTRACT_BAR_CODED_READS) {
				
				extractBarCodedReads();
				
			}

		} catch (Exception e) {
		}
		Parameters.BUTTON_LOCK = false;
	}


	/**
	 * Loads every FASTA record from the reads file and every barcode line, then, for each barcode
	 * in turn, collects the reads that start with it. Each set is written to its own file in the
	 * reads file's directory, with the barcode prefix and the buffer cut off. A read is tested
	 * against every barcode, so it can end up in more than one output file.
	 */
	private void extractBarCodedReads(){

		// This many characters after the barcode are also dropped from each matched read.
		int bufferBit = Parameters.BUFFER_BIT_USED_IN_BARCODE_SORTING;

		LinkedList<String> allReadTitles = new LinkedList<String>();
		LinkedList<String> allReads = new LinkedList<String>();

		boolean readFileLoaded = false;
		boolean barCodeFileLoaded = false;
		
		// Stays empty when no reads file is set; nothing is written in that case, because
		// readFileLoaded stays false.
		String PATH_ONLY = "";
		
		if (!Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED.equals("")) {
			// The directory is what comes before the last path element, separator included; for
			// "/data/run/reads.fa" FILE_NAME is "reads.fa" and PATH_ONLY is "/data/run/".
			String[] filePathNameBits = Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED.split(Pattern.quote(File.separator));
			String FILE_NAME = filePathNameBits[filePathNameBits.length - 1];
			int lastIndexOfk = Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED.lastIndexOf(FILE_NAME);
			PATH_ONLY = Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED.substring(0, lastIndexOfk);
			
			try {
				FileReader file = new FileReader(Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED);
				BufferedReader inputFile = new BufferedReader(file);
				String seqTitle = "";
				String sequence = "";
				// End of file is found by exception: readLine returns null, new String(null)
				// throws NullPointerException, and the catch stores the last record and stops the
				// loop. Any other read error ends the loop the same way.
				for (boolean again = true;;) {
					try {
						String tempLine = "";
						tempLine = new String(inputFile.readLine());
						if (!tempLine.trim().equals("")) {
							// A header line stores the previous record, but only if it gathered
							// some sequence, so a header with no sequence lines is replaced by the
							// next header. Titles keep their '>' because they are later written
							// out verbatim as FASTA headers.
							if (tempLine.trim().charAt(0) == '>') {
								if(!sequence.equals("")){
									allReadTitles.add(seqTitle);
									allReads.add(sequence);
									
									seqTitle = "";
									sequence = "";
								}
								seqTitle = tempLine.replace(" ", "_");
							} else {
								// Sequence lines are trimmed and joined, so a record wrapped over
								// several lines becomes one string.
								sequence += tempLine.trim();
							}
						}
					} catch (Exception theException) {
						again = false;
						if(!sequence.equals("")){
							allReadTitles.add(seqTitle);
							allReads.add(sequence);
							seqTitle = "";
							sequence = "";
						}
					}
					if (!again)
						break;
				}
				inputFile.close();
				readFileLoaded = true;
			} catch (Exception e) {
				readFileLoaded = false;
				JOptionPane.showMessageDialog(null, "Could not load reads. Check format.", "alert", JOptionPane.ERROR_MESSAGE);
			}
			
		}
		
		LinkedList<String> barcodes = new LinkedList<String>();
		if (!Parameters.FILE_CONTAINING_BARCODE_USED_FOR_SORTING.equals("")) {
			
			try {
				FileReader file = new FileReader(Parameters.FILE_CONTAINING_BARCODE_USED_FOR_SORTING);
				BufferedReader inputFile = new BufferedReader(file);
				for (boolean again = true;;) {
					try {
						String tempLine = "";
						// The same null-driven exit as the reads loop ends this one.
						tempLine = new String(inputFile.readLine());
						if (!tempLine.trim().equals("")) {
							// Each non-blank line is kept as it is, untrimmed, so any whitespace
							// in it counts as barcode characters.
							barcodes.add(tempLine);
						} 
					} catch (Exception theException) {
						again = false;
					}
					if (!again)
						break;
				}
				inputFile.close();
				barCodeFileLoaded = true;
			} catch (Exception e) {
				barCodeFileLoaded = false;
				JOptionPane.showMessageDialog(null, "Could not load barcodes. Check format.", "alert", JOptionPane.ERROR_MESSAGE);
			}
			
		}
		
		// Both files must have loaded; if either is missing or failed, no output is written.
		if(barCodeFileLoaded && readFileLoaded){
			
			
			centralLayoutWindow.startDeterminateProgress(barcodes.size(), "Sorting Barcodes", LeftTabbedPanel.HOME_TAB);
			
			for (int barcodeIndex = 0; barcodeIndex < barcodes.size(); barcodeIndex++) {
				
				
				String barcode = barcodes.get(barcodeIndex);
				LinkedList<String> readsForThisCode = new LinkedList<String>();
				LinkedList<String> titleForThisCode = new LinkedList<String>();
				
				double lengthSum = 0;
				
				for (int totalReadIndex = 0; totalReadIndex < allReads.size(); totalReadIndex++) {
					
					try {
						// Reads shorter than the barcode throw here, and the catch below skips
						// them without counting them.
						String firstBitOnRead = allReads.get(totalReadIndex).substring(0, barcode.length());

						boolean match = false;
						if (!Parameters.USE_IUPAC) {
							match = firstBitOnRead.equals(barcode);
						} else {
							int mismatchCount = 0;
							for (int x = 0; x < firstBitOnRead.length(); x++) {
								if (!getIUPACMatch(barcode.charAt(x), firstBitOnRead.charAt(x))) {
									mismatchCount++;
								}
							}
							if (mismatchCount <= Parameters.NO_OF_MISMATCHES_ALOWED_IN_BARCODE) {
								match = true;
							} else {
								match = false;
							}
						}

						if (match) {
							// The barcode and bufferBit extra characters are cut off the front.
							// With an 8-base barcode and bufferBit 4, the stored read starts at
							// index 12. The title is added only once its read is.
							readsForThisCode.add(allReads.get(totalReadIndex).substring(barcode.length() + bufferBit, allReads.get(totalReadIndex).length()));
							titleForThisCode.add(allReadTitles.get(totalReadIndex));
							lengthSum += readsForThisCode.getLast().length();
						}

					} catch (Exception e) {

					}

				}

				try {

					String filenametosave = "";

					int avgLength = 0;
					try {
						// When no read matches, 0.0/0 in double arithmetic is NaN, not an
						// exception, and the int cast turns NaN into 0; for reads of lengths 100
						// and 120 the result is 110.
						avgLength = (int) (lengthSum / readsForThisCode.size());
					} catch (Exception e) {
						avgLength = 0;
					}

					// For 42 reads with mean length 251 and barcode "ACGT" the name is
					// "42_reads_meanlen_251_ACGT.fasta". A file is written even when no read
					// matched.
					filenametosave = readsForThisCode.size() + "_reads_meanlen_" + avgLength + "_" + barcode  + ".fasta";

					// Write failures are ignored, and sorting continues with the next barcode.
					FileWriter fileOut = new FileWriter(PATH_ONLY + File.separator + filenametosave);
					PrintWriter outFile = new PrintWriter(fileOut, false);

					for (int x = 0; x < titleForThisCode.size(); x++) {
						outFile.println(titleForThisCode.get(x));
						outFile.println(readsForThisCode.get(x));
					}

					outFile.close();
					
				} catch (Exception e) {

				}
				
				readsForThisCode.clear();
				titleForThisCode.clear();
				
				// The bar is given the index just finished, against the barcode count passed to
				// startDeterminateProgress.
				centralLayoutWindow.updateDeterminateProgressBar(barcodeIndex, LeftTabbedPanel.HOME_TAB);
			}
			
			centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.HOME_TAB);
			
			JOptionPane.showMessageDialog(null, "Barcodes Processed. Saved at: " + PATH_ONLY, "alert", JOptionPane.ERROR_MESSAGE);


		}else{
			JOptionPane.showMessageDialog(null, "Check files containing reads and barcodes.", "alert", JOptionPane.ERROR_MESSAGE);
		}

	}
	
	/**
	 * The first argument is the barcode character and may be an IUPAC ambiguity code; the second
	 * must be one of the bases that code allows. Identical characters always match, comparison is
	 * case-sensitive, and 'X' is treated like 'N'. Any other unequal pair fails, so an 'N' in the
	 * read never matches a plain barcode base.
	 */
	private boolean getIUPACMatch(char char_1_barChar, char char_2) {
		if (char_1_barChar == char_2) {
			return true;
		} else if (char_1_barChar == 'M') {
			// AC
			if (char_2 != 'A' && char_2 != 'C') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'R') {
			// AG
			if (char_2 != 'A' && char_2 != 'G') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'W') {
			// AT
			if (char_2 != 'A' && char_2 != 'T') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'S') {
			// CG
			if (char_2 != 'C' && char_2 != 'G') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'Y') {
			// CT
			if (char_2 != 'C' && char_2 != 'T') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'K') {
			// GT
			if (char_2 != 'G' && char_2 != 'T') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'V') {
			// ACG
			if (char_2 != 'A' && char_2 != 'C' && char_2 != 'G') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'H') {
			// ACT
			if (char_2 != 'A' && char_2 != 'C' && char_2 != 'T') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'D') {
			// AGT
			if (char_2 != 'A' && char_2 != 'G' && char_2 != 'T') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'B') {
			// CGT
			if (char_2 != 'C' && char_2 != 'G' && char_2 != 'T') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'X') {
			// AGCT
			if (char_2 != 'G' && char_2 != 'A' && char_2 != 'T' && char_2 != 'C') {
				return false;
			} else {
				return true;
			}
		} else if (char_1_barChar == 'N') {
			// AGCT
			if (char_2 != 'G' && char_2 != 'A' && char_2 != 'T' && char_2 != 'C') {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Writes the sequences to the fixed file m_m in LIB_DIR, runs the MUSCLE binary for the
	 * current OS to write o_o, and then loads o_o as the returned alignment. Both temporary files
	 * are deleted afterwards. Because the file names are fixed, calls must not overlap.
	 */
	private Alignment getMuscleAlignment(LinkedList<String> seqtitles, LinkedList<String> seqSample){
		
		Alignment finalAlignment = null;
		
		String muscleInput = Parameters.LIB_DIR + File.separator + "m_m";
		String muscleOutput = Parameters.LIB_DIR + File.separator + "o_o";
		

		new Alignment(seqtitles, seqSample, centralLayoutWindow).saveSequences(muscleInput);
		// An output left from an earlier run is never loaded as this run's alignment.
		new File(muscleOutput).delete();

		

		

		if (SomeUsefullStuff.isMac()) {
			try {
				Process p = new ProcessBuilder(Parameters.LIB_DIR + File.separator + "muscle_mac", "-in", muscleInput, "-out", muscleOutput)
						.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
				
				// The child's output and progress are discarded, so it never blocks on a full pipe or
				// writes to a closed one; the streams left here are empty.
				p.getInputStream().close();
				p.getOutputStream().close();
				p.getErrorStream().close();
				
				// Blocks until MUSCLE exits, so the output file is complete before it is loaded
				// below.
				p.waitFor();
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Could not run MUSCLE.", "alert", JOptionPane.ERROR_MESSAGE);
			}

		} else if (SomeUsefullStuff.isWindows()) {
			try {
				Process p = new ProcessBuilder(Parameters.LIB_DIR + File.separator + "muscle_win.exe", "-in", muscleInput, "-out", muscleOutput)
						.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
				
				p.getInputStream().close();
				p.getOutputStream().close();
				p.getErrorStream().close();
				p.waitFor();
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Could not run MUSCLE.", "alert", JOptionPane.ERROR_MESSAGE);
			}
		} else if (SomeUsefullStuff.isLinux()) {
			try {

				Process p = new ProcessBuilder(Parameters.LIB_DIR + File.separator + "muscle_linux", "-in", muscleInput, "-out", muscleOutput)
						.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();

				p.getInputStream().close();
				p.getOutputStream().close();
				p.getErrorStream().close();
				p.waitFor();
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Could not run MUSCLE.", "alert", JOptionPane.ERROR_MESSAGE);
			}
		} else {
			// On an unrecognised OS no aligner runs, and the load below finds no output.
			System.out.println("un recognized opperating system");
		}

		// The input file is deleted whether or not MUSCLE ran.
		new File(muscleInput).delete();

		
		finalAlignment = new Alignment(centralLayoutWindow);
		// Output is loaded first and deleted after, so the files never outlive one call.
		finalAlignment.loadAlignmentFromFastaFile(muscleOutput);
		new File(muscleOutput).delete();
		
		
		return finalAlignment;
		
		
	}

	/**
	 * Walks fixed-size windows across the template. For each window it aligns the reads falling in
	 * that window together with the template slice, and takes a consensus. Consecutive consensus
	 * strings are then joined wherever their ends overlap, and the joined fragments are saved. The
	 * save path is asked for before any work starts.
	 */
	private void dataWalkAccrossWordMatchedReads(){
		
		ReadAlignment pairwiseIndexedReads = CurrentState.getSmithAndWatermanIndexedReads();
		String fileToSaveImprovedTemplateFragments = SomeUsefullStuff.getFile(new JPanel(), false).getSelectedFile().getPath();

		
		//get some useful variables
		int windowSize = Parameters.DATA_WALK_WINDOW_SIZE;
		int overlap = Parameters.DATA_WALK_WINDOW_OVERLAP;
		int fullTemplateLength = CurrentState.getInitialTemplate().getSequence(0).length();

		

		LinkedList<String> consensus = new LinkedList<String>();
		
		//walk across template space getting reads and template fragments to align
		centralLayoutWindow.startDeterminateProgress(fullTemplateLength - windowSize, "Windows", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		
		// Windows advance by windowSize - overlap. With template length 1000, window 200 and
		// overlap 50, starts are 0, 150, 300, 450, 600 and 750, and the last window ends at 950.
		for(int currWindowStartPos = 0; currWindowStartPos < fullTemplateLength - windowSize; currWindowStartPos += (windowSize - overlap) ){
			
			int currWindowEndPos = currWindowStartPos+windowSize;
			Alignment extrtactedReads = new Alignment(pairwiseIndexedReads.getAndTruncateSequencesSpanningRegion(currWindowStartPos, currWindowEndPos));
			
			extrtactedReads.removeGaps();
			
			String templateTitle = ">template_" + currWindowStartPos + "_" + currWindowEndPos;
			// The template slice is added under a known title so that, after MUSCLE, it can be
			// found and used to trim the other sequences.
			extrtactedReads.addFirstSequence(templateTitle, CurrentState.getInitialTemplate().getSequence(0).substring(currWindowStartPos, currWindowEndPos));
			
			Alignment finalAlignment = getMuscleAlignment(extrtactedReads.getSequenceTitles(), extrtactedReads.getAlignedSequences()); 
			
			finalAlignment.trimSequenceEndsToSpecifiedSequence(templateTitle); 
			finalAlignment.removeIncompleteSequences();
			finalAlignment.dealWithLowFrequencyIndels(Parameters.DATA_WALK_MAX_GAP_ALLOWED_IN_WINDOW);
			consensus.add(finalAlignment.getDNAConsensus());
			
			centralLayoutWindow.updateDeterminateProgressBar(currWindowStartPos, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		}
		
		
		centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		
		
		LinkedList<String> longTemplateBits = new LinkedList<String>();
		// If the template is no longer than windowSize, no window runs, and this get throws;
		// runTask discards that exception.
		String growingTemplate = consensus.get(0);
		longTemplateBits.addLast(new String(growingTemplate));
		
		for(int x = 1; x < consensus.size(); x++){
			String toAdd = consensus.get(x);
			
			// Overlap lengths from overlap-15 to overlap+15 are tried, shortest first, and the
			// first length whose suffix of growingTemplate equals the prefix of toAdd is used;
			// with overlap 50 the lengths tried are 35 to 65.
			int overlaptotest = overlap - 15;
			boolean match = false;
			
			while(!match && overlaptotest <= overlap + 15){
				String rightBitOfGrowingTemplate = growingTemplate.substring( growingTemplate.length() - overlaptotest );
				String leftOfBitToAdd = toAdd.substring(0, overlaptotest);
				
				if(rightBitOfGrowingTemplate.equals(leftOfBitToAdd)){
					match = true;
				}else{
					overlaptotest++;
				}
				
			}
				
			
			// On a match the new consensus extends the last fragment, which is replaced by the
			// longer string; otherwise a new fragment starts, so each fragment is a run of windows
			// that chained together.
			if(match){
				growingTemplate += toAdd.substring(overlaptotest);
				longTemplateBits.removeLast();
				longTemplateBits.addLast(new String(growingTemplate));
				
			}else{
				growingTemplate = new String(toAdd);
				longTemplateBits.add(new String(growingTemplate));
			}
			
		}
		
		
		LinkedList<String> titles = new LinkedList<String>();
		for(int x=0; x < longTemplateBits.size(); x++){
			// Titles follow fragment order: ">fragment_0", ">fragment_1", and so on.
			titles.add(">fragment_" + x);
		}
		
		Alignment updatedTemplateFragments = new Alignment(titles, longTemplateBits, centralLayoutWindow);
		
		//save sequences
		updatedTemplateFragments.saveSequences(fileToSaveImprovedTemplateFragments);
		
	}
	
	/**
	 * Drops reads outside the length limits. Each remaining read is word-matched against the
	 * template, first as given and, if that finds nothing, in the opposite orientation. Hits are
	 * trimmed to the template's bounds, and the result is stored with counts of the dropped reads.
	 * It then runs pairwiseAlignToTemplate, so this task performs both stages.
	 */
	private void wordMatchReads(){
		try {

			int noRemovedBecauseToSmall = 0;
			int noRemovedBecauseToBig = 0;
			int noRemovedBecauseJunk = 0;

			Alignment referance = CurrentState.getInitialTemplate();
			ReadAlignment unindexedReads =  CurrentState.getUnindexedReads();
			ReadAlignment wordMatchedReads = new ReadAlignment(centralLayoutWindow);

			centralLayoutWindow.startDeterminateProgress(unindexedReads.getNoOfReads(), "Matching", LeftTabbedPanel.HOME_TAB);

			// One matcher is built from the template and reused for every read.
			WordMatcher wordMatcher = new WordMatcher(referance.getSequence(0), Parameters.DEFAULT_BLAST_WORD_SIZE, Parameters.DEFAULT_READ_QUALITY);

			for (int x = 0; x < unindexedReads.getNoOfReads(); x++) {

				Read read = unindexedReads.getRead(x);

				String readSeq = new String(read.getReadDNA());
				String readTitle = new String(read.getTitle());

				if (readSeq.length() < Parameters.MINIMUM_READ_LENGTH_TO_KEEP) {
					noRemovedBecauseToSmall++;
				} else if (readSeq.length() > Parameters.MAXIMUM_READ_LENGTH_TO_KEEP) {
					noRemovedBecauseToBig++;
				} else {

					// An empty string means no hit; otherwise the result has the form "start:end".
					String approximateCoords = wordMatcher.doWordMatch(readSeq);
					if (!approximateCoords.equals("")) {

						int startCoOrd = new Integer(approximateCoords.split(":")[0]);
						int endCoOrd = new Integer(approximateCoords.split(":")[1]);

						// Only one trim applies. A negative start means the read begins before the
						// template: that many bases are cut from its front and the start becomes
						// 0, so start -5 drops five bases. Otherwise, an overhang past the
						// template end is cut from the back. With template length 1000, start 950
						// and read length 80, trueEnd is 1030, so 30 bases are cut, 50 are kept,
						// and the end becomes 1000.
						int trueEnd = startCoOrd + readSeq.length();
						if(startCoOrd < 0 ){ 
							
							int amountToTrimRead = Math.abs(startCoOrd);
							readSeq = new String(readSeq.substring(amountToTrimRead)); 
							startCoOrd = 0;
							
						}else if(trueEnd > referance.getSequence(0).length()){
							
							int amountToTrimRead = trueEnd - referance.getSequence(0).length();
							int ammountToKeep = readSeq.length() - amountToTrimRead;
							
							readSeq = new String(readSeq.substring(0, ammountToKeep));
							endCoOrd = referance.getSequence(0).length();
							
						}
						
						
						wordMatchedReads.addRead(new Read(readTitle, readSeq, startCoOrd, endCoOrd, false));

					} else {
					
						// The read is reversed and passed through createMatchingStrandProcess; the
						// result replaces readSeq, so the stored read is in this orientation and
						// flagged true below.
						readSeq = new String(SomeUsefullStuff.createMatchingStrandProcess(SomeUsefullStuff.getReversedString(readSeq)));
						
						approximateCoords = new String(wordMatcher.doWordMatch(readSeq));
						if (!approximateCoords.equals("")) {
							
							int startCoOrd = new Integer(approximateCoords.split(":")[0]);
							int endCoOrd = new Integer(approximateCoords.split(":")[1]);

							int trueEnd = startCoOrd + readSeq.length();
							if(startCoOrd < 0 ){ 
								
								int amountToTrimRead = Math.abs(startCoOrd);
								readSeq = new String(readSeq.substring(amountToTrimRead)); 
								startCoOrd = 0;
								
							}else if(trueEnd > referance.getSequence(0).length()){
								
								int amountToTrimRead = trueEnd - referance.getSequence(0).length();
								int ammountToKeep = readSeq.length() - amountToTrimRead;
								
								readSeq = new String(readSeq.substring(0, ammountToKeep));
								endCoOrd = referance.getSequence(0).length();
								
							}
							
							
							wordMatchedReads.addRead(new Read(readTitle, readSeq, startCoOrd, endCoOrd, true ));
							
						}else{
							// Counted as junk only when neither orientation finds a hit.
							noRemovedBecauseJunk++;
						}
					}

				}

				centralLayoutWindow.updateDeterminateProgressBar(x, LeftTabbedPanel.HOME_TAB);

			}

			centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.HOME_TAB);

			wordMatchedReads.bubbleSortReads();

			// CurrentState is updated only if the whole loop finished; an exception before this
			// point leaves the earlier stored reads in place.
			CurrentState.setWordMatchedReads(wordMatchedReads);
			CurrentState.setShortReadsRemovedDuringWordMatching(noRemovedBecauseToSmall);
			CurrentState.setLongReadsRemovedDuringWordMatching(noRemovedBecauseToBig);
			CurrentState.setJunkReadsRemovedDuringWordMatching(noRemovedBecauseJunk);

			pairwiseAlignToTemplate();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Both arrays are indexed by read length minus one, so lengths 1 to
	 * MAXIMUM_READ_LENGTH_TO_KEEP map to indexes 0 to MAXIMUM_READ_LENGTH_TO_KEEP-1.
	 */
	public int[] locationCoverCount =  new int[Parameters.MAXIMUM_READ_LENGTH_TO_KEEP];
	public int[] readLengthFrequencies  = new int[Parameters.MAXIMUM_READ_LENGTH_TO_KEEP];
	/**
	 * Re-aligns every word-matched read locally against its approximate template slice to get
	 * exact coordinates, and counts read lengths. It stores the sorted indexed reads, the longest
	 * length index, and the length counts scaled to the most common length, then opens the
	 * indexed-read tab.
	 */
	private void pairwiseAlignToTemplate(){

		for(int x=0; x < locationCoverCount.length; x++){
			locationCoverCount[x] = 0;
		}
		
		Alignment referance = CurrentState.getInitialTemplate();
		String templateSequence = new String(referance.getSequence(0));
		
		ReadAlignment wordMatchedReads_pre = CurrentState.getWordMatchedReads();
		
		ReadAlignment wordMatchedReads = new ReadAlignment(wordMatchedReads_pre);
		
		LinkedList<Read> alignedReads = new LinkedList<Read>();

		centralLayoutWindow.startDeterminateProgress(wordMatchedReads.getNoOfReads(), "Pairwise Aligning", LeftTabbedPanel.HOME_TAB);
		
		
		
		for (int x = 0; x < wordMatchedReads.getNoOfReads(); x++) {

			String readTitle = wordMatchedReads.getRead(x).getTitle();
			String readSeq = new String(wordMatchedReads.getRead(x).getReadDNA());
			int approximateStart = wordMatchedReads.getRead(x).getReadDNAStartIndex();
			int approximateEnd = wordMatchedReads.getRead(x).getReadDNAEndIndex();

			
			Read re = createFullyTemplateAlignedReadToAdd(approximateStart, approximateEnd, templateSequence, readSeq, readTitle, wordMatchedReads.getRead(x).getReversed());

			// The length filter in wordMatchReads caps lengths at MAXIMUM_READ_LENGTH_TO_KEEP, and
			// trimming only shortens reads, so this index stays within the array.
			readLengthFrequencies[readSeq.length() - 1]++;
			
			alignedReads.add(re);
			
			centralLayoutWindow.updateDeterminateProgressBar(x, LeftTabbedPanel.HOME_TAB);
		}
		
		centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.HOME_TAB);
		
		ReadAlignment indexedReads = new ReadAlignment(centralLayoutWindow);
		for (int x = 0; x < alignedReads.size(); x++) {
			indexedReads.addRead(alignedReads.get(x));
		}

		indexedReads.bubbleSortReads();
		
		double maxlengthFreq=0;
	    for(int x=0; x < readLengthFrequencies.length; x++){
	    	if(readLengthFrequencies[x] > maxlengthFreq){
	    		maxlengthFreq = readLengthFrequencies[x];
	    	}
	    }
	    
	    int maxReadLength=0;
	    // Scans downward for the first non-zero count, and setting x to -1 ends the loop. The
	    // stored value is an index, so a longest read of 150 bases stores 149.
	    for(int x=readLengthFrequencies.length - 1; x >= 0; x--){
	    	if(readLengthFrequencies[x] > 0){
	    		maxReadLength = x;
	    		x = -1;
	    	}
	    }
	    CurrentState.setMaximumReadLengthPresent(maxReadLength);
	    
	    double[] readLengths_normalized = new double[readLengthFrequencies.length];
	    for(int x=0; x < readLengths_normalized.length; x++){
	    	// Each count is divided by the largest, so the most common length becomes 1.0; with no
	    	// reads, every entry is 0/0, which is NaN.
	    	readLengths_normalized[x] = ((double)readLengthFrequencies[x])/maxlengthFreq;
	    }
	    
	    CurrentState.setReadLengthFrequencies(readLengths_normalized);
		
		CurrentState.setSmithAndWatermanIndexedReads(indexedReads);

		centralLayoutWindow.addTab(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

	}
	
	/**
	 * Aligns the read locally against the template between the approximate coordinates. It then
	 * removes columns where the template has a gap, so each remaining column is one template
	 * position. Leading gaps are skipped to find where the read starts on the template, and an end
	 * past the template is clipped. For example, with aproxTempStart 100 and an offset of 3 the
	 * start becomes 103; an aligned read "--ACGT" is then stored as "ACGT" covering 105 to 109.
	 */
	private Read createFullyTemplateAlignedReadToAdd(int aproxTempStart, int aproxTempEnd, String templateSequence, String readSeq, String readTitle, boolean reversed){
	
		// Throws if the approximate coordinates fall outside the template.
		String bitOfTemplateToUse = templateSequence.substring(aproxTempStart, aproxTempEnd);
		LocalPairwiseDNASequenceProcessor localPairwiseDNASequenceProcessor = new LocalPairwiseDNASequenceProcessor(centralLayoutWindow);
		Alignment myAlignment = localPairwiseDNASequenceProcessor.getLocalPairwiseAlignment(bitOfTemplateToUse, readSeq);
		
		// START_OF_TEMPLATE_NOT_USED_IN_ALIGNMENT is added to the slice start to give the template
		// position of the alignment's first column.
		aproxTempStart = aproxTempStart +  LocalPairwiseDNASequenceProcessor.START_OF_TEMPLATE_NOT_USED_IN_ALIGNMENT;			
		myAlignment.stripColumsContainingGaps_inFirstSequence();
		String alignedRead = new String(myAlignment.getSequence(1));

		//strip gap from start and end
		int localEndCoord = alignedRead.length();
		int localStartCoord = 0;
		// An aligned read made only of gaps runs past its end here and throws
		// StringIndexOutOfBoundsException.
		while(alignedRead.charAt(localStartCoord) == '-'){
			localStartCoord++;
		}

		// localEndCoord is the exclusive end, so every aligned column is stored.
		String alignedReadToStore = alignedRead.substring(localStartCoord, localEndCoord);
		int realStartCoordOnTemplate = aproxTempStart + localStartCoord;
		int realEndCoordOnTemplate = aproxTempStart + localEndCoord;
		
		// With template length 1000 and realEndCoordOnTemplate 1004, tooLongBy is 4, so four
		// characters are cut and the end becomes 1000; an end equal to the length gives tooLongBy
		// 0 and changes nothing.
		if(realEndCoordOnTemplate >= templateSequence.length()){
			
			int tooLongBy = realEndCoordOnTemplate - templateSequence.length();
			alignedReadToStore = alignedReadToStore.substring(0, (alignedReadToStore.length() - (tooLongBy)));
			
			realEndCoordOnTemplate -= tooLongBy;
		}
		
		
		//create Read
		return new Read(readTitle, alignedReadToStore, realStartCoordOnTemplate, realEndCoordOnTemplate, reversed);
		
	}
	
	
	/**
	 * Translates every stored group with the template region translation and saves each group to
	 * the chosen path with "_G" and its index appended; the base "out" gives out_G0.fasta,
	 * out_G1.fasta and so on.
	 */
	private void saveClusterAAData(){

		LinkedList<Alignment> clusters = CurrentState.getGroups();
		LinkedList<Alignment> translatedClusters = new LinkedList<Alignment>();

		for (int x = 0; x < clusters.size(); x++) {
			translatedClusters.add(clusters.get(x).getAATranslationAlignment(CurrentState.getTemplateRegionTranslation()));
		}

		String fileandpath = SomeUsefullStuff.getFile(new JPanel(), false).getSelectedFile().getPath();

		for (int x = 0; x < translatedClusters.size(); x++) {

			translatedClusters.get(x).saveSequences(fileandpath + "_G" + x + ".fasta");

		}


	}

	/**
	 * Takes the indexed reads over the region and removes their gaps, optionally merging identical
	 * reads. It prepends the template slice, aligns everything with MUSCLE, trims the result to
	 * the template and treats rare indels. The template row is then taken out and the now-aligned
	 * reads are optionally merged again. Both the template and the reads are stored in
	 * CurrentState.
	 */
	private void extractAndMuscleAlignReads(int dna_start, int dna_end){

		String templateTitle = ">template_" + dna_start + "_" + dna_end;

		Alignment extrtactedReads = CurrentState.getSmithAndWatermanIndexedReads().getAndTruncateSequencesSpanningRegion(dna_start, dna_end);

		extrtactedReads.removeGaps();

		if (Parameters.CONDENSE_ALIGNMENT) {
			
				centralLayoutWindow.startDeterminateProgress(extrtactedReads.getNoOfSequences(), "Condensing", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
				
				// Identical later sequences are removed by scanning back from the end, so removals
				// never shift an index still to be visited. Every kept sequence gets an "_N"
				// count, even a count of 1; three identical reads leave one titled like
				// "read1_N3".
				for (int y = 0; y < extrtactedReads.getNoOfSequences(); y++) {
					String sequenceToTest = new String(extrtactedReads.getSequence(y));
					int totalCount = 1;
					for (int t = extrtactedReads.getNoOfSequences() - 1; t >= y + 1; t--) {
						String seqDNA = extrtactedReads.getSequence(t);
						if (seqDNA.equals(sequenceToTest)) {
							extrtactedReads.removeSequence(t);
							totalCount++;
						}
						
						// Progress is updated inside the inner loop, but with the outer index y.
						centralLayoutWindow.updateDeterminateProgressBar(y, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
					}
				

					String newTitle = new String(extrtactedReads.getSequenceTitle(y) + "_N" + totalCount);

					extrtactedReads.replaceTitle(y, newTitle);

				}

				centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

		}
		extrtactedReads.addFirstSequence(templateTitle, CurrentState.getInitialTemplate().getSequence(0).substring(dna_start, dna_end));

		centralLayoutWindow.startInDeterminateProgress("Muscle", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		
		Alignment finalAlignment = getMuscleAlignment(extrtactedReads.getSequenceTitles(), extrtactedReads.getAlignedSequences()); 
		
		centralLayoutWindow.endInDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		
		
		finalAlignment.trimSequenceEndsToSpecifiedSequence(templateTitle); 
		finalAlignment.dealWithLowFrequencyIndels(Parameters.PERCENT_GAP_ALLOWED);

		String template = finalAlignment.getSequence(templateTitle);
		// The template is kept separately for CurrentState and removed from the read alignment
		// before the reads are condensed, so its title stays as it is.
		finalAlignment.removeSequence(templateTitle);

		
		if (Parameters.CONDENSE_ALIGNMENT) {
			
				centralLayoutWindow.startDeterminateProgress(finalAlignment.getNoOfSequences(), "Condensing", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
			
				// Sequences that become identical after alignment are merged the same way, but the
				// count is merged with any "_N" count from the first pass: each further sequence
				// merged adds one. A kept "r1_N3" that absorbs one other becomes "r1_N4".
				for (int y = 0; y < finalAlignment.getNoOfSequences(); y++) {

					String clusterSequenceToTest = new String(finalAlignment.getSequence(y));
					int totalCount = 1;

					for (int t = finalAlignment.getNoOfSequences() - 1; t >= y + 1; t--) {
						String seqDNA = finalAlignment.getSequence(t);
						if (seqDNA.equals(clusterSequenceToTest)) {
							finalAlignment.removeSequence(t);
							totalCount++;
						}

					}

					String oldTitle = finalAlignment.getSequenceTitle(y);
					String[] oldTitleSplit = null;
					String oldTitleStart = "";
					int preAlignmentCondenseCount = 1;
					// A title without "_N", or with non-numeric text after it, throws here; the
					// catch keeps the whole title and uses a count of 1.
					try {
						oldTitleSplit = oldTitle.split("_N");
						oldTitleStart = oldTitleSplit[0];
						preAlignmentCondenseCount = new Integer(oldTitleSplit[1]);
					} catch (Exception e) {
						preAlignmentCondenseCount = 1;
						oldTitleStart = oldTitle;
					}

					String newTitle = new String(oldTitleStart + "_N" + (totalCount + preAlignmentCondenseCount - 1));

					finalAlignment.replaceTitle(y, newTitle);
					
					centralLayoutWindow.updateDeterminateProgressBar(y, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
				}

				centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

		}

		// The template row is stored as a one-sequence alignment titled "Template".
		CurrentState.setCorrespondingTemplateRegionToWordMatchedExtraction(new Alignment("Template", template, centralLayoutWindow));
		
		CurrentState.setExtractedMultipleAlignedReads(finalAlignment);
		
	
	}
	
	
	
	

	/**
	 * Builds the aligned reads for the configured region, then groups reads whose gap patterns
	 * match exactly. It stores the groups, and every sequence in group order as one alignment, and
	 * opens the grouped-sequence tab.
	 */
	private void getMultipleAlignmentAndGroupsWordMatchedRegion() {

		extractAndMuscleAlignReads(Parameters.DNA_START_POS_READ_EXTRACTION, Parameters.DNA_END_POS_READ_EXTRACTION);

		try {
			
			// At least three aligned reads are required before grouping starts.
			if (CurrentState.getExtractedMultipleAlignedReads().getNoOfSequences() > 2){
				
				//cluster sorting
				//sort reads into groups based on pattern of indels
		
				LinkedList<Alignment> groups = new LinkedList<Alignment>();
		
				// strip out all columns that only contain gaps
		
				Alignment fullAlignment_forClusterDefinition = new Alignment(CurrentState.getExtractedMultipleAlignedReads());
		
				// Each sequence is cut to the column range from getStartEndGapColumnLimits, so the
				// gap strings compared below cover the same columns.
				int[] startEndLimits = fullAlignment_forClusterDefinition.getStartEndGapColumnLimits();
				int startGapColumnLimit = startEndLimits[0];
				int endGapColumnLimit   = startEndLimits[1];
					
				for (int y = 0; y < fullAlignment_forClusterDefinition.getNoOfSequences(); y++) {
					fullAlignment_forClusterDefinition.replaceSequence(y, new String(fullAlignment_forClusterDefinition.getSequence(y).substring(startGapColumnLimit, endGapColumnLimit)));
				}
		
				centralLayoutWindow.startDeterminateProgress(fullAlignment_forClusterDefinition.getNoOfSequences(), "Grouping", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		
				// Each sequence still present starts a group, and every later sequence with the
				// same gap string joins it and is removed, scanning back from the end. Because of
				// this, every sequence lands in exactly one group and the loop bound shrinks as it
				// goes.
				for (int x = 0; x < fullAlignment_forClusterDefinition.getNoOfSequences(); x++) {
		
					String parentSequence = new String(fullAlignment_forClusterDefinition.getSequence(x));
		
					String GroupDefiningGapString = new String(Alignment.getGapStringToDefineCluster(parentSequence));
		
					Alignment temp = new Alignment(fullAlignment_forClusterDefinition.getSequenceTitle(x), fullAlignment_forClusterDefinition.getSequence(x), centralLayoutWindow);
		
					for (int y = fullAlignment_forClusterDefinition.getNoOfSequences() - 1; y > x; y--) {
		
						String sequence = new String(fullAlignment_forClusterDefinition.getSequence(y));
						String gapString = new String(Alignment.getGapStringToDefineCluster(sequence));
		
						if (gapString.equals(GroupDefiningGapString)) {
							temp.addSequence(fullAlignment_forClusterDefinition.getSequenceTitle(y), fullAlignment_forClusterDefinition.getSequence(y));
							fullAlignment_forClusterDefinition.removeSequence(y);
						}
		
					}
		
					
					groups.add(new Alignment(temp));
					temp = null;
		
					centralLayoutWindow.updateDeterminateProgressBar(x, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
		
				}
		
				centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
				
				Alignment newclustersorted_condensed_multipleAlignment = new Alignment(centralLayoutWindow);
				
				
				
				// The combined alignment is built before the per-group column stripping below, so
				// it keeps the full column width.
				for (int x = 0; x < groups.size(); x++) {
		
					for (int y = 0; y < groups.get(x).getNoOfSequences(); y++) {
		
						newclustersorted_condensed_multipleAlignment.addSequence(groups.get(x).getSequenceTitle(y), groups.get(x).getSequence(y));
		
					}
		
				}
		
				
				for (int x = 0; x < groups.size(); x++) {
					groups.get(x).stripColumsContainingAllGaps();	
				}

					
					if(Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT  && CurrentState.getTemplateRegionTranslation().length() > 0){
				
						String templateTranslation = new String(CurrentState.getTemplateRegionTranslation());
				
						int orc = groups.size()-1;
				
						// Groups are visited from last to first so that removing an emptied group
						// does not shift the indexes still to be visited.
						for (int x = orc; x >= 0; x--) {
							
							groups.get(x).removeSequencesBasedOnTranslation(templateTranslation, newclustersorted_condensed_multipleAlignment);
							if(groups.get(x).getNoOfSequences() <= 0){
								groups.remove(x);
							}
						}
				
				
					}
		
		
				
				CurrentState.setGroups(groups);
				CurrentState.setCondensedMultipleAlignedReads(newclustersorted_condensed_multipleAlignment);
				
				centralLayoutWindow.addTab(LeftTabbedPanel.GROUPED_SEQUENCE_TAB);
				
			}else{
				JOptionPane.showMessageDialog(null, "Less than two reads spanning selected region found.", "alert", JOptionPane.ERROR_MESSAGE);
			}
		

		} catch (Exception e) {
			// Exceptions are printed only; any state already set stays in place, and groups are
			// not stored.
			e.printStackTrace();
		}

	}

}

package engineering;

import engineering.aligner.GlobalPairwiseQuickProcessor;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.Random;

import javax.swing.JOptionPane;

import utils.Parameters;

/**
 * Holds a list of reads placed on a shared template, and runs one queued task against them. Read
 * positions are template coordinates: DNA indices into the initial template, and AA indices into
 * its translation.
 */
public class ReadAlignment
{
    /**
     * Static and shared by every instance, so whatever is put here is seen by all display code,
     * not only by the owner of this object.
     */
    public static LinkedList<Read> READS_TO_DISPLAY = new LinkedList<>();
    public static int READ_X_DISPLAY_INDEX_POS;
    public static int READ_IMAGE_WIDTH = 1000;
    private LinkedList<Read> reads;
    private int taskToDo = -1;
    private CentralLayoutWindow centralLayoutWindow;
    
    public ReadAlignment(CentralLayoutWindow centralLayoutWindow)
    {
        this.centralLayoutWindow = centralLayoutWindow;
        reads = new LinkedList<>();
    }
    
    /**
     * Copy constructor. Each read is rebuilt from its title, DNA, DNA start and end, and reversed
     * flag, so later changes to one of the new reads do not reach the source. Any translation
     * already set on a source read is not carried over.
     */
    public ReadAlignment(ReadAlignment readAlig)
    {
        centralLayoutWindow = readAlig.centralLayoutWindow;
        reads = new LinkedList<>();
        for(int x = 0; x < readAlig.getNoOfReads(); x++)
            reads.add(new Read(new String(
                    readAlig.getRead(x).getTitle()), 
                    new String(readAlig.getRead(x).getReadDNA()),
                    readAlig.getRead(x).getReadDNAStartIndex(),
                    readAlig.getRead(x).getReadDNAEndIndex(),
                    readAlig.getRead(x).getReversed()));
    }
    
    /**
     * Uses the given list as is, without copying, so later changes to the list are shared with the
     * caller.
     */
    public ReadAlignment(LinkedList segs, CentralLayoutWindow centralLayoutWindow)
    {
        this.centralLayoutWindow = centralLayoutWindow;
        reads = segs;
    }

    /**
     * Scans indices from up to, but not including, to. If from >= to it returns 0, and indices
     * beyond the list throw.
     */
    public int getLengthOFLongestTitle(int from, int to){
        int maxLength = 0;
        for(int x = from; x < to; x++){
            int titleLength = reads.get(x).getTitle().length();
           if(titleLength > maxLength)
               maxLength = titleLength;
        }
        return maxLength;
    }
    
    public void setTask(int whichTask)
    {
        taskToDo = whichTask;
    }

    /**
     * Runs the task chosen with setTask. BUTTON_LOCK is set for the whole run. Any exception
     * thrown by the task is reported, and the lock is always cleared afterwards. A task value that
     * matches no branch does nothing.
     */
    public void runTask()
    {
        Parameters.BUTTON_LOCK = true;
        try
        {
            if (taskToDo == Parameters.TASK_LOAD_UNINDEXED_READS)
            {
                loadReadsFromFastaFile(Parameters.FILE_TO_LOAD);
            } else if (taskToDo == Parameters.TASK_TRANSLATE_PAIRWISE_ALIGNED_READS)
            {
                translateReads();
            } else if (taskToDo == Parameters.TASK_PAIRWISE_ALIGNED_READS_RESIDUE_FREQUENCIES)
            {
                getNormalizedAAFrequencyData();
            } else if (taskToDo == Parameters.TASK_PAIRWISE_INDEXED_NUCLEOTIDE_FREQUENCIES)
            {
                getNucleotideFrequencyData();
            } else if (taskToDo == Parameters.TASK_EXTRACT_WORD_MATCHED_READS_FOR_EXPORT)
            {
                extractAndExportReads(Parameters.DNA_START_POS_READ_EXTRACTION,
                        Parameters.DNA_END_POS_READ_EXTRACTION);
            } else if (taskToDo == Parameters.TASK_EXTRACT_PAIRWISE_ALIGNED_READS_AS_ALIGNMENT)
            {
                extractPairwiseAlignedReadsAsAlignment(Parameters.DNA_START_POS_READ_EXTRACTION,
                        Parameters.DNA_END_POS_READ_EXTRACTION);
            } else if (taskToDo == Parameters.TASK_EXTRACT_PAIRWISE_ALIGNED_TRANSLATED_READS_AS_ALIGNMENT)
            {
                extractPairwiseAlignedTranslatedReadsAsAlignment(Parameters.AA_START_POS_READ_EXTRACTION,
                        Parameters.AA_END_POS_READ_EXTRACTION);
            } else if (taskToDo == Parameters.TASK_REMOVE_READS_BASED_ON_HAMMING)
            {
                removeSequencesBasedOnHamming();
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "The task could not be completed.", "alert", JOptionPane.ERROR_MESSAGE);
        }
        Parameters.BUTTON_LOCK = false;
    }

    public int getNoOfReads()
    {
        return reads.size();
    }
    
    public void addRead(Read mf)
    {
        reads.add(mf);
    }
    
    /**
     * Returns null for indices at or past the end instead of throwing. A negative index still
     * throws.
     */
    public Read getRead(int n)
    {
        if(n < reads.size())
            return reads.get(n);
        
        return null;
    }

    /**
     * Goes from the last index down so that removing a read does not shift the indices still to be
     * visited. Every read, read 0 included, is checked. Each read is
     * compared with the template slice [start, end) that it covers.
     */
    public void removeSequencesBasedOnHamming()
    {
        String fullTempalte = CurrentState.getInitialTemplate().getSequence(0);
        double hammingMaxThreshold = Parameters.getHammingThreshold();
        for(int x = getNoOfReads()-1; x >= 0; x--)
        {
            Read read = getRead(x);
            String tempalteBit = fullTempalte.substring(read.getReadDNAStartIndex(), read.getReadDNAEndIndex());
            double hamming_normalized = Alignment.getHammingDistance(tempalteBit, read.getReadDNA());
            if(hamming_normalized > hammingMaxThreshold)
                removeRead(x);
        }
    }

    public void removeRead(int n)
    {
        reads.remove(n);
    }

    /**
     * Removes about percentToRemove percent of the reads, counted with weights. A title with
     * "_N<count>" adds that count toward the target, and any other title adds 1. Example: 200
     * reads at 30% gives a target of 60; removing a read titled "r_N5" adds 5.
     */
    public void removeRanodmReads(int percentToRemove)
    {
        // Truncates toward zero, so 5 reads at 30% (1.5) removes 1 read.
        double noOfReadsToRemove_double = getNoOfReads() * ((double)percentToRemove / 100);
        int noOfReadsToRemove = (int)noOfReadsToRemove_double;

        Random randomGen = new Random();
        int counter = 0;
        while(counter < noOfReadsToRemove)
        {
            int noOfReads = getNoOfReads();
            // Math.abs of the remainder keeps the index in [0, noOfReads). If the list becomes
            // empty while the target is unmet, this divides by zero and throws
            // ArithmeticException.
            int indexToRem = Math.abs(randomGen.nextInt() % noOfReads);
            String oldTitle = new String(getRead(indexToRem).getTitle());
            //condensed reads carry their count after "_N" in the title
            int preAlignmentCondenseCount;
            try
            {
                // Takes the text between the first and second "_N". A missing marker or text that
                // is not a number falls back to a weight of 1.
                preAlignmentCondenseCount = ((new Integer(oldTitle.split("_N")[1])));
            }catch(Exception e)
            {
                preAlignmentCondenseCount = 1;
            }
            counter += preAlignmentCondenseCount;
            removeRead(indexToRem);
        }
    }
    
    /**
     * Keeps only reads that fully span [startPos, endPos] and clips each one to that region. A
     * read with start 10 and end 50, clipped to 20..40, uses substring(10, DNA length - 10).
     * Errors are printed and the reads collected so far are still returned.
     */
    public Alignment getAndTruncateSequencesSpanningRegion(int startPos, int endPos)
    {
        LinkedList<String> titles = new LinkedList<>();
        LinkedList<String> sequences = new LinkedList<>();
        
        try
        {
            Read temp;
            for(int x = 0; x < getNoOfReads(); x++)
            {
                temp = getRead(x);

                if(temp.getReadDNAStartIndex() <= startPos && temp.getReadDNAEndIndex() >= endPos)
                {
                    titles.add(">" + temp.getTitle());
                    int startClipPoint = startPos - temp.getReadDNAStartIndex();
                    int endClipPoint = temp.getReadDNA().length() - (temp.getReadDNAEndIndex() - endPos);
                    sequences.add(temp.getReadDNA().substring(startClipPoint, endClipPoint));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
        return new Alignment(titles, sequences, centralLayoutWindow);
    }

    /**
     * Counts per template position how many reads cover it. Both ends are inclusive here, unlike
     * the frequency loops below. Positions past the template length are skipped, while a negative
     * start index would throw.
     */
    public int[] getApproximateCoverArray(boolean forDNA)
    {
        if(forDNA)
        {
            int[] cover = new int[CurrentState.getInitialTemplate().getSequence(0).length()];
            for(int y = 0; y < getNoOfReads(); y++)
            {
                for(int j = getRead(y).getReadDNAStartIndex(); j <= getRead(y).getReadDNAEndIndex(); j++)
                {
                    if(j < cover.length)
                        cover[j] ++;
                }
            }

            return cover;
        } else
        {
            int[] cover = new int[CurrentState.getInitialTemplateTranslation().length()];
            for(int y = 0; y < getNoOfReads(); y++)
            {
                for(int j = getRead(y).getReadAAStartIndex(); j <= getRead(y).getReadAAEndIndex(); j++)
                {
                    if(j < cover.length)
                        cover[j] ++;
                }
            }

            return cover;
        }
    }
    
    /**
     * Collects the nucleotide frequency data per template column for the purposes of display.
     */
    public void getNucleotideFrequencyData()
    {

        String[] NUCLEOTIDE_CHARS = 
        {
            "A","T","G","C","-"
        };
        
        int lengthOfTemplate = CurrentState.getInitialTemplate().getSequence(0).length();
        // Row k lists the counts for NUCLEOTIDE_CHARS[k], stored as strings per template column.
        String[][] frequencies = new String[NUCLEOTIDE_CHARS.length][lengthOfTemplate];
        
        int maximumNumber = 8;
        for(int k = 0; k < NUCLEOTIDE_CHARS.length; k++)
        {
            int[] noPerColumn = new int[lengthOfTemplate];

            for(int z = 0; z < reads.size(); z++)
            {
                Read segment = reads.get(z);
                String readTitle = reads.get(z).getTitle();
                
                //pick up the count.
                int toAdd = 1;
                try
                {
                    if(readTitle.indexOf("count") != -1)
                        toAdd = (new Integer(readTitle.split("count")[1]));
                } catch(Exception e)
                {
                    toAdd = 1;
                }
                
                int segmentStart = segment.getReadDNAStartIndex();
                int segmentEnd = segment.getReadDNAEndIndex();
      
                for(int t = segmentStart; t < segmentEnd; t++)
                {
                    //take this nucleotide
                    if(segment.getReadDNA().substring(t - segmentStart, t - segmentStart + 1).toUpperCase().
                            equals((NUCLEOTIDE_CHARS[k]).toUpperCase()))
                        noPerColumn[t] += toAdd;
                }
            }
            
            //now write the stuff out. 
            for(int t = 0; t < noPerColumn.length; t++)
                frequencies[k][t] = "" + noPerColumn[t];
        }

        
        /**
         Now the nucleotide stuff stops, but need a bit more to give these name values to display as well*/
        String[][] nucleotideData = new String[NUCLEOTIDE_CHARS.length][lengthOfTemplate + 1];
        
        // Every display cell is padded with trailing spaces to 8 characters. Labels longer than 8
        // are cut to 8, but counts are never cut.
        int requiredLength = maximumNumber;
        for(int k = 0; k < NUCLEOTIDE_CHARS.length; k++)
        {
            // Column 0 of each row holds the label, so the frequency for template column x-1 is
            // shown in display column x, up to the last template column.
            nucleotideData[k][0] = NUCLEOTIDE_CHARS[k];
            
            //now line em up and add the frequency element.
                if(nucleotideData[k][0].length() < requiredLength)
                {
                    //figure out how many spaces need to be added.
                    int noOfSpacesToAdd = requiredLength - nucleotideData[k][0].length();
                    for(int z = 0; z < noOfSpacesToAdd; z++)
                        nucleotideData[k][0] = nucleotideData[k][0] + " ";
                } else if(nucleotideData[k][0].length() > requiredLength)
                    nucleotideData[k][0] = nucleotideData[k][0].substring(0, requiredLength);
                
            
            for(int x = 1; x < lengthOfTemplate + 1; x++)
            {
                nucleotideData[k][x] = " " + frequencies[k][x-1];
                
                //now line em up. 
                if(nucleotideData[k][x].length() < requiredLength)
                {
                    //figure out how many spaces need to be added.
                    int noOfSpacesToAdd = requiredLength - nucleotideData[k][x].length();
                    for(int z = 0; z < noOfSpacesToAdd; z++)
                        nucleotideData[k][x] = nucleotideData[k][x] + " ";
                } 
            }
        }
        
        CurrentState.setPairwiseIndexedDNAFrequencies(nucleotideData);
        centralLayoutWindow.addTab(LeftTabbedPanel.PAIRWISE_INDEXED_DNA_FREQUENCY_TAB);
    }

    /**
     * Collects the aa frequency data per template translation column for the purposes of display.
     */
    public void getNormalizedAAFrequencyData()
    {

        String[] AMINO_ACID_CHARS = 
        {
            "G","E","D","V","A","R","S","K","N","M","I","T","W","C","Y","F","Q","H","L","P","X","-"
        };
        
        int lengthOfTemplateTranslation = CurrentState.getInitialTemplateTranslation().length();
        String[][] frequencies = new String[AMINO_ACID_CHARS.length][lengthOfTemplateTranslation];
        
        int maximumNumber = 8;
        for(int k = 0; k < AMINO_ACID_CHARS.length; k++)
        {
            int[] noPerColumn = new int[lengthOfTemplateTranslation];

            for(int z = 0; z < reads.size(); z++)
            {
                Read segment = reads.get(z);
                String readTitle = reads.get(z).getTitle();
                
                //pick up the count.
                int toAdd = 1;
                try
                {
                    if(readTitle.indexOf("count") != -1)
                        toAdd = (new Integer(readTitle.split("count")[1]));
                } catch(Exception e)
                {
                    toAdd = 1;
                }
                
                    int aa_segmentStart = segment.getReadAAStartIndex();
                    int aa_segmentEnd = segment.getReadAAEndIndex();
                    // The translation is credited to columns [AA start, AA end). This assumes
                    // translateReads has already set these values for the read.
                    for(int t = aa_segmentStart; t < aa_segmentEnd; t++)
                    {
                        //take this amino acid
                        if(segment.getReadTranslation().substring(t-aa_segmentStart, t-aa_segmentStart+1).toUpperCase().
                                equals((AMINO_ACID_CHARS[k]).toUpperCase()))
                            noPerColumn[t] += toAdd;
                    }
            }
            
            //now write the stuff out. 
            for(int t = 0; t < noPerColumn.length; t++)
            {
                frequencies[k][t] = "" + noPerColumn[t];
            }
        }

        
        /**
         Now the aa stuff stops, but need a bit more to give these name values to display as well*/
        String[][] aminoAcidData = new String[AMINO_ACID_CHARS.length][lengthOfTemplateTranslation + 1];
        
        int requiredLength = maximumNumber;
        for(int k = 0; k < AMINO_ACID_CHARS.length; k++)
        {
            aminoAcidData[k][0] = AMINO_ACID_CHARS[k];
            
            //now line em up and add the frequency element.
                if(aminoAcidData[k][0].length() < requiredLength)
                {
                    //figure out how many spaces need to be added.
                    int noOfSpacesToAdd = requiredLength - aminoAcidData[k][0].length();
                    for(int z = 0; z < noOfSpacesToAdd; z++)
                        aminoAcidData[k][0] = aminoAcidData[k][0] + " ";
                } else if(aminoAcidData[k][0].length() > requiredLength)
                    aminoAcidData[k][0] = aminoAcidData[k][0].substring(0, requiredLength);
                
            
            for(int x = 1; x < lengthOfTemplateTranslation + 1; x++)
            {
                aminoAcidData[k][x] = " " + frequencies[k][x-1];
                
                //now line em up. 
                if(aminoAcidData[k][x].length() < requiredLength)
                {
                    //figure out how many spaces need to be added.
                    int noOfSpacesToAdd = requiredLength - aminoAcidData[k][x].length();
                    for(int z = 0; z < noOfSpacesToAdd; z++)
                        aminoAcidData[k][x] = aminoAcidData[k][x] + " ";
                } 
            }
        }
        
        CurrentState.setPairwiseIndexedAAResidueFrequencies(aminoAcidData);
        centralLayoutWindow.addTab(LeftTabbedPanel.PAIRWISE_INDEXED_AA_RESIDUE_FREQUENCY_TAB);
    }

    /**
     * Exports the translated reads overlapping the given aa region as an alignment, with the template translation
     * first. Reads are trimmed to the region and padded with gaps where they do not cover it.
     *
     * @param start
     * @param end
     */
    private void extractPairwiseAlignedTranslatedReadsAsAlignment(int start, int end)
    {
        LinkedList<String> titles = new LinkedList<>();
        LinkedList<String> sequences = new LinkedList<>();
        titles.add(">template_" + start + "_" + end);
        sequences.add(CurrentState.getInitialTemplateTranslation().substring(start, end));

        //align each of the reads that are in place and if they spatially exceed any of the bounds then truncate the ends.
        try
        {

                centralLayoutWindow.startDeterminateProgress(getNoOfReads(), "Extracting", LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
                Read temp;

                for(int x = 0; x < getNoOfReads(); x++)
                {

                    temp = getRead(x);
                    String theRead = new String(temp.getReadTranslation());
                    // A read that only touches the region at one end is still kept.
                    if(temp.getReadAAStartIndex() <= end && temp.getReadAAEndIndex() >= start)
                    {
                        titles.add(">" + temp.getTitle());

                        //var init
                        int trueStartForExport = temp.getReadAAStartIndex();
                        int trueEndForExport = temp.getReadAAEndIndex();

                        //check to see if it starts before start coord and determine the amount to remove from start (if required)
                        int amountToTrimFromStart = 0;
                        if(temp.getReadAAStartIndex() <= start)
                        {
                            amountToTrimFromStart = start - temp.getReadAAStartIndex();
                            trueStartForExport = start;
                        }

                        //check if the same at the end.
                        int amountToTrimFromEnd = 0;
                        if(temp.getReadAAEndIndex() >= end)
                        {
                            amountToTrimFromEnd = temp.getReadAAEndIndex() - end;
                            trueEndForExport = end;
                        }

                        //create the read to use.
                        String readToUse = theRead.substring(amountToTrimFromStart, theRead.length() - amountToTrimFromEnd);

                        for(int t = start; t < trueStartForExport; t++)
                        {
                            readToUse = "-" + readToUse;
                        }
                        for(int t = trueEndForExport; t < end; t++)
                        {
                            readToUse = readToUse + "-";
                        }
                        sequences.add(readToUse);
                    }
                     centralLayoutWindow.updateDeterminateProgressBar(x, LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
                }
        }
        catch(Exception e){
            // A region that could not be cut from every read is reported, and nothing is saved.
            centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
            JOptionPane.showMessageDialog(null, "Could not export the region.", "alert", JOptionPane.ERROR_MESSAGE);
            return;
        }
       centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);

        //just output an alignment!
       Alignment alignment = new Alignment(titles, sequences, centralLayoutWindow);
       alignment.setTask(Parameters.TASK_SAVE_ALIGNMENT);
       Slave slave = new Slave(alignment);
       slave.execute();
    }

    /**
     * Exports the pairwise indexed DNA reads overlapping the given region as an alignment, with the template first.
     * Reads are trimmed to the region and padded with gaps where they do not cover it.
     *
     * @param start
     * @param end
     */
    private void extractPairwiseAlignedReadsAsAlignment(int start, int end)
    {
        LinkedList<String> titles = new LinkedList<>();
        LinkedList<String> sequences = new LinkedList<>();
        titles.add(">template_" + start + "_" + end);
        sequences.add(CurrentState.getInitialTemplate().getSequence(0).substring(start, end));

        //align each of the reads that are in place and if they spatially exceed any of the bounds then truncate the ends.
        try
        {

                centralLayoutWindow.startDeterminateProgress(getNoOfReads(), "Extracting", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
                Read temp;

                for(int x = 0; x < getNoOfReads(); x++)
                {

                    temp = getRead(x);
                    String theRead = new String(temp.getReadDNA());
                    // The last two tests are already covered by the first one, so the overlap rule
                    // is the same as in the translated version.
                    if((temp.getReadDNAStartIndex() <= end && temp.getReadDNAEndIndex() >= start)  || (start >= temp.getReadDNAStartIndex() && start <= temp.getReadDNAEndIndex()) || (end >= temp.getReadDNAStartIndex() && end <= temp.getReadDNAEndIndex()))
                    {
                        titles.add(">" + temp.getTitle());

                        //var init
                        int trueStartForExport = temp.getReadDNAStartIndex();
                        int trueEndForExport = temp.getReadDNAEndIndex();

                        //check to see if it starts before start coord and determine the amount to remove from start (if required)
                        int amountToTrimFromStart = 0;
                        if(temp.getReadDNAStartIndex() <= start)
                        {
                            amountToTrimFromStart = start - temp.getReadDNAStartIndex();
                            trueStartForExport = start;
                        }

                        //check if the same at the end.
                        int amountToTrimFromEnd = 0;
                        if(temp.getReadDNAEndIndex() >= end)
                        {
                            amountToTrimFromEnd = temp.getReadDNAEndIndex() - end;
                            trueEndForExport = end;
                        }

                        //create the read to use.
                        String readToUse = theRead.substring(amountToTrimFromStart, theRead.length() - amountToTrimFromEnd);

                        for(int t = start; t < trueStartForExport; t++)
                        {
                            readToUse = "-" + readToUse;
                        }
                        for(int t = trueEndForExport; t < end; t++)
                        {
                            readToUse = readToUse + "-";
                        }
                        sequences.add(readToUse);
                    }
                    centralLayoutWindow.updateDeterminateProgressBar(x, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
                }
        }
        catch(Exception e){
            e.printStackTrace();
            centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
            JOptionPane.showMessageDialog(null, "Could not export the region.", "alert", JOptionPane.ERROR_MESSAGE);
            return;
        }
       centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

        //just output an alignment!
       Alignment alignment = new Alignment(titles, sequences, centralLayoutWindow);
       alignment.setTask(Parameters.TASK_SAVE_ALIGNMENT);
       Slave slave = new Slave(alignment);
       slave.execute();
    }

    /**
     * Unlike the overlap export, only reads that fully span the region are kept here. The template
     * slice is then put first.
     */
    private void extractAndExportReads(int dna_start, int dna_end)
    {
        Alignment extrtactedReads = getAndTruncateSequencesSpanningRegion(dna_start, dna_end);
        String templateTitle = ">template_" + dna_start + "_" + dna_end;
        extrtactedReads.addFirstSequence(templateTitle, CurrentState.getInitialTemplate().getSequence(0).substring(dna_start, dna_end));
        extrtactedReads.setTask(Parameters.TASK_SAVE_ALIGNMENT);
        Slave slave = new Slave(extrtactedReads);
        slave.execute();
    }
    
    /**
     * Sorts by DNA start index through pairwise swaps, which is quadratic in the number of reads.
     * Reads with equal starts may change their relative order. The list is rebuilt as a new list,
     * so a list shared through the constructor is no longer the same object.
     */
    public void bubbleSortReads()
    {
        Read[] readArray = new Read[reads.size()];
        for(int z = 0; z < reads.size(); z++)
            readArray[z] = reads.get(z);

        for(int x = 0; x < readArray.length; x++)
            for(int y = x+1; y < readArray.length; y++)
                if(readArray[x].getReadDNAStartIndex() > readArray[y].getReadDNAStartIndex())
                {
                    Read holder = readArray[x];
                    readArray[x] = readArray[y];
                    readArray[y] = holder;
                }
        
        reads = new LinkedList<>();
        for(int x = 0; x < readArray.length; x++)
            reads.add(readArray[x]);
    }
    
    /**
     * Loads DNA reads from a fasta file to their accompanying titles - both dumped into ReadAlignment objects for later use.
     */
    private void loadReadsFromFastaFile(String filename)
    {
        try
        {
            reads.clear();
            reads = new LinkedList<>();

            FileReader file = new FileReader(filename);
            BufferedReader inputFile = new BufferedReader(file);
            String seqTitle = "";
            String sequence = "";
            boolean again = true;
            Read temp;
            int counter = 1;

            do
            {
                try
                {
                    String tempLine = "";
                    // At end of file readLine returns null, and new String(null) throws. That
                    // exception is what ends the loop and saves the last record.
                    tempLine = (new String(inputFile.readLine()));

                    //skip blank lines
                    if(!tempLine.trim().equals(""))
                    {
                        //see if it is a title symbol or not
                        if((tempLine.trim()).charAt(0) == '>')
                        {
                            //if not use it to differentiate the titles. It is the beginning of a new sequence
                            if(!(sequence.equals(""))) //need to save the previous sequence before processing the new one
                            {
                                // With this option on, titles become R1, R2, … in file order, and
                                // the original titles are dropped.
                                if(Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD)
                                    temp = new Read(("R" + counter++), sequence);
                                else
                                    temp = new Read(seqTitle, sequence);
                                reads.add(temp);

                                seqTitle = "";
                                sequence = "";
                            }

                            // The title is kept without its '>', as the index titles are.
                            seqTitle = tempLine.trim().substring(1).replace(" ", "_");
                        } else
                        {
                            //add this current Sequence line to the sequence.
                            sequence = (sequence + tempLine.trim());

                        }
                    }
                }
                catch(Exception theException)
                {
                    again = false; //end of file has been reached
                    // The last record is added here unless it has no sequence, as in an empty file.
                    if(!sequence.equals(""))
                    {
                        if(Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD)
                            temp = new Read("R" + counter++, sequence);
                        else
                            temp = new Read(seqTitle, sequence);
                        reads.add(temp);
                    }
                 }
            }while(again);
            inputFile.close();
        }
        catch(Exception e)
        {
            // A file that cannot be read is reported, and nothing is sampled or matched.
            JOptionPane.showMessageDialog(null, "Could not load reads. Check format.", "alert", JOptionPane.OK_OPTION);
            return;
        }
        
        // ALIGNMENT_SAMPLE_SIZE is the percentage to keep. For example, 80 removes 20% of the
        // reads, weighted by their "_N" counts.
        removeRanodmReads(100 - Parameters.ALIGNMENT_SAMPLE_SIZE);
        // The read count is checked only after sampling, so a lower sample size can bring a file
        // under the limit.
        if(reads.size() <= Parameters.MAX_NO_OF_READS_ALOUD)
        {
            CurrentState.setUnindexedReads(this);
            Processor readProcessor = new Processor(centralLayoutWindow);
            readProcessor.setTask(Parameters.WORD_MATCH_READS);
            readProcessor.runTask();
        } else
            JOptionPane.showMessageDialog(null, "No. of reads must be less than: " + Parameters.MAX_NO_OF_READS_ALOUD +
                    ". Try reducing the sample size during input.", "alert", JOptionPane.OK_OPTION);
    }

    /**
     * For each read, dna to aa translation of each read is performed
     */
    public void translateReads()
    {
        String template = CurrentState.getInitialTemplate().getSequence(0);
        String templateTranslation  = CurrentState.getInitialTemplateTranslation();

        int potentiallyCorrectReadingFrameFromRef = 0;
        // Holds codon start positions 0, 3, 6, … on the template. There are template length + 1
        // entries, so the later values run far past the template.
        int[] potentialCodonStarts = new int[template.length()+1];

        //construct the array of potential codon starts.
        for(int x = 0; x < potentialCodonStarts.length; x++)
        {
            potentialCodonStarts[x] = potentiallyCorrectReadingFrameFromRef;
            potentiallyCorrectReadingFrameFromRef += 3;
        }

        centralLayoutWindow.startDeterminateProgress(reads.size(), "Translating", LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);

        for(int z = 0; z < reads.size(); z++)
        {
            Read segment = reads.get(z);

            for(int x = 0; x < potentialCodonStarts.length; x++)
            {
                //now if the read exists in the potential clipped array.
                if(segment.getReadDNAStartIndex() <= potentialCodonStarts[x] &&
                   segment.getReadDNAEndIndex() >= potentialCodonStarts[x])
                {
                    //now cut out any bit in front that will make this read not conform to any copies for translation.
                    int bitToTrim = (potentialCodonStarts[x]-segment.getReadDNAStartIndex())+1;
                    String toTranslate = segment.getReadDNA().substring(bitToTrim, segment.getReadDNA().length());

                    //obtain the three possible translations of the current read
                    String[] translations = getTheThreePossibleTranslations(toTranslate);

                    // The AA start is the codon index plus one.
                    int exactStartOnRef = x + 1;
                    int approximateRefEndIndexAA = exactStartOnRef + translations[0].length();

                    // Cuts all three frames by the same amount so the reference slice stays inside
                    // the template translation. The extra 1 means a translation that reaches the
                    // end exactly still loses a residue.
                    if(approximateRefEndIndexAA >= templateTranslation.length())
                    {
                        int tooLongBy = approximateRefEndIndexAA - templateTranslation.length();
                        translations[0] = translations[0].substring(0, translations[0].length()-(tooLongBy+1));
                        translations[1] = translations[1].substring(0, translations[1].length()-(tooLongBy+1));
                        translations[2] = translations[2].substring(0, translations[2].length()-(tooLongBy+1));
                        approximateRefEndIndexAA = exactStartOnRef + translations[0].length();
                    }

                    //now construct a global alignment between the potential translation and the reference.
                    String refBitToScoreAgainst = templateTranslation.substring(exactStartOnRef, approximateRefEndIndexAA);

                    GlobalPairwiseQuickProcessor ga = new GlobalPairwiseQuickProcessor(centralLayoutWindow);

                    //start with a default best translation
                    int currBestIndex = 0;
                    //now loop over the translations
                    double currentScore = ga.getQucikGlobalPairwiseAlignmentScore(translations[0], refBitToScoreAgainst);

                    for(int t = 1; t < translations.length; t++)
                    {
                        double thisScore = ga.getQucikGlobalPairwiseAlignmentScore(translations[t], refBitToScoreAgainst);
                        // A lower score is taken as better. On equal scores the earlier frame
                        // wins.
                        if(thisScore < currentScore)
                        {
                            currentScore = thisScore;
                            currBestIndex = t;
                        }
                    }

                    segment.setReadTranslation(translations[currBestIndex], exactStartOnRef, exactStartOnRef + translations[currBestIndex].length());
                    //break out of the loop
                    x = potentialCodonStarts.length;
                }
            }
            centralLayoutWindow.updateDeterminateProgressBar(z, LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
        }

        centralLayoutWindow.endDeterminateProgressBar(LeftTabbedPanel.SMITH_WATERMAN_PAIRWISE_INDEXED_READ_TAB);
        centralLayoutWindow.addTab(LeftTabbedPanel.TRANSLATED_PAIRWISE_INDEXED_READ_TAB);
    }

    private String[] getTheThreePossibleTranslations(String dna)
    {
        String[] ORF = getFowardDNAtoAATranslation(dna);

        return ORF;
    }

    /**
     * Frame f reads codons from offset f, up to the last complete codon. For example, 9 bases give
     * 3 residues in frame 0.
     */
    private String[] getFowardDNAtoAATranslation(String code)
    {
        String[] ORF = new String[3];
        ORF[0] = "";
        ORF[1] = "";
        ORF[2] = "";

        int z;
        //start at pos 0. Use the codons as is.
        for(z = 0; z <= code.length() - 3; z += 3)
        {
            ORF[0] += getAATranslation(code.substring(z, z + 3));
        }

        //start at pos 1. Use the codons with an offset of 1.
        for(z = 1; z <= code.length() - 3; z += 3)
            ORF[1] += getAATranslation(code.substring(z,z+3));

        //start at pos 2. Use the codons with an offset of 2.
        for(z = 2; z <= code.length() - 3; z += 3)
            ORF[2] += getAATranslation(code.substring(z,z+3));

        return ORF;
    }

    /**
     * A codon containing any '-' becomes a gap. Matching ignores case and surrounding spaces. Any
     * codon not in the table, such as one with N, also becomes '-'.
     */
    private String getAATranslation(String triplet)
    {
        String gapSymbol = "-";
        if(triplet.equals(gapSymbol + gapSymbol + gapSymbol))
            return gapSymbol;
        if(triplet.indexOf(gapSymbol) != -1)
            return "-";

        //codon table: first row the codons, second row the matching amino acids ('*' is stop)
        String[][] translator =
        {
            {
                "GGG","GGA","GGT","GGC","GAG","GAA","GAT","GAC","GTG","GTA","GTT","GTC",
                "GCG","GCA","GCT","GCC","AGG","AGA","AGT","AGC","AAG","AAA","AAT","AAC","ATG","ATA","ATT",
                "ATC","ACG","ACA","ACT","ACC","TGG","TGA","TGT","TGC","TAG","TAA","TAT","TAC","TTG","TTA",
                "TTT","TTC","TCG","TCA","TCT","TCC","CGG","CGA","CGT","CGC","CAG","CAA","CAT","CAC","CTG",
                "CTA","CTT","CTC","CCG","CCA","CCT","CCC"
            },
            {
                "G","G","G","G","E","E","D","D","V","V","V","V","A","A","A","A","R","R","S","S",
                "K","K","N","N","M","I","I","I","T","T","T","T","W","*","C","C","*","*","Y","Y","L",
                "L","F","F","S","S","S","S","R","R","R","R","Q","Q","H","H","L","L","L","L","P","P",
                "P","P"
            }
        };

        // The table has exactly 64 entries, so it must stay complete and in order with the
        // amino-acid row.
        for(int z = 0; z != 64; z++)
        {
            if(translator[0][z].equals(triplet.trim().toUpperCase()))
                return translator[1][z];
        }

        return "-";
    }
    
}

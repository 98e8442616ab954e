/*
 * Holds a set of titled sequences as two parallel linked lists that stay in step by index, and
 * offers FASTA loading, several save formats, editing, column filtering, consensus building and
 * DNA-to-protein translation. Editing methods go through index helpers such as getSequence,
 * replaceSequenceAndTitle and removeSequence, so both lists keep the same length. To save through
 * the GUI, a caller picks an action with setTask and then calls runTask. A title holding "_N"
 * followed by a number marks a condensed sequence, and that number weights it in column counts,
 * gap filtering and random removal. Template-based translation and filtering use three forward
 * reading frames scored by a pairwise aligner.
 */
package engineering;

import engineering.aligner.GlobalPairwiseQuickProcessor;

import gui.CentralLayoutWindow;
import gui.LeftTabbedPanel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.Random;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import utils.Parameters;
import utils.SomeUsefullStuff;

public class Alignment
    {
    /**
     * Title at index i belongs to the sequence at index i of alignedSequences; every add, remove
     * and addFirst touches both lists so the pairing holds.
     */
    protected LinkedList<String> sequenceTitles;
    protected LinkedList<String> alignedSequences;
    /**
     * Alphabets scanned by the consensus methods. Index 0 is '?', the winner when no later symbol
     * has a strictly larger count, including columns where none of the listed symbols appears.
     */
    final char []DNA_CHARS = {'?','A','T','G','C','U','-'};
    final char []AMINO_ACID_CHARS = {'?','G','E','D','V','A','R','S','K','N','M','I','T','W','C','Y','F','Q','H','L','P', '-','*'};

    /**
     * Action code stored by setTask and read by runTask; it is compared against the Parameters
     * task constants.
     */
    private int taskToDo;
    private CentralLayoutWindow centralLayoutWindow;


    public Alignment(CentralLayoutWindow centralLayoutWindow)
        {
        sequenceTitles=new LinkedList();
        alignedSequences=new LinkedList();
        this.centralLayoutWindow = centralLayoutWindow;
        }



    public Alignment(String title, String sequence, CentralLayoutWindow centralLayoutWindow)
        {
        sequenceTitles=new LinkedList();
        sequenceTitles.add(title);

        alignedSequences=new LinkedList();
        alignedSequences.add(sequence);
        this.centralLayoutWindow = centralLayoutWindow;
        }

    /**
     * The placeholder title "tempTitle" is the same one stripColumsContainingGaps_inFirstSequence
     * writes onto the sequences it edits.
     */
    public Alignment(String sequence, CentralLayoutWindow centralLayoutWindow)
        {
        sequenceTitles=new LinkedList();
        sequenceTitles.add("tempTitle");

        alignedSequences=new LinkedList();
        alignedSequences.add(sequence);
        this.centralLayoutWindow = centralLayoutWindow;
        }


    /**
     * The loop runs over the size of st, so as must hold at least as many entries; any extra
     * entries in as are ignored. Each string is copied into the new lists.
     */
    public Alignment(LinkedList<String> st, LinkedList<String> as, CentralLayoutWindow centralLayoutWindow)
        {
        sequenceTitles=new LinkedList();
        alignedSequences=new LinkedList();

        for (int x=0;x<st.size();x++)
            {
            String tempTitle=new String (st.get(x));
            String tempSeq=new String (as.get(x));
            sequenceTitles.add(tempTitle);
            alignedSequences.add(tempSeq);
            }
        this.centralLayoutWindow = centralLayoutWindow;
        }






    /**
     * The loop runs over the length of as, so st must be at least as long; a shorter st throws
     * ArrayIndexOutOfBoundsException.
     */
    public Alignment (String st[], String as[], CentralLayoutWindow centralLayoutWindow)
        {
        sequenceTitles=new LinkedList();
        alignedSequences=new LinkedList();

        for (int x=0;x<as.length;x++)
            {
            sequenceTitles.add(new String (st[x]));
            alignedSequences.add(new String (as[x]));
            }
        this.centralLayoutWindow = centralLayoutWindow;
        }



    /**
     * Titles are the zero-based positions as text, e.g. three sequences get the titles "0", "1"
     * and "2".
     */
    public Alignment (String as[], CentralLayoutWindow centralLayoutWindow)
        {
        sequenceTitles=new LinkedList();
        alignedSequences=new LinkedList();

        for (int x=0;x<as.length;x++)
            {
            alignedSequences.add(new String (as[x]));
            sequenceTitles.add(new String (x+""));
            }
        this.centralLayoutWindow = centralLayoutWindow;
        }

        /**
         * Makes a copy with its own lists and freshly copied strings, so edits to either alignment
         * do not show in the other; the window reference is shared.
         */
        public Alignment (Alignment toClone)
        {
        centralLayoutWindow = toClone.getCentralLayoutWindow();
        sequenceTitles=new LinkedList();
        alignedSequences=new LinkedList();



        for (int x=0;x<toClone.getNoOfSequences();x++)
            {
            sequenceTitles.add(new String(toClone.getSequenceTitle(x)));
            alignedSequences.add(new String(toClone.getSequence(x)));
            }
        }


    public CentralLayoutWindow getCentralLayoutWindow()
        {
        return centralLayoutWindow;
        }


    /**
     * Gives 0 for an alignment with no titles.
     */
    public int getLengthOFLongestTitle()
        {
        int maxLength=0;
        for (int x=0;x<sequenceTitles.size();x++)
            {
            int titleLength=sequenceTitles.get(x).length();
            if (titleLength>maxLength)
                {
                maxLength=titleLength;
                }
            }
        return maxLength;
        }


    public void setTask (int whichTask)
        {
        taskToDo=whichTask;
        }

    /**
     * Codes that match none of the three constants do nothing. The PHYLIP branch asks for the file
     * here, while the other two save methods open their own file dialog.
     */
    public void runTask ()
        {
        if (taskToDo==Parameters.TASK_SAVE_ALIGNMENT)
            {
            saveSequences();
            }
        else if (taskToDo==Parameters.TASK_SAVE_ALIGNMENT_AS_PHYLIP)
            {
            saveSequencesPHYLIP(SomeUsefullStuff.getFile(new JPanel(), false).getSelectedFile().getPath());
            }
        else if (taskToDo==Parameters.TASK_SAVE_ALIGNMENT_TITLES)
            {
            saveSequenceTitles();
            }
        }





    /**
     * Appends copies of each title and sequence of toAppend in order, after the existing ones;
     * toAppend itself is not changed.
     */
    public void appendAlignment (Alignment toAppend)
        {
        for (int x=0;x<toAppend.getNoOfSequences();x++)
            {
            sequenceTitles.add(new String(toAppend.getSequenceTitle(x)));
            alignedSequences.add(new String(toAppend.getSequence(x)));
            }
        }


/**
 * Fraction of columns whose characters differ, e.g. "ACGT" against "ACTT" has one mismatch in four
 * columns and gives 0.25. The loop runs over seq_1's length, so seq_2 must be at least as long. An
 * empty seq_1 divides 0.0 by 0 and gives NaN.
 */
public static double getHammingDistance (String seq_1, String seq_2)
{
double [] colScores=new double [seq_1.length()];

for(int c=0;c<colScores.length;c++){
colScores[c]=(getScoreForPair(seq_1.charAt(c),seq_2.charAt(c)));

}
double sum=0;
for (int x=0;x<colScores.length;x++)
 {
 sum+=colScores[x];
 }

return sum/seq_1.length();
}



/**
 * Gives 0 for identical characters and 1 otherwise. The compare is case-sensitive, so 'a' against
 * 'A' scores 1, while two gaps score 0.
 */
protected static double getScoreForPair(char c1, char c2)
{
int scoreForMatch=0;
int scoreForMismatch=1;

if (c1!=c2)
 {
 return scoreForMismatch;
 }
return scoreForMatch;


}




    /**
     * Reads FASTA records: a line starting with '>' (after trimming) begins a record, and every
     * other line is trimmed and added to the current sequence. Titles are only trimmed, so they
     * keep their leading '>'. A header followed straight by another header holds no sequence yet,
     * so the second header replaces it. Records are added after any already in the alignment. If
     * the file cannot be opened, only the exception message is printed.
     */
    public void loadAlignmentFromFastaFile(String pathAndFname)
        {
        String seqTitle="";
        String sequence="";

        try{
        boolean again=true;
        FileReader file=new FileReader(pathAndFname);
        BufferedReader inputFile=new BufferedReader(file);
        do
            {
            try
                {
                // At end of file readLine returns null, and new String(null) throws
                // NullPointerException; that exception is what ends the loop through the inner
                // catch.
                String tempLine=new String(inputFile.readLine());

                if (tempLine.trim().startsWith(">"))
                    {
                    //start of another sequence
                    if (!(sequence.equals("")))
                        {
                        //this is not the first sequence
                        //save the one that should be saved
                        sequenceTitles.add(seqTitle.trim());
                        // The previous record is stored only once the next header is seen, because
                        // sequence lines can span several lines.
                        alignedSequences.add(sequence);
                        //reset

                        seqTitle="";
                        sequence="";
                        }
                    // now set the title for the new sequence.
                    seqTitle=tempLine;
                    }
                else
                    {
                    sequence+=tempLine.trim();
                    }

                }
            catch (Exception theException)
                {
                //end reached!
                again=false;
                // Stores the record still being built when input ends. An empty file therefore
                // adds one record with an empty title and an empty sequence.
                sequenceTitles.add(seqTitle.trim());
                alignedSequences.add(sequence);
                }
            } while (again);
        inputFile.close();
        }
        catch (Exception nfne)
            { //file not opened OK
            System.out.println("Exception ="+nfne.getMessage());

            }
        }






    /**
     * Deletes every '-' from each sequence, so the sequences may end up with different lengths. In
     * replaceAll the pattern "-" is a plain character match.
     */
    public void removeGaps()
    {
    for (int x=0;x<alignedSequences.size();x++)
        {
        alignedSequences.set(x, alignedSequences.get(x).replaceAll("-",""));
        }


    }



        /**
         * Asks for a file and writes one title per line. An IOException shows an error dialog; any
         * other exception is swallowed with no notice.
         */
        private void saveSequenceTitles()
        {
        try{


         FileWriter fileOut=  new FileWriter(SomeUsefullStuff.getFile(new JPanel(), false).getSelectedFile().getPath());
            PrintWriter outFile=new PrintWriter(fileOut,false);


                    for (int x=0;x<getNoOfSequences();x++)
                        {
                        outFile.println(getSequenceTitle(x));
                        }
            outFile.close();


         }catch(IOException e){
         JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
         }catch(Exception e){}

        }


        /**
         * Writes each record as a title line followed by its sequence line. Titles loaded from
         * FASTA keep their '>', so the output then reads back through loadAlignmentFromFastaFile.
         */
        private void saveSequences()
        {
        try{


         FileWriter fileOut=  new FileWriter(SomeUsefullStuff.getFile(new JPanel(), false).getSelectedFile().getPath());
            PrintWriter outFile=new PrintWriter(fileOut,false);


                    for (int x=0;x<getNoOfSequences();x++)
                        {
                        outFile.println(getSequenceTitle(x));
                        outFile.println(getSequence(x));
                        }
            outFile.close();


         }catch(IOException e){
         JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
         }catch(Exception e){}

        }



    /**
     * Writes a header line "count length", with the length taken from the first sequence, so all
     * sequences are expected to share that length. With no sequences, getSequence(0) throws and
     * the catch-all drops the save with no message.
     */
    public void saveSequencesPHYLIP(String fname)
        {
        try{


         FileWriter fileOut=  new FileWriter(fname);
            PrintWriter outFile=new PrintWriter(fileOut,false);
                outFile.println(this.getNoOfSequences()+" "+getSequence(0).length());
                for (int x=0;x<getNoOfSequences();x++)
                    {

                    // Strips '>' from the title and separates name and sequence with two tabs,
                    // e.g. ">seqA" with "AC-T" becomes "seqA\t\tAC-T".
                    outFile.print(getSequenceTitle(x).replace(">","")+"\t\t"+getSequence(x));

                    // Ends each line with the platform line separator instead of using println.
                    outFile.print(System.getProperty("line.separator"));
                    }
            outFile.close();


         }catch(IOException e){
         JOptionPane.showMessageDialog(null, "Could not save the file.", "alert", JOptionPane.ERROR_MESSAGE);
         }catch(Exception e){}

        }
        
        
        
 /**
  * Same layout as the dialog-driven saveSequences, but it writes to the given path and ignores
  * every exception.
  */
 public void saveSequences(String fileandpath)
        {
        try{


         FileWriter fileOut=  new FileWriter(fileandpath);
            PrintWriter outFile=new PrintWriter(fileOut,false);


                    for (int x=0;x<getNoOfSequences();x++)
                        {
                        outFile.println(getSequenceTitle(x));
                        outFile.println(getSequence(x));
                        }
            outFile.close();

			fileOut.close();
         }catch(Exception e){}

        }




    /**
     * Builds a key from gap positions, e.g. "A-C-" gives "-1,3," and a gapless sequence gives just
     * "-". Sequences with the same gap layout produce equal keys.
     */
    public static String getGapStringToDefineCluster(String seq)
    {
    String str="-";
    for (int x=0;x<seq.length();x++)
        {
        if (seq.charAt(x)=='-')
            {
            str+=x+",";
            }
        }

    return str;
    }



        public String getSimpleTranslationOfBLASTTEMPALTESequence()
        {
        //Translates the first sequence and keeps the forward reading frame with the fewest stop symbols.
        String ORF[]=getFowardDNAtoAATranslation(getSequence(0));
        int indexWithLeast=0;
        // Start value above any real stop count, so frame 0 is always taken on the first pass.
        int currentLeastStops=999999;
        for (int x=0;x<3;x++)
            {
            int thisSequencesStops=getNoOfStopSymbolsInAASequence(ORF[x]);
            // The strict compare keeps the lowest frame on ties, e.g. stop counts 2, 0, 0 select
            // frame 1.
            if (thisSequencesStops<currentLeastStops)
            	{            	
            	currentLeastStops=thisSequencesStops;

                indexWithLeast=x;
            	}
            }
        return ORF[indexWithLeast];
        }


    /**
     * Translates each sequence in its three forward frames and scores each frame against
     * templateTranslation with the quick global aligner. The frame with the lowest score is added
     * under the sequence's title. Sequences are visited from last to first, so the new alignment
     * lists them in reverse order, and this alignment is left unchanged.
     */
    public Alignment getAATranslationAlignment(String templateTranslation)
        {
        Alignment aminoAcidAlignment=new Alignment(centralLayoutWindow);
        int noOfSequences=this.getNoOfSequences();

        for (int z=noOfSequences-1;z>=0;z--)
             {
             String ORF[]=getFowardDNAtoAATranslation(getSequence(z));


             // A fresh aligner is built for every sequence and reused for its three frames.
             GlobalPairwiseQuickProcessor ga=new GlobalPairwiseQuickProcessor(centralLayoutWindow);
             int currBestIndex=0;
             double currentScore=ga.getQucikGlobalPairwiseAlignmentScore(ORF[0], new String(templateTranslation));


             for (int t=1;t<ORF.length;t++)
                {
                double thisScore=ga.getQucikGlobalPairwiseAlignmentScore(ORF[t], new String(templateTranslation));
                if (thisScore<currentScore)
                    {
                    currentScore=thisScore;
                    currBestIndex=t;
                    }
                }
                aminoAcidAlignment.addSequence(this.getSequenceTitle(z),ORF[currBestIndex]);

             }
        return aminoAcidAlignment;
        }


    /**
     * For each sequence, aligns frame 0 to the template, trims leading and trailing columns where
     * the frame row has gaps, and takes the Hamming distance of the trimmed pair. Frames 1 and 2
     * repeat this, and the lowest distance is kept. A sequence whose best distance is above the
     * threshold is removed here by index and from toUpdate by title; only the first matching title
     * there goes. Walking from the last index down keeps the indices still to visit valid after
     * each removal.
     */
    public void removeSequencesBasedOnTranslation(String templateTranslation, Alignment toUpdate) throws Exception
        {
        int noOfSequences=this.getNoOfSequences();
        for (int z=noOfSequences-1;z>=0;z--)
             {
             String title=this.getSequenceTitle(z);
             String ORF[]=this.getFowardDNAtoAATranslation(this.getSequence(z));


             GlobalPairwiseQuickProcessor ga=new GlobalPairwiseQuickProcessor(centralLayoutWindow);
             String alignedPair[]=ga.getQucikGlobalPairwiseAlignment(new String(ORF[0]), new String(templateTranslation));
             
             
             int startindex=0;
             // A frame row made only of gaps runs past its end here and throws
             // StringIndexOutOfBoundsException, which leaves the method through its throws clause.
             while (alignedPair[0].charAt(startindex)=='-')
            	 {
            	 startindex++;
            	 }            
            // Both rows are cut by the same amount so their columns stay paired.
            alignedPair[0]=alignedPair[0].substring(startindex);
            alignedPair[1]=alignedPair[1].substring(startindex);
            
            
            // Worked case: after the left trim, "AB--" starts endindex at 3, the loop stops at 1
            // on 'B', and the increment below makes it 2, so substring(0,2) keeps "AB".
            int endindex=alignedPair[0].length()-1;
            while (alignedPair[0].charAt(endindex)=='-')
            	{
            	endindex--;
            	}            
			// endindex is made exclusive, so the last real column is kept.
            	{
            	endindex++;
            	}
            alignedPair[0]=alignedPair[0].substring(0,endindex);
            alignedPair[1]=alignedPair[1].substring(0,endindex);
            // The method is static, so calling it through this works the same as a call through
            // the class.
            double currentScore=this.getHammingDistance(alignedPair[0], alignedPair[1]);

                           
             
             
             
             
             // Each remaining frame gets the same alignment and trimming as frame 0, and only a
             // strictly lower distance replaces the kept one.
             for (int t=1;t<ORF.length;t++)
                {
                alignedPair=ga.getQucikGlobalPairwiseAlignment(new String(ORF[t]), new String(templateTranslation));
                
                
                
                startindex=0;
             	while (alignedPair[0].charAt(startindex)=='-')
            		 {
            		 startindex++;
            		 }            
            	alignedPair[0]=alignedPair[0].substring(startindex);
            	alignedPair[1]=alignedPair[1].substring(startindex);
            
            
            	endindex=alignedPair[0].length()-1;
            	while (alignedPair[0].charAt(endindex)=='-')
            		{
            		endindex--;
            		}            
				// endindex is made exclusive, so the last real column is kept.
            		{
            		endindex++;
            		}
            	alignedPair[0]=alignedPair[0].substring(0,endindex);
            	alignedPair[1]=alignedPair[1].substring(0,endindex);
                
                
                double thisScore=this.getHammingDistance(alignedPair[0], alignedPair[1]);
                if (thisScore<currentScore)
                    {
                    currentScore=thisScore;
                    }
                }

			// Strictly greater than: a distance equal to the threshold keeps the sequence.
			if(currentScore>Parameters.getHammingThreshold())
                {
                toUpdate.removeSequence(title);
                this.removeSequence(z);
                }
             }
       
        }


    /**
     * Counts '*' characters, which getAATranslation emits for stop codons.
     */
    private int getNoOfStopSymbolsInAASequence(String seq)
        {
        int counter=0;
        for (int x=0;x<seq.length();x++)
            {
            if (seq.charAt(x)=='*')
                {
                counter++;
                }
            }
        return counter;
        }



    /**
     * Translates three forward reading frames starting at offsets 0, 1 and 2, up to the last
     * complete codon, e.g. a 9-character sequence gives frame 0 the codons at 0, 3 and 6.
     */
    private String[] getFowardDNAtoAATranslation(String code)
        {
        // Frames start as empty strings so the += below can build them; input shorter than three
        // characters returns three empty frames.
        String ORF[]=new String[3];
        for (int z=0;z<3;z++)
            {
            ORF[z]="";
            }

        // The bound z<=length-3 admits only complete codons, e.g. a 10-character input gives frame
        // 1 the codons at 1, 4 and 7 and frame 2 only those at 2 and 5.
        for (int z=0;z<=code.length()-3;z+=3)
            {
            ORF[0]+=getAATranslation(code.substring(z,z+3));
            }

        for (int z=1;z<=code.length()-3;z+=3)
            {
            ORF[1]+=getAATranslation(code.substring(z,z+3));
            }

        for (int z=2;z<=code.length()-3;z+=3)
            {
            ORF[2]+=getAATranslation(code.substring(z,z+3));
            }

        return ORF;
        }











    /**
     * Maps one codon to a one-letter result: "---" gives "-", any other codon containing a gap or
     * 'N' gives "?", a match in the table gives its amino acid, and anything else gives "X". The
     * gap and 'N' checks run before upper-casing, so a lowercase 'n' is not caught there and ends
     * as "X".
     */
    private String getAATranslation (String triplet)
        {

        if (triplet.equals("---"))
            {
            return "-";
            }

        if(triplet.indexOf("-")!=-1)
        {
        return "?";
        }

        if (triplet.indexOf("N")!=-1)
        {
        return "?";
        }


        // Two rows paired by index: row 0 holds the 64 DNA codons and row 1 the one-letter amino
        // acid for each, with '*' for the three stop codons.
        final String [][] translator={{"GGG",
                      "GGA",
                      "GGT",
                      "GGC",
                      "GAG",
                      "GAA",
                      "GAT",
                      "GAC",
                      "GTG",
                      "GTA",
                      "GTT",
                      "GTC",
                      "GCG",
                      "GCA",
                      "GCT",
                      "GCC",
                      "AGG",
                      "AGA",
                      "AGT",
                      "AGC",
                      "AAG",
                      "AAA",
                      "AAT",
                      "AAC",
                      "ATG",
                      "ATA",
                      "ATT",
                      "ATC",
                      "ACG",
                      "ACA",
                      "ACT",
                      "ACC",
                      "TGG",
                      "TGA",
                      "TGT",
                      "TGC",
                      "TAG",
                      "TAA",
                      "TAT",
                      "TAC",
                      "TTG",
                      "TTA",
                      "TTT",
                      "TTC",
                      "TCG",
                      "TCA",
                      "TCT",
                      "TCC",
                      "CGG",
                      "CGA",
                      "CGT",
                      "CGC",
                      "CAG",
                      "CAA",
                      "CAT",
                      "CAC",
                      "CTG",
                      "CTA",
                      "CTT",
                      "CTC",
                      "CCG",
                      "CCA",
                      "CCT",
                      "CCC"},
                      {"G",
                      "G",
                      "G",
                      "G",
                      "E",
                      "E",
                      "D",
                      "D",
                      "V",
                      "V",
                      "V",
                      "V",
                      "A",
                      "A",
                      "A",
                      "A",
                      "R",
                      "R",
                      "S",
                      "S",
                      "K",
                      "K",
                      "N",
                      "N",
                      "M",
                      "I",
                      "I",
                      "I",
                      "T",
                      "T",
                      "T",
                      "T",
                      "W",
                      "*",
                      "C",
                      "C",
                      "*",
                      "*",
                      "Y",
                      "Y",
                      "L",
                      "L",
                      "F",
                      "F",
                      "S",
                      "S",
                      "S",
                      "S",
                      "R",
                      "R",
                      "R",
                      "R",
                      "Q",
                      "Q",
                      "H",
                      "H",
                      "L",
                      "L",
                      "L",
                      "L",
                      "P",
                      "P",
                      "P",
                      "P"}};


        // Linear search over the upper-cased triplet; codons with 'U' are not in the table, so RNA
        // input gives "X".
        for (int z=0;z!=translator[0].length;z++)
            {
            if (translator[0][z].equals(triplet.toUpperCase()))
                {
                return translator[1][z];
                }
            }
        return "X";
        }


    /**
     * Keeps the first occurrence of each distinct sequence string together with its title; later
     * copies are dropped whatever their titles. The nested scan makes this quadratic in the number
     * of sequences.
     */
    public Alignment getUniqueSequences()
        {
        Alignment uniqueSequences=new Alignment(centralLayoutWindow);

        for (int x=0;x<this.getNoOfSequences();x++)
            {
            boolean isPresent=false;
            for (int y=0;y<uniqueSequences.getNoOfSequences();y++)
                {
                if (this.getSequence(x).equals(uniqueSequences.getSequence(y)))
                    {
                    isPresent=true;
                    // Setting y to the count ends the inner loop once a match is found.
                    y=uniqueSequences.getNoOfSequences();
                    }
                }
            if (!isPresent)
                {
                uniqueSequences.addSequence(getSequenceTitle(x),new String(getSequence(x)));
                }
            }
        return uniqueSequences;
        }


    /**
     * Replaces only the sequence at index n; the title is left as it is.
     */
    public void setSequence (int n, String seq)
        {
        alignedSequences.set(n, seq);
        }

    public String getSequence (int n)
        {
        return alignedSequences.get(n);
        }


    /**
     * Returns the sequence of the first exact title match, or "" when no title matches.
     */
    public String getSequence (String title)
        {
        for (int x=0;x<sequenceTitles.size();x++)
            {
            if (getSequenceTitle(x).equals(title))
                {
                return getSequence(x);
                }
            }
        return "";
        }



    /**
     * Measures the leading and trailing gaps of the named sequence and cuts every sequence to the
     * same window. Worked case: template "--AC-" gives removeFromLeft 2 and removeFromRight 4, so
     * each sequence keeps substring(2,4). An unknown title yields the template "", and charAt(0)
     * on it throws out of the method.
     */
    public void trimSequenceEndsToSpecifiedSequence(String seqTitle)
    {
int removeFromLeft=0;
int x=0;
String template=getSequence(seqTitle);
// The post-increment tests a character and then the advanced index, so the loop stops at the first
// non-gap.
while(template.charAt(x++)=='-' && x<template.length())
	{
	removeFromLeft++;
	}
int removeFromRight=template.length();
x=template.length()-1;
while(template.charAt(x--)=='-' && x>=0)
	{
	removeFromRight--;
	}
    for (int y=0;y<this.getNoOfSequences();y++)
        {

       	 // A sequence too short for the window throws in substring and is left unchanged, because
       	 // the exception is ignored.
       	 try{
String oldSequence=getSequence(y);
String newString=oldSequence.substring(removeFromLeft, removeFromRight);
replaceSequenceAndTitle (y,newString,getSequenceTitle(y));


         }
         catch (Exception e)
            {
            }
        }



    }

        /**
         * Drops every sequence that starts or ends with a gap. Going from the last index down
         * keeps the unvisited indices valid after each removal.
         */
        public void removeIncompleteSequences()
        {
        for (int x=this.getNoOfSequences()-1;x>=0;x--)
            {
            if (getSequence(x).charAt(0)=='-')
                {
                removeSequence(x);
                }
            else if (getSequence(x).charAt(getSequence(x).length()-1)=='-')
                {
                removeSequence(x);
                }
            }

        }

    /**
     * Returns the live list, so changes made through it change this alignment.
     */
    public LinkedList getAlignedSequences()
        {
        return alignedSequences;
        }

    public LinkedList getSequenceTitles()
        {
        return sequenceTitles;
        }


    public String getSequenceTitle (int n)
        {
        return sequenceTitles.get(n);
        }



    /**
     * The count is read from alignedSequences; the title list is kept at the same size.
     */
    public int getNoOfSequences()
        {
        return alignedSequences.size();
        }


    /**
     * Trims the title before storing it and stores a copy of the sequence.
     */
    public void addSequence(String title, String sequence)
        {
        if (!title.equals(""))
            {
            sequenceTitles.add(new String(title.trim()));
            }
        else
            {
            sequenceTitles.add("");
            }
        alignedSequences.add(new String(sequence));
        }



    /**
     * Inserts at the front without trimming or copying, unlike addSequence.
     */
    public void addFirstSequence(String title, String sequence)
        {
        sequenceTitles.addFirst(title);
        alignedSequences.addFirst(sequence);
        }


        public void removeFirstSequence()
            {
            sequenceTitles.removeFirst();
            alignedSequences.removeFirst();
            }



    /**
     * The title is trimmed on the way in, as addSequence does.
     */
    public void replaceSequenceAndTitle (int index, String seq,String title)
        {
        sequenceTitles.set(index,title.trim());
        alignedSequences.set(index, seq);
        }


    public void replaceSequence (int index, String seq)
        {
        alignedSequences.set(index, seq);
        }


    public void replaceTitle (int index, String title)
        {
        sequenceTitles.set(index, title);
        }

    /**
     * The target is floor(count * percent / 100), e.g. 25 sequences at 10 percent give 2.5, so 2.
     * Each pick removes one entry but adds its "_N" weight to the counter, so a title like "x_N3"
     * counts as three and fewer entries may go than the target.
     */
    public void removeRanodmSequences (int percentToRemove)
        {

        double noOfSequencesToRemove_double=(getNoOfSequences()*((double)percentToRemove/100.0));
        int noOfSequencesToRemove=(int)noOfSequencesToRemove_double;
        int preAlignmentCondenseCount;

        Random r=new Random();
        //a title ending in _N<count> stands for that many condensed sequences
        for (int counter=0;counter<noOfSequencesToRemove;)
            {
            int noOfSequences=this.getNoOfSequences();
            // nextInt() % n lies between -(n-1) and n-1, so Math.abs gives a valid index from 0 to
            // n-1.
            int indexToRem= Math.abs(r.nextInt()%noOfSequences);
            String oldTitle=new String (getSequenceTitle(indexToRem));

            preAlignmentCondenseCount=1;
            try
                {
                // Takes the text after the first "_N" as the weight; a title without "_N", or with
                // text there that is not a number, falls back to 1.
                preAlignmentCondenseCount=new Integer(oldTitle.split("_N")[1]);
                }
            catch (Exception e)
                {
                preAlignmentCondenseCount=1;
                }

            removeSequence(indexToRem);
            counter+=preAlignmentCondenseCount;

            }

        }





        /**
         * Renames only the first exact match, without trimming the new title; no match leaves the
         * titles unchanged.
         */
        public void replaceTitle (String oldTitle, String newTitle)
            {
            for (int x=0;x<sequenceTitles.size();x++)
                {
                if (getSequenceTitle(x).equals(oldTitle))
                    {
                    sequenceTitles.set(x, newTitle);
                    x=sequenceTitles.size();
                    }
                }
            }



        public void removeSequence (int n)
            {
            sequenceTitles.remove(n);
            alignedSequences.remove(n);
            }

        /**
         * Removes only the first exact title match, and nothing when none matches.
         */
        public void removeSequence (String ttl)
            {
            int index=-1;
            for (int x=0;x<sequenceTitles.size();x++)
                {
                String tempTitle=sequenceTitles.get(x);

                if (tempTitle.equals(ttl))
                    {
                    index=x;
                    x=sequenceTitles.size();
                    }
                }
            if (index!=-1)
                {
                sequenceTitles.remove(index);
                alignedSequences.remove(index);
                }
            }


        /**
         * Removes every column where sequence 0 has a gap, from sequences 0 and 1 only, and sets
         * both of their titles to "tempTitle". The edited sequences are the result; the method
         * returns null.
         */
        public String [] stripColumsContainingGaps_inFirstSequence()
        {
        try
        {
        int maxSeqLen=this.getSequence(0).length();
        boolean [] stripCol=new boolean[maxSeqLen];

        for (int x=0;x<maxSeqLen;x++)
            {
                if(this.getSequence(0).charAt(x)=='-')
                    {
                    stripCol[x]=true;
                    }
                else
                    {
                    stripCol[x]=false;
                    }
            }

        // Columns are removed from right to left so a removal does not shift the positions of
        // columns still waiting to be removed.
        for(int x=maxSeqLen-1;x>=0;x--)
            {
            if (stripCol[x])
                {
                 String oldRead=new String(getSequence(1));
                 String newString=SomeUsefullStuff.removeCharAt(oldRead, x);
                 replaceSequenceAndTitle (1,newString,"tempTitle");

                 String oldTemplate=new String(getSequence(0));
                 String newStringTemp=SomeUsefullStuff.removeCharAt(oldTemplate, x);
                 replaceSequenceAndTitle (0,newStringTemp,"tempTitle");
                 }
            }
        }
        catch (Exception e)
            {
            e.printStackTrace();
            }

        return null;
        }



    /**
     * Parses the file the same way as loadAlignmentFromFastaFile, then checks the length of the
     * last parsed sequence against the allowed maximum. It registers this object as the initial
     * template only if the alignment then holds exactly one title, so it should be empty before
     * the call. An unreadable file only prints a console message.
     */
    public void loadInitialTemplateFromFastaFile(String pathAndFname)
        {
        String seqTitle="";
        String sequence="";

        try{
        boolean again=true;
        FileReader file=new FileReader(pathAndFname);
        BufferedReader inputFile=new BufferedReader(file);
        do
            {
            try
                {
                String tempLine=new String(inputFile.readLine());

                if (tempLine.trim().startsWith(">"))
                    {
                    //start of another sequence
                    if (!(sequence.equals("")))
                        {
                        //this is not the first sequence
                        //save the one that should be saved
                        sequenceTitles.add(seqTitle.trim());
                        alignedSequences.add(sequence);
                        //reset

                        seqTitle="";
                        sequence="";
                        }
                    // now set the title for the new sequence.
                    seqTitle=tempLine;
                    }
                else
                    {
                    sequence+=tempLine.trim();
                    }

                }
            catch (Exception theException)
                {
                //end reached!
                again=false;
                sequenceTitles.add(seqTitle.trim());
                alignedSequences.add(sequence);
                }
            } while (again);
        inputFile.close();

        // After the end-of-input flush, sequence still holds the last record read, which is the
        // one measured here.
        if(sequence.length()<=Parameters.MAX_LENGTH_OF_TEMPLATE_ALOUD)
            {
            if (sequenceTitles.size()==1)
                {
                CurrentState.setInitialTemplate(this);
                centralLayoutWindow.printConsoleln("Template loaded sucessfully",LeftTabbedPanel.HOME_TAB);
                }
            else
                {
                centralLayoutWindow.printConsoleln("The file should contain only one template sequence",LeftTabbedPanel.HOME_TAB);
                }
            }
        else
            {
            JOptionPane.showMessageDialog(null,"Template length must be less than: "+Parameters.MAX_LENGTH_OF_TEMPLATE_ALOUD, "alert", JOptionPane.ERROR_MESSAGE);
            }


        }
        catch (Exception nfne)
            { //file not opened OK
            centralLayoutWindow.printConsoleln("Could not load template - check format",LeftTabbedPanel.HOME_TAB);
            }
        }




    /**
     * Returns 0 when there are no sequences.
     */
    public int getMaxSequenceLength()
        {
        int maxLength=0;
        if (getNoOfSequences()>0)
            {
            maxLength=getSequence(0).length();

            for (int x=1;x<getNoOfSequences();x++)
                {
                int tempLen=getSequence(x).length();
                if (tempLen>maxLength)
                    {
                    maxLength=tempLen;
                    }
                }
            }
        return maxLength;
        }




    /**
     * Returns 0 when empty. The consensus and column counts stop at this length, so every charAt
     * they make stays in range.
     */
    private int getMinSequenceLength()
        {
        int minLength=0;
        if (getNoOfSequences()>0)
            {
            minLength=getSequence(0).length();

            for (int x=1;x<getNoOfSequences();x++)
                {
                int tempLen=getSequence(x).length();
                if (tempLen<minLength)
                    {
                    minLength=tempLen;
                    }
                }
            }
        return minLength;
        }



/**
 * For each column up to the shortest sequence length, picks the symbol with the highest weighted
 * count. Ties go to the symbol listed first in DNA_CHARS, e.g. a column with one 'A' and one 'T'
 * gives 'A'. A column holding only unlisted characters, such as lowercase letters or 'N', gives
 * '?'.
 */
public String getDNAConsensus()
        {

        double [][] noOfParticularAAPresent=new double[DNA_CHARS.length][this.getMinSequenceLength()];

        for (int k=0;k<DNA_CHARS.length;k++)
            {
            int noPerColumn[]=getCountPerColumn(DNA_CHARS[k]);
            for (int z=0;z<noPerColumn.length;z++)
                {
                noOfParticularAAPresent[k][z]=(double)noPerColumn[z];
                }
            }

        String consensus="";

        for (int z=0;z<getMinSequenceLength();z++)
            {
            int largestIndexSoFar=0;

            for (int k=0;k<DNA_CHARS.length;k++)
                {
                if (noOfParticularAAPresent[k][z]>noOfParticularAAPresent[largestIndexSoFar][z])
                    {
                    largestIndexSoFar=k;
                    }
                }
            consensus+=DNA_CHARS[largestIndexSoFar];
            }

        return consensus;
        }


    /**
     * Works like getDNAConsensus over AMINO_ACID_CHARS; ties go to the symbol listed first, and
     * columns with none of the listed symbols give '?'.
     */
    public String getAAConsensus()
        {

        double [][] noOfParticularAAPresent=new double[AMINO_ACID_CHARS.length][getMinSequenceLength()];

        for (int k=0;k<AMINO_ACID_CHARS.length;k++)
            {
            int noPerColumn[]=getCountPerColumn(AMINO_ACID_CHARS[k]);
            for (int z=0;z<noPerColumn.length;z++)
                {
                noOfParticularAAPresent[k][z]=(double)noPerColumn[z];
                }
            }

        String consensus="";

        for (int z=0;z<getMinSequenceLength();z++)
            {
            int largestIndexSoFar=0;

            for (int k=0;k<AMINO_ACID_CHARS.length;k++)
                {
                if (noOfParticularAAPresent[k][z]>noOfParticularAAPresent[largestIndexSoFar][z])
                    {
                    largestIndexSoFar=k;
                    }
                }
            consensus+=AMINO_ACID_CHARS[largestIndexSoFar];
            }

        return consensus;
        }




    /**
     * Weighted count of one symbol per column, e.g. titles "s1_N3" and "s2" both holding 'A' in a
     * column give 4 for that column. The weight is read again from the title for every column.
     */
    private int [] getCountPerColumn(char nucleotide)
        {
        int colCount[]=new int[getMinSequenceLength()];

        for (int t=0;t<getMinSequenceLength();t++)
            {
            int thisColCount=0;
            for (int z=0;z<getNoOfSequences();z++)
               {

               //a title ending in _N<count> weights the sequence by that count
               String seqTitle=getSequenceTitle(z);
               int toAdd=1;
               try
                        {
                        if (seqTitle.indexOf("_N")!=-1)
                            {
                            toAdd=new Integer(seqTitle.split("_N")[1]).intValue();
                            }
                        }
               catch (Exception e)
                        {
                        toAdd=1;
                        }

                if (getSequence(z).charAt(t)==nucleotide)
                    {
                    thisColCount+=toAdd;
                    }

               }
             colCount[t]=thisColCount;
            }

        return colCount;
        }


    /**
     * Counts leading gaps, e.g. "--AC" gives 2, which is also the first index after them.
     */
    public static int getLeftGapIndex(String seq)
            {
            int index=0;
            int x=0;
            while(seq.charAt(x++)=='-' && x<seq.length())
                {
                index++;
                }
            return index;
            }


    /**
     * Exclusive end before the trailing gaps, e.g. "AC--" gives 2.
     */
    public static int getRightGapIndex(String seq)
            {
            int index=seq.length();
            int x=seq.length()-1;
            // The post-decrement tests a character and then moves x left, and the index shrinks
            // once per trailing gap found.
            while(seq.charAt(x--)=='-' && (x)>=0)
                {
                index--;
                }
            return index;
            }




    /**
     * Returns {left, right} as a column window common to all sequences: the largest leading-gap
     * count and the smallest exclusive end. Worked case: "--ACG" and "A-CG-" give left max(2,0)=2
     * and right min(5,4)=4, so columns 2 and 3.
     */
    public int[] getStartEndGapColumnLimits()
            {
            int leftCutoff=0;
            int rightCutoff=getMaxSequenceLength();

            for(int y=0;y<getNoOfSequences();y++)
                    {
                    int lCut=getLeftGapIndex(getSequence(y));
                    int rCut=getRightGapIndex(getSequence(y));

                    if (lCut>leftCutoff)
                            {
                            leftCutoff=lCut;
                            }

                    if(rCut<rightCutoff)
                            {
                            rightCutoff=rCut;
                            }
                    }

            int [] result={leftCutoff,rightCutoff};
            return result;
            }






    /**
     * Removes columns where every sequence has a gap, working right to left so later removals keep
     * their positions. A sequence too short to reach a column is not counted as a gap, so that
     * column is kept.
     */
    public void stripColumsContainingAllGaps()
        {
        int noOfSequences=getNoOfSequences();
        int maxSeqLen=getMaxSequenceLength();

        boolean [] stripCol=new boolean[maxSeqLen];

        for (int x=0;x<maxSeqLen;x++)
            {
            int gapCounter=0;

            for(int y=0;y<noOfSequences;y++)
                {
                try
                    {
                    if(getSequence(y).charAt(x)=='-')
                        {
                        gapCounter++;
                        }
                    }
                catch (Exception e)
                    {
                    //seq was too short
                    }
                }

            if (gapCounter==noOfSequences)
                {
                stripCol[x]=true;
                }
            else
                {
                stripCol[x]=false;
                }
            }

        for(int x=maxSeqLen-1;x>=0;x--)
            {
            if (stripCol[x])
                {
                for(int y=0;y<noOfSequences;y++)
                    {
                    try
                        {
                         String oldSequence=getSequence(y);
                         String newString=SomeUsefullStuff.removeCharAt(oldSequence, x);
                         replaceSequenceAndTitle (y,newString,getSequenceTitle(y));
                        }
                     catch (Exception e)
                        {
                        //seq was too short
                        }
                    }
                }
            }

        }


    /**
     * With n sequences and p percent, maxGapsAllowed is floor(p*n/100) and minGapsAllowed is
     * floor((100-p)*n/100), counting "_N" weights. Columns with more gaps than the maximum are
     * removed, and in columns with fewer gaps than the minimum the gaps become 'N'. Worked case:
     * n=10 and p=30 give 3 and 7, so a column with 2 gaps gets 'N' in place of its gaps and a
     * column with 5 gaps is removed.
     */
    public void dealWithLowFrequencyIndels(int maxPercentGapsAlloud)
    {
        int noOfSequences=getNoOfSequences();

        double maxGapAllowed=((double)maxPercentGapsAlloud/(double)100)*noOfSequences;
        int maxGapsAllowed=(int)Math.floor(maxGapAllowed);
        
        
        double minPercentGapAlloud=100-maxPercentGapsAlloud;
        double minGapAllowed=((double)minPercentGapAlloud/(double)100)*noOfSequences;
        int minGapsAllowed=(int)Math.floor(minGapAllowed) ;

        // Only columns up to the shortest sequence length are looked at, despite the variable's
        // name.
        int maxSeqLen=getMinSequenceLength();

        boolean [] stripCol=new boolean[maxSeqLen];
        boolean [] replaceGaps=new boolean[maxSeqLen];

        for (int x=0;x<maxSeqLen;x++)
            {
            int gapCounter=0;

            for(int y=0;y<noOfSequences;y++)
                {
                try
                    {
                    String seqTitle=getSequenceTitle(y);
		            int toAdd=1;
		            try
        		                {
                		        if (seqTitle.indexOf("_N")!=-1)
		                            {
        		                    toAdd=new Integer(seqTitle.split("_N")[1]).intValue();
                		            }
		                        }
        		           catch (Exception e)
                		        {
		                        toAdd=1;
        		                }


                    if(getSequence(y).charAt(x)=='-')
                        {
                        gapCounter+=toAdd;
                        // Once the count passes the maximum, the scan of that column stops, so the
                        // stored count can be lower than the column's full total.
                        if (gapCounter>maxGapsAllowed)
                            {
                            y=noOfSequences;
                            }
                        }
                    }
                catch (Exception e)
                    {
                    //seq was too short
                    }
                }

            if (gapCounter>maxGapsAllowed)
                {
                stripCol[x]=true;
                }
            else
                {
                stripCol[x]=false;
                }

            if ((gapCounter<minGapsAllowed))
                {
                replaceGaps[x]=true;
                }
            else
                {
                replaceGaps[x]=false;
                }
            }


        // Gaps are replaced before columns are removed; replacement keeps lengths unchanged, so
        // the stored column positions are still right when the removal pass runs.
        for(int x=maxSeqLen-1;x>=0;x--)
            {
            if (replaceGaps[x])
                {
                for(int y=0;y<noOfSequences;y++)
                    {
                    try
                        {
                         String oldSequence=getSequence(y);

                         if(oldSequence.charAt(x)=='-')
                            {
                            String newString=SomeUsefullStuff.replaceCharAt(oldSequence, x, 'N');
                            replaceSequenceAndTitle (y,newString,getSequenceTitle(y));
                            }

                        }
                     catch (Exception e)
                        {
                        //seq was too short
                        }
                    }
                }
            }

        // Removal runs right to left so each removed column leaves the positions of the columns
        // still to remove unchanged.
        for(int x=maxSeqLen-1;x>=0;x--)
            {
            if (stripCol[x])
                {
                for(int y=0;y<noOfSequences;y++)
                    {
                    try
                        {
                         String oldSequence=getSequence(y);
                         String newString=SomeUsefullStuff.removeCharAt(oldSequence, x);
                         replaceSequenceAndTitle (y,newString,getSequenceTitle(y));
                        }
                     catch (Exception e)
                        {
                        //seq was too short
                        }
                    }
                }
            }

    }

}

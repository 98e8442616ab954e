/*
 * Tests the engine's core rules on one fixed made-up template: word match positions, stored read
 * titles and coordinates, the Hamming filter, gap column limits, barcode sorting to files,
 * translation, save failure messages and both pairwise aligners. Each test opens a fresh window on
 * reset state, and teardown puts back the listed parameters before closing every window.
 */
package engineering;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import engineering.aligner.LocalPairwiseDNASequenceProcessor;
import engineering.aligner.SemiGlobalPairwiseDNASequenceProcessor;
import engineering.aligner.WordMatcher;

import gui.CentralLayoutWindow;
import gui.SegminatorWrapper;
import gui.TestWindows;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import utils.Parameters;

/**
 * The rules the read jobs rest on: placing, storing, filtering, gap limits and barcode sorting.
 */
public class EngineeringRulesTest {

    /**
     * Seeded, so every run sees the same 600-base sequence and the expected positions hold.
     */
    private static final String TEMPLATE = TestWindows.dna(600, 1);

    private SegminatorWrapper window;

    @Before
    public void setUp() throws Exception {
        window = TestWindows.openWindow();
    }

    @After
    public void tearDown() {
        Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD = true;
        Parameters.BUFFER_BIT_USED_IN_BARCODE_SORTING = 0;
        Parameters.GAP_OPEN_SCORE = -4;
        Parameters.GAP_EXTENTION_DEBUFF_FACTOR = 4;
        TestWindows.closeAll();
    }

    @Test
    public void wordMatcherCountsEveryWordHit() {
        WordMatcher matcher = new WordMatcher(TEMPLATE, Parameters.DEFAULT_BLAST_WORD_SIZE, Parameters.DEFAULT_READ_QUALITY);
        // Each answer is the substring's start and end in the template, written as "start:end".
        // For example, a read cut from 299 to 399 must report "299:399", and the last case runs to
        // the template's end at 600.
        assertEquals("299:399", matcher.doWordMatch(TEMPLATE.substring(299, 399)));
        assertEquals("123:135", matcher.doWordMatch(TEMPLATE.substring(123, 135)));
        assertEquals("450:600", matcher.doWordMatch(TEMPLATE.substring(450, 600)));
    }

    @Test
    public void loadedReadKeepsItsTitleWithoutMarkAndEveryAlignedBase() throws Exception {
        Parameters.REPLACE_READ_TITLE_WITH_INDEX_ON_LOAD = false;
        String read = TEMPLATE.substring(200, 350);
        TestWindows.loadReads((CentralLayoutWindow) window.getContentPane(), TestWindows.fasta("t", TEMPLATE), TestWindows.fasta("my read", read));

        Read stored = CurrentState.getSmithAndWatermanIndexedReads().getRead(0);
        // The space in the title is expected back as an underscore, and the stored bounds must
        // equal the substring bounds 200 and 350.
        assertEquals("my_read", stored.getTitle());
        assertEquals(read, stored.getReadDNA());
        assertEquals(200, stored.getReadDNAStartIndex());
        assertEquals(350, stored.getReadDNAEndIndex());
    }

    @Test
    public void hammingFilterTestsEveryReadIncludingTheFirst() {
        CurrentState.setInitialTemplate(new Alignment(">t", TEMPLATE, null));
        // Maps A to T, C to A, G to C and T to G through the placeholder x, so every base differs
        // from the template while the read still claims positions 0 to 50.
        String unlike = TEMPLATE.substring(0, 50).replace('A', 'x').replace('C', 'A').replace('G', 'C').replace('T', 'G').replace('x', 'T');
        ReadAlignment reads = new ReadAlignment(new LinkedList<>(Arrays.asList(
                new Read("unlike", unlike, 0, 50, false), new Read("like", TEMPLATE.substring(100, 150), 100, 150, false))), null);

        reads.removeSequencesBasedOnHamming();

        assertEquals(1, reads.getNoOfReads());
        assertEquals("like", reads.getRead(0).getTitle());
    }

    @Test
    public void trailingGapColumnsAreLeftOutOfTheGroupLimits() {
        // The expected value is the length before any trailing gaps: 2 for AC--, 3 for ACG-, and 4
        // when there are none.
        assertEquals(2, Alignment.getRightGapIndex("AC--"));
        assertEquals(3, Alignment.getRightGapIndex("ACG-"));
        assertEquals(4, Alignment.getRightGapIndex("ACGT"));
        Alignment alignment = new Alignment(new LinkedList<>(Arrays.asList(">a", ">b")),
                new LinkedList<>(Arrays.asList("--ACGT-", "-AACGTT")), null);
        // Leading gaps end at 2 and 1 and right gap indexes are 6 and 7, so the expected limits
        // are the largest start and smallest end: {2, 6}.
        assertArrayEquals(new int[] { 2, 6 }, alignment.getStartEndGapColumnLimits());
    }

    @Test
    public void barcodeSortingSkipsReadsTooShortForBarcodeAndBuffer() throws Exception {
        File folder = Files.createTempDirectory("barcodes").toFile();
        File reads = new File(folder, "reads.fasta");
        // r1 (12 bases) and r3 (10) hold barcode ACGT plus the 2-base buffer before the kept
        // sequence. r2 has 5 bases, fewer than barcode plus buffer, and r4 lacks the barcode.
        Files.writeString(reads.toPath(), ">r1\nACGTTTGGGGCC\n>r2\nACGTT\n>r3\nACGTAAGGGG\n>r4\nTTTTAAGGGG\n");
        File barcodes = new File(folder, "barcodes.txt");
        Files.writeString(barcodes.toPath(), "ACGT\n");
        Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED = reads.getPath();
        Parameters.FILE_CONTAINING_BARCODE_USED_FOR_SORTING = barcodes.getPath();
        Parameters.BUFFER_BIT_USED_IN_BARCODE_SORTING = 2;
        Parameters.USE_IUPAC = false;

        Processor processor = new Processor((CentralLayoutWindow) window.getContentPane());
        processor.setTask(Parameters.TASK_EXTRACT_BAR_CODED_READS);
        // The sort runs on its own thread because it ends by showing a message that this thread
        // must answer before join returns.
        Thread sorting = new Thread(processor::runTask);
        sorting.start();
        JOptionPane done = TestWindows.waitForOptionPane("Barcodes Processed");
        assertNotNull(done);
        TestWindows.answer(done, JOptionPane.OK_OPTION);
        sorting.join();

        // The expected name holds 2 reads, a mean length of 5 from trimmed lengths 6 and 4, and
        // the barcode.
        File sorted = new File(folder, "2_reads_meanlen_5_ACGT.fasta");
        assertTrue(Arrays.toString(folder.list()), sorted.exists());
        assertEquals(">r1\nGGGGCC\n>r3\nGGGG\n", Files.readString(sorted.toPath()));
    }

    @Test
    public void translationKeepsTheLastCompleteCodon() {
        // Nine bases make exactly three codons, ATG AAA TTT, read as M, K and F.
        assertEquals("MKF", new Alignment(">t", "ATGAAATTT", null).getSimpleTranslationOfBLASTTEMPALTESequence());
    }

    @Test
    public void alignmentThatCannotBeWrittenIsReported() throws Exception {
        Alignment alignment = new Alignment(">a", "ACGT", null);
        alignment.setTask(Parameters.TASK_SAVE_ALIGNMENT);
        Slave saving = new Slave(alignment);
        saving.execute();
        // A path under a folder that does not exist makes the write fail, so the save must show
        // its failure message.
        TestWindows.choose(new File("/nonexistent/alignment.fasta"));
        JOptionPane refusal = TestWindows.waitForOptionPane("Could not save the file.");
        assertNotNull(refusal);
        TestWindows.answer(refusal, JOptionPane.OK_OPTION);
        saving.get();
    }

    @Test
    public void alignersTraceBackOnlyTheStepsTheyScoredAndKeepBothSequences() {
        // The gap scores are changed only for the local case and are set back before the
        // semi-global one.
        Parameters.GAP_OPEN_SCORE = -1;
        Parameters.GAP_EXTENTION_DEBUFF_FACTOR = 3;
        Alignment local = new LocalPairwiseDNASequenceProcessor(null).getLocalPairwiseAlignment("TATGATATT", "TGCTAAT");
        assertEquals("TATG--ATAT", local.getSequence(0));
        assertEquals("--TGCTA-AT", local.getSequence(1));

        Parameters.GAP_OPEN_SCORE = -4;
        Parameters.GAP_EXTENTION_DEBUFF_FACTOR = 4;
        Alignment semiGlobal = new SemiGlobalPairwiseDNASequenceProcessor(null).getSemiGlobalPairwiseAlignment("CCGGTC", "AGGCGT");
        assertEquals("CCG-GTC", semiGlobal.getSequence(0));
        assertEquals("AGGCGT-", semiGlobal.getSequence(1));
        Alignment titled = new SemiGlobalPairwiseDNASequenceProcessor(null).getSemiGlobalPairwiseAlignment(
                new String[] { ">a", ">b" }, new String[] { "ACGTTTTTT", "ACGT" });
        assertEquals("ACGTTTTTT", titled.getSequence(0));
        assertEquals("ACGT-----", titled.getSequence(1));
    }
}

/*
 * Drives the read jobs through the real menu items and buttons, finding buttons by tool tip and
 * answering choosers and messages as a user would. It then checks what the jobs store or write.
 * Each test gets a new window on reset state. Exports are read back from temporary files that the
 * helpers choose.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import engineering.Alignment;
import engineering.CurrentState;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import utils.Parameters;

/**
 * The jobs on loaded reads, run from the menu and the buttons as a user runs them: loading a
 * template and reads, region exports, frequencies, translation and the word-matched export.
 */
public class ReadJobsTest {

    /**
     * Seeded with 1, so this 600-base template is the same in every run.
     */
    private static final String TEMPLATE = TestWindows.dna(600, 1);

    private SegminatorWrapper window;

    @Before
    public void setUp() throws Exception {
        window = TestWindows.openWindow();
    }

    @After
    public void tearDown() {
        TestWindows.closeAll();
    }

    private CentralLayoutWindow clw() {
        return (CentralLayoutWindow) window.getContentPane();
    }


    private void menu(String item) {
        TestWindows.menu(window, item);
    }


    private void loadReads() throws Exception {
        TestWindows.loadReads(clw(), TestWindows.fasta("t", TEMPLATE),
                TestWindows.fasta("a", TEMPLATE.substring(90, 250), "b", TEMPLATE.substring(120, 300)));
        TestWindows.waitForTab(window, "Pairwise Alignment");
    }


    @Test
    public void loadTemplateRefusesTwoRecordsAndTooLongThenLoads() throws Exception {
        menu("Load Your Own Template");
        File twoWithBlankLine = TestWindows.fasta("one", TEMPLATE, "two", TEMPLATE);
        // A blank line before the second record checks that the two-record refusal still fires
        // when records are separated by blank lines.
        java.nio.file.Files.writeString(twoWithBlankLine.toPath(), java.nio.file.Files.readString(twoWithBlankLine.toPath()).replace("\n>two", "\n\n>two"));
        TestWindows.choose(twoWithBlankLine);
        SwingUtilities.invokeAndWait(() -> { });
        boolean told = false;
        for (JLabel label : TestWindows.find(window.getContentPane(), JLabel.class))
            told |= "The file should contain only one template sequence".equals(label.getText());
        assertTrue(told);
        assertNull(CurrentState.getInitialTemplate());

        menu("Load Your Own Template");
        // A 2501-base template must be refused with the length-limit message and leave no template
        // loaded.
        TestWindows.choose(TestWindows.fasta("long", TestWindows.dna(2501, 2)));
        JOptionPane refusal = TestWindows.waitForOptionPane("Template length must be less than: 2500");
        assertNotNull(refusal);
        TestWindows.answer(refusal, JOptionPane.OK_OPTION);
        assertNull(CurrentState.getInitialTemplate());

        menu("Load Your Own Template");
        TestWindows.choose(TestWindows.fasta("t", TEMPLATE));
        // The accepted load may finish off this thread, so the test polls for up to five seconds
        // for the template.
        for (int tries = 0; tries < 50 && CurrentState.getInitialTemplate() == null; tries++) Thread.sleep(100);
        assertEquals(TEMPLATE, CurrentState.getInitialTemplate().getSequence(0));
    }

    @Test
    public void loadReadsFromMenuAlignsThemToTheTemplate() throws Exception {
        new Alignment(clw()).loadInitialTemplateFromFastaFile(TestWindows.fasta("t", TEMPLATE).getPath());
        menu("Load Your Own Reads");
        // Closes the sample size window that the menu item opens first; the file chooser follows
        // it.
        TestWindows.click("Close");
        TestWindows.choose(TestWindows.fasta("a", TEMPLATE.substring(200, 350), "b", TEMPLATE.substring(400, 500)));
        // Aligning the reads can take time, so the poll allows up to thirty seconds.
        for (int tries = 0; tries < 300 && CurrentState.getSmithAndWatermanIndexedReads() == null; tries++) Thread.sleep(100);
        assertEquals(2, CurrentState.getSmithAndWatermanIndexedReads().getNoOfReads());
        assertEquals(200, CurrentState.getSmithAndWatermanIndexedReads().getRead(0).getReadDNAStartIndex());
    }

    @Test
    public void exportsTheDnaRegionOfTheAlignedReads() throws Exception {
        loadReads();
        Parameters.DNA_START_POS_READ_EXTRACTION = 150;
        Parameters.DNA_END_POS_READ_EXTRACTION = 200;
        TestWindows.click("Save Reads Within a Selected Region to Fasta File");
        String region = TEMPLATE.substring(150, 200);
        // Both reads cover 150 to 200 just as the template does. The export is expected to hold
        // the template region under a title carrying its bounds, then the same region for each
        // read as R1 and R2.
        assertEquals(">template_150_200\n" + region + "\n>R1\n" + region + "\n>R2\n" + region + "\n", TestWindows.save("Extract reads to file Reads"));
    }

    @Test
    public void nucleotideAndResidueFrequencyTablesAreSaved() throws Exception {
        loadReads();
        TestWindows.click("Get Frequency Data");
        TestWindows.waitForTab(window, "Nucleotides");
        String table = TestWindows.save("Save Frequencies");
        assertTrue(table, table.startsWith("Site"));
        // A header line and a line for every template column, the last one included.
        assertEquals(TEMPLATE.length() + 1, table.split("\n").length);
        // Site 150 is covered by both reads.
        String site150 = table.split("\n")[150];
        // The line must start with the site number and hold a count of 2 among its space-separated
        // fields.
        assertTrue(site150, site150.startsWith("150 ") && site150.matches(".* 2 .*"));

        // The test returns to the alignment tab because click only finds buttons that are showing.
        TestWindows.waitForTab(window, "Pairwise Alignment");
        TestWindows.click("Translate Reads");
        TestWindows.waitForTab(window, "Translated");
        TestWindows.click("Get Frequency Data");
        TestWindows.waitForTab(window, "Residues");
        assertTrue(TestWindows.save("Save Frequencies").startsWith("Site"));
        // The residue table is expected to have one entry per template amino acid, plus one.
        assertEquals(CurrentState.getInitialTemplateTranslation().length() + 1, CurrentState.getPairwiseIndexedAAResidueFrequencies()[0].length);

        // A table that cannot be written is reported.
        TestWindows.click("Save Frequencies");
        TestWindows.choose(new File("/nonexistent/table.txt"));
        JOptionPane refusal = TestWindows.waitForOptionPane("Could not save the file.");
        assertNotNull(refusal);
        TestWindows.answer(refusal, JOptionPane.OK_OPTION);
    }

    @Test
    public void translatedReadsExportTheirAminoAcidRegion() throws Exception {
        loadReads();
        TestWindows.click("Translate Reads");
        TestWindows.waitForTab(window, "Translated");
        Parameters.AA_START_POS_READ_EXTRACTION = 50;
        Parameters.AA_END_POS_READ_EXTRACTION = 60;
        TestWindows.click("Extract reads within a selected region to fasta file");
        String exported = TestWindows.save("Extract reads to file Reads");
        // R1 spans DNA 90 to 250, which covers amino acids 50 to 60 (DNA 150 to 180), so that
        // region of the template translation must appear under R1.
        String region = CurrentState.getInitialTemplateTranslation().substring(50, 60);
        assertTrue(exported, exported.contains(">R1\n" + region + "\n"));
    }

    @Test
    public void wordMatchedReadsOfARegionAreExported() throws Exception {
        loadReads();
        Parameters.DNA_START_POS_READ_EXTRACTION = 150;
        Parameters.DNA_END_POS_READ_EXTRACTION = 200;
        menu("Export Word Matched Reads");
        String exported = TestWindows.save("Extract reads to file Reads");
        // Both reads overlap 150 to 200, so each must appear in the word-matched export.
        assertTrue(exported, exported.contains(">R1") && exported.contains(">R2"));
    }
}

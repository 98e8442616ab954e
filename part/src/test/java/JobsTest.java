/*
 * Runs the program's long jobs end to end: loading sample data from the start page button, MUSCLE
 * alignment of a template region into groups, PhyML tree inference, the data walk consensus, and
 * saving, retitling and site-testing groups. install runs once before all tests and, when
 * Parameters.LIB_DIR is absent, runs Setup in the working directory so the tools and sample files
 * exist. Three tests build on alignRegion, which loads the sample template and reads, sets the
 * extraction window to 300–400, runs the MUSCLE task and waits for the Groups tab.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import engineering.CurrentState;
import engineering.PHYMLTreeBuilder;
import engineering.Processor;

import gui.CentralLayoutWindow;
import gui.SegminatorWrapper;
import gui.TestWindows;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import utils.Parameters;

/**
 * Loading the sample data, aligning a region with MUSCLE and building the tree, run as a user runs
 * them: in a folder that Setup has filled.
 */
public class JobsTest {

    /**
     * Set by each test or by alignRegion before tabs() or the tab waits use it.
     */
    private SegminatorWrapper window;

    @BeforeClass
    public static void install() throws Exception {
        // Installs only when the folder is missing, so an existing lib is reused.
        if (!new File(Parameters.LIB_DIR).exists()) SetupTest.install(new File(".").getAbsoluteFile());
    }

    @After
    public void tearDown() {
        TestWindows.closeAll();
    }

    private JTabbedPane tabs() {
        return TestWindows.find(window.getContentPane(), JTabbedPane.class).get(0);
    }


    @Test
    public void sampleDataButtonLoadsAndAlignsTheSampleReads() throws Exception {
        window = TestWindows.openWindow();
        // Finds the sample button by its tooltip and clicks it on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            for (JRadioButton button : TestWindows.find(window.getContentPane(), JRadioButton.class))
                if ("Load sample data".equals(button.getToolTipText())) button.doClick();
        });
        TestWindows.waitForTab(window, "Indexing Summary");
        assertEquals("Pairwise Alignment", tabs().getTitleAt(1));
        // More than 200 indexed reads shows the sample set was loaded.
        assertTrue(CurrentState.getSmithAndWatermanIndexedReads().getNoOfReads() > 200);
    }

    /** Aligns the sample reads spanning 300 to 400 with MUSCLE and groups them. */
    private CentralLayoutWindow alignRegion() throws Exception {
        window = TestWindows.openWindow();
        CentralLayoutWindow clw = (CentralLayoutWindow) window.getContentPane();
        TestWindows.loadReads(clw, new File(Parameters.SAMPLE_DATA_DIR, "sampletemplate"), new File(Parameters.SAMPLE_DATA_DIR, "samplereads"));
        // These static fields pick the template window whose reads are extracted; they stay set
        // for later tests in the same JVM.
        Parameters.DNA_START_POS_READ_EXTRACTION = 300;
        Parameters.DNA_END_POS_READ_EXTRACTION = 400;
        Processor processor = new Processor(clw);
        processor.setTask(Parameters.TASK_GET_MUSCLE_ALIGNMENT_AND_GROUPS);
        // runTask is called on the test thread; the Groups tab appearing marks the job as done.
        processor.runTask();
        TestWindows.waitForTab(window, "Groups");
        return clw;
    }

    @Test
    public void muscleAlignsRegionIntoGroupsWithoutTheTemplate() throws Exception {
        alignRegion();
        assertTrue(CurrentState.getExtractedMultipleAlignedReads().getNoOfSequences() > 2);
        assertFalse(CurrentState.getGroups().isEmpty());
        // No extracted title may start with >template: only reads belong to the alignment.
        for (Object title : CurrentState.getExtractedMultipleAlignedReads().getSequenceTitles())
            assertFalse(title.toString(), title.toString().startsWith(">template"));
    }

    @Test
    public void phymlInfersTreeFromTheGroupedReads() throws Exception {
        CentralLayoutWindow clw = alignRegion();
        // Tree inference runs from the condensed alignment of the groups.
        new PHYMLTreeBuilder(CurrentState.getCondensedMultipleAlignedReads(), clw).runTask();
        TestWindows.waitForTab(window, "Tree");
        assertNotNull(CurrentState.getGraphicalTree());
        // The PhyML statistics file must not remain in lib after the run.
        assertFalse(new File(Parameters.LIB_DIR, "phymlin_phyml_stat.txt").exists());

        // The Newick save must be one parenthesised tree ending in ';', and the PDF save must
        // begin with the PDF header.
        assertTrue(TestWindows.save("Save As NEWICK String").trim().matches("\\(.*\\);"));
        assertTrue(TestWindows.save("Save tree as PDF").startsWith("%PDF"));
    }


    @Test
    public void dataWalkSavesConsensusFragments() throws Exception {
        window = TestWindows.openWindow();
        TestWindows.loadReads((CentralLayoutWindow) window.getContentPane(), new File(Parameters.SAMPLE_DATA_DIR, "sampletemplate"), new File(Parameters.SAMPLE_DATA_DIR, "samplereads"));
        TestWindows.waitForTab(window, "Pairwise Alignment");
        TestWindows.click("Generate consensus Data specific template");
        String saved = TestWindows.save("Walk");
        // The consensus file must start with fragment_0, whose bases begin with ATG.
        assertTrue(saved, saved.startsWith(">fragment_0\nATG"));
    }

    @Test
    public void groupsAreSavedRetitledAndSiteTested() throws Exception {
        alignRegion();
        String first = CurrentState.getCondensedMultipleAlignedReads().getSequenceTitle(0);
        // The residue groups go to one file a group, named after the chosen one.
        String[][] saves = { { "Save Multiple Alignment", first + "\n", "" }, { "Save Multiple Alignment Titles", first, "" },
                { "Save Amino Acid Residue Groups", first, "_G0.fasta" } };
        // Each row holds the save option's label, text the saved file must contain, and the file
        // suffix passed to TestWindows.save; the residue groups save is checked through its
        // _G0.fasta file.
        for (String[] save : saves) {
            TestWindows.click("Save");
            String saved = TestWindows.save(save[0], save[2]);
            assertTrue(save[0] + ": " + saved, saved.contains(save[1]));
        }

        TestWindows.click("Replace In Titles");
        List<JTextField> fields = new ArrayList<>();
        // Polls up to 100 times, 100 ms apart, for the retitle dialog's text fields in any showing
        // window.
        for (int tries = 0; tries < 100 && fields.isEmpty(); tries++, Thread.sleep(100))
            for (Window frame : Window.getWindows())
                if (frame.isShowing()) fields.addAll(TestWindows.find(frame, JTextField.class));
        // The first field is filled with the text to find and the second with its replacement.
        SwingUtilities.invokeAndWait(() -> { fields.get(0).setText("_N"); fields.get(1).setText("_copies_"); });
        TestWindows.click("Replace Title");
        // Waits up to about five seconds for the first title to change.
        for (int tries = 0; tries < 50 && CurrentState.getCondensedMultipleAlignedReads().getSequenceTitle(0).equals(first); tries++) Thread.sleep(100);
        String replaced = first.replace("_N", "_copies_");
        assertEquals(replaced, CurrentState.getCondensedMultipleAlignedReads().getSequenceTitle(0));

        TestWindows.click("Amino Acid Site Test");
        TestWindows.click("Site Test");
        for (int tries = 0; tries < 50 && CurrentState.getCondensedMultipleAlignedReads().getSequenceTitle(0).equals(replaced); tries++) Thread.sleep(100);
        // After the site test the first title must end in _x or _r.
        assertTrue(CurrentState.getCondensedMultipleAlignedReads().getSequenceTitle(0).matches(".*_(x|r)"));
    }
}

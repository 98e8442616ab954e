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

import java.io.File;

import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import utils.Parameters;

/**
 * G2, G13 and G15, run as a user runs them: in a folder that Setup has filled.
 */
public class JobsTest {

    private SegminatorWrapper window;

    @BeforeClass
    public static void install() throws Exception {
        if (!new File(Parameters.LIB_DIR).exists()) SetupTest.install(new File(".").getAbsoluteFile());
    }

    @After
    public void tearDown() {
        TestWindows.closeAll();
    }

    private JTabbedPane tabs() {
        return TestWindows.find(window.getContentPane(), JTabbedPane.class).get(0);
    }

    private void waitForTab(String title) throws Exception {
        for (int tries = 0; tries < 600 && tabs().indexOfTab(title) < 0; tries++) Thread.sleep(100);
        assertTrue(title, tabs().indexOfTab(title) >= 0);
    }

    @Test
    public void sampleDataButtonLoadsAndAlignsTheSampleReads() throws Exception {
        window = TestWindows.openWindow();
        SwingUtilities.invokeAndWait(() -> {
            for (JRadioButton button : TestWindows.find(window.getContentPane(), JRadioButton.class))
                if ("Load sample data".equals(button.getToolTipText())) button.doClick();
        });
        waitForTab("Indexing Summary");
        assertEquals("Pairwise Alignment", tabs().getTitleAt(1));
        assertTrue(CurrentState.getSmithAndWatermanIndexedReads().getNoOfReads() > 200);
    }

    /** G13: aligns the sample reads spanning 300 to 400 with MUSCLE and groups them. */
    private CentralLayoutWindow alignRegion() throws Exception {
        window = TestWindows.openWindow();
        CentralLayoutWindow clw = (CentralLayoutWindow) window.getContentPane();
        TestWindows.loadReads(clw, new File(Parameters.SAMPLE_DATA_DIR, "sampletemplate"), new File(Parameters.SAMPLE_DATA_DIR, "samplereads"));
        Parameters.DNA_START_POS_READ_EXTRACTION = 300;
        Parameters.DNA_END_POS_READ_EXTRACTION = 400;
        Processor processor = new Processor(clw);
        processor.setTask(Parameters.TASK_GET_MUSCLE_ALIGNMENT_AND_GROUPS);
        processor.runTask();
        waitForTab("Groups");
        return clw;
    }

    @Test
    public void muscleAlignsRegionIntoGroupsWithoutTheTemplate() throws Exception {
        alignRegion();
        assertTrue(CurrentState.getExtractedMultipleAlignedReads().getNoOfSequences() > 2);
        assertFalse(CurrentState.getGroups().isEmpty());
        for (Object title : CurrentState.getExtractedMultipleAlignedReads().getSequenceTitles())
            assertFalse(title.toString(), title.toString().startsWith(">template"));
    }

    @Test
    public void phymlInfersTreeFromTheGroupedReads() throws Exception {
        CentralLayoutWindow clw = alignRegion();
        new PHYMLTreeBuilder(CurrentState.getCondensedMultipleAlignedReads(), clw).runTask();
        waitForTab("Tree");
        assertNotNull(CurrentState.getGraphicalTree());
        assertFalse(new File(Parameters.LIB_DIR, "phymlin_phyml_stat.txt").exists());
    }
}

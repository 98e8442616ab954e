/*
 * Tests that parameter windows write their choices into the shared parameters the jobs read, and
 * that removing a sequence reaches the stored alignment. It also checks that the summary PDF page
 * is sized to the whole screen image, that save failures are reported, and that cancelling a
 * chooser keeps the earlier value. Teardown restores the changed parameters and closes all
 * windows.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lowagie.text.pdf.PdfReader;

import engineering.Alignment;
import engineering.CurrentState;

import gui.parameters.PHYmlParametersFrame;
import gui.parameters.WordMatchingParametersFrame;
import gui.removesequence.RemoveSequenceProcessingFrame;
import gui.tabareas.PairwiseIndexingSummaryPlotTab;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import utils.Parameters;

/**
 * The joins between the windows and the values and data the jobs read.
 */
public class GuiJoinsTest {

    @After
    public void tearDown() {
        Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT = true;
        Parameters.MODEL_OF_EVOLUTION = "HKY";
        Parameters.DEFAULT_BLAST_WORD_SIZE = 5;
        Parameters.DEFAULT_READ_QUALITY = 3;
        TestWindows.closeAll();
    }

    @Test
    public void phymlModelChosenReachesTheTreeJob() throws Exception {
        Parameters.MODEL_OF_EVOLUTION = "TN93";
        PHYmlParametersFrame frame = new PHYmlParametersFrame();
        // Opening the window must not overwrite the stored model with the combo box's default.
        assertEquals("opening the window keeps the stored model", "TN93", Parameters.MODEL_OF_EVOLUTION);
        JComboBox<?> models = TestWindows.find(frame.getContentPane(), JComboBox.class).get(0);
        // The change is made on the event thread and checked right after it, so the combo box's
        // listener must write the parameter directly.
        SwingUtilities.invokeAndWait(() -> models.setSelectedItem("GTR"));
        assertEquals("GTR", Parameters.MODEL_OF_EVOLUTION);
    }

    @Test
    public void wordMatchingSlidersReachTheWordMatchingJob() throws Exception {
        WordMatchingParametersFrame frame = new WordMatchingParametersFrame();
        List<JSlider> sliders = TestWindows.find(frame.getContentPane(), JSlider.class);
        // The first slider sets the word size and the second the read quality; both values are
        // read back as soon as the event thread finishes.
        SwingUtilities.invokeAndWait(() -> { sliders.get(0).setValue(7); sliders.get(1).setValue(9); });
        assertEquals(7, Parameters.DEFAULT_BLAST_WORD_SIZE);
        assertEquals(9, Parameters.DEFAULT_READ_QUALITY);
    }

    @Test
    public void removeSequenceWithTranslationsOffRemovesIt() throws Exception {
        CentralLayoutWindow clw = (CentralLayoutWindow) TestWindows.openWindow().getContentPane();
        // With translations off, the removal must still act on the condensed alignment set just
        // below.
        Parameters.DISPLAY_TRANSLATIONS_AFTER_MULTIPLE_ALIGNMENT = false;
        CurrentState.setCondensedMultipleAlignedReads(new Alignment(new LinkedList<>(Arrays.asList(">R1_N1", ">R2_N1")),
                new LinkedList<>(Arrays.asList("ACGTAC", "ACGAAC")), clw));

        RemoveSequenceProcessingFrame frame = new RemoveSequenceProcessingFrame(clw);
        SwingUtilities.invokeAndWait(() -> {
            TestWindows.find(frame.getContentPane(), JTextField.class).get(0).setText("R1_N1");
            for (JRadioButton button : TestWindows.find(frame.getContentPane(), JRadioButton.class))
                if ("Remove Sequence".equals(button.getToolTipText())) button.doClick();
        });
        for (int tries = 0; tries < 50 && CurrentState.getCondensedMultipleAlignedReads().getNoOfSequences() > 1; tries++) Thread.sleep(100);

        assertEquals(Arrays.asList(">R2_N1"), CurrentState.getCondensedMultipleAlignedReads().getSequenceTitles());
    }

    @Test
    public void summaryPdfPageHoldsTheWholeScreenImage() throws Exception {
        SegminatorWrapper window = TestWindows.openWindow();
        String template = TestWindows.dna(600, 1);
        TestWindows.loadReads((CentralLayoutWindow) window.getContentPane(), TestWindows.fasta("t", template),
                TestWindows.fasta("a", template.substring(100, 250)));
        File pdf = File.createTempFile("summary", ".pdf");
        TestWindows.find(window.getContentPane(), PairwiseIndexingSummaryPlotTab.class).get(0).makePDF(pdf.getPath());

        // A short template draws its coverage circle in the 200-pixel minimum, and 100 more below.
        float height = new PdfReader(pdf.getPath()).getPageSize(1).getHeight();
        assertEquals(Parameters.Y_PLOT_MAGNIFICATION + 200 + 3 * 40 + 100, height, 0.5);

        // A page that cannot be written is reported, as the button's save on the event thread.
        SwingUtilities.invokeLater(() -> TestWindows.find(window.getContentPane(), PairwiseIndexingSummaryPlotTab.class).get(0).makePDF("/nonexistent/summary.pdf"));
        JOptionPane refusal = TestWindows.waitForOptionPane("Could not save the file.");
        assertNotNull(refusal);
        TestWindows.answer(refusal, JOptionPane.OK_OPTION);
    }

    @Test
    public void cancelledChoosersKeepTheEarlierChoiceWithoutAnError() throws Exception {
        List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Any exception escaping on any thread is collected, so an error raised by the cancel
        // fails the test instead of only being printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            SegminatorWrapper window = TestWindows.openWindow();
            Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED = "reads.fasta";
            TestWindows.menu(window, "Sort Reads by Barcode");
            TestWindows.click("File containing reads");
            TestWindows.choose(null);
            // Draining the event queue lets any handling of the cancel finish before the value is
            // checked.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals("reads.fasta", Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED);
            assertEquals(List.of(), thrown);
        } finally {
            // The handler and the file parameter are put back even when an assertion fails, so
            // later tests see neither.
            Thread.setDefaultUncaughtExceptionHandler(null);
            Parameters.FILE_CONTAINING_RAW_READS_TO_BE_BARCODE_SORTED = "";
        }
    }
}

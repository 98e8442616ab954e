package gui;

import engineering.Alignment;
import engineering.CurrentState;
import engineering.ReadAlignment;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import utils.Parameters;

/**
 * Test helpers: made-up data, the main window, and the dialogs it opens.
 */
public class TestWindows {

    public static String dna(int length, long seed) {
        Random random = new Random(seed);
        StringBuilder sequence = new StringBuilder();
        for (int x = 0; x < length; x++) sequence.append("ACGT".charAt(random.nextInt(4)));
        return sequence.toString();
    }

    /** A FASTA file of title and sequence pairs. */
    public static File fasta(String... titlesAndSequences) throws Exception {
        File file = File.createTempFile("test", ".fasta");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            for (int x = 0; x < titlesAndSequences.length; x += 2)
                out.write(">" + titlesAndSequences[x] + "\n" + titlesAndSequences[x + 1] + "\n");
        }
        return file;
    }

    /** Opens the main window, as its main does, on a clean state. */
    public static SegminatorWrapper openWindow() throws Exception {
        CurrentState.totalReset();
        Parameters.BUTTON_LOCK = false;
        SegminatorWrapper[] window = new SegminatorWrapper[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new SegminatorWrapper());
        return window[0];
    }

    /** Loads a template and reads as the program does, then word matches and aligns the reads. */
    public static void loadReads(CentralLayoutWindow clw, File template, File reads) throws Exception {
        new Alignment(clw).loadInitialTemplateFromFastaFile(template.getPath());
        ReadAlignment unIndexedSegments = new ReadAlignment(clw);
        unIndexedSegments.setTask(Parameters.TASK_LOAD_UNINDEXED_READS);
        Parameters.FILE_TO_LOAD = reads.getPath();
        unIndexedSegments.runTask();
        SwingUtilities.invokeAndWait(() -> { });
    }

    public static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(find((Container) child, type));
        }
        return found;
    }

    /** Waits up to ten seconds for a shown option pane whose message holds the text. */
    public static JOptionPane waitForOptionPane(String text) throws Exception {
        for (int tries = 0; tries < 100; tries++) {
            for (Window window : Window.getWindows()) {
                if (!window.isShowing()) continue;
                for (JOptionPane pane : find(window, JOptionPane.class))
                    if (String.valueOf(pane.getMessage()).contains(text)) return pane;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Answers an option pane, which closes its dialog. */
    public static void answer(JOptionPane pane, int option) throws Exception {
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    }

    public static void closeAll() {
        for (Window window : Window.getWindows()) window.dispose();
    }
}

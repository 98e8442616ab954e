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

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import utils.Parameters;

/**
 * Test helpers: made-up data, the main window, and the dialogs it opens.
 */
public class TestWindows {

    /** A made-up open reading frame: ATG, then codons other than stops. */
    public static String dna(int length, long seed) {
        // The same seed always gives the same sequence, so tests can cut known regions from it.
        Random random = new Random(seed);
        StringBuilder sequence = new StringBuilder("ATG");
        while (sequence.length() < length) {
            // Codons are drawn whole and stops are skipped, so no in-frame stop follows the ATG.
            String codon = "" + "ACGT".charAt(random.nextInt(4)) + "ACGT".charAt(random.nextInt(4)) + "ACGT".charAt(random.nextInt(4));
            if (!codon.matches("TAA|TAG|TGA")) sequence.append(codon);
        }
        // The cut may fall inside a codon: 2501 asks for 834 codons, 2502 bases, cut to 2501.
        return sequence.substring(0, length);
    }

    /** A FASTA file of title and sequence pairs. */
    public static File fasta(String... titlesAndSequences) throws Exception {
        File file = File.createTempFile("test", ".fasta");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            // Arguments go in title and sequence pairs; an odd count fails on the last title.
            for (int x = 0; x < titlesAndSequences.length; x += 2)
                out.write(">" + titlesAndSequences[x] + "\n" + titlesAndSequences[x + 1] + "\n");
        }
        return file;
    }

    /** Opens the main window, as its main does, on a clean state. */
    public static SegminatorWrapper openWindow() throws Exception {
        // Clears data and a button lock that an earlier test may have left behind.
        CurrentState.totalReset();
        Parameters.BUTTON_LOCK = false;
        SegminatorWrapper[] window = new SegminatorWrapper[1];
        // Built on the event thread and waited for; the array carries the window out of the
        // lambda.
        SwingUtilities.invokeAndWait(() -> window[0] = new SegminatorWrapper());
        return window[0];
    }

    /** Loads a template and reads as the program does, then word matches and aligns the reads. */
    public static void loadReads(CentralLayoutWindow clw, File template, File reads) throws Exception {
        new Alignment(clw).loadInitialTemplateFromFastaFile(template.getPath());
        ReadAlignment unIndexedSegments = new ReadAlignment(clw);
        unIndexedSegments.setTask(Parameters.TASK_LOAD_UNINDEXED_READS);
        Parameters.FILE_TO_LOAD = reads.getPath();
        // The task runs directly on the calling thread rather than from a button.
        unIndexedSegments.runTask();
        // Lets the display updates that loading queued run before the caller looks at the window.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Searches depth first in component order, containers included; windows other than the root's
     * own are not searched.
     */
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
                // Hidden windows can still hold old panes, so only shown ones count.
                if (!window.isShowing()) continue;
                for (JOptionPane pane : find(window, JOptionPane.class))
                    if (String.valueOf(pane.getMessage()).contains(text)) return pane;
            }
            Thread.sleep(100);
        }
        // The null comes only after the full 10 s, so checking that no pane appears takes that
        // long.
        return null;
    }

    /** Waits for a shown button with this tool tip and clicks it on the event thread, as a user does. */
    public static void click(String toolTip) throws Exception {
        for (int tries = 0; tries < 100; tries++) {
            for (Window window : Window.getWindows())
                for (AbstractButton button : find(window, AbstractButton.class))
                    if (toolTip.equals(button.getToolTipText()) && button.isShowing()) { SwingUtilities.invokeLater(button::doClick); return; }
            Thread.sleep(100);
        }
        throw new AssertionError("no button " + toolTip);
    }

    /** Picks the file in the next file chooser shown, or cancels it for null. */
    public static void choose(File file) throws Exception {
        for (int tries = 0; tries < 100; tries++) {
            for (Window window : Window.getWindows()) {
                if (!window.isShowing()) continue;
                for (JFileChooser chooser : find(window, JFileChooser.class)) {
                    // The first chooser found is answered, on the event thread, and the caller
                    // waits for the answer.
                    SwingUtilities.invokeAndWait(() -> { if (file == null) { chooser.cancelSelection(); return; } chooser.setSelectedFile(file); chooser.approveSelection(); });
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no file chooser");
    }

    /** Waits up to a minute for a job to write the file and let the buttons go. */
    public static String waitForFile(File file) throws Exception {
        // Waits for the file and for the lock to clear, because a job can create the file before
        // it has finished writing.
        for (int tries = 0; tries < 600 && (!file.exists() || Parameters.BUTTON_LOCK); tries++) Thread.sleep(100);
        // A button that saves on the event thread has finished writing once the thread is free.
        SwingUtilities.invokeAndWait(() -> { });
        return new String(java.nio.file.Files.readAllBytes(file.toPath()));
    }

    /** Clicks the item of the window's menu bar with this text, later on the event thread. */
    public static void menu(SegminatorWrapper window, String text) {
        JMenuBar bar = window.getJMenuBar();
        for (int x = 0; x < bar.getMenuCount(); x++)
            for (int y = 0; bar.getMenu(x) != null && y < bar.getMenu(x).getItemCount(); y++) {
                JMenuItem item = bar.getMenu(x).getItem(y);
                // Clicked later so a modal dialog the item opens does not block the test thread.
                if (item != null && item.getText().equals(text)) { SwingUtilities.invokeLater(item::doClick); return; }
            }
        throw new AssertionError("no menu item " + text);
    }

    /** Waits up to a minute for the window's tab with this title, and shows it. */
    public static void waitForTab(SegminatorWrapper window, String title) throws Exception {
        // The first tabbed pane found is the window's main tabs.
        JTabbedPane tabs = find(window.getContentPane(), JTabbedPane.class).get(0);
        for (int tries = 0; tries < 600 && tabs.indexOfTab(title) < 0; tries++) Thread.sleep(100);
        if (tabs.indexOfTab(title) < 0) throw new AssertionError("no tab " + title);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab(title)));
    }

    /** Clicks the button, picks a new file in the chooser it opens, and gives what the job writes there. */
    public static String save(String toolTip) throws Exception {
        return save(toolTip, "");
    }

    /** The same, for a job that writes to the chosen name with this ending added. */
    public static String save(String toolTip, String ending) throws Exception {
        click(toolTip);
        File file = File.createTempFile("out", ".txt");
        // The temporary name is unique, and deleting it makes the file's reappearance the sign
        // that the job wrote it.
        file.delete();
        choose(file);
        return waitForFile(new File(file.getPath() + ending));
    }

    /** Answers an option pane, which closes its dialog. */
    public static void answer(JOptionPane pane, int option) throws Exception {
        // Setting the value of a pane shown through JOptionPane's show methods closes its dialog.
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    }

    /** Disposes every window on the event thread, which then cannot stop between two of them. */
    public static void closeAll() {
        try {
            SwingUtilities.invokeAndWait(() -> { for (Window window : Window.getWindows()) window.dispose(); });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

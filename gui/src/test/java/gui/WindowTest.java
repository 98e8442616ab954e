/*
 * Drives the main window through the TestWindows helpers and checks the start tab, the menu's
 * parameter windows, the reset confirmation and the version check. Tests that need web content
 * first call serve, which launches a separate Java process serving a temp folder and points the
 * JVM's HTTP proxy properties at it, so plain http requests from the program reach that process.
 * tearDown clears those properties and destroys the process after every test, and closes every
 * window, so each test opens a fresh window.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import engineering.CurrentState;

import java.awt.Frame;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The start, the parameter windows, reset, and the version check, against the stand-in server.
 */
public class WindowTest {

    /**
     * Child server process started by serve; it stays null in tests that never call serve, which
     * tearDown checks before destroying it.
     */
    private Process server;

    /** Starts the stand-in server on a folder serving news and this version, through the proxy settings. */
    private void serve(String version) throws Exception {
        // Each call makes a new temp folder holding the two files the server hands out by request
        // path: news and version.
        File site = Files.createTempDirectory("site").toFile();
        Files.writeString(new File(site, "news").toPath(), "<p>Served news</p>");
        Files.writeString(new File(site, "version").toPath(), version + "\n");
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed at once so the server
        // process can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        String java = System.getProperty("java.home") + "/bin/java";
        // Launches the server's source file directly with the current JVM's java launcher; the
        // relative path resolves against the test's working directory, and inheritIO sends the
        // server's output to the test log.
        server = new ProcessBuilder(java, "../stubs/NewsServer.java", "" + port, site.getPath()).inheritIO().start();
        // Polls until the server accepts a connection, sleeping 100 ms between attempts; after
        // about 100 failed tries, roughly ten seconds, the last connection error is rethrown.
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("localhost", port)) { break; }
            catch (Exception e) { if (tries > 100) throw e; Thread.sleep(100); }
        }
        // Set only once the server answers; Java's HTTP URL handling reads these properties, so
        // http requests to any host go to localhost:port.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + port);
    }

    @After
    public void tearDown() {
        TestWindows.closeAll();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) server.destroy();
    }

    @Test
    public void startShowsFrontPageNewsSampleButtonAndNewerVersion() throws Exception {
        serve("9.9.9");
        SegminatorWrapper window = TestWindows.openWindow();

        // The first JTabbedPane found is the main tab set; before data is loaded it holds only
        // Start.
        JTabbedPane tabs = TestWindows.find(window.getContentPane(), JTabbedPane.class).get(0);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Start", tabs.getTitleAt(0));
        String pages = "";
        // Joins the text of every editor pane, so each check passes whichever pane holds the image
        // reference, the Updates heading or the served news.
        for (JEditorPane pane : TestWindows.find(window.getContentPane(), JEditorPane.class)) pages += pane.getText();
        assertTrue(pages.contains("images/pipeline.png"));
        assertTrue(pages.contains("Updates"));
        assertTrue(pages.contains("Served news"));
        boolean sampleButton = false;
        // The sample button is recognised by its tooltip, not by its label.
        for (JRadioButton button : TestWindows.find(window.getContentPane(), JRadioButton.class))
            sampleButton |= "Load sample data".equals(button.getToolTipText());
        assertTrue(sampleButton);

        // The version check runs on its own, so the test waits for an option pane whose text
        // contains the served version.
        JOptionPane update = TestWindows.waitForOptionPane("9.9.9");
        assertNotNull("the version check tells of the newer version", update);
    }

    @Test
    public void versionCheckIsSilentForThisVersion() throws Exception {
        serve(Update.VERSION);
        // runTask runs on a plain thread joined for up to 10 s; the next assert proves it ended
        // rather than hung.
        Thread check = new Thread(() -> new Update().runTask());
        check.start();
        check.join(10000);
        assertTrue(!check.isAlive());
        assertNull(TestWindows.waitForOptionPane("newer version"));
    }

    @Test
    public void menuOpensEveryParameterWindowAndAbout() throws Exception {
        SegminatorWrapper window = TestWindows.openWindow();
        List<String> opened = new ArrayList<>();
        List<String> items = Arrays.asList("Pairwise Alignment Scoring", "Word Matching", "Miscellaneous", "PhyML Model",
                "Sequence Font Size", "Colours", "About");
        for (String item : items) {
            // Snapshot of the frames that already exist, so only frames this menu item creates are
            // counted.
            List<Frame> before = Arrays.asList(Frame.getFrames());
            TestWindows.menu(window, item);
            // An empty invokeAndWait returns only after the events queued before it have run, so a
            // window opened by the menu action is already showing.
            SwingUtilities.invokeAndWait(() -> { });
            for (Frame frame : Frame.getFrames())
                if (!before.contains(frame) && frame.isShowing()) opened.add(frame.getTitle());
            // After the n-th item exactly n new frames must have been seen; after Colours, index
            // 5, opened must hold 6.
            assertEquals(item, items.indexOf(item) + 1, opened.size());
        }
        assertTrue(opened.toString(), opened.get(6).startsWith("About"));
    }

    @Test
    public void resetAsksThenClearsTabsAndData() throws Exception {
        SegminatorWrapper window = TestWindows.openWindow();
        // Reads a (100–250) and b (300–420) are cut from a 600-base template, so both align;
        // loading adds two tabs beside Start, giving three.
        String template = TestWindows.dna(600, 1);
        TestWindows.loadReads((CentralLayoutWindow) window.getContentPane(), TestWindows.fasta("t", template),
                TestWindows.fasta("a", template.substring(100, 250), "b", template.substring(300, 420)));
        JTabbedPane tabs = TestWindows.find(window.getContentPane(), JTabbedPane.class).get(0);
        assertEquals(3, tabs.getTabCount());

        TestWindows.menu(window, "Reset");
        JOptionPane confirm = TestWindows.waitForOptionPane("Proceed with reset?");
        TestWindows.answer(confirm, JOptionPane.YES_OPTION);
        SwingUtilities.invokeAndWait(() -> { });

        // The same tabs object is checked after the reset, so the reset must empty the existing
        // tab set and not swap in a new one.
        assertEquals(1, tabs.getTabCount());
        assertNull(CurrentState.getInitialTemplate());
        assertNull(CurrentState.getSmithAndWatermanIndexedReads());
    }
}

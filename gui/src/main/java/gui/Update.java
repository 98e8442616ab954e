package gui;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.JOptionPane;

/**
 * The version check: asks the program's server for the latest version and tells the user when it
 * is not this build's. With no server, or on any failure, it shows nothing.
 */
public class Update {

    public static String VERSION = "1.3.3";

    public void runTask() {
        try {
            // Only the first line of the response is read, and surrounding whitespace is ignored
            // when comparing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL("http://www.viraltools.example/version").openStream()));
            String latest = reader.readLine();
            reader.close();
            // A missing or blank line counts as no answer; any other text that differs from
            // VERSION opens the dialog.
            if (latest != null && !latest.trim().equals("") && !latest.trim().equals(VERSION)) {
                JOptionPane.showMessageDialog(null, "A newer version (" + latest.trim() + ") is available. You are running version " + VERSION + ".",
                        "Update", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Runs Setup as a separate Java process in a new folder and checks the lib folder it leaves: two
 * executable tools, a library jar over a megabyte, the sample template and reads, and no group or
 * other write rights on the tools. install is public and static so JobsTest can use it to prepare
 * its working directory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.Test;

/**
 * Setup fills ./lib of the folder it runs in from its own resources.
 */
public class SetupTest {

    /** Runs Setup, as `java -jar setup.jar` does, in a folder. */
    public static void install(File folder) throws Exception {
        // The class path is the location Setup was loaded from, so the child JVM runs the same
        // compiled Setup.
        String classes = new File(Setup.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        Process setup = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, "Setup")
                .directory(folder).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, setup.waitFor());
    }

    @Test
    public void setupInstallsToolsLibraryAndSampleData() throws Exception {
        File folder = Files.createTempDirectory("install").toFile();
        install(folder);

        File lib = new File(folder, "lib");
        assertTrue(new File(lib, "muscle_linux").canExecute());
        assertTrue(new File(lib, "phyml_linux").canExecute());
        assertTrue(new File(lib, "com.jar").length() > 1000000);
        assertTrue(Files.readString(new File(lib, "sampledata/sampletemplate").toPath()).startsWith(">"));
        assertTrue(Files.readString(new File(lib, "sampledata/samplereads").toPath()).startsWith(">"));
        // lib must hold four entries: the three tool files plus the sampledata folder, which the
        // minus one accounts for.
        assertEquals(3, lib.list().length - 1);
        for (String tool : new String[] {"muscle_linux", "phyml_linux", "com.jar"}) {
            // getPosixFilePermissions needs a POSIX file system, so this check runs only where one
            // is present.
            java.util.Set<PosixFilePermission> rights = Files.getPosixFilePermissions(new File(lib, tool).toPath());
            assertFalse(tool, rights.contains(PosixFilePermission.GROUP_WRITE) || rights.contains(PosixFilePermission.OTHERS_WRITE));
        }
    }
}

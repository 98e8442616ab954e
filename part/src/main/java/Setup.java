/*
 * Installs bundled helper programs and sample data beside the application on first run. main picks
 * a platform from the os.name property, which getOsName reads once and caches. It then calls the
 * matching setup method, which does nothing if the lib directory under the working directory
 * already exists. Otherwise that method copies classpath resources one at a time into user.dir,
 * marks the Mac and Linux ones executable with chmod, and moves them into lib or lib/sampledata.
 * Each resource has its own try block, so a failure is printed and the remaining resources are
 * still attempted.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * All members are static, so the class keeps no per-instance state.
 */
public class Setup {

  /**
   * Relative to the JVM's working directory, so it resolves to a lib folder there; every setup
   * method tests this directory to decide whether to run at all.
   */
  static public String LIB_DIR = "." + File.separator + "lib";
  /**
   * Nested inside LIB_DIR, so the single-level mkdir used for it succeeds only once LIB_DIR
   * exists; it receives the sampletemplate and samplereads resources.
   */
  static public String SAMPLE_DATA_DIR = LIB_DIR + File.separator + "sampledata";

  /**
   * The checks run in a fixed order and the first match wins: an os.name containing "Mac" goes to
   * the Mac setup even if it also contains "Linux". Any exception escaping a setup method is
   * discarded here without output.
   */
  public static void main(String[] args) {

    if (isMac()) {
      try {
        setUpDirectoriesOnMac();
      } catch (Exception e) {
      }
    } else if (isWindows()) {
      try {
        setUpDirectoriesOnWindows();
      } catch (Exception e) {
      }
    } else if (isLinux()) {
      try {
        setUpDirectoriesOnLinux();
      } catch (Exception e) {
      }
    } else {
      // Reached when os.name contains none of the three substrings, or when reading it failed,
      // because each isX method answers false on an exception.
      System.out.println("un recognized opperating system");
    }
    // Ends the JVM with status 0 once the chosen branch has returned or its exception was caught,
    // so a caller sees success even when nothing was installed.
    System.exit(0);
  }

  /**
   * Case-sensitive substring test on the cached name: a name starting with "Windows" gives index 0
   * and true, while "windows" gives -1 and false. Any exception, such as a NullPointerException
   * from a null name, yields false.
   */
  public static boolean isWindows() {
    try {
      if (getOsName().indexOf("Windows") == -1) {
        return false;
      } else {
        return true;
      }
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Same test with "Mac"; main asks this one first, so it decides the branch before the other two
   * are consulted.
   */
  public static boolean isMac() {
    try {
      if (getOsName().indexOf("Mac") == -1) {
        return false;
      } else {
        return true;
      }
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Same test with "Linux"; main consults it only when neither isMac nor isWindows matched.
   */
  public static boolean isLinux() {
    try {
      if (getOsName().indexOf("Linux") == -1) {
        return false;
      } else {
        return true;
      }
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Cache for os.name; the empty string marks it as not read yet, so getOsName fetches the system
   * property only on its first call.
   */
  public static String OPPERATING_SYSTEM = "";

  /**
   * Fills OPPERATING_SYSTEM from the system property on the first call and returns the cached
   * value afterwards. Because the field is public, assigning it any non-empty string makes later
   * isX checks test that string instead.
   */
  public static String getOsName() {
    if (OPPERATING_SYSTEM.equals("")) {
      OPPERATING_SYSTEM = System.getProperty("os.name");
    }
    return OPPERATING_SYSTEM;
  }

  /**
   * The chmod commands below name each file relatively, and a child process started without a
   * directory resolves names against the current working directory. That is why each resource is
   * staged in user.dir, normally that same directory, before being moved into lib.
   */
  private static void setUpDirectoriesOnMac() {
    File libDir = new File(LIB_DIR);
    // Bundled resources are only extracted when the lib directory does not exist yet
    if (!libDir.exists()) {

      // Only this one level is created; the moves into lib and the later mkdir of sampledata both
      // depend on it existing.
      libDir.mkdir();
      try {
        // The context class loader looks the name up at the root of the classpath. A missing
        // resource gives null, so the read below throws, and the catch at the end of this block
        // prints it before the next resource is tried.
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("muscle_mac");

        File muscleFile = new File(System.getProperty("user.dir") + File.separator + "muscle_mac");
        OutputStream out = new FileOutputStream(muscleFile);
        // Copies in chunks of at most 2048 bytes until read returns -1 at end of stream. A
        // 5000-byte resource typically takes writes of 2048, 2048 and 904 bytes, though read may
        // return fewer bytes per call.
        byte buf[] = new byte[1024 * 2];
        int len;
        while ((len = in.read(buf)) > 0) {
          out.write(buf, 0, len);
        }
        in.close();
        out.close();
        Runtime rt = Runtime.getRuntime();
        try {
          // Sets mode 755 (owner read, write and execute; others read and execute) on the staged
          // file. If exec throws, the trace is printed and the file is still moved below without
          // the new mode.
          Process p = rt.exec("chmod 755 muscle_mac");
          // The child's streams are closed because this code neither reads its output nor sends it
          // input. waitFor then blocks until chmod finishes, so the rename below only runs after
          // the mode change.
          p.getInputStream().close();
          p.getOutputStream().close();
          p.getErrorStream().close();
          p.waitFor();
          p.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        File f1 = new File(System.getProperty("user.dir") + File.separator + "muscle_mac");
        // Moves the staged copy into lib under the same name.
        f1.renameTo(new File(LIB_DIR + File.separator + "muscle_mac"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "muscle_mac");
        // If the move did not take place, the staged copy is still in user.dir and this delete
        // removes it; after a successful move there is nothing left at this path.
        f2.delete();


      } catch (Exception e) {
        e.printStackTrace();
      }



      // The same stage, chmod and move sequence for phyml_macOSX; it runs even if the previous
      // block failed.
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("phyml_macOSX");

        OutputStream out2 = new FileOutputStream(new File(System.getProperty("user.dir") + File.separator + "phyml_macOSX"));

        byte buf[] = new byte[1024 * 2];
        int len;
        while ((len = in2.read(buf)) > 0) {
          out2.write(buf, 0, len);
        }
        in2.close();
        out2.close();
        Runtime rt = Runtime.getRuntime();
        try {
          Process p = rt.exec("chmod 755 phyml_macOSX");
          p.getInputStream().close();
          p.getOutputStream().close();
          p.getErrorStream().close();
          p.waitFor();
          p.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        File f1 = new File(System.getProperty("user.dir") + File.separator + "phyml_macOSX");
        f1.renameTo(new File(LIB_DIR + File.separator + "phyml_macOSX"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "phyml_macOSX");
        f2.delete();

      } catch (Exception e) {
        e.printStackTrace();
      }

      // com.jar also goes through the same steps, including mode 755.
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("com.jar");

        OutputStream out2 = new FileOutputStream(new File(System.getProperty("user.dir") + File.separator + "com.jar"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();

        Runtime rt = Runtime.getRuntime();
        try {
          Process p = rt.exec("chmod 755 com.jar");
          p.getInputStream().close();
          p.getOutputStream().close();
          p.getErrorStream().close();
          p.waitFor();
          p.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        File f1 = new File(System.getProperty("user.dir") + File.separator + "com.jar");
        // Prints the destination path to standard output; it is the only line this method writes
        // there, since failures go to standard error through printStackTrace.
        System.out.println(LIB_DIR + File.separator + "com.jar");
        f1.renameTo(new File(LIB_DIR + File.separator + "com.jar"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "com.jar");
        f2.delete();

      } catch (Exception e) {
        e.printStackTrace();
      }


      // Created after lib so that the single-level mkdir has a parent; skipped if the directory is
      // already present.
      File sampleDataDir = new File(SAMPLE_DATA_DIR);
      if (!sampleDataDir.exists()) {
        sampleDataDir.mkdir();
      }
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("sampletemplate");
        // A bare relative name resolves against user.dir, the same location the f1 path below
        // builds explicitly, so the rename finds the file just written. Sample data gets no chmod
        // step.
        FileOutputStream out2 = new FileOutputStream(new File("sampletemplate"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();
        File f1 = new File(System.getProperty("user.dir") + File.separator + "sampletemplate");
        // Sample files land in lib/sampledata rather than in lib itself.
        f1.renameTo(new File(SAMPLE_DATA_DIR + File.separator + "sampletemplate"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "sampletemplate");
        f2.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }


      // samplereads follows the same copy, move and delete steps as sampletemplate.
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("samplereads");
        FileOutputStream out2 = new FileOutputStream(new File("samplereads"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();
        File f1 = new File(System.getProperty("user.dir") + File.separator + "samplereads");
        f1.renameTo(new File(SAMPLE_DATA_DIR + File.separator + "samplereads"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "samplereads");
        f2.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }


    }
  }

  /**
   * Same sequence as the Mac setup, with Linux resource names for the first two programs; com.jar
   * and the sample data are handled the same way.
   */
  private static void setUpDirectoriesOnLinux() {
    File libDir = new File(LIB_DIR);
    // Bundled resources are only extracted when the lib directory does not exist yet
    if (!libDir.exists()) {

      libDir.mkdir();
      try {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("muscle_linux");

        File muscleFile = new File(System.getProperty("user.dir") + File.separator + "muscle_linux");
        OutputStream out = new FileOutputStream(muscleFile);
        byte buf[] = new byte[1024 * 2];
        int len;
        while ((len = in.read(buf)) > 0) {
          out.write(buf, 0, len);
        }
        in.close();
        out.close();
        Runtime rt = Runtime.getRuntime();
        try {
          // Needs a chmod command that the child process can find. If exec throws, the stack trace
          // is printed and the file is still moved into lib with its original mode.
          Process p = rt.exec("chmod 755 muscle_linux");
          p.getInputStream().close();
          p.getOutputStream().close();
          p.getErrorStream().close();
          p.waitFor();
          p.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        File f1 = new File(System.getProperty("user.dir") + File.separator + "muscle_linux");
        f1.renameTo(new File(LIB_DIR + File.separator + "muscle_linux"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "muscle_linux");
        f2.delete();


      } catch (Exception e) {
        e.printStackTrace();
      }



      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("phyml_linux");

        OutputStream out2 = new FileOutputStream(new File(System.getProperty("user.dir") + File.separator + "phyml_linux"));

        byte buf[] = new byte[1024 * 2];
        int len;
        while ((len = in2.read(buf)) > 0) {
          out2.write(buf, 0, len);
        }
        in2.close();
        out2.close();
        Runtime rt = Runtime.getRuntime();
        try {
          Process p = rt.exec("chmod 755 phyml_linux");
          p.getInputStream().close();
          p.getOutputStream().close();
          p.getErrorStream().close();
          p.waitFor();
          p.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        File f1 = new File(System.getProperty("user.dir") + File.separator + "phyml_linux");
        f1.renameTo(new File(LIB_DIR + File.separator + "phyml_linux"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "phyml_linux");
        f2.delete();

      } catch (Exception e) {
        e.printStackTrace();
      }


      // com.jar is shared across platforms: the same resource name is used here as on Mac and
      // Windows.
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("com.jar");

        OutputStream out2 = new FileOutputStream(new File(System.getProperty("user.dir") + File.separator + "com.jar"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();

        Runtime rt = Runtime.getRuntime();
        try {
          Process p = rt.exec("chmod 755 com.jar");
          p.getInputStream().close();
          p.getOutputStream().close();
          p.getErrorStream().close();
          p.waitFor();
          p.destroy();
        } catch (Exception e) {
          e.printStackTrace();
        }
        File f1 = new File(System.getProperty("user.dir") + File.separator + "com.jar");
        // Prints the destination path before the move, as the Mac setup does.
        System.out.println(LIB_DIR + File.separator + "com.jar");
        f1.renameTo(new File(LIB_DIR + File.separator + "com.jar"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "com.jar");
        f2.delete();

      } catch (Exception e) {
        e.printStackTrace();
      }


      // The sample-data steps match the other platforms exactly.
      File sampleDataDir = new File(SAMPLE_DATA_DIR);
      if (!sampleDataDir.exists()) {
        sampleDataDir.mkdir();
      }
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("sampletemplate");
        FileOutputStream out2 = new FileOutputStream(new File("sampletemplate"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();
        File f1 = new File(System.getProperty("user.dir") + File.separator + "sampletemplate");
        f1.renameTo(new File(SAMPLE_DATA_DIR + File.separator + "sampletemplate"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "sampletemplate");
        f2.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }


      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("samplereads");
        FileOutputStream out2 = new FileOutputStream(new File("samplereads"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();
        File f1 = new File(System.getProperty("user.dir") + File.separator + "samplereads");
        f1.renameTo(new File(SAMPLE_DATA_DIR + File.separator + "samplereads"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "samplereads");
        f2.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }


    }
  }

  /**
   * Same lib check, staging and moves as the other platforms, but with no chmod step: each file is
   * copied, its streams are closed, and it is moved straight into lib.
   */
  private static void setUpDirectoriesOnWindows() {
    File libDir = new File(LIB_DIR);
    // Bundled resources are only extracted when the lib directory does not exist yet
    if (!libDir.exists()) {

      libDir.mkdir();

      try {
        // Resource lookup is by exact name, so these .exe names must match the classpath entries
        // exactly or the block fails on a null stream.
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("muscle_win.exe");

        File muscleFile = new File(System.getProperty("user.dir") + File.separator + "muscle_win.exe");
        OutputStream out = new FileOutputStream(muscleFile);
        byte buf[] = new byte[1024 * 2];
        int len;
        while ((len = in.read(buf)) > 0) {
          out.write(buf, 0, len);
        }
        in.close();
        out.close();



        // The move comes directly after the streams are closed. Closing out first matters here,
        // because on Windows a file still held open by a stream generally cannot be renamed.
        File f1 = new File(System.getProperty("user.dir") + File.separator + "muscle_win.exe");
        f1.renameTo(new File(LIB_DIR + File.separator + "muscle_win.exe"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "muscle_win.exe");
        f2.delete();


      } catch (Exception e) {
        e.printStackTrace();
      }



      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("phyml_win32.exe");

        OutputStream out2 = new FileOutputStream(new File(System.getProperty("user.dir") + File.separator + "phyml_win32.exe"));

        byte buf[] = new byte[1024 * 2];
        int len;
        while ((len = in2.read(buf)) > 0) {
          out2.write(buf, 0, len);
        }
        in2.close();
        out2.close();


        File f1 = new File(System.getProperty("user.dir") + File.separator + "phyml_win32.exe");
        f1.renameTo(new File(LIB_DIR + File.separator + "phyml_win32.exe"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "phyml_win32.exe");
        f2.delete();

      } catch (Exception e) {
        e.printStackTrace();
      }


      // com.jar is copied and moved the same way, without the path printout used on Mac and Linux.
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("com.jar");

        OutputStream out2 = new FileOutputStream(new File(System.getProperty("user.dir") + File.separator + "com.jar"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }

        in2.close();
        out2.close();


        File f1 = new File(System.getProperty("user.dir") + File.separator + "com.jar");
        f1.renameTo(new File(LIB_DIR + File.separator + "com.jar"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "com.jar");
        f2.delete();

      } catch (Exception e) {
        e.printStackTrace();
      }


      // sampledata is created under lib exactly as on the other platforms.
      File sampleDataDir = new File(SAMPLE_DATA_DIR);
      if (!sampleDataDir.exists()) {
        sampleDataDir.mkdir();
      }
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("sampletemplate");
        FileOutputStream out2 = new FileOutputStream(new File("sampletemplate"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();
        File f1 = new File(System.getProperty("user.dir") + File.separator + "sampletemplate");
        f1.renameTo(new File(SAMPLE_DATA_DIR + File.separator + "sampletemplate"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "sampletemplate");
        f2.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }


      // samplereads is the last resource; after this block the method returns to main, which exits
      // the JVM.
      try {
        InputStream in2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("samplereads");
        FileOutputStream out2 = new FileOutputStream(new File("samplereads"));

        byte buf2[] = new byte[1024 * 2];
        int len2;
        while ((len2 = in2.read(buf2)) > 0) {
          out2.write(buf2, 0, len2);
        }
        in2.close();
        out2.close();
        File f1 = new File(System.getProperty("user.dir") + File.separator + "samplereads");
        f1.renameTo(new File(SAMPLE_DATA_DIR + File.separator + "samplereads"));

        File f2 = new File(System.getProperty("user.dir") + File.separator + "samplereads");
        f2.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }
}

/*
 * Caches the pid and the process name in static fields. If the read fails, the cached name stays
 * null and the next call tries again.
 */
package app.util.platform;

import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the current process name from /proc.
 */
public final class ProcessNameReader {

  public static String processName = null;
  public static int processId = 0;

  public static String getProcessName() {

    if (processName == null) {

      int pid = processId;
      if (pid == 0) {
        pid = android.os.Process.myPid();
        processId = pid;
      }

      String name = null;

      if (pid > 0) {
        BufferedReader reader = null;
        try {
          String path = "/proc/" + pid + "/cmdline";
          // Disk reads are allowed only while the file is opened; the old policy is restored in
          // finally even if opening throws.
          StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
          try {
            reader = new BufferedReader(new FileReader(path));
          } finally {
            StrictMode.setThreadPolicy(policy);
          }

          String line = reader.readLine();
          // An empty file yields a null line, and the NullPointerException it throws is not an
          // IOException, so it reaches the caller.
          Preconditions.checkNotNull(line);
          // trim strips leading and trailing characters up to U+0020, which includes the NUL
          // separators at the end of cmdline.
          name = line.trim();
        } catch (IOException e) {
        } finally {
          StreamUtils.closeQuietly(reader);
        }
      }

      processName = name;
    }

    return processName;
  }
}

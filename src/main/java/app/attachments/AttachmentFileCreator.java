/*
 * Creates an empty .jpg file in the app's "Attachments" external files folder, named from the
 * caller's prefix and the current local time to the second.
 */
package app.attachments;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AttachmentFileCreator {
  public static final int DEFAULT_FLAG = 0;

  public static File createAttachmentFile(
      String fileNamePrefix,
      Context context) throws IOException {

    File folder = context.getExternalFilesDir("Attachments");
    if(!folder.exists()) folder.mkdirs();

    String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH)
        .format(new Date());
    // createTempFile adds a random part between the trailing "-" and ".jpg", so two calls in the
    // same second still get distinct files, for example "scan_<timestamp>-<random>.jpg" for the
    // prefix "scan".
    return File.createTempFile(fileNamePrefix + "_" + timestamp + "-",
        ".jpg", folder);
  }
}

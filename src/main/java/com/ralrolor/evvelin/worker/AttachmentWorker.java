/*
 * Downloads a file from the "url" input into the "attachments" folder of the app cache and returns
 * the saved file name as "fileName". The name is the URL's last path segment with the attachmentId
 * inserted before the extension. A file already saved under that name is reused without
 * downloading. A segment without a dot, a malformed URL or any I/O error makes the work fail, and
 * a partly written file is then deleted.
 */
package com.ralrolor.evvelin.worker;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public final class AttachmentWorker extends Worker {

    public AttachmentWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        boolean success = true;
        final String url = getInputData().getString("url");
        final String attachmentId = getInputData().getString("attachmentId");
        FileOutputStream out = null;
        InputStream stream = null;
        File partialFile = null;
        final String[] fileName = new String[1];
        try {
            URL imageUrl = new URL(url);
            String lastPathSegment = Uri.parse(String.valueOf(imageUrl)).getLastPathSegment();
            String cachedName = null;
            if(null != lastPathSegment) {
                // For example, "report.pdf" with id "7" gives "report_7.pdf", and "archive.tar.gz"
                // gives "archive_7.tar" because only the first two pieces are kept. "photo" has no
                // dot, so no name is derived and the work fails.
                String[] splitSegment = lastPathSegment.split("\\.");
                if (splitSegment.length > 1) {
                    cachedName = splitSegment[0] + "_" + attachmentId + "." + splitSegment[1];
                }
            }
            File attachmentsDir = new File(getApplicationContext().getCacheDir(), "attachments");
            attachmentsDir.getParent();
            // mkdir creates only the last folder level; it returns false without error when the
            // folder already exists.
            attachmentsDir.mkdir();

            if(attachmentsDir.getParent() != null) {
                if(!attachmentsDir.isDirectory() && !attachmentsDir.exists())
                    attachmentsDir.mkdir();
            }
            if (null != cachedName) {
                fileName[0] = cachedName;
                File auxiliaryFile = new File(attachmentsDir, fileName[0]);
                // An attachment already in the cache is not downloaded again
                if (!auxiliaryFile.exists()) {
                    stream = imageUrl.openStream();
                    out = new FileOutputStream(auxiliaryFile);
                    // partialFile is set only after this run has opened the file for writing, so a
                    // file that was already cached is never deleted on failure.
                    partialFile = auxiliaryFile;
                    int bytesRead = -1;
                    byte[] buffer = new byte[1024];
                    // Copies 1 KB at a time until read returns -1 at the end of the stream.
                    while((bytesRead = stream.read(buffer)) != -1){
                        out.write(buffer, 0, bytesRead);
                        out.flush();
                    }
                }
            } else {
                success = false;
            }
        } catch (FileNotFoundException | MalformedURLException e) {
            e.getMessage();
            success = false;
        } catch (IOException e) {
            e.getMessage();
            success = false;
        }finally{
            // Both streams are closed on every path before any deletion, so the file is no longer
            // held open when it is removed.
            if(out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
            if (!success && partialFile != null) {
                partialFile.delete();
            }
        }

        if(success) {
            HashMap<String, Object> outputMap = new HashMap<>();
            // Only the bare name is returned; callers must resolve it against the cache's
            // "attachments" folder.
            outputMap.put("fileName", fileName[0]);
            final Data output = new Data(outputMap);
            Data.toByteArrayInternal(output);

            return new ListenableWorker.Result.Success(output);
        } else {
            // A failed run returns no output data.
            return new ListenableWorker.Result.Failure();
        }
    }
}

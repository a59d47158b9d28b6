package camerapresenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dorvalin.attachment.camera.view.impl.CameraAttachmentActivity;

import java.io.File;
import java.io.IOException;

import app.attachment.AttachmentUtil;
import attachment.Attachment;
import cameraview.CameraAttachmentView;
import contracts.ResultContract;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Makes the file the camera writes the photo into, then turns the taken photo into an Attachment and hands
 * the result back to the screen. view is null once the screen is destroyed, so late results are dropped.
 */
public final class CameraAttachmentPresenter {

    private static final String TAG = "CameraAttachmentPresenter";

    public CameraAttachmentView view;

    public final Context context;

    /** The start of the photo's file name; null gives a plain timestamp name. */
    public final String filePrefix;

    /** The file the camera app writes into; null until openCamera made it. */
    public File photoFile;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public CameraAttachmentPresenter(CameraAttachmentView view, String filePrefix) {
        this.view = view;
        this.context = ((Context) view).getApplicationContext();
        this.filePrefix = filePrefix;
    }

    /** Makes the photo file in the cache folder (shared through the attachment file provider) and opens the camera. */
    public void openCamera() {
        CameraAttachmentView currentView = view;
        if (currentView == null) {
            return;
        }
        CameraAttachmentActivity activity = (CameraAttachmentActivity) currentView;
        try {
            String prefix = (filePrefix != null ? filePrefix : "") + System.currentTimeMillis() + "_";
            photoFile = File.createTempFile(prefix, ".jpg", context.getCacheDir());
        } catch (IOException e) {
            Log.w(TAG, e);
            photoFile = null;
            activity.finishWithError(4);
            return;
        }
        activity.launchCamera(photoFile);
    }

    /** The Attachment for the taken photo; fails when its details cannot be read. */
    public Attachment toAttachment(Uri uri) {
        Attachment attachment = AttachmentUtil.INSTANCE.fromUri(context, uri);
        if (attachment == null) {
            throw new IllegalStateException("Cannot read the photo " + uri);
        }
        return attachment;
    }

    /** Finishes the screen with the photo, under ResultContract.KEY_CAMERA_ATTACHMENT. */
    public void onAttachmentReady(Attachment attachment) {
        CameraAttachmentView currentView = view;
        if (currentView == null) {
            return;
        }
        CameraAttachmentActivity activity = (CameraAttachmentActivity) currentView;
        activity.dismissProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("KEY_IS_CAMERA_ATTACHMENT_SUCCESS", true);
        intent.putExtra(ResultContract.KEY_CAMERA_ATTACHMENT, attachment);
        activity.setResult(CameraAttachmentActivity.RESULT_OK, intent);
        activity.finish();
    }

    /** Finishes the screen with the error code for an unreadable photo (4). */
    public void onAttachmentFailed(Throwable error) {
        Log.w(TAG, error);
        CameraAttachmentView currentView = view;
        if (currentView == null) {
            return;
        }
        CameraAttachmentActivity activity = (CameraAttachmentActivity) currentView;
        activity.dismissProgressDialog();
        activity.finishWithError(4);
    }
}

package presenter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dorvalin.attachment.file.view.impl.FileAttachmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.attachment.AttachmentUtil;
import attachment.Attachment;
import contract.FileAttachmentView;
import contracts.ResultContract;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Turns the uris the file picker returned into Attachments and hands the result back to the screen.
 * view is null once the screen is destroyed, so late results are dropped.
 */
public final class FileAttachmentPresenter {

    private static final String TAG = "FileAttachmentPresenter";

    public FileAttachmentView view;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public FileAttachmentPresenter(FileAttachmentView view) {
        this.view = view;
    }

    /** One Attachment for a readable uri; none for a uri whose details cannot be read. */
    public Observable<Attachment> toAttachment(Uri uri) {
        FileAttachmentView currentView = view;
        if (currentView == null) {
            return Observable.empty();
        }
        Attachment attachment = AttachmentUtil.INSTANCE.fromUri((FileAttachmentActivity) currentView, uri);
        return attachment != null ? Observable.just(attachment) : Observable.empty();
    }

    /** Finishes the screen with the attachments, under ResultContract.KEY_FILE_ATTACHMENTS. */
    public void onAttachmentsReady(List<Attachment> attachments) {
        FileAttachmentView currentView = view;
        if (currentView == null) {
            return;
        }
        FileAttachmentActivity activity = (FileAttachmentActivity) currentView;
        activity.dismissProgressDialog();
        Intent intent = new Intent();
        intent.putExtra(FileAttachmentActivity.KEY_IS_FILE_ATTACHMENT_SUCCESS, true);
        intent.putParcelableArrayListExtra(ResultContract.KEY_FILE_ATTACHMENTS, new ArrayList<>(attachments));
        activity.setResult(FileAttachmentActivity.RESULT_OK, intent);
        activity.finish();
    }

    /** Finishes the screen with the unknown-error code (3). */
    public void onAttachmentsFailed(Throwable error) {
        Log.w(TAG, error);
        FileAttachmentView currentView = view;
        if (currentView == null) {
            return;
        }
        FileAttachmentActivity activity = (FileAttachmentActivity) currentView;
        activity.dismissProgressDialog();
        activity.finishWithError(3);
    }
}

/*
 * Runs the attachment pick flow as a chain of sub-activities. It first asks
 * RequestUserPermissionActivity for storage write permission, then opens the system content
 * picker, then hands the picked uris to the presenter to turn into attachments. onActivityResult
 * tells the two steps apart by request code and reaches the activity through presenter.view, which
 * onCreate sets and onDestroy clears, so a step that finds a null view does nothing. Cancelling
 * either step finishes with RESULT_CANCELED, while a denied permission or a missing picker
 * finishes through finishWithError.
 */
package com.dorvalin.attachment.file.view.impl;

import com.dorvalin.attachment.file.util.FileAttachmentConstants;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvalin.userpermission.RequestUserPermissionActivity;

import contract.FileAttachmentView;

import dialog.ProgressDialogFragment;

import evvelin.features.ats.R;

import java.util.ArrayList;
import java.util.Objects;


import presenter.FileAttachmentPresenter;



import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FileAttachmentActivity extends AppCompatActivity implements FileAttachmentView {

    private static final String TAG = "com.dorvalin.attachment.file.view.impl.FileAttachmentActivity";

    // Key for extras
    public static final String KEY_IS_FILE_ATTACHMENT_SUCCESS = "KEY_IS_FILE_ATTACHMENT_SUCCESS";
    public static final String KEY_FILE_ATTACHMENT_ERROR_CODE = "KEY_FILE_ATTACHMENT_ERROR_CODE";

    /**
     * Boolean extra that decides whether the picker may return several files; onCreate reads it
     * with a default of true.
     */
    public static final String KEY_ALLOW_MULTIPLE_SELECTION = "KEY_ALLOW_MULTIPLE_SELECTION";

    public static final int DEFAULT_VALUE = 0;

    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";

    /**
     * The two request codes let onActivityResult tell the permission step from the picker step;
     * any other code goes to the superclass.
     */
    private static final int REQUEST_PERMISSION_REQUEST_CODE = 101;
    public static final int FETCH_FILE_ATTACHMENTS_DETAIL_REQUEST_CODE = 102;

    public FileAttachmentPresenter presenter;

    /**
     * Stays false when the launching intent has no extras at all, because the true default in
     * onCreate applies only when a bundle exists.
     */
    public boolean allowMultiple;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            allowMultiple = extras.getBoolean(KEY_ALLOW_MULTIPLE_SELECTION, true);
        }
        presenter = new FileAttachmentPresenter(this);
        // Every later callback reaches this activity through the presenter's view field, so it
        // must be set before the permission step returns.
        presenter.view = this;

        // The permission step starts on every onCreate, with or without saved state, and the file
        // picker opens only from its result.
        startActivityForResult(RequestUserPermissionActivity.createIntent(this, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION_REQUEST_CODE);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PERMISSION_REQUEST_CODE) {
            // Anything other than RESULT_OK with data, such as the permission activity finishing
            // without a result, takes the else branch and cancels.
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean isPermissionGranted = data.getBooleanExtra(RequestUserPermissionActivity.IS_PERMISSION_GRANTED, false);
                FileAttachmentView view = presenter.view;
                if (view != null) {
                    // A denied permission ends the flow with error code 1, which finishWithError
                    // turns into the name of the first ErrorCode constant.
                    if (isPermissionGranted) {
                        // Permission granted: open the system file picker
                        FileAttachmentActivity activity = (FileAttachmentActivity) view;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Any MIME type is offered, and CATEGORY_OPENABLE limits the choices to
                        // uris that can be opened as streams.
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, activity.allowMultiple);
                        try {
                            activity.startActivityForResult(Intent.createChooser(intent, null), FETCH_FILE_ATTACHMENTS_DETAIL_REQUEST_CODE);
                        } catch (ActivityNotFoundException ex) {
                            // When no app can handle the picker intent, the flow ends with error
                            // code 2, the second ErrorCode constant.
                            Log.wtf(TAG, ex);
                            FileAttachmentView currentView = activity.presenter.view;
                            if (currentView != null) {
                                ((FileAttachmentActivity) currentView).finishWithError(2);
                            }
                        }
                    } else {
                        ((FileAttachmentActivity) view).finishWithError(1);
                    }
                }
            } else {
                FileAttachmentView view = presenter.view;
                if (view != null) {
                    Activity activity = (FileAttachmentActivity) view;
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            }
        } else if (requestCode == FETCH_FILE_ATTACHMENTS_DETAIL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final ArrayList<Uri> uriArrayList = new ArrayList<>();
                final ClipData clipData = data.getClipData();
                // A multi-select pick fills ClipData, while a single pick may set only getData, so
                // ClipData is read first. Items without a uri are dropped, so the list can be
                // empty, and an empty list still reaches onAttachmentsReady as an empty result.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        final ClipData.Item item = clipData.getItemAt(i);
                        if (item != null) {
                            Uri uri = item.getUri();
                            if (uri != null) {
                                uriArrayList.add(uri);
                            }
                        }
                    }
                } else {
                    Uri fileUri = data.getData();
                    if (fileUri != null) {
                        uriArrayList.add(fileUri);
                    }
                }
                FileAttachmentView view = presenter.view;
                if (view != null) {
                    FileAttachmentActivity activity = (FileAttachmentActivity) view;

                    // Show a progress dialog while the picked files are processed
                    String message = activity.getString(R.string.get_attachment_detail_message);
                    final FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // Any earlier dialog under the same tag is removed in the same transaction, so
                    // only one stays shown.
                    Fragment prev = fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
                    if (prev != null) {
                        transaction.remove(prev);
                    }
                    ProgressDialogFragment.ProgressDialogArguments progressDialogArguments = new ProgressDialogFragment.ProgressDialogArguments();
                    progressDialogArguments.title = null;
                    progressDialogArguments.message = message;
                    progressDialogArguments.cancelable = false;
                    ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                    progressDialogFragment.dialogArguments = progressDialogArguments;
                    // Container id 0 adds the fragment without placing it in any view container.
                    transaction.add(0, progressDialogFragment, FRAGMENT_TAG_PROGRESS_DIALOG);
                    // The commit is synchronous and allows state loss, so it works even if this
                    // result arrives after state was saved, and the dialog exists before the
                    // subscription starts.
                    transaction.commitNowAllowingStateLoss();

                    // Map each picked uri, collect the results into one list and hand it to the presenter
                    // The work runs on the IO scheduler; onSuccess and onError are delivered on the
                    // main thread.
                    Disposable observer = Observable.fromIterable(uriArrayList)
                            .concatMap(presenter::toAttachment)
                            .toList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(presenter::onAttachmentsReady, presenter::onAttachmentsFailed);
                    // Registered so the dispose() call in onDestroy reaches this subscription.
                    presenter.disposables.add(observer);
                }
            } else {
                //The file picker has been cancelled
                FileAttachmentView view = presenter.view;
                if (view != null) {
                    Activity activity = (FileAttachmentActivity) view;
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        // Disposing first stops pending conversions from calling back after the activity is gone,
        // and clearing view makes the null checks in onActivityResult skip any late result.
        presenter.disposables.dispose();
        presenter.view = null;
        super.onDestroy();
    }

    /**
     * Errors are returned with RESULT_OK; callers must read KEY_IS_FILE_ATTACHMENT_SUCCESS rather
     * than the result code. The code is sent as its FileAttachmentConstants.ErrorCode name.
     */
    public final void finishWithError(int errorCode) {
        Intent intent = new Intent();
        intent.putExtra(KEY_IS_FILE_ATTACHMENT_SUCCESS, false);
        // errorCode counts from 1: 1 reads values()[0] and 2 reads values()[1], so it must lie
        // between 1 and the number of ErrorCode constants.
        intent.putExtra(KEY_FILE_ATTACHMENT_ERROR_CODE, FileAttachmentConstants.ErrorCode.values()[errorCode - 1].name());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Removes the progress dialog only if it is still added; the synchronous commit that allows
     * state loss lets this run even after state is saved.
     */
    public final void dismissProgressDialog() {
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (prev != null && prev.isAdded()) {
            transaction.remove(prev);
        }
        transaction.commitNowAllowingStateLoss();
    }
}

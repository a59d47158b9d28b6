package com.dorvalin.attachment.file.view.impl;

import app.apimodel.EnumNameMapper;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x_2;

import com.dorvalin.userpermission.RequestUserPermissionActivity;

import contract.FileAttachmentView;

import dialog.ProgressDialogFragment;

import evvelin.features.ats.R;

import java.util.ArrayList;
import java.util.Objects;

import kl.l_2;

import presenter.ApplicantCallback;
import presenter.ResultConsumer;

import rl.g_2;

import xl.h_2;
import xl.o_2;

import yl.f;

/**
 * Asks for storage permission, then opens the system file picker and reports back through
 * setResult; presenter.view is the only route callbacks use to reach this activity.
 */
public class FileAttachmentActivity extends androidx.appcompat.app.c_2 implements FileAttachmentView {

    private static final String TAG = "com.dorvalin.attachment.file.view.impl.FileAttachmentActivity";

    // Key for extras
    public static final String KEY_IS_FILE_ATTACHMENT_SUCCESS = "KEY_IS_FILE_ATTACHMENT_SUCCESS";
    public static final String KEY_FILE_ATTACHMENT_ERROR_CODE = "KEY_FILE_ATTACHMENT_ERROR_CODE";

    public static final String KEY_ALLOW_MULTIPLE_SELECTION = "KEY_ALLOW_MULTIPLE_SELECTION";

    public static final int DEFAULT_VALUE = 0;

    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";

    private static final int REQUEST_PERMISSION_REQUEST_CODE = 101;
    public static final int FETCH_FILE_ATTACHMENTS_DETAIL_REQUEST_CODE = 102;

    public ApplicantCallback presenter;

    public boolean allowMultiple;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key defaults to true, but with no extras at all the field stays false.
            allowMultiple = extras.getBoolean(KEY_ALLOW_MULTIPLE_SELECTION, true);
        }
        presenter = new ApplicantCallback(this);
        // Cleared again in onDestroy; every callback below checks it for null, so late results
        // after destruction do nothing.
        presenter.view = this;

        // Every launch begins with the permission step; its answer comes back to onActivityResult
        // under REQUEST_PERMISSION_REQUEST_CODE.
        startActivityForResult(RequestUserPermissionActivity.createIntent(this, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION_REQUEST_CODE);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PERMISSION_REQUEST_CODE) {
            // RequestUserPermissionActivity returns RESULT_OK with a flag whether or not the
            // permission was granted; any other result, or no data, counts as a cancel.
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean isPermissionGranted = data.getBooleanExtra(RequestUserPermissionActivity.IS_PERMISSION_GRANTED, false);
                FileAttachmentView view = presenter.view;
                if (view != null) {
                    if (isPermissionGranted) {
                        // Permission granted: open the system file picker
                        FileAttachmentActivity activity = (FileAttachmentActivity) view;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        // Only a request: the picker may still return one uri even when multiple
                        // are allowed.
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, activity.allowMultiple);
                        try {
                            activity.startActivityForResult(Intent.createChooser(intent, null), FETCH_FILE_ATTACHMENTS_DETAIL_REQUEST_CODE);
                        } catch (ActivityNotFoundException ex) {
                            // No app can handle ACTION_GET_CONTENT; error code 2 is used only
                            // here, code 1 only for a denied permission.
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
                // Multiple picks arrive as ClipData, a single pick as getData; when ClipData is
                // present getData is ignored. Null items and uris are skipped, so the list can be
                // empty and is still processed.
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
                    final x_2 fm = activity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                    // Removing any earlier dialog under the same tag keeps at most one progress
                    // dialog.
                    Fragment prev = app.errors.H(FRAGMENT_TAG_PROGRESS_DIALOG);
                    if (prev != null) {
                        transaction.n(prev);
                    }
                    ProgressDialogFragment.ProgressDialogArguments progressDialogArguments = new ProgressDialogFragment.ProgressDialogArguments();
                    progressDialogArguments.title = null;
                    progressDialogArguments.message = message;
                    // Not cancelable, so it stays until dismissProgressDialog removes it.
                    progressDialogArguments.cancelable = false;
                    ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                    progressDialogFragment.dialogArguments = progressDialogArguments;
                    transaction.g(0, progressDialogFragment, FRAGMENT_TAG_PROGRESS_DIALOG, 1);
                    transaction.j();

                    // Map each picked uri, collect the results into one list and hand it to the presenter
                    h_2 source = new h_2<>(uriArrayList);
                    v2.b_2 mapper = new v2.b_2(presenter, 16);
                    com.google.gson.internal.c_2.S(2, "prefetch");
                    l_2 mapped;
                    // A source that yields its value directly is unwrapped now; a null value takes
                    // xl.d_2.g instead of going through the mapper.
                    if ((Object) source instanceof g_2) {
                        Object value = ((g_2) (Object) source).call();
                        mapped = value == null ? xl.d_2.g : new xl.l_2.b_2<>(value, mapper);
                    } else {
                        mapped = new xl.c_2<>(source, mapper);
                    }
                    com.google.gson.internal.c_2.S(16, "capacityHint");
                    o_2 listSingle = new o_2<>(mapped);
                    // The work is scheduled on workScheduler; onSuccess and onError are delivered
                    // through resultScheduler.
                    kl.o_2 workScheduler = gm.a_2.b;
                    Objects.requireNonNull(workScheduler, "scheduler is null");
                    kl.o_2 resultScheduler = ll.a_2.a();
                    // The int picks the ResultConsumer branch: 0 is the success consumer, 1 the
                    // error consumer.
                    ResultConsumer onSuccess = new ResultConsumer(presenter, 0);
                    ResultConsumer onError = new ResultConsumer(presenter, 1);
                    sl.d_2 observer = new sl.d_2<>(onSuccess, onError);
                    try {
                        yl.d_2 observeOnObserver = new yl.d_2<>(observer, resultScheduler);
                        try {
                            f subscribeOnObserver = new f<>(observeOnObserver, listSingle);
                            observeOnObserver.c(subscribeOnObserver);
                            ml.b_2 task = workScheduler.b(subscribeOnObserver);
                            // The scheduled task is stored into subscribeOnObserver.h.
                            pl.b_2.t(subscribeOnObserver.h, task);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            com.google.gson.internal.d_2.X(e);
                            NullPointerException failure = new NullPointerException("subscribeActual failed");
                            failure.initCause(e);
                            throw failure;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        com.google.gson.internal.d_2.X(e);
                        NullPointerException failure = new NullPointerException("subscribeActual failed");
                        failure.initCause(e);
                        throw failure;
                    }
                    // Registered so the g() call in onDestroy reaches this subscription.
                    presenter.disposables.b(observer);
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
            // Request codes not started here go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        // Disposables are handled before view is cleared, then view becomes null so results
        // arriving later find no view.
        presenter.disposables.g();
        presenter.view = null;
        super.onDestroy();
    }

    /**
     * Errors are returned with RESULT_OK; callers must read KEY_IS_FILE_ATTACHMENT_SUCCESS rather
     * than the result code. The code is sent as the name from EnumNameMapper.errorCodeName.
     */
    public final void finishWithError(int errorCode) {
        Intent intent = new Intent();
        intent.putExtra(KEY_IS_FILE_ATTACHMENT_SUCCESS, false);
        intent.putExtra(KEY_FILE_ATTACHMENT_ERROR_CODE, EnumNameMapper.errorCodeName(errorCode));
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void dismissProgressDialog() {
        final x_2 fm = getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
        Fragment prev = app.errors.H(FRAGMENT_TAG_PROGRESS_DIALOG);
        // Removed only if still added; the transaction is committed even when it holds nothing.
        if (prev != null && prev.isAdded()) {
            transaction.n(prev);
        }
        transaction.j();
    }
}

/*
 * Runs a camera-attachment flow as its own screen. On first creation it asks for storage
 * permission through a permission activity. If the app's manifest declares the camera permission,
 * it asks for that next, and then it hands off to the presenter to open the camera. Each step's
 * result comes back through onActivityResult, keyed by request code. A successful capture shows a
 * blocking progress dialog and maps the photo file to an attachment on a background thread. The
 * presenter holds the shared state: the view reference, the photo file and the subscription set.
 * Refusals and cancellations end the activity through finishCancelled or finishWithError.
 */
package com.dorvalin.attachment.camera.view.impl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import camerapresenter.CameraAttachmentPresenter;

import cameraview.CameraAttachmentView;

import com.dorvalin.userpermission.RequestUserPermissionActivity;


import evvelin.features.ats.R;



import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;





import dialog.ProgressDialogFragment;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

/**
 * Camera Activity to launch camera for taking pictures and retrieve the picture as attachment in the calling activity.
 */
public class CameraAttachmentActivity extends AppCompatActivity implements CameraAttachmentView {
	// Extra Key
	private static final String KEY_FILE_PREFIX_NAME = "KEY_FILE_PREFIX_NAME";

	private static final String KEY_IS_CAMERA_ATTACHMENT_SUCCESS = "KEY_IS_CAMERA_ATTACHMENT_SUCCESS";
	private static final String KEY_CAMERA_ATTACHMENT_ERROR_CODE = "KEY_CAMERA_ATTACHMENT_ERROR_CODE";
	private static final String IS_PERMISSION_GRANTED = "IS_PERMISSION_GRANTED";
	private static final String KEY_PHOTO_FILE_PATH = "KEY_PHOTO_FILE_PATH";

	/**
	 * Codes passed to finishWithError start at 1, because that method subtracts one to index an
	 * enum.
	 */
	public static final int NO_ERROR = 0;
	private static final int ERROR_PERMISSION_DENIED = 1;
	private static final int ERROR_PERMISSION_DENIED_CAMERA = 2;
	private static final int ERROR_CAMERA_NOT_OPENED = 3;
	private static final int ERROR_FINDING_FILE = 4;

	private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
	private static final int REQUEST_CODE_INTERANL_STORAGE_PERMISSION = 101;
	private static final int REQUEST_CODE_CAMERA_PERMISSION = 102;
	private static final int REQUEST_CODE_CAMERA_INTENT = 103;

	public String filePrefix;
	public CameraAttachmentPresenter presenter;

	/**
	 * onCreate overriding method while creating the Camera activity.
	 *
	 * @param savedInstanceState bundle data
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			filePrefix = extras.getString(KEY_FILE_PREFIX_NAME);
		}

		// The presenter gets the raw prefix, which stays null when the launching intent has no
		// extras.
		presenter = new CameraAttachmentPresenter(this, filePrefix);
		// The view is cleared again in onDestroy, so every later handler checks it for null before
		// using it.
		presenter.view = this;
		// Only a fresh start begins the permission chain; on recreation a request is already in
		// flight and its result still arrives here.
		if (savedInstanceState == null) {
			Intent requestIntent = RequestUserPermissionActivity.createIntent(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			startActivityForResult(requestIntent, REQUEST_CODE_INTERANL_STORAGE_PERMISSION);
		} else {
			String photoFilePath = savedInstanceState.getString(KEY_PHOTO_FILE_PATH);
			// Restoring the path lets a capture result that arrives after process recreation still
			// find the photo file.
			if (photoFilePath != null) {
				presenter.photoFile = new File(photoFilePath);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only a non-null photo file is saved, which matches the null check on restore in
		// onCreate.
		if (presenter.photoFile != null) {
			outState.putString(KEY_PHOTO_FILE_PATH, presenter.photoFile.getAbsolutePath());
		}
	}

	/**
	 * onDestroy overriding method.
	 */
	@Override
	public final void onDestroy() {
		CameraAttachmentPresenter presenter = this.presenter;
		// Subscriptions are disposed first, so onAttachmentReady and onAttachmentFailed cannot run
		// against a destroyed screen.
		presenter.disposables.dispose();
		presenter.view = null;
		super.onDestroy();
	}

	/**
	 * onActivityResult to handle the permission results and call the resultant caller with error code.
	 *
	 * @param requestCode request code for the corresponding result
	 * @param resultCode result code
	 * @param data resultant data
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_CODE_INTERANL_STORAGE_PERMISSION: {
				// A result code other than RESULT_OK, or missing data, is treated as a
				// cancellation at the check below, not as a denial.
				if (resultCode == RESULT_OK && data != null) {
					boolean isPermissionSuccess = data.getBooleanExtra(IS_PERMISSION_GRANTED, false);
					CameraAttachmentPresenter presenter = this.presenter;
					CameraAttachmentView view = presenter.view;
					if (view != null) {
						if (isPermissionSuccess) {
							// Ask for the camera permission only if the app declares it in its manifest.
							Context context = presenter.context;
							boolean cameraPermissionDeclared = false;
							// Any exception while reading package info leaves the flag false, so
							// the flow skips the camera permission request and opens the camera
							// directly.
							try {
								String[] requestedPermissions = context.getPackageManager()
										.getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
								// requestedPermissions can be null when the package declares none,
								// and then no camera permission counts as declared.
								if (requestedPermissions != null) {
									for (String permission : requestedPermissions) {
										if (permission.equals(Manifest.permission.CAMERA)) {
											cameraPermissionDeclared = true;
											break;
										}
									}
								}
							} catch (Exception e) {
								Log.wtf("jc.a", e);
							}
							if (cameraPermissionDeclared) {
								// The cast holds because onCreate sets the view to this activity.
								ComponentActivity activity = (CameraAttachmentActivity) presenter.view;
								activity.startActivityForResult(RequestUserPermissionActivity.createIntent(activity,
										Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION);
								// This break leaves the switch, so openCamera waits for the camera
								// permission result under REQUEST_CODE_CAMERA_PERMISSION.
								break;
							}
							presenter.openCamera();
							break;
						}
						((CameraAttachmentActivity) view).finishWithError(ERROR_PERMISSION_DENIED);
					}
					break;
				}
				CameraAttachmentView view = this.presenter.view;
				if (view != null) {
					((CameraAttachmentActivity) view).finishCancelled();
				}
				break;
			}
			case REQUEST_CODE_CAMERA_PERMISSION: {
				// This follows the same pattern as the storage case: an OK result with data is
				// checked for the granted flag, and anything else cancels.
				if (resultCode == RESULT_OK && data != null) {
					boolean isPermissionSuccess = data.getBooleanExtra(IS_PERMISSION_GRANTED, false);
					CameraAttachmentPresenter presenter = this.presenter;
					CameraAttachmentView view = presenter.view;
					if (view != null) {
						if (isPermissionSuccess) {
							presenter.openCamera();
							break;
						}
						((CameraAttachmentActivity) view).finishWithError(ERROR_PERMISSION_DENIED_CAMERA);
					}
					break;
				}
				CameraAttachmentView view = this.presenter.view;
				if (view != null) {
					((CameraAttachmentActivity) view).finishCancelled();
				}
				break;
			}
			case REQUEST_CODE_CAMERA_INTENT: {
				// The photo file must be set on the presenter beforehand or restored in onCreate;
				// if it is null, the result is ERROR_FINDING_FILE.
				if (resultCode == RESULT_OK) {
					CameraAttachmentPresenter presenter = this.presenter;
					CameraAttachmentView view = presenter.view;
					if (view != null) {
						if (presenter.photoFile != null) {
							CameraAttachmentActivity activity = (CameraAttachmentActivity) view;
							String message = activity.getString(R.string.get_attachment_detail_message);
							FragmentManager fragmentManager = activity.getSupportFragmentManager();
							FragmentTransaction transaction = fragmentManager.beginTransaction();
							// Removing any dialog left under the same tag in the same transaction
							// keeps only one progress dialog on screen.
							Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
							if (fragment != null) {
								transaction.remove(fragment);
							}
							ProgressDialogFragment.ProgressDialogArguments dialogData = new ProgressDialogFragment.ProgressDialogArguments();
							dialogData.title = null;
							dialogData.message = message;
							dialogData.cancelable = false;
							ProgressDialogFragment progressDialog = new ProgressDialogFragment();
							progressDialog.dialogArguments = dialogData;
							// Container id 0 attaches the fragment without putting it in a layout
							// view.
							transaction.add(0, progressDialog, FRAGMENT_TAG_PROGRESS_DIALOG);
							// Committing now, with state loss allowed, shows the dialog at once
							// and does not throw if state was already saved.
							transaction.commitNowAllowingStateLoss();

							// Process the captured file on a background scheduler and deliver the result on the main thread.
							// The mapping runs on the IO scheduler, and the results are delivered on the main thread.
							// onAttachmentReady handles the mapped value and onAttachmentFailed handles errors; the
							// subscription is tracked so that onDestroy can dispose it.
							presenter.disposables.add(Observable.just(Uri.fromFile(presenter.photoFile))
									.map(presenter::toAttachment)
									.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(presenter::onAttachmentReady, presenter::onAttachmentFailed));
							break;
						}
						((CameraAttachmentActivity) view).finishWithError(ERROR_FINDING_FILE);
					}
					break;
				}
				CameraAttachmentView view = this.presenter.view;
				if (view != null) {
					((CameraAttachmentActivity) view).finishCancelled();
				}
				break;
			}
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * Removes the progress dialog if it is shown.
	 */
	public final void dismissProgressDialog() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
		// Removing is skipped for a fragment that is not added, but the empty transaction is still
		// committed.
		if (fragment != null && fragment.isAdded()) {
			transaction.remove(fragment);
		}
		transaction.commitNowAllowingStateLoss();
	}

	/**
	 * Launches the camera app to capture an image into the given file.
	 *
	 * @param file target file for the captured image.
	 */
	public final void launchCamera(File file) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// When no app can handle the capture intent, the activity ends with
		// ERROR_CAMERA_NOT_OPENED instead.
		if (intent.resolveActivity(getPackageManager()) != null) {
			// FileProvider throws if the file is outside the paths configured for this authority.
			Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".attachmentfileprovider", file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// The grants let the camera app write the image through the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startActivityForResult(intent, REQUEST_CODE_CAMERA_INTENT);
		} else {
			CameraAttachmentView view = presenter.view;
			if (view != null) {
				((CameraAttachmentActivity) view).finishWithError(ERROR_CAMERA_NOT_OPENED);
			}
		}
	}

	/**
	 * Finishes with a cancelled result.
	 */
	public final void finishCancelled() {
		// No data intent is set, so the caller sees only the cancelled code.
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Finishes with an error result.
	 *
	 * @param errorCode type of the error
	 */
	public final void finishWithError(int errorCode) {
		Intent intent = new Intent();
		intent.putExtra(KEY_IS_CAMERA_ATTACHMENT_SUCCESS, false);
		// The code is clamped to at most 3 and then lowered by one to index the enum; for example
		// ERROR_FINDING_FILE (4) becomes min(4,3)-1 = 2, the same entry as
		// ERROR_CAMERA_NOT_OPENED.
		intent.putExtra(KEY_CAMERA_ATTACHMENT_ERROR_CODE, com.dorvalin.attachment.file.util.FileAttachmentConstants.ErrorCode.values()[Math.min(errorCode, 3) - 1].name());
		// Errors return RESULT_OK with the success flag set to false, so callers tell them apart
		// from a cancellation by that extra.
		setResult(RESULT_OK, intent);
		finish();
	}
}

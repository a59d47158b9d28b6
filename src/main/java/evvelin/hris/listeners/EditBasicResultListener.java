/*
 * Receives the result of an image activity for the basic profile edit screen and turns it into a
 * stored image that is handed on to EditProfilePictureActivity. The mode given at construction
 * picks how the image is read. Mode 0 loads a full bitmap from the content Uri in the result
 * intent's data. Any other mode takes a Bitmap from the intent's "data" extra. Both paths call the
 * fragment's saveProfileImage. When it returns a path, they start the picture screen for a result
 * with that path, the fragment's userId and its domain_name extra; a null path shows a retry
 * message instead.
 */
package evvelin.hris.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.activity.EditProfilePictureActivity;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment;

import java.io.IOException;

import kotlin.UninitializedPropertyAccessException;

public final class EditBasicResultListener implements ActivityResultCallback<ActivityResult> {

    /**
     * Selects the branch in onActivityResult: 0 reads a content Uri, and every other value reads a
     * Bitmap extra. It cannot change after construction.
     */
    public final int mode;
    public final EmployeeEditBasicFragment fragment;

    public EditBasicResultListener(EmployeeEditBasicFragment employeeEditBasicFragment, int mode) {
        this.mode = mode;
        this.fragment = employeeEditBasicFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            case 0:
                {
                    EmployeeEditBasicFragment employeeEditBasicFragment = fragment;
                    // Cancelled or failed results are ignored silently.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            Uri data = intent.getData();
                            try {
                                // Loads the full image through the content resolver. An
                                // IOException is logged and shows the retry message.
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(employeeEditBasicFragment.requireContext()
                                        .getContentResolver(), data);
                                // saveProfileImage returns a path string for the bitmap, or null,
                                // which takes the retry toast branch below.
                                String path = employeeEditBasicFragment.saveProfileImage(bitmap);
                                if (path != null) {
                                    EditProfilePictureActivity.Companion pictureCompanion = EditProfilePictureActivity.Companion;
                                    Context context = employeeEditBasicFragment.getContext();
                                    String userId = employeeEditBasicFragment.userId;
                                    // userId must be assigned on the fragment before a result
                                    // arrives. If it is still null, this throws as a Kotlin
                                    // lateinit read would, and the picture screen is not started.
                                    if (userId == null) {
                                        throw new UninitializedPropertyAccessException("lateinit property userId has not been initialized");
                                    }
                                    // Request code 10 marks the reply from the picture screen for
                                    // the fragment's onActivityResult. domain_name is the value
                                    // the fragment's getActivityExtra returns for that key.
                                    employeeEditBasicFragment.startActivityForResult(pictureCompanion.createIntent(context, path, userId).putExtra("domain_name", employeeEditBasicFragment.getActivityExtra("domain_name")), 10);
                                } else {
                                    Toast.makeText(employeeEditBasicFragment.getContext(), "Please try again", Toast.LENGTH_LONG).show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(employeeEditBasicFragment.getContext(), "Please try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    EmployeeEditBasicFragment employeeEditBasicFragment = fragment;
                    // As in mode 0, a result code other than RESULT_OK, a null intent or null
                    // extras end the method without any message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            BaseBundle extras = intent.getExtras();
                            if (extras != null) {
                                Object data = extras.get("data");
                                Bitmap bitmap;
                                // Anything stored under "data" that is not a Bitmap, null
                                // included, is treated as no image and shows the retry message.
                                if (data instanceof Bitmap) {
                                    bitmap = (Bitmap) data;
                                } else {
                                    bitmap = null;
                                }
                                if (bitmap != null) {
                                    String path = employeeEditBasicFragment.saveProfileImage(bitmap);
                                    if (path != null) {
                                        EditProfilePictureActivity.Companion pictureCompanion = EditProfilePictureActivity.Companion;
                                        Context context = employeeEditBasicFragment.getContext();
                                        String userId = employeeEditBasicFragment.userId;
                                        if (userId == null) {
                                            throw new UninitializedPropertyAccessException("lateinit property userId has not been initialized");
                                        }
                                        employeeEditBasicFragment.startActivityForResult(pictureCompanion.createIntent(context, path, userId).putExtra("domain_name", employeeEditBasicFragment.getActivityExtra("domain_name")), 10);
                                    } else {
                                        // Unlike mode 0, failures here go through the fragment's
                                        // showMessage on the binding root with the localized retry
                                        // string, not a toast.
                                        employeeEditBasicFragment.showMessage(employeeEditBasicFragment.getBinding().getRoot(), employeeEditBasicFragment.getString(R.string.pls_try_again));
                                    }
                                } else {
                                    employeeEditBasicFragment.showMessage(employeeEditBasicFragment.getBinding().getRoot(), employeeEditBasicFragment.getString(R.string.pls_try_again));
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}

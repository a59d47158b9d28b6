/*
 * Checks one runtime permission, whose name comes in the launching intent, and reports the outcome
 * to the caller. A permission already granted finishes at once; otherwise the system request is
 * shown and its answer is reported from onRequestPermissionsResult. Each reported outcome uses
 * RESULT_OK with the IS_PERMISSION_GRANTED boolean, so callers must read the extra and not the
 * result code.
 */
package com.dorvalin.userpermission;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;

public class RequestUserPermissionActivity extends AppCompatActivity {

    public final static String KEY_PERMISSION_NAME = "KEY_PERMISSION_NAME";
    public final static String IS_PERMISSION_GRANTED = "IS_PERMISSION_GRANTED";

    private static final int RC_MEDIA_PERMISSION_REQUEST_CODE = 501;

    public String permissionName;

    /**
     * The outcome comes back only as an activity result, so this intent must be started with
     * startActivityForResult.
     */
    public static Intent createIntent(Context context, String permission) {
        final Intent intent = new Intent(context, RequestUserPermissionActivity.class);
        intent.putExtra(KEY_PERMISSION_NAME, permission);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            permissionName = extras.getString(KEY_PERMISSION_NAME, null);
        }
        // A null or empty name finishes without setting a result, and the caller then sees
        // RESULT_CANCELED with no data.
        if (TextUtils.isEmpty(permissionName)) {
            finish();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED) {
            finishWithResult(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permissionName}, RC_MEDIA_PERMISSION_REQUEST_CODE);
        }

    }

    public final void finishWithResult(boolean isGranted) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(IS_PERMISSION_GRANTED, isGranted);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RC_MEDIA_PERMISSION_REQUEST_CODE) {
            // Only the first entry is read because only one permission is requested; an empty
            // array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finishWithResult(true);
            } else {
                finishWithResult(false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

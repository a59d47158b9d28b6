/*
 * Handles the launch screen's acknowledgement dialog. Either button saves the acknowledged version
 * and dismisses the dialog; the negative one then lets the activity continue by observing sync
 * state, the positive one opens the store page through RatingPrompt.
 */
package app.ui;

import android.app.Dialog;

import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;

import java.util.Objects;

import app.ui2.DialogHelper;
import prefs.AppPreferences;
import app.rating.RatingPrompt;
import startup.StartupHelper;

public final class AcknowledgementDialogListener implements DialogHelper.DialogCallback {
    public final LaunchScreenActivity activity;
    /**
     * The value written under acknowledgement_version whichever button the user picks.
     */
    public final int version;

    public AcknowledgementDialogListener(LaunchScreenActivity launchScreenActivity, int version) {
        this.activity = launchScreenActivity;
        this.version = version;
    }

    @Override // app.ui2.DialogHelper.DialogCallback
    public final void onCancel(Dialog dialog) {
        throw new UnsupportedOperationException();
    }

    @Override // app.ui2.DialogHelper.DialogCallback
    public final void onNegative2(Dialog dialog) {
        StartupHelper startupHelper = StartupHelper.getInstance();
        // Throws NullPointerException if the startup helper singleton is absent, before anything
        // is saved.
        Objects.requireNonNull(startupHelper);
        // Saved before dismissing, so the answer is recorded before the activity moves on.
        AppPreferences.INSTANCE.putInt("acknowledgement_version", this.version);
        dialog.dismiss();
        this.activity.observeSyncState();
    }

    @Override // app.ui2.DialogHelper.DialogCallback
    public final void onPositive2(Dialog dialog) {
        StartupHelper startupHelper = StartupHelper.getInstance();
        Objects.requireNonNull(startupHelper);
        AppPreferences.INSTANCE.putInt("acknowledgement_version", this.version);
        dialog.dismiss();
        RatingPrompt.openStore(this.activity.getApplicationContext());
    }
}

/*
 * Click handler for the onboarding screen's finishing buttons: it reports the click to the
 * analytics capture hook, marks onboarding as done in AppPreferences and closes the activity with
 * RESULT_OK.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ralrolor.evvelin.index.activity.OnboardingActivity;
import com.heapanalytics.android.internal.HeapInternal;

import prefs.AppPreferences;

public final class OnboardingFinishListener implements View.OnClickListener {
    public final int index;
    public final OnboardingActivity activity;

    public OnboardingFinishListener(OnboardingActivity onboardingActivity, int index) {
        this.index = index;
        this.activity = onboardingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The index chooses a branch, but both branches run the same steps, so 0 and any other
        // value behave alike.
        switch (this.index) {
            case 0:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // The flag is stored before the activity finishes. The caller then gets RESULT_OK.
                AppPreferences.INSTANCE.putBoolean("onboarding", true);
                // setResult comes before finish so the result code is the one delivered to the
                // launching activity.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                AppPreferences.INSTANCE.putBoolean("onboarding", true);
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
        }
    }
}

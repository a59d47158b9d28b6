package com.ralrolor.evvelin.timeoff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralrolor.evvelin.R;

import shared.app.core.timeoff.activity.SuccessTimeoutRunnable;
import ui.ErrorHandlingActivity;

/**
 * Success screen that forwards the result of the screen it launches back to its own caller, then
 * closes.
 */
public class TimeOffSuccessActivity extends ErrorHandlingActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Flags the result so the caller can tell a new time off was applied. A null intent is
            // passed back without the flag.
            data.putExtra("new time off applied", true);
        }
        // The child's result code is passed through unchanged.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_off_successful);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new runnable is posted on every resume and fires 3500 ms later.
        Runnable runnable = new SuccessTimeoutRunnable(this);
        Handler handler = new Handler();
        handler.postDelayed(runnable, 3500);
    }
}

package com.ralrolor.evvelin.timeoff.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralrolor.evvelin.R;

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
        // A new runnable is posted on every resume and fires 3500 ms later. It closes the screen
        // with the result its onActivityResult hands back: RESULT_OK, flagged as a new time off.
        Runnable runnable = () -> {
            if (!isFinishing()) {
                Intent data = new Intent();
                data.putExtra("new time off applied", true);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(runnable, 3500);
    }
}

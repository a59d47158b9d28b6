package com.ralrolor.evvelin.application;

import android.os.Bundle;

import com.ralrolor.evvelin.R;

import app.rating.RatingPrompt;
import ui.ErrorHandlingActivity;

/**
 * Blocking screen shown when the installed version is below the minimum (StartupHelper): the only
 * way on is the store page.
 */
public class HardUpdateActivity extends ErrorHandlingActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_hard_update;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.update_button).setOnClickListener(v -> RatingPrompt.openStore(getApplicationContext()));
    }

    @Override
    public void onBackPressed() {
        // Nothing to go back to: the app stays closed until it is updated.
        finishAffinity();
    }
}

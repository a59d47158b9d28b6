/*
 * Shows the migration message built by the AppMigrationManager that the application object holds,
 * and offers a close button that only finishes the screen. getIntent builds a plain explicit
 * intent with no extras.
 */
package com.ralrolor.evvelin.index.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.migration.AppMigrationManager;
import ui.ErrorHandlingActivity;

/**
 * Opened from Home's reinstall banner: tells the user until when this app keeps working and that
 * the new app must be installed.
 */
public class ReinstallExpiryActivity extends ErrorHandlingActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, ReinstallExpiryActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reinstall_expiry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the running application to be EvveLin.
        AppMigrationManager manager = ((EvveLin) getApplication()).getManager();
        TextView message = findViewById(R.id.reinstall_message);
        // The manager builds the text with this activity as its context.
        message.setText(manager.getMigrationMessage(this));
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }
}

package com.ralrolor.evvelin.login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralrolor.evvelin.R;

import ui.ErrorHandlingActivity;

/**
 * The login choice, also where logout lands: sign in with the company domain, or scan a QR code
 * from the web app.
 */
public class LoginDecisionActivity extends ErrorHandlingActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_decision;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.login_with_domain).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(R.id.login_with_qr).setOnClickListener(v -> startActivity(new Intent(this, QRCodeLoginActivity.class)));
    }
}

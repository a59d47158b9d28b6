package com.ralrolor.evvelin.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrolor.evvelin.R;

import java.util.Locale;

import app.login.ui.LoginActivityBase;
import app.login.ui.LoginEditorActionListener;

/**
 * First login step: the company domain. Next (or the keyboard's done key) checks it and opens the
 * credentials screen for it.
 */
public class LoginActivity extends LoginActivityBase {

    public static final int DEFAULT_VALUE = 0;

    public EditText domainInput;
    public TextView domainError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        domainInput = findViewById(R.id.domain_input);
        domainError = findViewById(R.id.domain_error);
        domainInput.setOnEditorActionListener(new LoginEditorActionListener(this, 0));
        findViewById(R.id.next_button).setOnClickListener(this::onNextClick);
        findViewById(R.id.domain_help).setOnClickListener(v -> startActivity(new Intent(this, DomainInfoHelpActivity.class)));
    }

    /**
     * An empty domain, or one that is not a host name, is refused with the domain error.
     */
    public final void onNextClick(View view) {
        String domain = domainInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        if (domain.isEmpty() || !Patterns.DOMAIN_NAME.matcher(domain).matches()) {
            domainError.setText(R.string.domain_error);
            domainError.setVisibility(View.VISIBLE);
            return;
        }
        domainError.setVisibility(View.GONE);
        Intent intent = new Intent(this, LoginCredentialsActivity.class);
        intent.putExtra("domain_name", domain);
        startActivity(intent);
    }
}

/*
 * Signs the user in to the chosen domain with a two-stage WorkManager chain. Both email/password
 * and the Google result build a Data request for login(). login() runs LoginWorker and, when it
 * succeeds, loadSession() runs SessionWorker. Each stage observes its own work and acts only once
 * the work has finished. The progress view is shown when login starts, and showLoginError hides it
 * again for every error path. The terms line is turned into three clickable spans.
 */
package com.ralrolor.evvelin.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.login.worker.LoginWorker;
import com.ralrolor.evvelin.login.worker.SessionWorker;
import com.ralrolor.googlesignin.GoogleSignInActivity;

import app.api.dispatch.ApiRequests;
import app.errors2.JsonUtils;
import app.login.ui.LoginCredentialsActivityBase;
import app.login.ui.LoginEditorActionListener;
import app.login.ui.PrivacyPolicySpan;
import app.login.ui.TermsOfServiceSpan;
import app.login.ui.ThirdPartyLicensesSpan;
import app.ui2.DialogHelper;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import login.VendorLoginCallback;
import navigation.AppNavigator;

/**
 * Second login step: email and password (api 1054) or Google sign-in (api 1055) for the domain
 * chosen before. LoginWorker saves the login, SessionWorker loads the session, then Home opens (a vendor
 * account gets the vendor message instead).
 */
public class LoginCredentialsActivity extends LoginCredentialsActivityBase {

    public static final int DEFAULT_VALUE = 0;
    /**
     * onActivityResult handles only results that carry this request code.
     */
    public static final int REQUEST_GOOGLE_SIGN_IN = 1000;

    public String domain;
    public EditText emailInput;
    public EditText passwordInput;
    public TextView errorText;
    public View progress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_credentials;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the previous step. It is shown in the domain label and sent as host in every
        // request and in the session sync.
        domain = getIntent().getStringExtra("domain_name");
        emailInput = findViewById(R.id.email_input);
        passwordInput = findViewById(R.id.password_input);
        errorText = findViewById(R.id.login_error);
        progress = findViewById(R.id.login_progress);
        ((TextView) findViewById(R.id.domain_label)).setText(domain);
        passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this, 1));
        findViewById(R.id.login_button).setOnClickListener(this::performLogin);
        findViewById(R.id.google_sign_in_button).setOnClickListener(v -> {
            Intent intent = new Intent(this, GoogleSignInActivity.class);
            intent.putExtra("EXTRA_KEY_SERVER_CLIENT_ID", getString(R.string.server_client_id));
            startActivityForResult(intent, REQUEST_GOOGLE_SIGN_IN);
        });
        findViewById(R.id.forgot_password).setOnClickListener(v -> {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("organisationDomain", domain);
            startActivity(intent);
        });
        TextView terms = findViewById(R.id.terms_text);
        String privacy = getString(R.string.privacy_policy);
        String termsOfService = getString(R.string.terms_of_service);
        String licenses = getString(R.string.third_party_licenses);
        // The format string gets the terms, privacy and licenses texts in that order, and each is
        // then found in the result by text search.
        String text = getString(R.string.login_terms, termsOfService, privacy, licenses);
        SpannableString spannable = new SpannableString(text);
        setSpan(spannable, text, termsOfService, new TermsOfServiceSpan(this));
        setSpan(spannable, text, privacy, new PrivacyPolicySpan(this));
        setSpan(spannable, text, licenses, new ThirdPartyLicensesSpan(this));
        terms.setText(spannable);
        // Without a LinkMovementMethod the clickable spans would not receive taps.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void setSpan(SpannableString spannable, String text, String part, Object span) {
        // Only the first occurrence is linked. If the text is not found in the formatted string,
        // no span is set and the text stays plain.
        int start = text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Checks the email and password, then signs in with them.
     */
    public final void performLogin(View view) {
        // The email is trimmed but the password is not, so leading or trailing spaces count as
        // part of it.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // The email is checked first, so when both fields are bad only the email error shows.
        if (!AppNavigator.isValidEmail(email)) {
            showLoginError(getString(R.string.email_error));
            return;
        }
        if (password.isEmpty()) {
            showLoginError(getString(R.string.password_error));
            return;
        }
        login(new Data.Builder()
                .putInt("api_code", 1054)
                .putString("host", domain)
                .putString("email_Address", email)
                .putString("password", password)
                .build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a result without data, are ignored and no error is shown.
        if (requestCode != REQUEST_GOOGLE_SIGN_IN || data == null) {
            return;
        }
        String idToken = data.getStringExtra("EXTRA_KEY_ID_TOKEN");
        // A missing success flag counts as failure, and so does a missing token.
        if (!data.getBooleanExtra("EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS", false) || idToken == null) {
            showLoginError(getString(R.string.google_sign_in_failed));
            return;
        }
        login(new Data.Builder()
                .putInt("api_code", 1055)
                .putString("host", domain)
                .putString("id_token", idToken)
                .putString("platform", "android")
                .build());
    }

    /**
     * Runs LoginWorker with the request; on success loads the session, on failure shows the
     * server's error.
     */
    public final void login(Data request) {
        // Hides any earlier error before showing the progress view.
        errorText.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(LoginWorker.class).setInputData(request).build();
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(work);
        // Bound to this activity's lifecycle. Intermediate states are skipped, and every finished
        // state other than SUCCEEDED, including FAILED and CANCELLED, goes to onFailure.
        workManager.getWorkInfoByIdLiveData(work.getId()).observe(this, workInfo -> {
            if (workInfo == null || !workInfo.getState().isFinished()) {
                return;
            }
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                loadSession();
            } else {
                onFailure(workInfo.getOutputData());
            }
        });
    }

    public final void loadSession() {
        // SessionWorker.enqueue returns the queued request, so its id can be observed the same way
        // as the login work.
        OneTimeWorkRequest work = SessionWorker.enqueue(ApiRequests.buildHostSyncRequest(domain), this);
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(work.getId()).observe(this, workInfo -> {
            if (workInfo == null || !workInfo.getState().isFinished()) {
                return;
            }
            // The vendor flag defaults to false when the worker's output lacks it.
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED && workInfo.getOutputData().getBoolean("vendor", false)) {
                // A vendor account cannot use the app: the vendor message signs it out again (as SessionManager does).
                DialogHelper.getInstance().showOkDialog(this, R.string.vendor_login_message, new VendorLoginCallback(this));
            } else if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("user_Id", workInfo.getOutputData().getString("user_id"));
                intent.putExtra("domain_name", workInfo.getOutputData().getString("domain_name"));
                // Clearing the task drops the login screens, so going back from Home does not
                // return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                onFailure(workInfo.getOutputData());
            }
        });
    }

    public final void onFailure(Data output) {
        // The worker's error is a JSON string. When it is absent, errorResponse stays null and the
        // generic message is used.
        String error = output.getString("error");
        ErrorResponse errorResponse = error == null ? null : JsonUtils.fromJsonWithAuth(error, ErrorResponse.class, this);
        // The server's own message is shown unless it is empty or the code is "10001". For
        // example, ErrorCode "10001" with any message falls through to getErrorMessage.
        String message = errorResponse != null && errorResponse.ErrorMessage != null && !errorResponse.ErrorMessage.isEmpty()
                && !"10001".equals(errorResponse.ErrorCode)
                ? errorResponse.ErrorMessage
                : getErrorMessage(errorResponse, true, true);
        showLoginError(message);
    }

    public final void showLoginError(String message) {
        // Every error path ends here, so the progress view is hidden whenever an error is shown.
        progress.setVisibility(View.GONE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}

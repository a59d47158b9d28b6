/*
 * Runs a one-shot Google sign-in and hands its outcome back to the launching activity. onCreate
 * reads the server client id from the extras, builds a client that asks for the email and an id
 * token, and launches the sign-in intent on first creation only. onActivityResult turns the
 * returned intent into an account or an error status, and finishWithResult packs success, email,
 * token, status and message into the result intent. Before finishing, it signs the client out.
 */
package com.ralrolor.googlesignin;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;


/**
 * Activity that runs the Google sign-in flow and returns the result to the caller.
 */
public class GoogleSignInActivity extends FragmentActivity {
	private static final int RC_SIGN_IN_INT = 0x12d;
	private static final String KEY_SERVER_CLIENT_ID = "EXTRA_KEY_SERVER_CLIENT_ID";
	private static final String KEY_IS_GOOGLE_LOGIN_SUCCESS = "EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS";
	private static final String KEY_EMAIL = "EXTRA_KEY_EMAIL";
	private static final String KEY_ID_TOKEN = "EXTRA_KEY_ID_TOKEN";
	private static final String ERROR_STATUS = "EXTRA_ERROR_STATUS";
	private static final String ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";
	public static final int NO_ERROR = 0;
	/**
	 * This status is reported when no ApiException supplies a code, as when the account is null or
	 * the result is not OK without an ApiException.
	 */
	private static final int AUTHENTICATION_FAILED = 600;

	public String serverClientId;

	public GoogleSignInClient signInClient;

	/**
	 * onCreate
	 *
	 * @param savedInstanceState bundle
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			serverClientId = extras.getString(KEY_SERVER_CLIENT_ID, null);
		}

		// Without a client id the activity finishes without calling setResult, so the caller
		// receives the default RESULT_CANCELED.
		if(this.serverClientId == null) {
			finish();
			return;
		}

		// Email and an id token for the caller's server client id, on top of the default sign-in.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestIdToken(this.serverClientId)
				.build();

		GoogleSignInClient client = GoogleSignIn.getClient(this, gso);
		// The client is kept so finishWithResult can sign out through it.
		signInClient = client;

		// A recreated activity does not relaunch sign-in; the pending result still returns here.
		if (savedInstanceState == null) {
			startActivityForResult(client.getSignInIntent(), RC_SIGN_IN_INT);
		}
	}

	/**
	 * onActivityResult
	 *
	 * @param requestCode request code
	 * @param resultCode  result code
	 * @param data        Intent
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SIGN_IN_INT) {
			GoogleSignInAccount account;
			if (resultCode == RESULT_OK && data != null) {
				// getResult throws the ApiException carried by the task, and its status code is
				// passed to the caller.
				Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
				try {
					account = task.getResult(ApiException.class);
					if (account != null) {
						finishWithResult(true, account.getEmail(), account.getIdToken(), null, null);
					} else finishWithResult(false, null, null, AUTHENTICATION_FAILED, "GoogleSignInAccount is null");
				} catch (ApiException e) {
					finishWithResult(false, null, null, e.getStatusCode(), e.getMessage());
				}
			} else if (data != null) {
				// Even when the result code is not OK, the returned intent may hold a status that
				// explains the failure.
				Throwable e = GoogleSignIn.getSignedInAccountFromIntent(data).getException();
				if (e instanceof ApiException) {
					finishWithResult(false, null, null, ((ApiException) e).getStatusCode(), e.getMessage());
				} else {
					finishWithResult(false, null, null, AUTHENTICATION_FAILED, "error : resultCode : " + resultCode + " data is not null");
				}
			} else {
				finishWithResult(false, null, null, AUTHENTICATION_FAILED, "error : resultCode : " + resultCode + " data is null : " + (data == null ? "true" : "false"));
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Signs out of the sign-in client and finishes with the given result.
	 *
	 * @param isSuccess    boolean
	 * @param email        email
	 * @param idToken      id token
	 * @param errorStatus  error status code
	 * @param errorMessage error string
	 */
	public final void finishWithResult(boolean isSuccess, String email, String idToken, Integer errorStatus, String errorMessage) {
		// The listener is empty, so finishing does not wait for sign-out to complete.
		signInClient.signOut().addOnCompleteListener(this, task -> { });
		Intent results = new Intent();
		results.putExtra(KEY_IS_GOOGLE_LOGIN_SUCCESS, isSuccess);
		results.putExtra(KEY_EMAIL, email);
		results.putExtra(KEY_ID_TOKEN, idToken);
		// errorStatus is null on success, so this extra is present but null in that case.
		results.putExtra(ERROR_STATUS, errorStatus);
		results.putExtra(ERROR_MESSAGE, errorMessage);
		setResult(RESULT_OK, results);
		finish();
	}
}

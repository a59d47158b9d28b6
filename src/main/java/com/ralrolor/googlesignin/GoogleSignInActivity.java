package com.ralrolor.googlesignin;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import shimmer.ShimmerBrushFactory;

import signin.GoogleSignInHelper;

import signinintent.SignInIntentFactory;

import tasks.Task2;

/**
 * Activity that runs the Google sign-in flow and returns the result to the caller.
 */
public class GoogleSignInActivity extends FragmentActivity {
	/**
	 * Request code for the sign-in intent. onActivityResult handles only this code and passes any
	 * other code to super.
	 */
	private static final int RC_SIGN_IN_INT = 0x12d;
	private static final String KEY_SERVER_CLIENT_ID = "EXTRA_KEY_SERVER_CLIENT_ID";
	private static final String KEY_IS_GOOGLE_LOGIN_SUCCESS = "EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS";
	private static final String KEY_EMAIL = "EXTRA_KEY_EMAIL";
	private static final String KEY_ID_TOKEN = "EXTRA_KEY_ID_TOKEN";
	private static final String ERROR_STATUS = "EXTRA_ERROR_STATUS";
	private static final String ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";
	public static final int NO_ERROR = 0;
	private static final int AUTHENTICATION_FAILED = 600;

	public String serverClientId;

	public GoogleSignInHelper signInClient;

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

		// With no server client id, the activity finishes without calling setResult, so the caller
		// receives RESULT_CANCELED and no extras.
		if(this.serverClientId == null) {
			finish();
			return;
		}

		GoogleSignInOptions gso = GoogleSignInOptions.r;
		GoogleSignInOptions defaultOptions = gso;
		Objects.requireNonNull(defaultOptions, "null reference");
		// Copy the scopes into a new set so that adding and removing below does not touch the
		// shared default options.
		Set<Scope> scopes = new HashSet<>(defaultOptions.h);
		boolean serverAuthCodeRequested = defaultOptions.k;
		boolean forceCodeForRefreshToken = defaultOptions.l;

		String existingServerClientId = defaultOptions.m;
		Account selectedAccount = defaultOptions.i;

		String hostedDomain = defaultOptions.n;
		Map extensions = GoogleSignInOptions.x1(gso.o);
		String logSessionId = defaultOptions.p;

		scopes.add(GoogleSignInOptions.s);

		String serverClientid = this.serverClientId;
		Preconditions.checkNotEmpty(serverClientid);
		// Fails if the default options already carry a server client id that differs from the one
		// passed in.
		Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(serverClientid), "two different server client ids provided");
		// Scope u is dropped whenever scope v is present, so the two never reach the new options
		// together.
		if (scopes.contains(GoogleSignInOptions.v)) {
			Scope scope = GoogleSignInOptions.u;
			if (scopes.contains(scope)) {
				scopes.remove(scope);
			}
		}
		// Scope s was added above, so the set is never empty here and scope t is always added.
		if (selectedAccount == null || !scopes.isEmpty()) {
			scopes.add(GoogleSignInOptions.t);
		}
		
		// Rebuild the options with the adjusted scopes and the caller's server client id. The
		// other fields come from the defaults.
		gso = new GoogleSignInOptions(3, new ArrayList<>(scopes),
				selectedAccount, true,
				serverAuthCodeRequested, forceCodeForRefreshToken, serverClientid, hostedDomain, extensions, logSessionId);


		GoogleSignInHelper client = new GoogleSignInHelper(this, gso);
		signInClient = client;

		// Pick the sign-in intent that matches the available sign-in implementation.
		Context context = client.context;
		int implementation = client.implementationType();
		// The implementation type maps to the intent like this: 3 (index 2) uses the
		// APPAUTH_SIGN_IN action, 4 (index 3) uses the plain intent, and any other type gets the
		// NO_IMPL action.
		int implementationIndex = implementation - 1;
		if (implementation == 0) {
			throw null;
		}
		Intent signInIntent;
		if (implementationIndex != 2) {
			if (implementationIndex != 3) {
				GoogleSignInOptions clientOptions = (GoogleSignInOptions) client.apiOptions;
				SignInIntentFactory.logger.log("getNoImplementationSignInIntent()");
				signInIntent = SignInIntentFactory.createSignInIntent(context, clientOptions);
				signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
			} else {
				signInIntent = SignInIntentFactory.createSignInIntent(context, (GoogleSignInOptions) client.apiOptions);
			}
		} else {
			GoogleSignInOptions clientOptions = (GoogleSignInOptions) client.apiOptions;
			SignInIntentFactory.logger.log("getFallbackSignInIntent()");
			signInIntent = SignInIntentFactory.createSignInIntent(context, clientOptions);
			signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
		}

		startActivityForResult(signInIntent, RC_SIGN_IN_INT);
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
			// An account is read only when the result is RESULT_OK and data is present. A null
			// account is reported as AUTHENTICATION_FAILED (600).
			if (resultCode == RESULT_OK && data != null) {
				Task2<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
				try {
					account = task.getResult(ApiException.class);
					if (account != null) {
						finishWithResult(true, account.j, account.i, null, null);
					} else finishWithResult(false, null, null, AUTHENTICATION_FAILED, "GoogleSignInAccount is null");
				} catch (ApiException e) {
					finishWithResult(false, null, null, e.g.h, e.getMessage());
				}
			} else if (data != null) {
				Throwable e = GoogleSignIn.getSignedInAccountFromIntent(data).getException();
				if (e instanceof ApiException) {
					finishWithResult(false, null, null, ((ApiException) e).g.h, e.getMessage());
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
		// Sign-out is started but not awaited. The result is set and the activity finishes
		// whatever the outcome of the sign-out.
		signInClient.signOut().addOnCompleteListener(this, new ShimmerBrushFactory());
		Intent results = new Intent();
		results.putExtra(KEY_IS_GOOGLE_LOGIN_SUCCESS, isSuccess);
		results.putExtra(KEY_EMAIL, email);
		results.putExtra(KEY_ID_TOKEN, idToken);
		results.putExtra(ERROR_STATUS, errorStatus);
		results.putExtra(ERROR_MESSAGE, errorMessage);
		// The result code is always RESULT_OK, even on failure, so callers must read
		// KEY_IS_GOOGLE_LOGIN_SUCCESS and ERROR_STATUS. errorStatus is null on success.
		setResult(RESULT_OK, results);
		finish();
	}
}

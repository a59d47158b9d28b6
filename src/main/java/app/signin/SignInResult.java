/*
 * Pairs a Google sign-in account with the Status of the attempt and exposes that status through
 * StatusResult; both fields are public and can be reassigned.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.StatusResult;

public final class SignInResult implements StatusResult {
    public GoogleSignInAccount account;
    public Status status;

    public SignInResult(GoogleSignInAccount signInAccount, Status status) {
        this.account = signInAccount;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}

/*
 * Injects the credentials activity through Hilt when its context becomes available, using the
 * generated component cast to LoginCredentialsInjector.
 */
package app.login.ui;

import android.content.Context;

import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;

public final class LoginCredentialsContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
	public final LoginCredentialsActivityBase activity;

	public LoginCredentialsContextListener(LoginCredentialsActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
        LoginCredentialsActivityBase loginCredentialsActivityBase = this.activity;
        // Inject only once, the first time a context becomes available
        if (!loginCredentialsActivityBase.injected) {
            // Marking injected before the call means repeated context callbacks do nothing. The
            // cast requires the activity to be a LoginCredentialsActivity, otherwise
            // ClassCastException is thrown.
            loginCredentialsActivityBase.injected = true;
            ((LoginCredentialsInjector) loginCredentialsActivityBase.generatedComponent()).injectLoginCredentialsActivity((LoginCredentialsActivity) loginCredentialsActivityBase);
        }
    }
}

/*
 * Performs the Hilt injection of the login activity once its context is available, by casting the
 * activity's generated component to LoginActivityInjector.
 */
package app.login.ui;

import android.content.Context;

import com.ralrolor.evvelin.login.activity.LoginActivity;

public final class LoginActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
	public final LoginActivityBase activity;

	public LoginActivityContextListener(LoginActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
        LoginActivityBase loginActivityBase = this.activity;
        // Inject only once, the first time a context becomes available
        if (!loginActivityBase.injected) {
            // Setting the flag first makes any later callback skip injection. The cast throws
            // ClassCastException unless the activity is a LoginActivity.
            loginActivityBase.injected = true;
            ((LoginActivityInjector) loginActivityBase.generatedComponent()).injectLoginActivity((LoginActivity) loginActivityBase);
        }
    }
}

/*
 * Injection entry point that the login activity's generated component is cast to.
 */
package app.login.ui;

import com.ralrolor.evvelin.login.activity.LoginActivity;

public interface LoginActivityInjector {
	void injectLoginActivity(LoginActivity loginActivity);
}

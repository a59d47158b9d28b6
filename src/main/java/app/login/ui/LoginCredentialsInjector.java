/*
 * Injection entry point for the credentials activity's generated component.
 */
package app.login.ui;

import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;

public interface LoginCredentialsInjector {
	void injectLoginCredentialsActivity(LoginCredentialsActivity loginCredentialsActivity);
}

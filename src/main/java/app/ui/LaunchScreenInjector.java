/*
 * Entry point the generated component is cast to so it can inject the launch screen activity.
 */
package app.ui;

public interface LaunchScreenInjector {
    void injectLaunchScreen();
}

/*
 * Entry point the generated component is cast to so it can inject the home activity.
 */
package app.ui;

public interface HomeInjector {
    void injectHome();
}

/*
 * Declares the hook that injects dependencies into a ViewInterviewFragment instance.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view;

public interface ViewInterviewFragment_GeneratedInjector {
    void injectViewInterviewFragment(ViewInterviewFragment arg1);
}

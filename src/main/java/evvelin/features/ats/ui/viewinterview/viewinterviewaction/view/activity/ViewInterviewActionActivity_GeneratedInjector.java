/*
 * Injection hook that Hilt_ViewInterviewActionActivity calls after casting its activity component
 * to this type.
 */
package evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity;

public interface ViewInterviewActionActivity_GeneratedInjector {
   void injectViewInterviewActionActivity(ViewInterviewActionActivity viewInterviewActionActivity);
}

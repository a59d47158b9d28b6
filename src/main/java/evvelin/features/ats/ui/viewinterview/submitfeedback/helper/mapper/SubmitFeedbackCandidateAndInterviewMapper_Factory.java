/*
 * Builds SubmitFeedbackCandidateAndInterviewMapper objects as a javax.inject.Provider. The
 * constructor only stores the three dependency providers. Each get() pulls one Context, one
 * ViewInterviewUtility and one CoroutineDispatcher from them and passes all three to the mapper
 * constructor through newInstance. create() and the public constructor build the same factory.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper;

import android.content.Context;

import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitFeedbackCandidateAndInterviewMapper_Factory implements Provider<SubmitFeedbackCandidateAndInterviewMapper> {
  /**
   * The constructor holds these providers without calling them; they are read only inside get(),
   * once per mapper built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ViewInterviewUtility> viewInterviewUtilityProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SubmitFeedbackCandidateAndInterviewMapper_Factory(Provider<Context> contextProvider,
      Provider<ViewInterviewUtility> viewInterviewUtilityProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.viewInterviewUtilityProvider = viewInterviewUtilityProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SubmitFeedbackCandidateAndInterviewMapper get() {
    // Java evaluates arguments left to right, so the Context provider is queried first; the order
    // matches the mapper constructor's parameter list.
    return newInstance(contextProvider.get(), viewInterviewUtilityProvider.get(), dispatcherProvider.get());
  }

  public static SubmitFeedbackCandidateAndInterviewMapper_Factory create(
      Provider<Context> contextProvider, Provider<ViewInterviewUtility> viewInterviewUtilityProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SubmitFeedbackCandidateAndInterviewMapper_Factory(contextProvider, viewInterviewUtilityProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the three values build a mapper without any providers.
   */
  public static SubmitFeedbackCandidateAndInterviewMapper newInstance(Context context,
      ViewInterviewUtility viewInterviewUtility, CoroutineDispatcher dispatcher) {
    return new SubmitFeedbackCandidateAndInterviewMapper(context, viewInterviewUtility, dispatcher);
  }
}

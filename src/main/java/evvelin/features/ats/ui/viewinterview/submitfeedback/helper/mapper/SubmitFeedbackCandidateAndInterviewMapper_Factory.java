package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper;

import android.content.Context;

import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility;

import inject.InstanceProvider;

import in.Dispatcher;

/**
 * Supplies a SubmitFeedbackCandidateAndInterviewMapper. Nothing is cached here, so each get()
 * builds a new mapper.
 */
public final class SubmitFeedbackCandidateAndInterviewMapper_Factory implements InstanceProvider<SubmitFeedbackCandidateAndInterviewMapper> {
  private final InstanceProvider<Context> contextProvider;

  private final InstanceProvider<ViewInterviewUtility> viewInterviewUtilityProvider;

  private final InstanceProvider<Dispatcher> dispatcherProvider;

  public SubmitFeedbackCandidateAndInterviewMapper_Factory(InstanceProvider<Context> contextProvider,
      InstanceProvider<ViewInterviewUtility> viewInterviewUtilityProvider,
      InstanceProvider<Dispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.viewInterviewUtilityProvider = viewInterviewUtilityProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SubmitFeedbackCandidateAndInterviewMapper get() {
    // Every provider is asked again on each call. Arguments follow the constructor order: context,
    // utility, dispatcher.
    return newInstance(contextProvider.get(), viewInterviewUtilityProvider.get(), dispatcherProvider.get());
  }

  public static SubmitFeedbackCandidateAndInterviewMapper_Factory create(
      InstanceProvider<Context> contextProvider, InstanceProvider<ViewInterviewUtility> viewInterviewUtilityProvider,
      InstanceProvider<Dispatcher> dispatcherProvider) {
    return new SubmitFeedbackCandidateAndInterviewMapper_Factory(contextProvider, viewInterviewUtilityProvider, dispatcherProvider);
  }

  public static SubmitFeedbackCandidateAndInterviewMapper newInstance(Context context,
      ViewInterviewUtility viewInterviewUtility, Dispatcher dispatcher) {
    return new SubmitFeedbackCandidateAndInterviewMapper(context, viewInterviewUtility, dispatcher);
  }
}

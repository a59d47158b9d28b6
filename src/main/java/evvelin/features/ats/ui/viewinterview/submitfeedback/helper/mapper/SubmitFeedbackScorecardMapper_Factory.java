package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper;

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper;

import inject.InstanceProvider;

import in.Dispatcher;

/**
 * Provides a SubmitFeedbackScorecardMapper; each get() builds a new instance.
 */
public final class SubmitFeedbackScorecardMapper_Factory implements InstanceProvider<SubmitFeedbackScorecardMapper> {
  private final InstanceProvider<Dispatcher> dispatcherProvider;

  private final InstanceProvider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider;

  public SubmitFeedbackScorecardMapper_Factory(InstanceProvider<Dispatcher> dispatcherProvider,
      InstanceProvider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.feedbackQuestionsMapperProvider = feedbackQuestionsMapperProvider;
  }

  @Override
  public SubmitFeedbackScorecardMapper get() {
    // Dispatcher first, FeedbackQuestionsMapper second, as the constructor expects; the two types
    // differ, so a swap fails to compile.
    return newInstance(dispatcherProvider.get(), feedbackQuestionsMapperProvider.get());
  }

  public static SubmitFeedbackScorecardMapper_Factory create(InstanceProvider<Dispatcher> dispatcherProvider,
      InstanceProvider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider) {
    return new SubmitFeedbackScorecardMapper_Factory(dispatcherProvider, feedbackQuestionsMapperProvider);
  }

  public static SubmitFeedbackScorecardMapper newInstance(Dispatcher dispatcher,
      FeedbackQuestionsMapper feedbackQuestionsMapper) {
    return new SubmitFeedbackScorecardMapper(dispatcher, feedbackQuestionsMapper);
  }
}

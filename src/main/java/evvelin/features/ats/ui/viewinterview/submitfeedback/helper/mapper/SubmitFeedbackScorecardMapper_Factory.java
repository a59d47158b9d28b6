/*
 * Supplies SubmitFeedbackScorecardMapper objects, each built from one CoroutineDispatcher and one
 * FeedbackQuestionsMapper read from stored providers at get() time. FeedbackQuestionsMapper is
 * also a dependency of SubmitFeedbackMapper. The scorecard mapper and its parent therefore each
 * get whatever the FeedbackQuestionsMapper provider yields on their own calls.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper;

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitFeedbackScorecardMapper_Factory implements Provider<SubmitFeedbackScorecardMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider;

  public SubmitFeedbackScorecardMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.feedbackQuestionsMapperProvider = feedbackQuestionsMapperProvider;
  }

  @Override
  public SubmitFeedbackScorecardMapper get() {
    // CoroutineDispatcher first, FeedbackQuestionsMapper second, as the constructor expects; the two types
    // differ, so a swap fails to compile.
    return newInstance(dispatcherProvider.get(), feedbackQuestionsMapperProvider.get());
  }

  /**
   * Forwards straight to the constructor and reads neither provider.
   */
  public static SubmitFeedbackScorecardMapper_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider) {
    return new SubmitFeedbackScorecardMapper_Factory(dispatcherProvider, feedbackQuestionsMapperProvider);
  }

  /**
   * Bypasses the providers for callers that already hold a dispatcher and a questions mapper.
   */
  public static SubmitFeedbackScorecardMapper newInstance(CoroutineDispatcher dispatcher,
      FeedbackQuestionsMapper feedbackQuestionsMapper) {
    return new SubmitFeedbackScorecardMapper(dispatcher, feedbackQuestionsMapper);
  }
}

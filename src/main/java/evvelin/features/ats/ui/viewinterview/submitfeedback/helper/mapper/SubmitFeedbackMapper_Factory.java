/*
 * Supplies SubmitFeedbackMapper objects, each combining a CoroutineDispatcher with three narrower
 * mappers. Each get() asks the four stored providers for one value apiece and hands them to
 * newInstance. The order is dispatcher, candidate-and-interview mapper, feedback-questions mapper,
 * then scorecard mapper, matching the SubmitFeedbackMapper constructor. Two of those mapper types
 * have their own factories in this package, and their get() also constructs a new object on every
 * call.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper;

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitFeedbackMapper_Factory implements Provider<SubmitFeedbackMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Whatever this provider returns on a given get() is the candidate-and-interview mapper the new
   * SubmitFeedbackMapper receives.
   */
  private final Provider<SubmitFeedbackCandidateAndInterviewMapper> candidateAndInterviewDetailsMapperProvider;

  private final Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider;

  private final Provider<SubmitFeedbackScorecardMapper> scorecardMapperProvider;

  public SubmitFeedbackMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SubmitFeedbackCandidateAndInterviewMapper> candidateAndInterviewDetailsMapperProvider,
      Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider,
      Provider<SubmitFeedbackScorecardMapper> scorecardMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.candidateAndInterviewDetailsMapperProvider = candidateAndInterviewDetailsMapperProvider;
    this.feedbackQuestionsMapperProvider = feedbackQuestionsMapperProvider;
    this.scorecardMapperProvider = scorecardMapperProvider;
  }

  @Override
  public SubmitFeedbackMapper get() {
    // All four providers are called on every get(), so whether the nested mappers are shared or
    // fresh for each SubmitFeedbackMapper depends only on what those providers return.
    return newInstance(dispatcherProvider.get(), candidateAndInterviewDetailsMapperProvider.get(), feedbackQuestionsMapperProvider.get(), scorecardMapperProvider.get());
  }

  public static SubmitFeedbackMapper_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SubmitFeedbackCandidateAndInterviewMapper> candidateAndInterviewDetailsMapperProvider,
      Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider,
      Provider<SubmitFeedbackScorecardMapper> scorecardMapperProvider) {
    return new SubmitFeedbackMapper_Factory(dispatcherProvider, candidateAndInterviewDetailsMapperProvider, feedbackQuestionsMapperProvider, scorecardMapperProvider);
  }

  /**
   * The argument list mirrors the SubmitFeedbackMapper constructor one to one, so a change to that
   * constructor means changing the fields, constructor, create(), get() and this method together.
   */
  public static SubmitFeedbackMapper newInstance(CoroutineDispatcher dispatcher,
      SubmitFeedbackCandidateAndInterviewMapper candidateAndInterviewDetailsMapper,
      FeedbackQuestionsMapper feedbackQuestionsMapper, SubmitFeedbackScorecardMapper scorecardMapper) {
    return new SubmitFeedbackMapper(dispatcher, candidateAndInterviewDetailsMapper, feedbackQuestionsMapper, scorecardMapper);
  }
}

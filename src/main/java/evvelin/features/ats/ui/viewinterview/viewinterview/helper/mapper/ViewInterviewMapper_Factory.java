/*
 * Builds ViewInterviewMapper instances from five providers: a coroutine dispatcher, the
 * submit-feedback candidate and interview mapper, the scorecard mapper, the feedback questions
 * mapper and the view interview utility. create wraps the providers in a factory. get pulls one
 * value from each provider on every call and hands them to newInstance, which calls the mapper's
 * constructor directly.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper;

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper;
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper.SubmitFeedbackCandidateAndInterviewMapper;
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Nothing is cached here, so each get call yields a new mapper. Whether its dependencies are
 * shared depends only on what the providers return.
 */
public final class ViewInterviewMapper_Factory implements Provider<ViewInterviewMapper> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider;
    private final Provider<SubmitFeedbackCandidateAndInterviewMapper> submitFeedbackCandidateAndInterviewMapperProvider;
    private final Provider<ViewInterviewUtility> viewInterviewUtilityProvider;
    private final Provider<ViewInterviewScorecardMapper> viewInterviewScorecardMapperProvider;

    @Override
    public ViewInterviewMapper get() {
        // Values are listed in the mapper constructor's order, dispatcher first and utility last,
        // not in the order the fields are declared above.
        return newInstance(this.dispatcherProvider.get(), this.submitFeedbackCandidateAndInterviewMapperProvider.get(), this.viewInterviewScorecardMapperProvider.get(), this.feedbackQuestionsMapperProvider.get(), this.viewInterviewUtilityProvider.get());
    }

    /**
     * Position decides the field: provider2 is the submit-feedback mapper and provider4 the
     * feedback questions mapper, the reverse of the field declaration order.
     */
    public ViewInterviewMapper_Factory(Provider<CoroutineDispatcher> provider, Provider<SubmitFeedbackCandidateAndInterviewMapper> provider2, Provider<ViewInterviewScorecardMapper> provider3, Provider<FeedbackQuestionsMapper> provider4, Provider<ViewInterviewUtility> provider5) {
        this.dispatcherProvider = provider;
        this.submitFeedbackCandidateAndInterviewMapperProvider = provider2;
        this.viewInterviewScorecardMapperProvider = provider3;
        this.feedbackQuestionsMapperProvider = provider4;
        this.viewInterviewUtilityProvider = provider5;
    }

    public static ViewInterviewMapper_Factory create(Provider<CoroutineDispatcher> provider, Provider<SubmitFeedbackCandidateAndInterviewMapper> provider2, Provider<ViewInterviewScorecardMapper> provider3, Provider<FeedbackQuestionsMapper> provider4, Provider<ViewInterviewUtility> provider5) {
        return new ViewInterviewMapper_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static ViewInterviewMapper newInstance(CoroutineDispatcher coroutineDispatcher, SubmitFeedbackCandidateAndInterviewMapper submitFeedbackCandidateAndInterviewMapper, ViewInterviewScorecardMapper viewInterviewScorecardMapper, FeedbackQuestionsMapper feedbackQuestionsMapper, ViewInterviewUtility viewInterviewUtility) {
        return new ViewInterviewMapper(coroutineDispatcher, submitFeedbackCandidateAndInterviewMapper, viewInterviewScorecardMapper, feedbackQuestionsMapper, viewInterviewUtility);
    }
}

/*
 * Builds ViewInterviewScorecardMapper instances from a coroutine dispatcher provider and a
 * feedback questions mapper provider. get reads both providers on each call and passes the values
 * to newInstance, which invokes the constructor, so every call returns a new mapper.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper;

import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewInterviewScorecardMapper_Factory implements Provider<ViewInterviewScorecardMapper> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<FeedbackQuestionsMapper> feedbackQuestionsMapperProvider;

    @Override
    public ViewInterviewScorecardMapper get() {
        return newInstance(this.dispatcherProvider.get(), this.feedbackQuestionsMapperProvider.get());
    }

    public ViewInterviewScorecardMapper_Factory(Provider<CoroutineDispatcher> provider, Provider<FeedbackQuestionsMapper> provider2) {
        this.dispatcherProvider = provider;
        this.feedbackQuestionsMapperProvider = provider2;
    }

    public static ViewInterviewScorecardMapper_Factory create(Provider<CoroutineDispatcher> provider, Provider<FeedbackQuestionsMapper> provider2) {
        return new ViewInterviewScorecardMapper_Factory(provider, provider2);
    }

    /**
     * Static so that callers already holding concrete values can build the mapper without wrapping
     * them in providers. Arguments go dispatcher first, then questions mapper.
     */
    public static ViewInterviewScorecardMapper newInstance(CoroutineDispatcher coroutineDispatcher, FeedbackQuestionsMapper feedbackQuestionsMapper) {
        return new ViewInterviewScorecardMapper(coroutineDispatcher, feedbackQuestionsMapper);
    }
}

/*
 * Provider that builds InterviewViewModel from seven injected providers: the saved state handle,
 * analytics, three use cases for the current user, candidate profile and interview, a feedback
 * form use case, and an InterviewMapper. get pulls one value from each provider on every call and
 * hands them to newInstance, so each call returns a new view model with whatever instances the
 * providers yield at that moment. create only wraps the providers, and newInstance lets callers
 * build the view model from values they already hold.
 */
package evvelin.features.ats.ui.viewinterview.interview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.ats.domain.usecase.GetCandidateProfileUseCase;
import evvelin.features.ats.domain.usecase.GetInterviewFeedbackFormUseCase;
import evvelin.features.ats.domain.usecase.GetInterviewUseCase;
import evvelin.features.ats.ui.viewinterview.interview.helper.mapper.InterviewMapper;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;

import javax.inject.Provider;

public final class InterviewViewModel_Factory implements Provider<InterviewViewModel> {
  /**
   * Supplies the SavedStateHandle; read anew on every get, like the other six providers.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider;

  private final Provider<GetInterviewUseCase> getInterviewUseCaseProvider;

  private final Provider<GetInterviewFeedbackFormUseCase> interviewFeedbackFormUseCaseProvider;

  private final Provider<InterviewMapper> mapperProvider;

  public InterviewViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider,
      Provider<GetInterviewUseCase> getInterviewUseCaseProvider,
      Provider<GetInterviewFeedbackFormUseCase> interviewFeedbackFormUseCaseProvider,
      Provider<InterviewMapper> mapperProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCandidateProfileUseCaseProvider = getCandidateProfileUseCaseProvider;
    this.getInterviewUseCaseProvider = getInterviewUseCaseProvider;
    this.interviewFeedbackFormUseCaseProvider = interviewFeedbackFormUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterviewViewModel get() {
    // The arguments follow the constructor's parameter order; several share no type, so the
    // compiler catches a reorder between different types.
    return newInstance(stateHandleProvider.get(), analyticsProvider.get(), getCurrentUserUseCaseProvider.get(), getCandidateProfileUseCaseProvider.get(), getInterviewUseCaseProvider.get(), interviewFeedbackFormUseCaseProvider.get(), mapperProvider.get());
  }

  public static InterviewViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCandidateProfileUseCase> getCandidateProfileUseCaseProvider,
      Provider<GetInterviewUseCase> getInterviewUseCaseProvider,
      Provider<GetInterviewFeedbackFormUseCase> interviewFeedbackFormUseCaseProvider,
      Provider<InterviewMapper> mapperProvider) {
    // Makes a new factory on each call rather than sharing one, because the factory holds the
    // given providers.
    return new InterviewViewModel_Factory(stateHandleProvider, analyticsProvider, getCurrentUserUseCaseProvider, getCandidateProfileUseCaseProvider, getInterviewUseCaseProvider, interviewFeedbackFormUseCaseProvider, mapperProvider);
  }

  public static InterviewViewModel newInstance(SavedStateHandle savedStateHandle, Analytics analytics,
      GetCurrentUserUseCase getCurrentUserUseCase, GetCandidateProfileUseCase getCandidateProfileUseCase,
      GetInterviewUseCase getInterviewUseCase, GetInterviewFeedbackFormUseCase interviewFeedbackFormUseCase,
      InterviewMapper mapper) {
    // Passes the arguments straight to the InterviewViewModel constructor in the same order, so
    // any change to that constructor must be mirrored in this method, in get and in create.
    return new InterviewViewModel(savedStateHandle, analytics, getCurrentUserUseCase, getCandidateProfileUseCase, getInterviewUseCase, interviewFeedbackFormUseCase, mapper);
  }
}

/*
 * Supplies SubmitFeedbackViewModel instances from ten dependencies held as providers. They are the
 * saved state handle, the Application, network and analytics services, an IO dispatcher, the
 * session, feedback-submission and note-saving use cases, a mapper and a validator. The
 * constructor and create() only store these providers. get() queries each once, in the order of
 * the view model constructor, and newInstance performs the construction. Because newInstance
 * always calls new, each get() yields a distinct view model.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.ats.domain.usecase.SaveInterviewNotesUseCase;
import evvelin.features.ats.domain.usecase.SubmitInterviewFeedbackUseCase;
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper.SubmitFeedbackMapper;
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.validator.SubmitFeedbackValidator;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase;
import evvelin.libraries.network.checker.NetworkChecker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitFeedbackViewModel_Factory implements Provider<SubmitFeedbackViewModel> {
  /**
   * Read on every get(), so the handle passed in is whatever this provider yields for that
   * particular construction.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The type is only CoroutineDispatcher. The io prefix in the name is the only sign of which dispatcher
   * belongs here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  /**
   * Feedback submission and note saving come from separate providers; newInstance passes
   * submission before notes, matching the view model constructor.
   */
  private final Provider<SubmitInterviewFeedbackUseCase> submitInterviewFeedbackUseCaseProvider;

  private final Provider<SaveInterviewNotesUseCase> saveNotesUseCaseProvider;

  private final Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider;

  private final Provider<SubmitFeedbackValidator> submitFeedbackValidatorProvider;

  public SubmitFeedbackViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<Application> applicationProvider, Provider<NetworkChecker> networkCheckerProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<SubmitInterviewFeedbackUseCase> submitInterviewFeedbackUseCaseProvider,
      Provider<SaveInterviewNotesUseCase> saveNotesUseCaseProvider,
      Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider,
      Provider<SubmitFeedbackValidator> submitFeedbackValidatorProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.submitInterviewFeedbackUseCaseProvider = submitInterviewFeedbackUseCaseProvider;
    this.saveNotesUseCaseProvider = saveNotesUseCaseProvider;
    this.submitFeedbackMapperProvider = submitFeedbackMapperProvider;
    this.submitFeedbackValidatorProvider = submitFeedbackValidatorProvider;
  }

  @Override
  public SubmitFeedbackViewModel get() {
    // Makes ten provider calls in parameter order; if any of them throws, no view model is created
    // and the exception leaves get().
    return newInstance(stateHandleProvider.get(), applicationProvider.get(), networkCheckerProvider.get(), analyticsProvider.get(), ioDispatcherProvider.get(), getSessionUseCaseProvider.get(), submitInterviewFeedbackUseCaseProvider.get(), saveNotesUseCaseProvider.get(), submitFeedbackMapperProvider.get(), submitFeedbackValidatorProvider.get());
  }

  /**
   * Equivalent to the public constructor and, like it, reads none of the providers.
   */
  public static SubmitFeedbackViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<Application> applicationProvider, Provider<NetworkChecker> networkCheckerProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<SubmitInterviewFeedbackUseCase> submitInterviewFeedbackUseCaseProvider,
      Provider<SaveInterviewNotesUseCase> saveNotesUseCaseProvider,
      Provider<SubmitFeedbackMapper> submitFeedbackMapperProvider,
      Provider<SubmitFeedbackValidator> submitFeedbackValidatorProvider) {
    return new SubmitFeedbackViewModel_Factory(stateHandleProvider, applicationProvider, networkCheckerProvider, analyticsProvider, ioDispatcherProvider, getSessionUseCaseProvider, submitInterviewFeedbackUseCaseProvider, saveNotesUseCaseProvider, submitFeedbackMapperProvider, submitFeedbackValidatorProvider);
  }

  /**
   * The parameters mirror the view model constructor one to one. Adding or reordering a
   * constructor parameter means updating the fields, constructor, create(), get() and this method
   * together.
   */
  public static SubmitFeedbackViewModel newInstance(SavedStateHandle stateHandle,
      Application application, NetworkChecker networkChecker, Analytics analytics,
      CoroutineDispatcher ioDispatcher, GetSessionUseCase getSessionUseCase,
      SubmitInterviewFeedbackUseCase submitInterviewFeedbackUseCase,
      SaveInterviewNotesUseCase saveNotesUseCase, SubmitFeedbackMapper submitFeedbackMapper,
      SubmitFeedbackValidator submitFeedbackValidator) {
    return new SubmitFeedbackViewModel(stateHandle, application, networkChecker, analytics, ioDispatcher, getSessionUseCase, submitInterviewFeedbackUseCase, saveNotesUseCase, submitFeedbackMapper, submitFeedbackValidator);
  }
}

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

import inject.InstanceProvider;

import in.Dispatcher;

/**
 * Provides a SubmitFeedbackViewModel from ten providers. Each get() builds a new view model and
 * resolves all ten dependencies again, including the SavedStateHandle.
 */
public final class SubmitFeedbackViewModel_Factory implements InstanceProvider<SubmitFeedbackViewModel> {
  private final InstanceProvider<SavedStateHandle> stateHandleProvider;

  private final InstanceProvider<Application> applicationProvider;

  private final InstanceProvider<NetworkChecker> networkCheckerProvider;

  private final InstanceProvider<Analytics> analyticsProvider;

  /**
   * The type is only Dispatcher. The io prefix in the name is the only sign of which dispatcher
   * belongs here.
   */
  private final InstanceProvider<Dispatcher> ioDispatcherProvider;

  private final InstanceProvider<GetSessionUseCase> getSessionUseCaseProvider;

  private final InstanceProvider<SubmitInterviewFeedbackUseCase> submitInterviewFeedbackUseCaseProvider;

  private final InstanceProvider<SaveInterviewNotesUseCase> saveNotesUseCaseProvider;

  private final InstanceProvider<SubmitFeedbackMapper> submitFeedbackMapperProvider;

  private final InstanceProvider<SubmitFeedbackValidator> submitFeedbackValidatorProvider;

  /**
   * Providers are stored as given. None is invoked until get(), so building the factory has no
   * side effects.
   */
  public SubmitFeedbackViewModel_Factory(InstanceProvider<SavedStateHandle> stateHandleProvider,
      InstanceProvider<Application> applicationProvider, InstanceProvider<NetworkChecker> networkCheckerProvider,
      InstanceProvider<Analytics> analyticsProvider, InstanceProvider<Dispatcher> ioDispatcherProvider,
      InstanceProvider<GetSessionUseCase> getSessionUseCaseProvider,
      InstanceProvider<SubmitInterviewFeedbackUseCase> submitInterviewFeedbackUseCaseProvider,
      InstanceProvider<SaveInterviewNotesUseCase> saveNotesUseCaseProvider,
      InstanceProvider<SubmitFeedbackMapper> submitFeedbackMapperProvider,
      InstanceProvider<SubmitFeedbackValidator> submitFeedbackValidatorProvider) {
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
    // The order must match newInstance: state handle, application, network checker, analytics,
    // dispatcher, session, submit feedback, save notes, mapper, validator.
    return newInstance(stateHandleProvider.get(), applicationProvider.get(), networkCheckerProvider.get(), analyticsProvider.get(), ioDispatcherProvider.get(), getSessionUseCaseProvider.get(), submitInterviewFeedbackUseCaseProvider.get(), saveNotesUseCaseProvider.get(), submitFeedbackMapperProvider.get(), submitFeedbackValidatorProvider.get());
  }

  public static SubmitFeedbackViewModel_Factory create(InstanceProvider<SavedStateHandle> stateHandleProvider,
      InstanceProvider<Application> applicationProvider, InstanceProvider<NetworkChecker> networkCheckerProvider,
      InstanceProvider<Analytics> analyticsProvider, InstanceProvider<Dispatcher> ioDispatcherProvider,
      InstanceProvider<GetSessionUseCase> getSessionUseCaseProvider,
      InstanceProvider<SubmitInterviewFeedbackUseCase> submitInterviewFeedbackUseCaseProvider,
      InstanceProvider<SaveInterviewNotesUseCase> saveNotesUseCaseProvider,
      InstanceProvider<SubmitFeedbackMapper> submitFeedbackMapperProvider,
      InstanceProvider<SubmitFeedbackValidator> submitFeedbackValidatorProvider) {
    return new SubmitFeedbackViewModel_Factory(stateHandleProvider, applicationProvider, networkCheckerProvider, analyticsProvider, ioDispatcherProvider, getSessionUseCaseProvider, submitInterviewFeedbackUseCaseProvider, saveNotesUseCaseProvider, submitFeedbackMapperProvider, submitFeedbackValidatorProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, for callers that
   * bypass the providers.
   */
  public static SubmitFeedbackViewModel newInstance(SavedStateHandle stateHandle,
      Application application, NetworkChecker networkChecker, Analytics analytics,
      Dispatcher ioDispatcher, GetSessionUseCase getSessionUseCase,
      SubmitInterviewFeedbackUseCase submitInterviewFeedbackUseCase,
      SaveInterviewNotesUseCase saveNotesUseCase, SubmitFeedbackMapper submitFeedbackMapper,
      SubmitFeedbackValidator submitFeedbackValidator) {
    return new SubmitFeedbackViewModel(stateHandle, application, networkChecker, analytics, ioDispatcher, getSessionUseCase, submitInterviewFeedbackUseCase, saveNotesUseCase, submitFeedbackMapper, submitFeedbackValidator);
  }
}

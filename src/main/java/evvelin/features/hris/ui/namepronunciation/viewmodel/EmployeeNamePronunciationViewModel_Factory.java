/*
 * Builds EmployeeNamePronunciationViewModel instances for dependency injection from five
 * javax.inject Providers, one per constructor argument. The providers are captured once, through
 * create or the constructor. Each get call then pulls a value from every provider and hands them
 * to newInstance, which calls the view model constructor directly. Because get asks the providers
 * afresh each time, whether dependencies are shared or new per call depends on how each Provider
 * is scoped, not on this class.
 */
package evvelin.features.hris.ui.namepronunciation.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.hris.domain.usecase.DeleteAudioUseCase;
import evvelin.features.hris.domain.usecase.NamePronunciationUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;

import javax.inject.Provider;

public final class EmployeeNamePronunciationViewModel_Factory implements Provider<EmployeeNamePronunciationViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<DeleteAudioUseCase> deleteAudioUseCaseProvider;

  private final Provider<NamePronunciationUseCase> getNamePronunciationUseCaseProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public EmployeeNamePronunciationViewModel_Factory(Provider<Application> appProvider,
      Provider<DeleteAudioUseCase> deleteAudioUseCaseProvider,
      Provider<NamePronunciationUseCase> getNamePronunciationUseCaseProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.appProvider = appProvider;
    this.deleteAudioUseCaseProvider = deleteAudioUseCaseProvider;
    this.getNamePronunciationUseCaseProvider = getNamePronunciationUseCaseProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public EmployeeNamePronunciationViewModel get() {
    // Arguments are fetched left to right in constructor order; a provider that throws aborts
    // construction before the view model exists.
    return newInstance(appProvider.get(), deleteAudioUseCaseProvider.get(), getNamePronunciationUseCaseProvider.get(), stateHandleProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it keeps no cache, so each call returns a
   * new factory.
   */
  public static EmployeeNamePronunciationViewModel_Factory create(
      Provider<Application> appProvider,
      Provider<DeleteAudioUseCase> deleteAudioUseCaseProvider,
      Provider<NamePronunciationUseCase> getNamePronunciationUseCaseProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new EmployeeNamePronunciationViewModel_Factory(appProvider, deleteAudioUseCaseProvider, getNamePronunciationUseCaseProvider, stateHandleProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without Providers.
   */
  public static EmployeeNamePronunciationViewModel newInstance(Application app,
      DeleteAudioUseCase deleteAudioUseCase, NamePronunciationUseCase getNamePronunciationUseCase,
      SavedStateHandle stateHandle, GetCurrentUserUseCase getCurrentUserUseCase) {
    return new EmployeeNamePronunciationViewModel(app, deleteAudioUseCase, getNamePronunciationUseCase, stateHandle, getCurrentUserUseCase);
  }
}

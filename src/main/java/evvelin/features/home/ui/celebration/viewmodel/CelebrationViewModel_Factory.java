/*
 * Builds CelebrationViewModel instances from eight dependencies, each held as its own provider:
 * the Application, a SavedStateHandle, session and home interactors, the detail and user UI
 * mappers, analytics and the celebration helper. create() and the constructor only store the
 * providers. get() resolves all eight and hands them to newInstance, which calls the view model
 * constructor in the same order.
 */
package evvelin.features.home.ui.celebration.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.home.domain.interactor.HomeInteractor;
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationDetailMapper;
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationUserUIMapper;
import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import javax.inject.Provider;

public final class CelebrationViewModel_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  /**
   * The handle is kept as a provider like the other dependencies, so get() asks for a handle each
   * time a view model is built.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<CelebrationDetailMapper> celebrationDetailMapperProvider;

  private final Provider<CelebrationUserUIMapper> celebrationUserUIMapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CelebrationHelper> celebrationHelperProvider;

  /**
   * Parameters arrive in the same order as the view model's constructor, and create(), get() and
   * newInstance all repeat that order. Adding or moving a dependency therefore means changing all
   * four together.
   */
  public CelebrationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<CelebrationDetailMapper> celebrationDetailMapperProvider,
      Provider<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CelebrationHelper> celebrationHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.homeInteractorProvider = homeInteractorProvider;
    this.celebrationDetailMapperProvider = celebrationDetailMapperProvider;
    this.celebrationUserUIMapperProvider = celebrationUserUIMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.celebrationHelperProvider = celebrationHelperProvider;
  }

  @Override
  public CelebrationViewModel get() {
    // Each call resolves all eight providers in field order and returns a new view model. A
    // provider that throws stops construction before the view model exists.
    return newInstance(applicationProvider.get(), stateHandleProvider.get(), sessionInteractorProvider.get(), homeInteractorProvider.get(), celebrationDetailMapperProvider.get(), celebrationUserUIMapperProvider.get(), analyticsProvider.get(), celebrationHelperProvider.get());
  }

  public static CelebrationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<CelebrationDetailMapper> celebrationDetailMapperProvider,
      Provider<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CelebrationHelper> celebrationHelperProvider) {
    return new CelebrationViewModel_Factory(applicationProvider, stateHandleProvider, sessionInteractorProvider, homeInteractorProvider, celebrationDetailMapperProvider, celebrationUserUIMapperProvider, analyticsProvider, celebrationHelperProvider);
  }

  /**
   * Builds the view model directly for callers that already hold every dependency, without going
   * through providers.
   */
  public static CelebrationViewModel newInstance(Application application, SavedStateHandle stateHandle,
      SessionInteractor sessionInteractor, HomeInteractor homeInteractor,
      CelebrationDetailMapper celebrationDetailMapper,
      CelebrationUserUIMapper celebrationUserUIMapper, Analytics analytics,
      CelebrationHelper celebrationHelper) {
    return new CelebrationViewModel(application, stateHandle, sessionInteractor, homeInteractor, celebrationDetailMapper, celebrationUserUIMapper, analytics, celebrationHelper);
  }
}

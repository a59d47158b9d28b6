package evvelin.features.home.ui.celebration.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.home.domain.interactor.HomeInteractor;
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationDetailMapper;
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationUserUIMapper;
import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import im.a_2;

/**
 * Creates a CelebrationViewModel from eight suppliers. Every get() reads all of them again and
 * builds a new view model, so no state carries over between calls.
 */
public final class CelebrationViewModel_Factory implements a_2 {
  private final a_2<Application> applicationProvider;

  private final a_2<SavedStateHandle> stateHandleProvider;

  private final a_2<SessionInteractor> sessionInteractorProvider;

  private final a_2<HomeInteractor> homeInteractorProvider;

  private final a_2<CelebrationDetailMapper> celebrationDetailMapperProvider;

  private final a_2<CelebrationUserUIMapper> celebrationUserUIMapperProvider;

  private final a_2<Analytics> analyticsProvider;

  private final a_2<CelebrationHelper> celebrationHelperProvider;

  /**
   * Only stores the suppliers. Nothing is resolved until get() is called.
   */
  public CelebrationViewModel_Factory(a_2<Application> applicationProvider,
      a_2<SavedStateHandle> stateHandleProvider,
      a_2<SessionInteractor> sessionInteractorProvider,
      a_2<HomeInteractor> homeInteractorProvider,
      a_2<CelebrationDetailMapper> celebrationDetailMapperProvider,
      a_2<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      a_2<Analytics> analyticsProvider,
      a_2<CelebrationHelper> celebrationHelperProvider) {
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
    // All eight suppliers are read in constructor parameter order. If any of them throws, no view
    // model is built.
    return newInstance(applicationProvider.get(), stateHandleProvider.get(), sessionInteractorProvider.get(), homeInteractorProvider.get(), celebrationDetailMapperProvider.get(), celebrationUserUIMapperProvider.get(), analyticsProvider.get(), celebrationHelperProvider.get());
  }

  public static CelebrationViewModel_Factory create(a_2<Application> applicationProvider,
      a_2<SavedStateHandle> stateHandleProvider,
      a_2<SessionInteractor> sessionInteractorProvider,
      a_2<HomeInteractor> homeInteractorProvider,
      a_2<CelebrationDetailMapper> celebrationDetailMapperProvider,
      a_2<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      a_2<Analytics> analyticsProvider,
      a_2<CelebrationHelper> celebrationHelperProvider) {
    return new CelebrationViewModel_Factory(applicationProvider, stateHandleProvider, sessionInteractorProvider, homeInteractorProvider, celebrationDetailMapperProvider, celebrationUserUIMapperProvider, analyticsProvider, celebrationHelperProvider);
  }

  /**
   * Builds the view model directly from ready values. If a constructor parameter is added, removed
   * or reordered, this method, create(), get() and the constructor must all change together.
   */
  public static CelebrationViewModel newInstance(Application application, SavedStateHandle stateHandle,
      SessionInteractor sessionInteractor, HomeInteractor homeInteractor,
      CelebrationDetailMapper celebrationDetailMapper,
      CelebrationUserUIMapper celebrationUserUIMapper, Analytics analytics,
      CelebrationHelper celebrationHelper) {
    return new CelebrationViewModel(application, stateHandle, sessionInteractor, homeInteractor, celebrationDetailMapper, celebrationUserUIMapper, analytics, celebrationHelper);
  }
}

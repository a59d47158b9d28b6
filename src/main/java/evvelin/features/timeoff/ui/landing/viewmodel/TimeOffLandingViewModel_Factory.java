/*
 * Builds TimeOffLandingViewModel instances from a session use case and an analytics object, each
 * drawn from its own Provider. The factory stores only the two providers, so nothing is resolved
 * when it is created. Each get() reads both providers and passes the results to newInstance, which
 * calls the view model constructor, so every call yields a new view model.
 */
package evvelin.features.timeoff.ui.landing.viewmodel;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase;

import javax.inject.Provider;

public final class TimeOffLandingViewModel_Factory implements Provider<TimeOffLandingViewModel> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public TimeOffLandingViewModel_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TimeOffLandingViewModel get() {
    // Whether the session use case or analytics object is shared between calls depends on what
    // each provider returns.
    return newInstance(getSessionUseCaseProvider.get(), analyticsProvider.get());
  }

  public static TimeOffLandingViewModel_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new TimeOffLandingViewModel_Factory(getSessionUseCaseProvider, analyticsProvider);
  }

  public static TimeOffLandingViewModel newInstance(GetSessionUseCase getSessionUseCase,
      Analytics analytics) {
    return new TimeOffLandingViewModel(getSessionUseCase, analytics);
  }
}

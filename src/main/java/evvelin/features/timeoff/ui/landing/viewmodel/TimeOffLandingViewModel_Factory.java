package evvelin.features.timeoff.ui.landing.viewmodel;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase;

import im.a_2;

/**
 * Builds a new TimeOffLandingViewModel on every get(); nothing is cached here.
 */
public final class TimeOffLandingViewModel_Factory implements a_2<TimeOffLandingViewModel> {
  private final a_2<GetSessionUseCase> getSessionUseCaseProvider;

  private final a_2<Analytics> analyticsProvider;

  public TimeOffLandingViewModel_Factory(a_2<GetSessionUseCase> getSessionUseCaseProvider,
      a_2<Analytics> analyticsProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TimeOffLandingViewModel get() {
    // Both providers are read on each call, so the view model gets whatever instances they hand
    // out at that moment.
    return newInstance(getSessionUseCaseProvider.get(), analyticsProvider.get());
  }

  public static TimeOffLandingViewModel_Factory create(
      a_2<GetSessionUseCase> getSessionUseCaseProvider,
      a_2<Analytics> analyticsProvider) {
    return new TimeOffLandingViewModel_Factory(getSessionUseCaseProvider, analyticsProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, skipping the providers; the
   * argument order follows the constructor.
   */
  public static TimeOffLandingViewModel newInstance(GetSessionUseCase getSessionUseCase,
      Analytics analytics) {
    return new TimeOffLandingViewModel(getSessionUseCase, analytics);
  }
}

/*
 * Builds PriorityInboxDetailViewModel objects from Analytics and FTEventBus providers. The static
 * create stores the providers, and get resolves both at call time, analytics first and then the
 * event bus. The static newInstance hands the two values to the view model constructor.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus;

import javax.inject.Provider;

public final class PriorityInboxDetailViewModel_Factory implements Provider {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FTEventBus> ftEventBusProvider;

  public PriorityInboxDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<FTEventBus> ftEventBusProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ftEventBusProvider = ftEventBusProvider;
  }

  @Override
  public PriorityInboxDetailViewModel get() {
    // Both providers are read on every call, and newInstance builds a separate view model each
    // time.
    return newInstance(analyticsProvider.get(), ftEventBusProvider.get());
  }

  public static PriorityInboxDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<FTEventBus> ftEventBusProvider) {
    return new PriorityInboxDetailViewModel_Factory(analyticsProvider, ftEventBusProvider);
  }

  public static PriorityInboxDetailViewModel newInstance(Analytics analytics,
      FTEventBus ftEventBus) {
    return new PriorityInboxDetailViewModel(analytics, ftEventBus);
  }
}

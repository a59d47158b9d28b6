/*
 * Builds TrackNewAnalyticsUserPropertiesV69Migration from three Providers: a session repository,
 * the login repository and an Analytics instance. The factory keeps only the providers. Each get
 * resolves all three in constructor order and passes them to newInstance, the single place the
 * constructor is called. It consumes the same LoginRepository type that LoginRepository_Factory
 * builds, so this object sits downstream of the login data chain.
 */
package evvelin.features.login.domain.interactor;

import evvelin.features.login.data.repository.LoginRepository;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

public final class TrackNewAnalyticsUserPropertiesV69Migration_Factory implements Provider<TrackNewAnalyticsUserPropertiesV69Migration> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public TrackNewAnalyticsUserPropertiesV69Migration_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TrackNewAnalyticsUserPropertiesV69Migration get() {
    // The order only has to match the constructor's parameters; the three providers have distinct
    // types, so swapping them here would not compile.
    return newInstance(sessionRepositoryProvider.get(), loginRepositoryProvider.get(), analyticsProvider.get());
  }

  public static TrackNewAnalyticsUserPropertiesV69Migration_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new TrackNewAnalyticsUserPropertiesV69Migration_Factory(sessionRepositoryProvider, loginRepositoryProvider, analyticsProvider);
  }

  /**
   * Takes ready instances and bypasses the Providers entirely.
   */
  public static TrackNewAnalyticsUserPropertiesV69Migration newInstance(
      SessionRepository sessionRepository, LoginRepository loginRepository, Analytics analytics) {
    return new TrackNewAnalyticsUserPropertiesV69Migration(sessionRepository, loginRepository, analytics);
  }
}

/*
 * Supplies LoginLocalDataSource to dependency injection by wrapping a Context Provider; each get
 * asks that provider for a Context and constructs a new data source through newInstance.
 */
package evvelin.features.login.data.datasource.local;

import android.content.Context;

import javax.inject.Provider;

public final class LoginLocalDataSource_Factory implements Provider<LoginLocalDataSource> {
  private final Provider<Context> contextProvider;

  public LoginLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static LoginLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new LoginLocalDataSource_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static LoginLocalDataSource newInstance(Context context) {
    return new LoginLocalDataSource(context);
  }
}

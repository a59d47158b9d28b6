/*
 * Supplies NetworkCheckerImpl for injection. get pulls a Context from the held provider on each
 * call and passes it to newInstance, which builds a new checker every time, so this class shares
 * no instance.
 */
package evvelin.libraries.network.checker;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkCheckerImpl_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public NetworkCheckerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkCheckerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkCheckerImpl_Factory create(Provider<Context> contextProvider) {
    return new NetworkCheckerImpl_Factory(contextProvider);
  }

  public static NetworkCheckerImpl newInstance(Context context) {
    return new NetworkCheckerImpl(context);
  }
}

/*
 * Supplies Gson for injection by delegating to NetworkModule.Companion.provideGson and rejecting a
 * null result. The factory needs no inputs, so create hands out one shared instance.
 */
package evvelin.libraries.network.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import java.util.Objects;

public final class NetworkModule_Companion_ProvideGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static NetworkModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Objects.requireNonNull(NetworkModule.Companion.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized on first access, so the single factory is created on the first
   * create call.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideGsonFactory INSTANCE = new NetworkModule_Companion_ProvideGsonFactory();

    private InstanceHolder() {}
  }
}

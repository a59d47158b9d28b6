/*
 * Produces CelebrationHelper objects from an Android Context and a DayOfMonthSuffixHelper, both
 * taken from providers held in final fields. create() builds the factory and get() resolves both
 * dependencies before delegating to newInstance, which callers that already hold the two values
 * can also call directly.
 */
package evvelin.features.home.ui.celebration.helper.utility;

import android.content.Context;

import evvelin.libraries.common.ui.helper.helper.DayOfMonthSuffixHelper;

import javax.inject.Provider;

public final class CelebrationHelper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider;

  public CelebrationHelper_Factory(Provider<Context> contextProvider,
      Provider<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider) {
    this.contextProvider = contextProvider;
    this.dayOfMonthSuffixHelperProvider = dayOfMonthSuffixHelperProvider;
  }

  @Override
  public CelebrationHelper get() {
    // Both providers are resolved again on every call, which returns a new helper.
    return newInstance(contextProvider.get(), dayOfMonthSuffixHelperProvider.get());
  }

  public static CelebrationHelper_Factory create(Provider<Context> contextProvider,
      Provider<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider) {
    return new CelebrationHelper_Factory(contextProvider, dayOfMonthSuffixHelperProvider);
  }

  public static CelebrationHelper newInstance(Context context,
      DayOfMonthSuffixHelper dayOfMonthSuffixHelper) {
    return new CelebrationHelper(context, dayOfMonthSuffixHelper);
  }
}

/*
 * Builds LeaveTypePolicyDetailUIMapper from an Android Context, a coroutine dispatcher and a
 * day-of-month suffix helper. The factory stores only the three providers, and create wraps them
 * without resolving any. Each get() reads all three providers and passes them to newInstance,
 * which calls the constructor, so every call produces a new mapper even when the providers return
 * shared objects.
 */
package evvelin.features.timeoff.ui.policy.helper.mapper;

import android.content.Context;

import evvelin.libraries.common.ui.helper.helper.DayOfMonthSuffixHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeaveTypePolicyDetailUIMapper_Factory implements Provider<LeaveTypePolicyDetailUIMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider;

  public LeaveTypePolicyDetailUIMapper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dayOfMonthSuffixHelperProvider = dayOfMonthSuffixHelperProvider;
  }

  @Override
  public LeaveTypePolicyDetailUIMapper get() {
    // The dispatcher comes from whichever CoroutineDispatcher binding the graph supplies; the
    // factory picks no thread pool itself.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), dayOfMonthSuffixHelperProvider.get());
  }

  public static LeaveTypePolicyDetailUIMapper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider) {
    return new LeaveTypePolicyDetailUIMapper_Factory(contextProvider, dispatcherProvider, dayOfMonthSuffixHelperProvider);
  }

  public static LeaveTypePolicyDetailUIMapper newInstance(Context context,
      CoroutineDispatcher dispatcher, DayOfMonthSuffixHelper dayOfMonthSuffixHelper) {
    return new LeaveTypePolicyDetailUIMapper(context, dispatcher, dayOfMonthSuffixHelper);
  }
}

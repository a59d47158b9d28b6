package evvelin.features.timeoff.ui.policy.helper.mapper;

import android.content.Context;

import evvelin.libraries.common.ui.helper.helper.DayOfMonthSuffixHelper;

import im.a_2;

import in.z_2;

/**
 * Creates a new LeaveTypePolicyDetailUIMapper on each get(). Each of the three providers is read
 * on every call.
 */
public final class LeaveTypePolicyDetailUIMapper_Factory implements a_2<LeaveTypePolicyDetailUIMapper> {
  private final a_2<Context> contextProvider;

  private final a_2<z_2> dispatcherProvider;

  private final a_2<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider;

  public LeaveTypePolicyDetailUIMapper_Factory(a_2<Context> contextProvider,
      a_2<z_2> dispatcherProvider,
      a_2<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dayOfMonthSuffixHelperProvider = dayOfMonthSuffixHelperProvider;
  }

  @Override
  public LeaveTypePolicyDetailUIMapper get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), dayOfMonthSuffixHelperProvider.get());
  }

  public static LeaveTypePolicyDetailUIMapper_Factory create(a_2<Context> contextProvider,
      a_2<z_2> dispatcherProvider,
      a_2<DayOfMonthSuffixHelper> dayOfMonthSuffixHelperProvider) {
    return new LeaveTypePolicyDetailUIMapper_Factory(contextProvider, dispatcherProvider, dayOfMonthSuffixHelperProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order (context, dispatcher,
   * suffix helper), bypassing the providers.
   */
  public static LeaveTypePolicyDetailUIMapper newInstance(Context context,
      z_2 dispatcher, DayOfMonthSuffixHelper dayOfMonthSuffixHelper) {
    return new LeaveTypePolicyDetailUIMapper(context, dispatcher, dayOfMonthSuffixHelper);
  }
}

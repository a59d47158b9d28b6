/*
 * Sets the two side effect handler fields on a PriorityInboxActivity. The injectMembers method
 * takes one handler from each provider, today first and then upcoming, and writes each one through
 * a static helper that assigns the field directly. Those fields must therefore stay reachable from
 * this package. The static helpers can also be called on their own with ready-made handlers,
 * bypassing the providers.
 */
package evvelin.features.home.ui.priorityinbox.view;

import dagger.MembersInjector;

import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.today.TodayPriorityInboxDetailSideEffectHandler;
import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.upcoming.UpcomingPriorityInboxDetailSideEffectHandler;

import javax.inject.Provider;

public final class PriorityInboxActivity_MembersInjector implements MembersInjector<PriorityInboxActivity> {
  private final Provider<TodayPriorityInboxDetailSideEffectHandler> todaySideEffectHandlerProvider;

  private final Provider<UpcomingPriorityInboxDetailSideEffectHandler> upcomingSideEffectHandlerProvider;

  public PriorityInboxActivity_MembersInjector(
      Provider<TodayPriorityInboxDetailSideEffectHandler> todaySideEffectHandlerProvider,
      Provider<UpcomingPriorityInboxDetailSideEffectHandler> upcomingSideEffectHandlerProvider) {
    this.todaySideEffectHandlerProvider = todaySideEffectHandlerProvider;
    this.upcomingSideEffectHandlerProvider = upcomingSideEffectHandlerProvider;
  }

  public static MembersInjector<PriorityInboxActivity> create(
      Provider<TodayPriorityInboxDetailSideEffectHandler> todaySideEffectHandlerProvider,
      Provider<UpcomingPriorityInboxDetailSideEffectHandler> upcomingSideEffectHandlerProvider) {
    return new PriorityInboxActivity_MembersInjector(todaySideEffectHandlerProvider, upcomingSideEffectHandlerProvider);
  }

  @Override
  public void injectMembers(PriorityInboxActivity instance) {
    // The providers are queried on every call, so injecting the same activity twice replaces both
    // fields with whatever the providers return then.
    injectTodaySideEffectHandler(instance, todaySideEffectHandlerProvider.get());
    injectUpcomingSideEffectHandler(instance, upcomingSideEffectHandlerProvider.get());
  }

  public static void injectTodaySideEffectHandler(PriorityInboxActivity instance,
      TodayPriorityInboxDetailSideEffectHandler todaySideEffectHandler) {
    // This is a plain assignment with no null check, so a null handler is stored as given.
    instance.todaySideEffectHandler = todaySideEffectHandler;
  }

  public static void injectUpcomingSideEffectHandler(PriorityInboxActivity instance,
      UpcomingPriorityInboxDetailSideEffectHandler upcomingSideEffectHandler) {
    instance.upcomingSideEffectHandler = upcomingSideEffectHandler;
  }
}

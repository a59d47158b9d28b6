/*
 * Creates GetDashboardPriorityNotificationsUseCase from another use case,
 * GetPriorityNotificationsUseCase, plus a CoroutineDispatcher; it takes no HomeRepository itself.
 * Both dependencies are held as providers until get() resolves them, inner use case first, and
 * hands them to newInstance. When the inner provider is GetPriorityNotificationsUseCase_Factory,
 * each get() also builds a fresh GetPriorityNotificationsUseCase, which asks that factory's
 * repository provider.
 */
package evvelin.features.home.domain.usecase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetDashboardPriorityNotificationsUseCase_Factory implements Provider<GetDashboardPriorityNotificationsUseCase> {
  private final Provider<GetPriorityNotificationsUseCase> getPriorityNotificationsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDashboardPriorityNotificationsUseCase_Factory(
      Provider<GetPriorityNotificationsUseCase> getPriorityNotificationsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getPriorityNotificationsUseCaseProvider = getPriorityNotificationsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDashboardPriorityNotificationsUseCase get() {
    // Dependencies are not cached here, so two get() calls ask each provider twice.
    return newInstance(getPriorityNotificationsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetDashboardPriorityNotificationsUseCase_Factory create(
      Provider<GetPriorityNotificationsUseCase> getPriorityNotificationsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDashboardPriorityNotificationsUseCase_Factory(getPriorityNotificationsUseCaseProvider, dispatcherProvider);
  }

  public static GetDashboardPriorityNotificationsUseCase newInstance(
      GetPriorityNotificationsUseCase getPriorityNotificationsUseCase,
      CoroutineDispatcher dispatcher) {
    return new GetDashboardPriorityNotificationsUseCase(getPriorityNotificationsUseCase, dispatcher);
  }
}

/*
 * Supplies TaskUpdateStatusUseCase objects from two held providers, one for a CommonTaskRepository
 * and one for a CoroutineDispatcher. Neither provider is read at construction; each get call reads
 * both and passes them through newInstance, which always creates a new use case.
 */
package evvelin.libraries.common.business.domain.usecase.task;

import evvelin.libraries.common.business.data.repository.task.CommonTaskRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskUpdateStatusUseCase_Factory implements Provider<TaskUpdateStatusUseCase> {
  private final Provider<CommonTaskRepository> tasksRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TaskUpdateStatusUseCase_Factory(Provider<CommonTaskRepository> tasksRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TaskUpdateStatusUseCase get() {
    // Java evaluates arguments left to right, so the repository is fetched before the dispatcher,
    // matching the constructor's parameter order.
    return newInstance(tasksRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TaskUpdateStatusUseCase_Factory create(
      Provider<CommonTaskRepository> tasksRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TaskUpdateStatusUseCase_Factory(tasksRepositoryProvider, dispatcherProvider);
  }

  /**
   * For callers that already hold both dependencies and need no providers.
   */
  public static TaskUpdateStatusUseCase newInstance(CommonTaskRepository tasksRepository,
      CoroutineDispatcher dispatcher) {
    return new TaskUpdateStatusUseCase(tasksRepository, dispatcher);
  }
}

/*
 * Builds a PriorityNotificationEventHandler for dependency injection. The constructor keeps one
 * Provider for each of the two use cases, and each get() call pulls a value from both providers
 * and passes them to newInstance, which calls the handler's constructor.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler;

import evvelin.libraries.common.business.domain.usecase.task.TaskUpdateStatusUseCase;
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase;

import javax.inject.Provider;

public final class PriorityNotificationEventHandler_Factory implements Provider<PriorityNotificationEventHandler> {
  private final Provider<ApproveLeaveRequestUseCase> approveLeaveRequestUseCaseProvider;

  private final Provider<TaskUpdateStatusUseCase> taskUpdateStatusUseCaseProvider;

  public PriorityNotificationEventHandler_Factory(
      Provider<ApproveLeaveRequestUseCase> approveLeaveRequestUseCaseProvider,
      Provider<TaskUpdateStatusUseCase> taskUpdateStatusUseCaseProvider) {
    this.approveLeaveRequestUseCaseProvider = approveLeaveRequestUseCaseProvider;
    this.taskUpdateStatusUseCaseProvider = taskUpdateStatusUseCaseProvider;
  }

  @Override
  public PriorityNotificationEventHandler get() {
    // The providers are asked in constructor-argument order, leave approval first and task status
    // second; a new handler is built on every call and nothing is cached here.
    return newInstance(approveLeaveRequestUseCaseProvider.get(), taskUpdateStatusUseCaseProvider.get());
  }

  public static PriorityNotificationEventHandler_Factory create(
      Provider<ApproveLeaveRequestUseCase> approveLeaveRequestUseCaseProvider,
      Provider<TaskUpdateStatusUseCase> taskUpdateStatusUseCaseProvider) {
    return new PriorityNotificationEventHandler_Factory(approveLeaveRequestUseCaseProvider, taskUpdateStatusUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both use cases and need no providers.
   */
  public static PriorityNotificationEventHandler newInstance(
      ApproveLeaveRequestUseCase approveLeaveRequestUseCase,
      TaskUpdateStatusUseCase taskUpdateStatusUseCase) {
    return new PriorityNotificationEventHandler(approveLeaveRequestUseCase, taskUpdateStatusUseCase);
  }
}

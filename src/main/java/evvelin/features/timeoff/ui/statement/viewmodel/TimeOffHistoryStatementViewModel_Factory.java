/*
 * Builds TimeOffHistoryStatementViewModel instances for dependency injection by holding one
 * Provider for each constructor dependency. A caller gets the factory through create. Each get
 * call then pulls one value from each of the seven providers and passes them, in constructor
 * order, to newInstance, which calls the view model constructor. newInstance can also be called
 * directly when the dependencies are already at hand.
 */
package evvelin.features.timeoff.ui.statement.viewmodel;

import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase;
import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase;
import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementUseCase;
import evvelin.features.timeoff.ui.statement.mapper.LeaveTypeUIMapper;
import evvelin.features.timeoff.ui.statement.mapper.StatementLeaveTypeUIMapper;
import evvelin.features.timeoff.ui.statement.mapper.StatementUIMapper;
import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

public final class TimeOffHistoryStatementViewModel_Factory implements Provider<TimeOffHistoryStatementViewModel> {
  /**
   * Each Provider field is stored as given and is read only in get, so a dependency is resolved
   * each time a view model is built, not when the factory is made.
   */
  private final Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider;

  private final Provider<GetTimeOffStatementUseCase> getTimeOffStatementUseCaseProvider;

  private final Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;

  private final Provider<LeaveTypeUIMapper> leaveTypeUIMapperProvider;

  private final Provider<StatementLeaveTypeUIMapper> statementLeaveTypeUIMapperProvider;

  private final Provider<StatementUIMapper> statementUIMapperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the seven providers unchanged. No provider is called here and none is checked for null,
   * so a null provider fails only later, with a NullPointerException, when get runs.
   */
  public TimeOffHistoryStatementViewModel_Factory(
      Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider,
      Provider<GetTimeOffStatementUseCase> getTimeOffStatementUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<LeaveTypeUIMapper> leaveTypeUIMapperProvider,
      Provider<StatementLeaveTypeUIMapper> statementLeaveTypeUIMapperProvider,
      Provider<StatementUIMapper> statementUIMapperProvider, Provider<Analytics> analyticsProvider) {
    this.getCurrentUserTimeOffTypesUseCaseProvider = getCurrentUserTimeOffTypesUseCaseProvider;
    this.getTimeOffStatementUseCaseProvider = getTimeOffStatementUseCaseProvider;
    this.getCurrentUserLeavePolicyUseCaseProvider = getCurrentUserLeavePolicyUseCaseProvider;
    this.leaveTypeUIMapperProvider = leaveTypeUIMapperProvider;
    this.statementLeaveTypeUIMapperProvider = statementLeaveTypeUIMapperProvider;
    this.statementUIMapperProvider = statementUIMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TimeOffHistoryStatementViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order: the
    // three use cases, then the three mappers, then Analytics. A view model is built only if every
    // provider returns without throwing.
    return newInstance(getCurrentUserTimeOffTypesUseCaseProvider.get(), getTimeOffStatementUseCaseProvider.get(), getCurrentUserLeavePolicyUseCaseProvider.get(), leaveTypeUIMapperProvider.get(), statementLeaveTypeUIMapperProvider.get(), statementUIMapperProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on every call, and
   * factories share no state.
   */
  public static TimeOffHistoryStatementViewModel_Factory create(
      Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider,
      Provider<GetTimeOffStatementUseCase> getTimeOffStatementUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<LeaveTypeUIMapper> leaveTypeUIMapperProvider,
      Provider<StatementLeaveTypeUIMapper> statementLeaveTypeUIMapperProvider,
      Provider<StatementUIMapper> statementUIMapperProvider, Provider<Analytics> analyticsProvider) {
    return new TimeOffHistoryStatementViewModel_Factory(getCurrentUserTimeOffTypesUseCaseProvider, getTimeOffStatementUseCaseProvider, getCurrentUserLeavePolicyUseCaseProvider, leaveTypeUIMapperProvider, statementLeaveTypeUIMapperProvider, statementUIMapperProvider, analyticsProvider);
  }

  public static TimeOffHistoryStatementViewModel newInstance(
      GetCurrentUserTimeOffTypesUseCase getCurrentUserTimeOffTypesUseCase,
      GetTimeOffStatementUseCase getTimeOffStatementUseCase,
      GetCurrentUserLeavePolicyUseCase getCurrentUserLeavePolicyUseCase,
      LeaveTypeUIMapper leaveTypeUIMapper,
      StatementLeaveTypeUIMapper leaveUIMapper, StatementUIMapper historyTypeUIMapper,
      Analytics analytics) {
    // The parameters named leaveUIMapper and historyTypeUIMapper receive the
    // StatementLeaveTypeUIMapper and StatementUIMapper values, and each call constructs a fresh
    // view model.
    return new TimeOffHistoryStatementViewModel(getCurrentUserTimeOffTypesUseCase, getTimeOffStatementUseCase, getCurrentUserLeavePolicyUseCase, leaveTypeUIMapper, leaveUIMapper, historyTypeUIMapper, analytics);
  }
}

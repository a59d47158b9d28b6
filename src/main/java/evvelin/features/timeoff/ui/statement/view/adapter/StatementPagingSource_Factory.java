/*
 * Builds StatementPagingSource objects from five providers: the statement use case, a selected
 * leave type id string, today's LocalDate, the statement UI mapper and a LeavePolicy. get()
 * resolves all five on every call and hands the values to newInstance, which calls the paging
 * source constructor by position. The factory itself holds no state beyond these providers.
 */
package evvelin.features.timeoff.ui.statement.view.adapter;

import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementUseCase;
import evvelin.features.timeoff.ui.statement.mapper.StatementUIMapper;
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy;

import javax.inject.Provider;

import java.time.LocalDate;

public final class StatementPagingSource_Factory implements Provider<StatementPagingSource> {
  private final Provider<GetTimeOffStatementUseCase> useCaseProvider;

  /**
   * A plain Provider<String>. The string it yields becomes the selected leave type id, so the
   * binding behind it decides which id each new source receives.
   */
  private final Provider<String> selectedLeaveTypeIdProvider;

  /**
   * Read again on each get(), so every new paging source gets whatever date the provider returns
   * at that moment, not a date fixed when the factory was built.
   */
  private final Provider<LocalDate> todayDateProvider;

  private final Provider<StatementUIMapper> statementUIMapperProvider;

  private final Provider<LeavePolicy> leavePolicyProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public StatementPagingSource_Factory(Provider<GetTimeOffStatementUseCase> useCaseProvider,
      Provider<String> selectedLeaveTypeIdProvider, Provider<LocalDate> todayDateProvider,
      Provider<StatementUIMapper> statementUIMapperProvider,
      Provider<LeavePolicy> leavePolicyProvider) {
    this.useCaseProvider = useCaseProvider;
    this.selectedLeaveTypeIdProvider = selectedLeaveTypeIdProvider;
    this.todayDateProvider = todayDateProvider;
    this.statementUIMapperProvider = statementUIMapperProvider;
    this.leavePolicyProvider = leavePolicyProvider;
  }

  /**
   * Returns a new paging source on each call; this factory caches none.
   */
  @Override
  public StatementPagingSource get() {
    return newInstance(useCaseProvider.get(), selectedLeaveTypeIdProvider.get(), todayDateProvider.get(), statementUIMapperProvider.get(), leavePolicyProvider.get());
  }

  public static StatementPagingSource_Factory create(
      Provider<GetTimeOffStatementUseCase> useCaseProvider,
      Provider<String> selectedLeaveTypeIdProvider, Provider<LocalDate> todayDateProvider,
      Provider<StatementUIMapper> statementUIMapperProvider,
      Provider<LeavePolicy> leavePolicyProvider) {
    return new StatementPagingSource_Factory(useCaseProvider, selectedLeaveTypeIdProvider, todayDateProvider, statementUIMapperProvider, leavePolicyProvider);
  }

  /**
   * Builds a paging source straight from already resolved values, skipping the providers.
   */
  public static StatementPagingSource newInstance(GetTimeOffStatementUseCase useCase,
      String selectedLeaveTypeId, LocalDate todayDate, StatementUIMapper statementUIMapper,
      LeavePolicy leavePolicy) {
    return new StatementPagingSource(useCase, selectedLeaveTypeId, todayDate, statementUIMapper, leavePolicy);
  }
}

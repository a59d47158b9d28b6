/*
 * Assembles TimeOffApplyViewModel for Hilt. The constructor and create() only store sixteen
 * providers: application, saved state, account and user use cases, leave policy, request, balance
 * and day-count use cases, UI mappers, the error parser, the validator, an interactor and
 * analytics. Nothing is resolved until get(), which pulls one value from each provider and passes
 * them to newInstance, which calls the view model constructor directly. Because newInstance uses
 * new, each get() call produces a distinct view model.
 */
package evvelin.features.timeoff.ui.apply.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.interactor.TimeOffInteractor;
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestUseCase;
import evvelin.features.timeoff.domain.usecase.ComputeLeaveDaysUseCase;
import evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCase;
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceWithEndDateUseCase;
import evvelin.features.timeoff.ui.apply.helper.mapper.LeaveTypeBalanceUIMapper;
import evvelin.features.timeoff.ui.apply.helper.mapper.TimeOffApplyUIMapper;
import evvelin.features.timeoff.ui.apply.helper.parser.TimeOffApplyErrorParser;
import evvelin.features.timeoff.ui.apply.helper.validator.TimeOffApplyValidator;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetUserIntegrationApplicationsUseCase;

import javax.inject.Provider;

public final class TimeOffApplyViewModel_Factory implements Provider<TimeOffApplyViewModel> {
  /**
   * Providers rather than instances are stored, so each get() resolves dependencies again; whether
   * that returns a shared or a new object depends on each binding's scope.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the SavedStateHandle passed to the view model constructor alongside the other
   * dependencies.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetUserIntegrationApplicationsUseCase> getUserIntegrationApplicationsUseCaseProvider;

  /**
   * The leave-domain use cases below each arrive as a separate constructor argument of the view
   * model.
   */
  private final Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;

  private final Provider<GetAllMyLeaveRequestsUseCase> getAllMyLeaveRequestsUseCaseProvider;

  /**
   * This name is used as-is in the constructor, get() and create(); keep the three aligned if it
   * is renamed.
   */
  private final Provider<GetLeaveBalanceWithEndDateUseCase> getLeveBalanceWithEndDateUseCaseProvider;

  private final Provider<ComputeLeaveDaysUseCase> computeLeaveDaysUseCaseProvider;

  private final Provider<ApplyLeaveRequestUseCase> applyLeaveRequestUseCaseProvider;

  private final Provider<TimeOffApplyUIMapper> timeOffApplyUIMapperProvider;

  private final Provider<LeaveTypeBalanceUIMapper> leaveTypeBalanceUIMapperProvider;

  /**
   * Both come from the Context-based factories for the parser and validator elsewhere in this
   * package tree.
   */
  private final Provider<TimeOffApplyErrorParser> timeOffApplyErrorParserProvider;

  private final Provider<TimeOffApplyValidator> timeOffApplyValidatorProvider;

  private final Provider<TimeOffInteractor> timeOffInteractorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Each parameter has a distinct Provider type, so a reordered call fails to compile rather than
   * sending a dependency to the wrong field.
   */
  public TimeOffApplyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserIntegrationApplicationsUseCase> getUserIntegrationApplicationsUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<GetAllMyLeaveRequestsUseCase> getAllMyLeaveRequestsUseCaseProvider,
      Provider<GetLeaveBalanceWithEndDateUseCase> getLeveBalanceWithEndDateUseCaseProvider,
      Provider<ComputeLeaveDaysUseCase> computeLeaveDaysUseCaseProvider,
      Provider<ApplyLeaveRequestUseCase> applyLeaveRequestUseCaseProvider,
      Provider<TimeOffApplyUIMapper> timeOffApplyUIMapperProvider,
      Provider<LeaveTypeBalanceUIMapper> leaveTypeBalanceUIMapperProvider,
      Provider<TimeOffApplyErrorParser> timeOffApplyErrorParserProvider,
      Provider<TimeOffApplyValidator> timeOffApplyValidatorProvider,
      Provider<TimeOffInteractor> timeOffInteractorProvider,
      Provider<Analytics> analyticsProvider) {
    // Assignments only; no provider is called here, so a missing binding surfaces at get(), not at
    // construction.
    this.applicationProvider = applicationProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getUserIntegrationApplicationsUseCaseProvider = getUserIntegrationApplicationsUseCaseProvider;
    this.getCurrentUserLeavePolicyUseCaseProvider = getCurrentUserLeavePolicyUseCaseProvider;
    this.getAllMyLeaveRequestsUseCaseProvider = getAllMyLeaveRequestsUseCaseProvider;
    this.getLeveBalanceWithEndDateUseCaseProvider = getLeveBalanceWithEndDateUseCaseProvider;
    this.computeLeaveDaysUseCaseProvider = computeLeaveDaysUseCaseProvider;
    this.applyLeaveRequestUseCaseProvider = applyLeaveRequestUseCaseProvider;
    this.timeOffApplyUIMapperProvider = timeOffApplyUIMapperProvider;
    this.leaveTypeBalanceUIMapperProvider = leaveTypeBalanceUIMapperProvider;
    this.timeOffApplyErrorParserProvider = timeOffApplyErrorParserProvider;
    this.timeOffApplyValidatorProvider = timeOffApplyValidatorProvider;
    this.timeOffInteractorProvider = timeOffInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TimeOffApplyViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in declaration order, and
    // one that throws aborts construction before any view model exists.
    return newInstance(applicationProvider.get(), stateHandleProvider.get(), getAccountUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getUserIntegrationApplicationsUseCaseProvider.get(), getCurrentUserLeavePolicyUseCaseProvider.get(), getAllMyLeaveRequestsUseCaseProvider.get(), getLeveBalanceWithEndDateUseCaseProvider.get(), computeLeaveDaysUseCaseProvider.get(), applyLeaveRequestUseCaseProvider.get(), timeOffApplyUIMapperProvider.get(), leaveTypeBalanceUIMapperProvider.get(), timeOffApplyErrorParserProvider.get(), timeOffApplyValidatorProvider.get(), timeOffInteractorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry used by the injection graph; it only wraps the providers, and nothing is resolved
   * until get().
   */
  public static TimeOffApplyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserIntegrationApplicationsUseCase> getUserIntegrationApplicationsUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<GetAllMyLeaveRequestsUseCase> getAllMyLeaveRequestsUseCaseProvider,
      Provider<GetLeaveBalanceWithEndDateUseCase> getLeveBalanceWithEndDateUseCaseProvider,
      Provider<ComputeLeaveDaysUseCase> computeLeaveDaysUseCaseProvider,
      Provider<ApplyLeaveRequestUseCase> applyLeaveRequestUseCaseProvider,
      Provider<TimeOffApplyUIMapper> timeOffApplyUIMapperProvider,
      Provider<LeaveTypeBalanceUIMapper> leaveTypeBalanceUIMapperProvider,
      Provider<TimeOffApplyErrorParser> timeOffApplyErrorParserProvider,
      Provider<TimeOffApplyValidator> timeOffApplyValidatorProvider,
      Provider<TimeOffInteractor> timeOffInteractorProvider,
      Provider<Analytics> analyticsProvider) {
    return new TimeOffApplyViewModel_Factory(applicationProvider, stateHandleProvider, getAccountUseCaseProvider, getCurrentUserUseCaseProvider, getUserIntegrationApplicationsUseCaseProvider, getCurrentUserLeavePolicyUseCaseProvider, getAllMyLeaveRequestsUseCaseProvider, getLeveBalanceWithEndDateUseCaseProvider, computeLeaveDaysUseCaseProvider, applyLeaveRequestUseCaseProvider, timeOffApplyUIMapperProvider, leaveTypeBalanceUIMapperProvider, timeOffApplyErrorParserProvider, timeOffApplyValidatorProvider, timeOffInteractorProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold instances build the view model without providers; no null
   * checks happen here, so nulls reach the TimeOffApplyViewModel constructor as given.
   */
  public static TimeOffApplyViewModel newInstance(Application application,
      SavedStateHandle stateHandle, GetAccountUseCase getAccountUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetUserIntegrationApplicationsUseCase getUserIntegrationApplicationsUseCase,
      GetCurrentUserLeavePolicyUseCase getCurrentUserLeavePolicyUseCase,
      GetAllMyLeaveRequestsUseCase getAllMyLeaveRequestsUseCase,
      GetLeaveBalanceWithEndDateUseCase getLeveBalanceWithEndDateUseCase,
      ComputeLeaveDaysUseCase computeLeaveDaysUseCase,
      ApplyLeaveRequestUseCase applyLeaveRequestUseCase, TimeOffApplyUIMapper timeOffApplyUIMapper,
      LeaveTypeBalanceUIMapper leaveTypeBalanceUIMapper,
      TimeOffApplyErrorParser timeOffApplyErrorParser, TimeOffApplyValidator timeOffApplyValidator,
      TimeOffInteractor timeOffInteractor, Analytics analytics) {
    // Argument order must mirror the TimeOffApplyViewModel constructor; the distinct parameter
    // types let the compiler catch a mismatch.
    return new TimeOffApplyViewModel(application, stateHandle, getAccountUseCase, getCurrentUserUseCase, getUserIntegrationApplicationsUseCase, getCurrentUserLeavePolicyUseCase, getAllMyLeaveRequestsUseCase, getLeveBalanceWithEndDateUseCase, computeLeaveDaysUseCase, applyLeaveRequestUseCase, timeOffApplyUIMapper, leaveTypeBalanceUIMapper, timeOffApplyErrorParser, timeOffApplyValidator, timeOffInteractor, analytics);
  }
}

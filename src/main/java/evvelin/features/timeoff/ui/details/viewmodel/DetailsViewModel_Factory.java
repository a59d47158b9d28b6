/*
 * Builds DetailsViewModel instances from ten dependencies. The constructor, or the static create,
 * stores one Provider per dependency. Each get() call asks every provider for a value in the
 * constructor's parameter order and passes the results to newInstance, which calls the
 * DetailsViewModel constructor directly. Because newInstance always uses new, every get() yields a
 * new view model, while whether its dependencies are shared depends only on what each provider
 * returns. newInstance can also be called with ready objects, skipping the providers entirely.
 */
package evvelin.features.timeoff.ui.details.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.GetLeaveRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase;
import evvelin.features.timeoff.domain.usecase.GetUsersTakingLeavesUseCase;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase;
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase;

import javax.inject.Provider;

public final class DetailsViewModel_Factory implements Provider {
  /**
   * Each field holds a provider rather than a value, so dependencies are looked up at every get()
   * call, not once when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetLeaveRequestUseCase> getLeaveRequestUseCaseProvider;

  private final Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider;

  private final Provider<GetUsersTakingLeavesUseCase> usersTakingLeavesUseCaseProvider;

  private final Provider<ApproveLeaveRequestUseCase> approveTimeOffUseCaseProvider;

  private final Provider<RejectLeaveRequestUseCase> rejectTimeOffUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The state handle is fetched on each get() like the other nine dependencies, so each view model
   * receives whatever this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory runs no use case or
   * analytics code; a null provider would surface only later, when get() calls it.
   */
  public DetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLeaveRequestUseCase> getLeaveRequestUseCaseProvider,
      Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider,
      Provider<GetUsersTakingLeavesUseCase> usersTakingLeavesUseCaseProvider,
      Provider<ApproveLeaveRequestUseCase> approveTimeOffUseCaseProvider,
      Provider<RejectLeaveRequestUseCase> rejectTimeOffUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getLeaveRequestUseCaseProvider = getLeaveRequestUseCaseProvider;
    this.getLeaveTrendsUseCaseProvider = getLeaveTrendsUseCaseProvider;
    this.usersTakingLeavesUseCaseProvider = usersTakingLeavesUseCaseProvider;
    this.approveTimeOffUseCaseProvider = approveTimeOffUseCaseProvider;
    this.rejectTimeOffUseCaseProvider = rejectTimeOffUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  /**
   * Providers are called in field order, application first and state handle last; if any provider
   * throws, no view model is built and the exception propagates to the caller.
   */
  @Override
  public DetailsViewModel get() {
    return newInstance(applicationProvider.get(), getUserUseCaseProvider.get(), getLeaveRequestUseCaseProvider.get(), getLeaveTrendsUseCaseProvider.get(), usersTakingLeavesUseCaseProvider.get(), approveTimeOffUseCaseProvider.get(), rejectTimeOffUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), analyticsProvider.get(), stateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor with no extra checks; it returns a new factory on every
   * call, unlike the key factories in this package, which hand out one shared instance.
   */
  public static DetailsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLeaveRequestUseCase> getLeaveRequestUseCaseProvider,
      Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider,
      Provider<GetUsersTakingLeavesUseCase> usersTakingLeavesUseCaseProvider,
      Provider<ApproveLeaveRequestUseCase> approveTimeOffUseCaseProvider,
      Provider<RejectLeaveRequestUseCase> rejectTimeOffUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateHandleProvider) {
    return new DetailsViewModel_Factory(applicationProvider, getUserUseCaseProvider, getLeaveRequestUseCaseProvider, getLeaveTrendsUseCaseProvider, usersTakingLeavesUseCaseProvider, approveTimeOffUseCaseProvider, rejectTimeOffUseCaseProvider, getCurrentUserUseCaseProvider, analyticsProvider, stateHandleProvider);
  }

  /**
   * Argument order must match the DetailsViewModel constructor; since all ten parameter types
   * differ, a swapped order in get() would fail to compile rather than pass a value to the wrong
   * parameter.
   */
  public static DetailsViewModel newInstance(Application application,
      GetUserUseCase getUserUseCase, GetLeaveRequestUseCase getLeaveRequestUseCase,
      GetLeaveTrendsUseCase getLeaveTrendsUseCase,
      GetUsersTakingLeavesUseCase usersTakingLeavesUseCase,
      ApproveLeaveRequestUseCase approveLeaveRequestUseCase,
      RejectLeaveRequestUseCase rejectLeaveRequestUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, Analytics analytics, SavedStateHandle stateHandle) {
    return new DetailsViewModel(application, getUserUseCase, getLeaveRequestUseCase, getLeaveTrendsUseCase, usersTakingLeavesUseCase, approveLeaveRequestUseCase, rejectLeaveRequestUseCase, getCurrentUserUseCase, analytics, stateHandle);
  }
}

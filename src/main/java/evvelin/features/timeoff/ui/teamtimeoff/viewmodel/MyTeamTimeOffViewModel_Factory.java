/*
 * Builds MyTeamTimeOffViewModel instances from eleven javax.inject Provider objects. These cover
 * the Application, session and current user lookups, the user's groups, pending requests, approve
 * and reject use cases, three lookups of users taking leave, and analytics. The constructor and
 * create only keep the providers. Each get call resolves all eleven in argument order and passes
 * them to newInstance, which calls the view model constructor; newInstance can also be called
 * directly with ready dependencies.
 */
package evvelin.features.timeoff.ui.teamtimeoff.viewmodel;

import android.app.Application;

import evvelin.features.timeoff.domain.usecase.GetTimeOffPendingRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetUsersOfGroupTakingLeavesUseCase;
import evvelin.features.timeoff.domain.usecase.GetUsersOfHRTakingLeavesUseCase;
import evvelin.features.timeoff.domain.usecase.GetUsersTakingLeavesUseCase;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase;
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserGroupsUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase;

import javax.inject.Provider;

public final class MyTeamTimeOffViewModel_Factory implements Provider<MyTeamTimeOffViewModel> {
    /**
     * Fields are not in argument order. What matters is the parameter order of the constructor,
     * create and newInstance, which all start with the Application and end with Analytics.
     */
    private final Provider<ApproveLeaveRequestUseCase> approveLeaveRequestUseCaseProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Supplies the Application passed as the first view model argument.
     */
    private final Provider<Application> contextProvider;
    private final Provider<GetCurrentUserGroupsUseCase> getCurrentUserGroupsUseCaseProvider;
    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
    private final Provider<GetTimeOffPendingRequestUseCase> getTimeOffPendingRequestUseCaseProvider;
    /**
     * The three leave-taking lookups each have their own type, so swapping any two of them in a
     * call would fail to compile.
     */
    private final Provider<GetUsersOfGroupTakingLeavesUseCase> getUsersOfGroupTakingLeavesUseCaseProvider;
    private final Provider<GetUsersOfHRTakingLeavesUseCase> getUsersOfHRTakingLeavesUseCaseProvider;
    private final Provider<GetUsersTakingLeavesUseCase> getUsersTakingLeavesUseCaseProvider;
    private final Provider<RejectLeaveRequestUseCase> rejectLeaveRequestUseCaseProvider;

    /**
     * Stores each provider without resolving it, so creating the factory does no lookup work. A
     * null provider would only show up as a NullPointerException when get runs.
     */
    public MyTeamTimeOffViewModel_Factory(Provider<Application> contextProvider, Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<GetCurrentUserGroupsUseCase> getCurrentUserGroupsUseCaseProvider, Provider<GetTimeOffPendingRequestUseCase> getTimeOffPendingRequestUseCaseProvider, Provider<ApproveLeaveRequestUseCase> approveLeaveRequestUseCaseProvider, Provider<RejectLeaveRequestUseCase> rejectLeaveRequestUseCaseProvider, Provider<GetUsersTakingLeavesUseCase> getUsersTakingLeavesUseCaseProvider, Provider<GetUsersOfGroupTakingLeavesUseCase> getUsersOfGroupTakingLeavesUseCaseProvider, Provider<GetUsersOfHRTakingLeavesUseCase> getUsersOfHRTakingLeavesUseCaseProvider, Provider<Analytics> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.getSessionUseCaseProvider = getSessionUseCaseProvider;
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
        this.getCurrentUserGroupsUseCaseProvider = getCurrentUserGroupsUseCaseProvider;
        this.getTimeOffPendingRequestUseCaseProvider = getTimeOffPendingRequestUseCaseProvider;
        this.approveLeaveRequestUseCaseProvider = approveLeaveRequestUseCaseProvider;
        this.rejectLeaveRequestUseCaseProvider = rejectLeaveRequestUseCaseProvider;
        this.getUsersTakingLeavesUseCaseProvider = getUsersTakingLeavesUseCaseProvider;
        this.getUsersOfGroupTakingLeavesUseCaseProvider = getUsersOfGroupTakingLeavesUseCaseProvider;
        this.getUsersOfHRTakingLeavesUseCaseProvider = getUsersOfHRTakingLeavesUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public MyTeamTimeOffViewModel get() {
        // Each call resolves every provider again, in order from Application to Analytics, and
        // always returns a new view model. Whether the resolved dependencies are shared across
        // calls depends on the providers themselves.
        return newInstance(this.contextProvider.get(), this.getSessionUseCaseProvider.get(), this.getCurrentUserUseCaseProvider.get(), this.getCurrentUserGroupsUseCaseProvider.get(), this.getTimeOffPendingRequestUseCaseProvider.get(), this.approveLeaveRequestUseCaseProvider.get(), this.rejectLeaveRequestUseCaseProvider.get(), this.getUsersTakingLeavesUseCaseProvider.get(), this.getUsersOfGroupTakingLeavesUseCaseProvider.get(), this.getUsersOfHRTakingLeavesUseCaseProvider.get(), this.analyticsProvider.get());
    }

    /**
     * Forwards its arguments unchanged to the constructor. No instance is cached, so two calls
     * give two independent factories.
     */
    public static MyTeamTimeOffViewModel_Factory create(Provider<Application> contextProvider, Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<GetCurrentUserGroupsUseCase> getCurrentUserGroupsUseCaseProvider, Provider<GetTimeOffPendingRequestUseCase> getTimeOffPendingRequestUseCaseProvider, Provider<ApproveLeaveRequestUseCase> approveLeaveRequestUseCaseProvider, Provider<RejectLeaveRequestUseCase> rejectLeaveRequestUseCaseProvider, Provider<GetUsersTakingLeavesUseCase> getUsersTakingLeavesUseCaseProvider, Provider<GetUsersOfGroupTakingLeavesUseCase> getUsersOfGroupTakingLeavesUseCaseProvider, Provider<GetUsersOfHRTakingLeavesUseCase> getUsersOfHRTakingLeavesUseCaseProvider, Provider<Analytics> analyticsProvider) {
        return new MyTeamTimeOffViewModel_Factory(contextProvider, getSessionUseCaseProvider, getCurrentUserUseCaseProvider, getCurrentUserGroupsUseCaseProvider, getTimeOffPendingRequestUseCaseProvider, approveLeaveRequestUseCaseProvider, rejectLeaveRequestUseCaseProvider, getUsersTakingLeavesUseCaseProvider, getUsersOfGroupTakingLeavesUseCaseProvider, getUsersOfHRTakingLeavesUseCaseProvider, analyticsProvider);
    }

    /**
     * Builds the view model directly from resolved values in the same eleven-argument order, so a
     * view model can be made without any Provider.
     */
    public static MyTeamTimeOffViewModel newInstance(Application application, GetSessionUseCase getSessionUseCase, GetCurrentUserUseCase getCurrentUserUseCase, GetCurrentUserGroupsUseCase getCurrentUserGroupsUseCase, GetTimeOffPendingRequestUseCase getTimeOffPendingRequestUseCase, ApproveLeaveRequestUseCase approveLeaveRequestUseCase, RejectLeaveRequestUseCase rejectLeaveRequestUseCase, GetUsersTakingLeavesUseCase getUsersTakingLeavesUseCase, GetUsersOfGroupTakingLeavesUseCase getUsersOfGroupTakingLeavesUseCase, GetUsersOfHRTakingLeavesUseCase getUsersOfHRTakingLeavesUseCase, Analytics analytics) {
        return new MyTeamTimeOffViewModel(application, getSessionUseCase, getCurrentUserUseCase, getCurrentUserGroupsUseCase, getTimeOffPendingRequestUseCase, approveLeaveRequestUseCase, rejectLeaveRequestUseCase, getUsersTakingLeavesUseCase, getUsersOfGroupTakingLeavesUseCase, getUsersOfHRTakingLeavesUseCase, analytics);
    }
}

/*
 * Creates the app's view models on request and exposes them to Hilt as a map from fully qualified
 * class name to provider. The constructor only makes 35 SwitchingProvider objects, ids 0 to 34,
 * each holding the app component and this component. getHiltViewModelMap pairs each provider with
 * a class name, and nothing is built until a caller invokes get() on one entry. At that point the
 * provider's switch picks the arm for its id and wires the view model's constructor. It combines
 * app-level providers, fresh helpers from this class's create methods and the SavedStateHandle
 * given to this component.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;


import com.google.common.collect.ImmutableMap;

import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel;
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel;
import com.ralrolor.evvelin.index.viewmodel.DashboardViewModel;
import com.ralrolor.evvelin.index.viewmodel.LaunchScreenViewModel;

import evvelin.features.ats.domain.usecase.CancelInterviewUseCase;
import evvelin.features.ats.domain.usecase.ChangeApplicantStageUseCase;
import evvelin.features.ats.domain.usecase.GetCalenderEventUseCase;
import evvelin.features.ats.domain.usecase.GetCandidateProfileJobStagesUseCase;
import evvelin.features.ats.domain.usecase.GetCandidateProfileUseCase;
import evvelin.features.ats.domain.usecase.GetCandidateRejectReasonUseCase;
import evvelin.features.ats.domain.usecase.GetInterviewFeedbackFormUseCase;
import evvelin.features.ats.domain.usecase.GetInterviewUseCase;
import evvelin.features.ats.domain.usecase.GetMeetingRoomsUseCase;
import evvelin.features.ats.domain.usecase.GetRoomsMeetingAvailabilityUseCase;
import evvelin.features.ats.domain.usecase.MarkCandidateAsNoShowUseCase;
import evvelin.features.ats.domain.usecase.RejectCandidateUseCase;
import evvelin.features.ats.domain.usecase.SaveInterviewNotesUseCase;
import evvelin.features.ats.domain.usecase.SaveInterviewUseCase;
import evvelin.features.ats.domain.usecase.SendReminderUseCase;
import evvelin.features.ats.domain.usecase.SubmitInterviewFeedbackUseCase;
import evvelin.features.ats.domain.usecase.UndoCandidateAsNoShowUseCase;
import evvelin.features.ats.ui.editInterview.mapper.EditInterviewMapper;
import evvelin.features.ats.ui.editInterview.mapper.EditInterviewRoomsMapper;
import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewDetailsViewModel;
import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewRoomsViewModel;
import evvelin.features.ats.ui.viewinterview.common.helper.mapper.FeedbackQuestionsMapper;
import evvelin.features.ats.ui.viewinterview.interview.helper.mapper.InterviewMapper;
import evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel;
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper.SubmitFeedbackCandidateAndInterviewMapper;
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper.SubmitFeedbackMapper;
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper.SubmitFeedbackScorecardMapper;
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.validator.SubmitFeedbackValidator;
import evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel.SubmitFeedbackViewModel;
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper.ViewInterviewMapper;
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper.ViewInterviewScorecardMapper;
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewViewModel;
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationDetailMapper;
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationUserUIMapper;
import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper;
import evvelin.features.home.ui.celebration.viewmodel.CelebrationViewModel;
import evvelin.features.home.ui.home.helper.mapper.CelebrationUIMapper;
import evvelin.features.home.ui.home.helper.mapper.HomeHeaderUIMapper;
import evvelin.features.home.ui.home.helper.mapper.HomeWidgetUIMapper;
import evvelin.features.home.ui.home.helper.mapper.PriorityInboxUIMapper;
import evvelin.features.home.ui.home.helper.mapper.TeamTimeOffUIMapper;
import evvelin.features.home.ui.home.viewmodel.HomeViewModel;
import evvelin.features.home.ui.home.viewmodel.eventhandler.CelebrationWidgetEventHandler;
import evvelin.features.home.ui.home.viewmodel.eventhandler.PriorityInboxWidgetEventHandler;
import evvelin.features.home.ui.home.viewmodel.eventhandler.TeamTimeOffWidgetEventHandler;
import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper;
import evvelin.features.home.ui.priorityinbox.helper.utility.PriorityNotificationHelper;
import evvelin.features.home.ui.priorityinbox.viewmodel.PriorityInboxDetailViewModel;
import evvelin.features.home.ui.priorityinbox.viewmodel.TodayPriorityInboxViewModel;
import evvelin.features.home.ui.priorityinbox.viewmodel.UpcomingPriorityInboxViewModel;
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler;
import evvelin.features.hris.domain.interactor.HRISInteractor;
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel;
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestUseCase;
import evvelin.features.timeoff.domain.usecase.ForwardRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetFutureBalanceForLeaveTypeUseCase;
import evvelin.features.timeoff.domain.usecase.GetFutureLeaveBalanceUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceWithEndDateUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetTimeOffPendingRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetUsersOfGroupTakingLeavesUseCase;
import evvelin.features.timeoff.domain.usecase.GetUsersOfHRTakingLeavesUseCase;
import evvelin.features.timeoff.domain.usecase.GetUsersTakingLeavesUseCase;
import evvelin.features.timeoff.ui.apply.helper.mapper.LeaveTypeBalanceUIMapper;
import evvelin.features.timeoff.ui.apply.helper.mapper.TimeOffApplyUIMapper;
import evvelin.features.timeoff.ui.apply.helper.parser.TimeOffApplyErrorParser;
import evvelin.features.timeoff.ui.apply.helper.validator.TimeOffApplyValidator;
import evvelin.features.timeoff.ui.apply.viewmodel.TimeOffApplyViewModel;
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceLeaveTypeUIMapper;
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceSpecificLeaveTypeUIMapper;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceDetailViewModel;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceViewModel;
import evvelin.features.timeoff.ui.common.viewmodel.LeaveRequestViewModel;
import evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel;
import evvelin.features.timeoff.ui.details.viewmodel.UserViewModel;
import evvelin.features.timeoff.ui.forward.mapper.ForwardUserUiMapper;
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestListViewModel;
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestSendViewModel;
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel;
import evvelin.features.timeoff.ui.landing.viewmodel.TimeOffLandingViewModel;
import evvelin.features.timeoff.ui.mytimeoff.mapper.UpcomingHolidayMapper;
import evvelin.features.timeoff.ui.mytimeoff.viewmodel.MyTimeOffViewModel;
import evvelin.features.timeoff.ui.policy.helper.mapper.LeaveTypePolicyDetailUIMapper;
import evvelin.features.timeoff.ui.policy.viewmodel.TimeOffPolicyViewModel;
import evvelin.features.timeoff.ui.statement.mapper.LeaveTypeUIMapper;
import evvelin.features.timeoff.ui.statement.mapper.StatementLeaveTypeUIMapper;
import evvelin.features.timeoff.ui.statement.mapper.StatementUIMapper;
import evvelin.features.timeoff.ui.statement.viewmodel.TimeOffHistoryStatementViewModel;
import evvelin.features.timeoff.ui.summary.viewmodel.TimeOffSummaryViewModel;
import evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel;
import evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel;
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import evvelin.libraries.common.business.di.module.CoroutinesModule_ProvidesIoDispatcherFactory;
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase;
import evvelin.libraries.common.ui.helper.helper.DayOfMonthSuffixHelper;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.mapper.NotifyUserUiMapper;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel;

import javax.inject.Provider;

import java.util.Map;

/**
 * Overrides the two map getters of ViewModelFactoryBase. Each instance is tied to the app
 * component and SavedStateHandle passed to its constructor, and the helper methods below read only
 * those two values.
 */
public final class ViewModelComponent extends ViewModelFactoryBase {
    /**
     * App-wide component that supplies repositories, use cases, analytics, the event bus and the
     * application module. The static helpers, the instance helpers and every switch arm all reach
     * it, either directly or through a SwitchingProvider.
     */
    public final AppComponentImpl appComponent;
    /**
     * Every switch arm whose view model takes a SavedStateHandle passes this same field,
     * unchanged, so all view models made through this component receive one handle instance.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each field holds a raw SwitchingProvider whose id, set in the constructor, picks the switch
     * arm that builds the view model the field is named after. Field order, ids and map entries
     * all follow the view models' simple class names alphabetically, from CandidateReject to
     * ViewInterview.
     */
    public SwitchingProvider candidateRejectViewModelProvider;
    public SwitchingProvider celebrationViewModelProvider;
    public SwitchingProvider dashboardViewModelProvider;
    public SwitchingProvider detailsViewModelProvider;
    public SwitchingProvider editInterviewDetailsViewModelProvider;
    public SwitchingProvider editInterviewRoomsViewModelProvider;
    public SwitchingProvider employee360ViewModelProvider;
    public SwitchingProvider employeeNamePronunciationViewModelProvider;
    public SwitchingProvider employeeSectionViewModelProvider;
    public SwitchingProvider forwardRequestListViewModelProvider;
    public SwitchingProvider forwardRequestSendViewModelProvider;
    public SwitchingProvider homeViewModelProvider;
    public SwitchingProvider interviewViewModelProvider;
    public SwitchingProvider launchScreenViewModelProvider;
    public SwitchingProvider leaveRequestViewModelProvider;
    public SwitchingProvider multiUserSelectViewModelProvider;
    public SwitchingProvider myTeamTimeOffViewModelProvider;
    public SwitchingProvider myTimeOffViewModelProvider;
    public SwitchingProvider priorityInboxDetailViewModelProvider;
    public SwitchingProvider submitFeedbackViewModelProvider;
    public SwitchingProvider timeOffApplyViewModelProvider;
    public SwitchingProvider timeOffBalanceViewModelProvider;
    public SwitchingProvider timeOffFutureBalanceDetailViewModelProvider;
    public SwitchingProvider timeOffFutureBalanceViewModelProvider;
    public SwitchingProvider timeOffHistoryStatementViewModelProvider;
    public SwitchingProvider timeOffHistoryViewModelProvider;
    public SwitchingProvider timeOffLandingViewModelProvider;
    public SwitchingProvider timeOffPolicyViewModelProvider;
    public SwitchingProvider timeOffSummaryViewModelProvider;
    public SwitchingProvider todayPriorityInboxViewModelProvider;
    public SwitchingProvider upcomingHolidaysViewModelProvider;
    public SwitchingProvider upcomingPriorityInboxViewModelProvider;
    public SwitchingProvider userViewModelProvider;
    public SwitchingProvider viewInterviewActionViewModelProvider;
    public SwitchingProvider viewInterviewViewModelProvider;

    /**
     * Only stores references and creates providers; no view model, use case or mapper is built
     * here, so construction stays cheap and all real work happens later in
     * SwitchingProvider.get().
     */
    public ViewModelComponent(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponentImpl;
        this.savedStateHandle = savedStateHandle;
        // The same appComponentImpl reaches each provider directly and through this component.
        // Inside get(), appComponent and viewModelComponent.appComponent therefore point at one
        // object, and the arms use both paths interchangeably.
        this.candidateRejectViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 0);
        this.celebrationViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 1);
        this.dashboardViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 2);
        this.detailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 3);
        this.editInterviewDetailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 4);
        this.editInterviewRoomsViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 5);
        this.employee360ViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 6);
        this.employeeNamePronunciationViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 7);
        this.employeeSectionViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 8);
        this.forwardRequestListViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 9);
        this.forwardRequestSendViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 10);
        this.homeViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 11);
        this.interviewViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 12);
        this.launchScreenViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 13);
        this.leaveRequestViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 14);
        this.multiUserSelectViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 15);
        this.myTeamTimeOffViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 16);
        this.myTimeOffViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 17);
        this.priorityInboxDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 18);
        this.submitFeedbackViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 19);
        this.timeOffApplyViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 20);
        this.timeOffBalanceViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 21);
        this.timeOffFutureBalanceDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 22);
        this.timeOffFutureBalanceViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 23);
        this.timeOffHistoryStatementViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 24);
        this.timeOffHistoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 25);
        this.timeOffLandingViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 26);
        this.timeOffPolicyViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 27);
        this.timeOffSummaryViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 28);
        this.todayPriorityInboxViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 29);
        this.upcomingHolidaysViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 30);
        this.upcomingPriorityInboxViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 31);
        this.userViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 32);
        this.viewInterviewActionViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 33);
        // Ids run from 0 to 34 with no gaps. Each id must equal the case arm that builds the view
        // model named by its field, because the map below pairs the field, not the id, with a
        // class name. A mismatched id would hand back a different view model under that key.
        this.viewInterviewViewModelProvider = new SwitchingProvider<>(appComponentImpl, this, 34);
    }

    // No view model here takes assisted arguments.
    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        // Guava's ImmutableMap.of() returns an empty map that callers cannot modify.
        return ImmutableMap.of();
    }

    // Maps each view model's class name to the provider that creates it.
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Builds a new immutable map on every call. The expected size of 35 equals the number of
        // put calls and only presizes the builder, so adding an entry still works if the number is
        // not updated. The raw Builder gives no compile-time check on the provider values, and
        // Guava's build() throws IllegalArgumentException if two puts share a key.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(35);
        // Keys are literal fully qualified class names, not values taken from the class objects.
        // Moving or renaming a view model still compiles but leaves its key stale. For example,
        // DashboardViewModel's key sits under com.ralrolor.evvelin.index, not under
        // evvelin.features.
        builder.put("evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel", this.candidateRejectViewModelProvider);
        builder.put("evvelin.features.home.ui.celebration.viewmodel.CelebrationViewModel", this.celebrationViewModelProvider);
        // Example: looking up "com.ralrolor.evvelin.index.viewmodel.DashboardViewModel" yields
        // dashboardViewModelProvider, which was built with id 2. Its get() therefore takes case 2
        // and returns a new DashboardViewModel given the Application from the app module.
        builder.put("com.ralrolor.evvelin.index.viewmodel.DashboardViewModel", this.dashboardViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel", this.detailsViewModelProvider);
        builder.put("evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewDetailsViewModel", this.editInterviewDetailsViewModelProvider);
        builder.put("evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewRoomsViewModel", this.editInterviewRoomsViewModelProvider);
        builder.put("com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel", this.employee360ViewModelProvider);
        builder.put("evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel", this.employeeNamePronunciationViewModelProvider);
        builder.put("com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel", this.employeeSectionViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestListViewModel", this.forwardRequestListViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestSendViewModel", this.forwardRequestSendViewModelProvider);
        builder.put("evvelin.features.home.ui.home.viewmodel.HomeViewModel", this.homeViewModelProvider);
        builder.put("evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel", this.interviewViewModelProvider);
        builder.put("com.ralrolor.evvelin.index.viewmodel.LaunchScreenViewModel", this.launchScreenViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.common.viewmodel.LeaveRequestViewModel", this.leaveRequestViewModelProvider);
        builder.put("evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel", this.multiUserSelectViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel", this.myTeamTimeOffViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.mytimeoff.viewmodel.MyTimeOffViewModel", this.myTimeOffViewModelProvider);
        builder.put("evvelin.features.home.ui.priorityinbox.viewmodel.PriorityInboxDetailViewModel", this.priorityInboxDetailViewModelProvider);
        builder.put("evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel.SubmitFeedbackViewModel", this.submitFeedbackViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.apply.viewmodel.TimeOffApplyViewModel", this.timeOffApplyViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel", this.timeOffBalanceViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceDetailViewModel", this.timeOffFutureBalanceDetailViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceViewModel", this.timeOffFutureBalanceViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.statement.viewmodel.TimeOffHistoryStatementViewModel", this.timeOffHistoryStatementViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel", this.timeOffHistoryViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.landing.viewmodel.TimeOffLandingViewModel", this.timeOffLandingViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.policy.viewmodel.TimeOffPolicyViewModel", this.timeOffPolicyViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.summary.viewmodel.TimeOffSummaryViewModel", this.timeOffSummaryViewModelProvider);
        builder.put("evvelin.features.home.ui.priorityinbox.viewmodel.TodayPriorityInboxViewModel", this.todayPriorityInboxViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel", this.upcomingHolidaysViewModelProvider);
        builder.put("evvelin.features.home.ui.priorityinbox.viewmodel.UpcomingPriorityInboxViewModel", this.upcomingPriorityInboxViewModelProvider);
        builder.put("evvelin.features.timeoff.ui.details.viewmodel.UserViewModel", this.userViewModelProvider);
        builder.put("evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel", this.viewInterviewActionViewModelProvider);
        builder.put("evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewViewModel", this.viewInterviewViewModelProvider);
        // The finished map holds providers, not view models, so returning it instantiates nothing;
        // each get() on an entry builds its view model at that moment.
        return builder.build();
    }

    /**
     * Used by cases 3 and 16. Each call makes a new use case with the IO dispatcher first and the
     * time-off repository second. Constructor order differs between use cases:
     * GetLeaveRequestUseCase in case 3 takes the repository before the dispatcher, so copying an
     * argument list between them needs care.
     */
    public static GetUsersTakingLeavesUseCase createGetUsersTakingLeavesUseCase(ViewModelComponent viewModelComponent) {
        return new GetUsersTakingLeavesUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelComponent.appComponent.timeOffRepositoryProvider.get());
    }

    /**
     * Each call makes a new CelebrationHelper from the application context and a new
     * DayOfMonthSuffixHelper. Cases 1 and 11 each call this twice, so within one view model the
     * celebration mapper and the other consumer hold separate helper objects.
     */
    public final CelebrationHelper createCelebrationHelper() {
        return new CelebrationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule), new DayOfMonthSuffixHelper());
    }

    /**
     * Used by cases 4 and 12, which pass their own viewModelComponent. The interview repository is
     * read through that component's appComponent, and the dispatcher comes from the static IO
     * factory call.
     */
    public static GetInterviewUseCase createGetInterviewUseCase(ViewModelComponent viewModelComponent) {
        return new GetInterviewUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelComponent.appComponent.provideInterviewRepositoryProvider.get());
    }

    /**
     * Shared by case 0 (candidate reject) and case 34 (view interview), and each call returns a
     * fresh use case over the interview repository.
     */
    public static GetCandidateRejectReasonUseCase createGetCandidateRejectReasonUseCase(ViewModelComponent viewModelComponent) {
        return new GetCandidateRejectReasonUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelComponent.appComponent.provideInterviewRepositoryProvider.get());
    }

    /**
     * Holds only the IO dispatcher. Cases 19 and 34 each call this twice per view model, once for
     * the top-level mapper and once for its scorecard mapper, so the two mappers are independent
     * objects.
     */
    public final FeedbackQuestionsMapper createFeedbackQuestionsMapper() {
        return new FeedbackQuestionsMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * The most reused helper, called by cases 3, 9, 14, 25, 28 and 32. Each call builds a new
     * GetUserUseCase over the user repository, with the dispatcher passed before the repository.
     */
    public static GetUserUseCase createGetUserUseCase(ViewModelComponent viewModelComponent) {
        return new GetUserUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelComponent.appComponent.userRepositoryProvider.get());
    }

    /**
     * Used by cases 4 and 12, alongside createGetInterviewUseCase. Both share the same
     * dispatcher-then-repository order.
     */
    public static GetCandidateProfileUseCase createGetCandidateProfileUseCase(ViewModelComponent viewModelComponent) {
        return new GetCandidateProfileUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelComponent.appComponent.provideInterviewRepositoryProvider.get());
    }

    /**
     * Combines the app's JSON parser, a new PriorityNotificationHelper built on the application
     * context, and the default dispatcher rather than the IO one. Cases 29 and 31 call this once.
     * Case 11 calls it twice, once per PriorityInboxUIMapper, so those two mappers never share a
     * notification mapper.
     */
    public final PriorityNotificationUIMapper createPriorityNotificationUIMapper() {
        return new PriorityNotificationUIMapper(this.appComponent.ftJsonParserProvider.get(), new PriorityNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule)), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
    }

    /**
     * Pairs the leave-approval and task-status use cases taken from the app component. The handler
     * object is new on every call, while whether the use cases inside it are shared depends on
     * those app providers. Callers are cases 11, 29 and 31.
     */
    public final PriorityNotificationEventHandler createPriorityNotificationEventHandler() {
        return new PriorityNotificationEventHandler(this.appComponent.approveLeaveRequestUseCase.get(), this.appComponent.updateStatusTasksUseCase.get());
    }

    /**
     * Each call creates its own ViewInterviewUtility inside the mapper. Callers are cases 19 and
     * 34, and case 34 ends up with three separate utility instances: this one, one inside
     * ViewInterviewMapper and one passed to the view model.
     */
    public final SubmitFeedbackCandidateAndInterviewMapper createSubmitFeedbackCandidateAndInterviewMapper() {
        return new SubmitFeedbackCandidateAndInterviewMapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule), new ViewInterviewUtility(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    // Creates the view model selected by its index in the map above.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at construction and read only by get(). ViewModelComponent assigns 0 to 34, and
         * any other value makes get() throw.
         */
        public final int id;
        /**
         * Refers to the same object as viewModelComponent.appComponent, because the constructor
         * above receives both from one appComponentImpl.
         */
        public final AppComponentImpl appComponent;
        /**
         * Back-reference used for the SavedStateHandle and for the create helpers, both instance
         * and static.
         */
        public final ViewModelComponent viewModelComponent;

        /**
         * Stores the three values and nothing more; the provider holds no cached instance, so no
         * view model exists until get() runs.
         */
        public SwitchingProvider(AppComponentImpl appComponentImpl, ViewModelComponent viewModelComponent, int id) {
            this.appComponent = appComponentImpl;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        /**
         * Every call builds a brand-new view model with a fresh tree of mappers, helpers and
         * inline use cases, so two calls on one provider return two distinct objects. The (T)
         * casts are unchecked: the fields are raw, so a wrong type only surfaces later, where the
         * caller uses the result.
         */
        @Override
        public T get() {
            // Example: timeOffApplyViewModelProvider was built with id 20, so its get() lands on
            // case 20 and returns a TimeOffApplyViewModel. Adding a view model means a new field,
            // a new unused id in the constructor, a matching case here and a put in the map.
            switch (this.id) {
                case 0:
                    // The reject-reason use case comes from the helper shared with case 34, while
                    // the reject action use case is built inline. Both take the IO dispatcher and
                    // the interview repository, and the handle goes last.
                    return (T) new CandidateRejectViewModel(ViewModelComponent.createGetCandidateRejectReasonUseCase(this.viewModelComponent), new RejectCandidateUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), this.viewModelComponent.savedStateHandle);
                case 1:
                    // Takes the Application, the handle and app-level session, home and analytics
                    // objects. Both celebration mappers use the default dispatcher.
                    // createCelebrationHelper runs twice here, so the user mapper and the view
                    // model do not share a helper.
                    return (T) new CelebrationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.viewModelComponent.savedStateHandle, this.appComponent.sessionInteractor.get(), this.appComponent.homeInteractorProvider.get(), new CelebrationDetailMapper(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), new CelebrationUserUIMapper(this.viewModelComponent.createCelebrationHelper(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), this.appComponent.provideAnalyticsProvider.get(), this.viewModelComponent.createCelebrationHelper());
                case 2:
                    // Needs only the Application, which the static provideApplication call takes
                    // from the app module.
                    return (T) new DashboardViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule));
                case 3:
                    // Ten arguments whose order must match DetailsViewModel's constructor.
                    // GetLeaveRequestUseCase is repository-first, unlike the helper-built
                    // users-taking-leaves use case. Approve, reject, trends and current-user use
                    // cases come straight from app providers.
                    return (T) new DetailsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), ViewModelComponent.createGetUserUseCase(this.viewModelComponent), new GetLeaveRequestUseCase(this.viewModelComponent.appComponent.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), this.appComponent.getLeaveTrendsUseCaseProvider.get(), ViewModelComponent.createGetUsersTakingLeavesUseCase(this.viewModelComponent), this.appComponent.approveLeaveRequestUseCase.get(), this.appComponent.rejectLeaveRequestUseCase.get(), this.appComponent.getCurrentUserUseCaseProvider.get(), this.appComponent.provideAnalyticsProvider.get(), this.viewModelComponent.savedStateHandle);
                case 4:
                    // Builds three interview-repository use cases inline (calendar event, save,
                    // meeting rooms) and two through helpers (candidate profile, interview). Each
                    // makes its own IO dispatcher call and repository lookup, and
                    // EditInterviewMapper receives only the dispatcher.
                    return (T) new EditInterviewDetailsViewModel(this.viewModelComponent.savedStateHandle, this.appComponent.provideAnalyticsProvider.get(), this.appComponent.provideNetworkCheckerProvider.get(), this.appComponent.getCurrentUserUseCaseProvider.get(), this.appComponent.getAccountUseCaseProvider.get(), ViewModelComponent.createGetCandidateProfileUseCase(this.viewModelComponent), ViewModelComponent.createGetInterviewUseCase(this.viewModelComponent), new GetCalenderEventUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new SaveInterviewUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new EditInterviewMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new GetMeetingRoomsUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()));
                case 5:
                    // The rooms mapper and the availability use case both run on the IO
                    // dispatcher. The handle comes first, as it does in the other interview
                    // editing view model.
                    return (T) new EditInterviewRoomsViewModel(this.viewModelComponent.savedStateHandle, new EditInterviewRoomsMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new GetRoomsMeetingAvailabilityUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()));
                case 6:
                    // Takes the same five arguments, in the same order, as case 7. The two arms
                    // are separate, so changing one view model's constructor leaves the other arm
                    // as it is.
                    return (T) new Employee360ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.appComponent.deleteAudioUseCaseProvider.get(), this.appComponent.namePronunciationUseCaseProvider.get(), this.viewModelComponent.savedStateHandle, this.appComponent.getCurrentUserUseCaseProvider.get());
                case 7:
                    // Mirrors case 6: Application, the audio-delete and name-pronunciation use
                    // cases, the handle and the current user use case.
                    return (T) new EmployeeNamePronunciationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.appComponent.deleteAudioUseCaseProvider.get(), this.appComponent.namePronunciationUseCaseProvider.get(), this.viewModelComponent.savedStateHandle, this.appComponent.getCurrentUserUseCaseProvider.get());
                case 8:
                    // HRISInteractor is created here around the HRIS repository, so each
                    // EmployeeSectionViewModel gets its own interactor. Document deletion, session
                    // repository, network checker and analytics come from app providers.
                    return (T) new EmployeeSectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), new HRISInteractor(this.viewModelComponent.appComponent.getHRISRepositoryProvider.get()), this.appComponent.deleteEmployeeDocumentUseCaseProvider.get(), this.appComponent.provideSessionRepositoryProvider.get(), this.appComponent.provideNetworkCheckerProvider.get(), this.appComponent.provideAnalyticsProvider.get());
                case 9:
                    // ForwardUserUiMapper takes no arguments and is newly made for each view
                    // model. The user use case comes from the shared helper.
                    return (T) new ForwardRequestListViewModel(ViewModelComponent.createGetUserUseCase(this.viewModelComponent), this.appComponent.getSessionUseCaseProvider.get(), new ForwardUserUiMapper());
                case 10:
                    // ForwardRequestUseCase takes the time-off repository before the dispatcher,
                    // the same order as the other inline time-off use cases in cases 3, 20, 22 and
                    // 23.
                    return (T) new ForwardRequestSendViewModel(new ForwardRequestUseCase(this.viewModelComponent.appComponent.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), this.appComponent.provideAnalyticsProvider.get());
                case 11:
                    // The largest graph. HomeWidgetUIMapper wraps priority inbox, team time-off
                    // and celebration mappers, all on the default dispatcher.
                    // PriorityInboxUIMapper is built twice, once for the widget mapper and once
                    // for the priority inbox event handler, so each owns its own
                    // PriorityNotificationUIMapper. The context and the Application both come from
                    // the one app module.
                    return (T) new HomeViewModel(this.appComponent.sessionInteractor.get(), this.appComponent.getDashboardUseCaseProvider.get(), this.appComponent.getDashboardWidgetDatasUseCaseProvider.get(), new HomeHeaderUIMapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), new HomeWidgetUIMapper(new PriorityInboxUIMapper(this.viewModelComponent.createPriorityNotificationUIMapper(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), new TeamTimeOffUIMapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), new CelebrationUIMapper(new CelebrationUserUIMapper(this.viewModelComponent.createCelebrationHelper(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), new PriorityInboxWidgetEventHandler(this.viewModelComponent.appComponent.getDashboardPriorityNotificationsUseCase.get(), this.viewModelComponent.appComponent.provideAnalyticsProvider.get(), new PriorityInboxUIMapper(this.viewModelComponent.createPriorityNotificationUIMapper(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher()), this.viewModelComponent.createPriorityNotificationEventHandler()), new TeamTimeOffWidgetEventHandler(this.viewModelComponent.appComponent.provideAnalyticsProvider.get()), new CelebrationWidgetEventHandler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.viewModelComponent.appComponent.appModule), this.viewModelComponent.appComponent.provideAnalyticsProvider.get(), this.viewModelComponent.createCelebrationHelper()));
                case 12:
                    // The feedback form use case is built inline, and the profile and interview
                    // use cases come from helpers. InterviewMapper has no dependencies.
                    return (T) new InterviewViewModel(this.viewModelComponent.savedStateHandle, this.appComponent.provideAnalyticsProvider.get(), this.appComponent.getCurrentUserUseCaseProvider.get(), ViewModelComponent.createGetCandidateProfileUseCase(this.viewModelComponent), ViewModelComponent.createGetInterviewUseCase(this.viewModelComponent), new GetInterviewFeedbackFormUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new InterviewMapper());
                case 13:
                    // Uses only two app-level providers; unlike most arms it takes no handle,
                    // Application or dispatcher.
                    return (T) new LaunchScreenViewModel(this.appComponent.ftAppMigrationInteractorProvider.get(), this.appComponent.loginInteractorProvider.get());
                case 14:
                    // Combines the helper-built user use case with the app's current-user use
                    // case.
                    return (T) new LeaveRequestViewModel(ViewModelComponent.createGetUserUseCase(this.viewModelComponent), this.appComponent.getCurrentUserUseCaseProvider.get());
                case 15:
                    // NotifyUserUiMapper receives the Application rather than the plain context
                    // that most mappers here get.
                    return (T) new MultiUserSelectViewModel(this.viewModelComponent.savedStateHandle, this.appComponent.getNotifyUsersUseCaseProvider.get(), this.appComponent.getCurrentUserUseCaseProvider.get(), new NotifyUserUiMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.viewModelComponent.appComponent.appModule)));
                case 16:
                    // Three leave-listing use cases over the time-off repository: the shared
                    // helper for users plus inline ones for groups and HR. All of them, and the
                    // pending-request use case, take the dispatcher first.
                    return (T) new MyTeamTimeOffViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.appComponent.getSessionUseCaseProvider.get(), this.appComponent.getCurrentUserUseCaseProvider.get(), this.appComponent.getCurrentUserGroupsUseCaseProvider.get(), new GetTimeOffPendingRequestUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.timeOffRepositoryProvider.get()), this.appComponent.approveLeaveRequestUseCase.get(), this.appComponent.rejectLeaveRequestUseCase.get(), ViewModelComponent.createGetUsersTakingLeavesUseCase(this.viewModelComponent), new GetUsersOfGroupTakingLeavesUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.timeOffRepositoryProvider.get()), new GetUsersOfHRTakingLeavesUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.timeOffRepositoryProvider.get()), this.appComponent.provideAnalyticsProvider.get());
                case 17:
                    // UpcomingHolidayMapper needs only the application context; the two use cases
                    // come from app providers.
                    return (T) new MyTimeOffViewModel(new UpcomingHolidayMapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule)), this.appComponent.getCurrentUserUseCaseProvider.get(), this.appComponent.getCurrentUserLeavePolicyUseCaseProvider.get());
                case 18:
                    // Uses only the analytics and event bus providers.
                    return (T) new PriorityInboxDetailViewModel(this.appComponent.provideAnalyticsProvider.get(), this.appComponent.ftEventBusProvider.get());
                case 19:
                    // Also receives the IO dispatcher directly as a constructor argument, in
                    // addition to those inside its use cases, mapper and validator.
                    // SubmitFeedbackMapper nests the candidate-and-interview mapper and a
                    // scorecard mapper, with two separate FeedbackQuestionsMapper instances.
                    return (T) new SubmitFeedbackViewModel(this.viewModelComponent.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.appComponent.provideNetworkCheckerProvider.get(), this.appComponent.provideAnalyticsProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.appComponent.getSessionUseCaseProvider.get(), new SubmitInterviewFeedbackUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new SaveInterviewNotesUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new SubmitFeedbackMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.createSubmitFeedbackCandidateAndInterviewMapper(), this.viewModelComponent.createFeedbackQuestionsMapper(), new SubmitFeedbackScorecardMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.createFeedbackQuestionsMapper())), new SubmitFeedbackValidator(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()));
                case 20:
                    // Two use cases are built inline over the time-off repository, both
                    // repository-first. The error parser and validator each receive the
                    // application context, and the two UI mappers receive only the IO dispatcher.
                    return (T) new TimeOffApplyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.viewModelComponent.savedStateHandle, this.appComponent.getAccountUseCaseProvider.get(), this.appComponent.getCurrentUserUseCaseProvider.get(), this.appComponent.getUserIntegrationApplicationsUseCaseProvider.get(), this.appComponent.getCurrentUserLeavePolicyUseCaseProvider.get(), this.appComponent.getAllMyLeaveRequestsUseCaseProvider.get(), new GetLeaveBalanceWithEndDateUseCase(this.viewModelComponent.appComponent.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), this.appComponent.computeLeaveDaysUseCaseProvider.get(), new ApplyLeaveRequestUseCase(this.viewModelComponent.appComponent.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new TimeOffApplyUIMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new LeaveTypeBalanceUIMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new TimeOffApplyErrorParser(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule)), new TimeOffApplyValidator(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule)), this.appComponent.timeOffInteractorProvider.get(), this.appComponent.provideAnalyticsProvider.get());
                case 21:
                    // Every dependency except the handle comes from app providers, and the handle
                    // is passed last.
                    return (T) new TimeOffBalanceViewModel(this.appComponent.getLeaveBalanceUseCaseProvider.get(), this.appComponent.getLeavePolicyUseCaseProvider.get(), this.appComponent.getAccountUseCaseProvider.get(), this.appComponent.provideAnalyticsProvider.get(), this.viewModelComponent.savedStateHandle);
                case 22:
                    // GetFutureBalanceForLeaveTypeUseCase is repository-first. The
                    // specific-leave-type mapper takes the context before the IO dispatcher.
                    return (T) new TimeOffFutureBalanceDetailViewModel(this.viewModelComponent.savedStateHandle, this.appComponent.getCurrentUserLeavePolicyUseCaseProvider.get(), new GetFutureBalanceForLeaveTypeUseCase(this.viewModelComponent.appComponent.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new FutureBalanceSpecificLeaveTypeUIMapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()));
                case 23:
                    // Pairs an inline future-balance use case with a mapper that has only the
                    // dispatcher, and passes the handle last.
                    return (T) new TimeOffFutureBalanceViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.appComponent.getLeavePolicyUseCaseProvider.get(), this.appComponent.getCurrentUserTimeOffTypesUseCaseProvider.get(), new GetFutureLeaveBalanceUseCase(this.viewModelComponent.appComponent.timeOffRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), this.appComponent.getAccountUseCaseProvider.get(), this.appComponent.provideAnalyticsProvider.get(), new FutureBalanceLeaveTypeUIMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), this.viewModelComponent.savedStateHandle);
                case 24:
                    // Three statement mappers, each built on the IO dispatcher. StatementUIMapper
                    // takes the dispatcher before the context, the reverse of most context-taking
                    // mappers here.
                    return (T) new TimeOffHistoryStatementViewModel(this.appComponent.getCurrentUserTimeOffTypesUseCaseProvider.get(), this.appComponent.getTimeOffStatementUseCaseProvider.get(), this.appComponent.getCurrentUserLeavePolicyUseCaseProvider.get(), new LeaveTypeUIMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new StatementLeaveTypeUIMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), new StatementUIMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule)), this.appComponent.provideAnalyticsProvider.get());
                case 25:
                    // Mixes paging, delete and trends use cases from the app with the helper-built
                    // user use case; the handle sits sixth.
                    return (T) new TimeOffHistoryViewModel(this.appComponent.leaveRequestByPageUseCaseProvider.get(), this.appComponent.deleteLeaveRequestUseCaseProvider.get(), ViewModelComponent.createGetUserUseCase(this.viewModelComponent), this.appComponent.getCurrentUserUseCaseProvider.get(), this.appComponent.getLeaveTrendsUseCaseProvider.get(), this.viewModelComponent.savedStateHandle, this.appComponent.provideAnalyticsProvider.get());
                case 26:
                    // Needs only the session use case and analytics.
                    return (T) new TimeOffLandingViewModel(this.appComponent.getSessionUseCaseProvider.get(), this.appComponent.provideAnalyticsProvider.get());
                case 27:
                    // LeaveTypePolicyDetailUIMapper gets its own new DayOfMonthSuffixHelper, the
                    // same helper type that createCelebrationHelper wraps.
                    return (T) new TimeOffPolicyViewModel(this.appComponent.getAccountUseCaseProvider.get(), this.appComponent.getCurrentUserLeavePolicyUseCaseProvider.get(), this.appComponent.getCurrentUserTimeOffTypesUseCaseProvider.get(), new LeaveTypePolicyDetailUIMapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.viewModelComponent.appComponent.appModule), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), new DayOfMonthSuffixHelper()), this.appComponent.provideAnalyticsProvider.get());
                case 28:
                    // Eleven arguments. The leave-request-by-page provider is queried twice to
                    // fill the fourth and fifth positions, and whether those are one object
                    // depends on that provider.
                    return (T) new TimeOffSummaryViewModel(this.appComponent.getLeavePolicyUseCaseProvider.get(), this.appComponent.getLeaveBalanceUseCaseProvider.get(), this.appComponent.getCurrentUserUseCaseProvider.get(), this.appComponent.leaveRequestByPageUseCaseProvider.get(), this.appComponent.leaveRequestByPageUseCaseProvider.get(), this.appComponent.deleteLeaveRequestUseCaseProvider.get(), ViewModelComponent.createGetUserUseCase(this.viewModelComponent), this.appComponent.getAccountUseCaseProvider.get(), this.viewModelComponent.savedStateHandle, this.appComponent.getLeaveTrendsUseCaseProvider.get(), this.appComponent.provideAnalyticsProvider.get());
                case 29:
                    // Takes the Application and homeInteractor before sessionInteractor, unlike
                    // case 31. Both arms take a fresh notification mapper and event handler from
                    // the helpers.
                    return (T) new TodayPriorityInboxViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.appComponent.homeInteractorProvider.get(), this.appComponent.sessionInteractor.get(), this.appComponent.provideAnalyticsProvider.get(), this.appComponent.ftEventBusProvider.get(), this.viewModelComponent.createPriorityNotificationUIMapper(), this.viewModelComponent.createPriorityNotificationEventHandler());
                case 30:
                    // The policy use case from the app, then the handle and analytics.
                    return (T) new UpcomingHolidaysViewModel(this.appComponent.getLeavePolicyUseCaseProvider.get(), this.viewModelComponent.savedStateHandle, this.appComponent.provideAnalyticsProvider.get());
                case 31:
                    // Same kind of dependencies as case 29 but with no Application, and with
                    // sessionInteractor first; the two argument lists are not interchangeable.
                    return (T) new UpcomingPriorityInboxViewModel(this.appComponent.sessionInteractor.get(), this.appComponent.homeInteractorProvider.get(), this.appComponent.provideAnalyticsProvider.get(), this.appComponent.ftEventBusProvider.get(), this.viewModelComponent.createPriorityNotificationUIMapper(), this.viewModelComponent.createPriorityNotificationEventHandler());
                case 32:
                    // The only dependency is the user use case from the shared helper.
                    return (T) new UserViewModel(ViewModelComponent.createGetUserUseCase(this.viewModelComponent));
                case 33:
                    // Builds the no-show and cancel use cases inline, each with the IO dispatcher
                    // and the interview repository.
                    return (T) new ViewInterviewActionViewModel(this.viewModelComponent.savedStateHandle, new MarkCandidateAsNoShowUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new CancelInterviewUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()));
                case 34:
                    // Four inline interview-repository use cases plus the shared reject-reason
                    // helper. ViewInterviewMapper gets its own candidate-and-interview mapper, a
                    // scorecard mapper and a second FeedbackQuestionsMapper, and the view model
                    // receives a separate ViewInterviewUtility.
                    return (T) new ViewInterviewViewModel(this.viewModelComponent.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule), this.appComponent.provideNetworkCheckerProvider.get(), this.appComponent.provideAnalyticsProvider.get(), this.appComponent.getSessionUseCaseProvider.get(), new SendReminderUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new UndoCandidateAsNoShowUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new GetCandidateProfileJobStagesUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), new ChangeApplicantStageUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.appComponent.provideInterviewRepositoryProvider.get()), ViewModelComponent.createGetCandidateRejectReasonUseCase(this.viewModelComponent), new ViewInterviewMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.createSubmitFeedbackCandidateAndInterviewMapper(), new ViewInterviewScorecardMapper(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), this.viewModelComponent.createFeedbackQuestionsMapper()), this.viewModelComponent.createFeedbackQuestionsMapper(), new ViewInterviewUtility()), new ViewInterviewUtility());
                default:
                    // Reached only when id lies outside 0 to 34. The AssertionError carries the id
                    // as its message, so the failure shows which value reached the switch.
                    int id = this.id;
                    throw new AssertionError(id);
            }
        }
    }
}

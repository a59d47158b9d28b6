/*
 * Serves as the activity-level injection component: it holds the app and retained components plus
 * the Activity it was built for, fills the injectable fields of specific activities, supplies the
 * ViewModel key set and factory, and hands out fragment component builders. Each activity inject
 * method either delegates to a private helper or has an empty body. Session manager and analytics
 * values are read from the app component's providers at the moment of injection. The two priority
 * inbox side-effect handlers come from memoized providers set up in the constructor, so each is
 * built once per component and bound to its Activity.
 */
package app.di2;

import android.app.Activity;

import com.ralrolor.evvelin.candidate.activity.CandidateConversationCommentActivity;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.candidate.activity.CandidateRejectActivity;
import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity;
import com.ralrolor.evvelin.login.activity.LoginActivity;
import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;
import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.ralrolor.evvelin.notification.activity.NotificationsListActivity;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

import evvelin.features.ats.ui.editInterview.view.activity.EditInterviewDetailsActivity;
import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewRoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.ats.ui.viewinterview.interview.view.InterviewActivity;
import evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel.SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity.ViewInterviewActionActivity;
import evvelin.features.home.ui.celebration.view.CelebrationDetailActivity;
import evvelin.features.home.ui.celebration.viewmodel.CelebrationViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.home.ui.home.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.home.ui.priorityinbox.view.PriorityInboxActivity;
import evvelin.features.home.ui.priorityinbox.view.PriorityInboxActivity_MembersInjector;
import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.today.TodayPriorityInboxDetailSideEffectHandler;
import evvelin.features.home.ui.priorityinbox.view.sideeffecthandler.upcoming.UpcomingPriorityInboxDetailSideEffectHandler;
import evvelin.features.home.ui.priorityinbox.viewmodel.PriorityInboxDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.home.ui.priorityinbox.viewmodel.TodayPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.home.ui.priorityinbox.viewmodel.UpcomingPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.apply.view.activity.TimeOffApplyActivity;
import evvelin.features.timeoff.ui.apply.viewmodel.TimeOffApplyViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.balances.view.TimeOffBalancesActivity;
import evvelin.features.timeoff.ui.balances.view.TimeOffFutureBalanceActivity;
import evvelin.features.timeoff.ui.balances.view.TimeOffFutureBalanceDetailActivity;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.common.viewmodel.LeaveRequestViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsActivity;
import evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.details.viewmodel.UserViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.forward.view.ForwardRequestActivity;
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestListViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestSendViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryActivity;
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.landing.viewmodel.TimeOffLandingViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.mytimeoff.viewmodel.MyTimeOffViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.policy.view.activity.TimeOffPolicyDetailActivity;
import evvelin.features.timeoff.ui.policy.viewmodel.TimeOffPolicyViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.statement.view.TimeOffHistoryStatementActivity;
import evvelin.features.timeoff.ui.statement.viewmodel.TimeOffHistoryStatementViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.summary.view.TimeOffSummaryActivity;
import evvelin.features.timeoff.ui.summary.viewmodel.TimeOffSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.features.timeoff.ui.upcomingHolidays.view.UpcomingHolidaysActivity;
import evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel_HiltModules_KeyModule_ProvideFactory;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel_HiltModules_KeyModule_ProvideFactory;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityCImpl extends ActivityInjectorBase {
    /**
     * Source of the session manager and analytics providers, and passed on unchanged to fragment
     * and ViewModel builders.
     */
    public final AppComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity this component was built for; read lazily by SwitchingProvider when a
     * side-effect handler is first created.
     */
    public final Activity activity;

    /**
     * Self-reference set by a field initializer, which Java runs before the constructor body, so
     * it is already non-null when initialize() hands it to the switching providers.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Memoized by DoubleCheck in initialize(): the first get() builds the handler and later calls
     * return that same instance for the life of this component.
     */
    public Provider<TodayPriorityInboxDetailSideEffectHandler> todaySideEffectHandlerProvider;

    public Provider<UpcomingPriorityInboxDetailSideEffectHandler> upcomingSideEffectHandlerProvider;

    /**
     * The three fields are assigned before initialize() runs, and the switching providers read
     * activity only at get() time, so handlers always see the Activity stored here.
     */
    public ActivityCImpl(AppComponentImpl singletonCImpl,
                          ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activity = activityParam;


        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Ids 0 and 1 select the branch in SwitchingProvider.get(); changing an id here without
        // changing the switch there makes get() build the other handler type or throw
        // AssertionError.
        this.todaySideEffectHandlerProvider = DoubleCheck.provider(new SwitchingProvider<TodayPriorityInboxDetailSideEffectHandler>(activityCImpl, 0));
        this.upcomingSideEffectHandlerProvider = DoubleCheck.provider(new SwitchingProvider<UpcomingPriorityInboxDetailSideEffectHandler>(activityCImpl, 1));
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        // Delegates to the helper that sets only the session manager.
        injectLoginActivity2(loginActivity);
    }

    /**
     * Builds a new factory on every call from a set of ViewModel keys and a ViewModelBuilderImpl
     * that shares this component's app and retained parents. Most keys come from each ViewModel's
     * provide() call, while a few are written as literal class-name strings. ImmutableSet.of keeps
     * first-seen order and drops duplicates, so a key listed twice counts once.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(
                CandidateRejectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CelebrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.ralrolor.evvelin.index.viewmodel.DashboardViewModel", DetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                EditInterviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditInterviewRoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel",
                EmployeeNamePronunciationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel", ForwardRequestListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                ForwardRequestSendViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InterviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.ralrolor.evvelin.index.viewmodel.LaunchScreenViewModel", LeaveRequestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MultiUserSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                MyTeamTimeOffViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyTimeOffViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PriorityInboxDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeOffApplyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeOffBalanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                TimeOffFutureBalanceDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeOffFutureBalanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeOffHistoryStatementViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                TimeOffHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeOffLandingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeOffPolicyViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                TimeOffSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TodayPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpcomingHolidaysViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                UpcomingPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ViewInterviewActionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                ViewInterviewViewModel_HiltModules_KeyModule_ProvideFactory.provide()), new ViewModelBuilderImpl(this.singletonCImpl, this.activityRetainedCImpl));
    }

    /**
     * Each call returns a new builder, and every fragment component it builds shares this activity
     * component and therefore the same Activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Has no body, so calling it sets nothing.
     */
    @Override
    public void inject() {
    }

    @Override
    public void injectHome() {
    }

    @Override
    public void injectQRCodeLoginActivity(
            QRCodeLoginActivity qrCodeLoginActivity) {
        // Delegates to the helper that sets the session manager and analytics.
        injectQRCodeLoginActivity2(qrCodeLoginActivity);
    }

    @Override
    public void injectCandidateConversationCommentActivity(
            CandidateConversationCommentActivity candidateConversationCommentActivity) {
        injectCandidateConversationCommentActivity2(candidateConversationCommentActivity);
    }

    /**
     * This and the other activity inject methods with empty bodies set no fields on the activity
     * passed in.
     */
    @Override
    public void injectTimeOffApplyActivity(TimeOffApplyActivity timeOffApplyActivity) {
    }

    @Override
    public void injectTimeOffFutureBalanceActivity(
            TimeOffFutureBalanceActivity timeOffFutureBalanceActivity) {
    }

    @Override
    public void injectTimeOffBalancesActivity(TimeOffBalancesActivity timeOffBalancesActivity) {
    }

    @Override
    public void injectInterviewActivity(InterviewActivity interviewActivity) {
    }

    @Override
    public void injectViewInterviewActionActivity(
            ViewInterviewActionActivity viewInterviewActionActivity) {
    }

    @Override
    public void injectEditInterviewDetailsActivity(
            EditInterviewDetailsActivity activity) {
    }

    @Override
    public void injectTimeOffSummaryActivity(TimeOffSummaryActivity timeOffSummaryActivity) {
    }

    @Override
    public void injectUpcomingHolidaysActivity(UpcomingHolidaysActivity upcomingHolidaysActivity) {
    }

    @Override
    public void injectTimeOffPolicyDetailActivity(
            TimeOffPolicyDetailActivity timeOffPolicyDetailActivity) {
    }

    @Override
    public void injectLaunchScreen() {
    }

    /**
     * Delegates to the helper that sets both side-effect handlers; the helper's return value is
     * dropped.
     */
    @Override
    public void injectPriorityInboxActivity(PriorityInboxActivity priorityInboxActivity) {
        injectPriorityInboxActivity2(priorityInboxActivity);
    }

    @Override
    public void injectTimeOffDetailsActivity(TimeOffDetailsActivity timeOffDetailsActivity) {
    }

    @Override
    public void injectCelebrationDetailActivity(
            CelebrationDetailActivity celebrationDetailActivity) {
    }

    public void noopL() {
    }

    @Override
    public void injectLoginCredentialsActivity(LoginCredentialsActivity loginCredentialsActivity) {
        // Delegates to the helper that sets only the session manager.
        injectLoginCredentialsActivity2(loginCredentialsActivity);
    }

    @Override
    public void injectForwardRequestActivity(ForwardRequestActivity forwardRequestActivity) {
    }

    @Override
    public void injectTimeOffFutureBalanceDetailActivity(
            TimeOffFutureBalanceDetailActivity timeOffFutureBalanceDetailActivity) {
    }

    @Override
    public void injectTimeOffHistoryActivity(TimeOffHistoryActivity timeOffHistoryActivity) {
    }

    public void noopO() {
    }

    public void noopC() {
    }

    public void noopH() {
    }

    @Override
    public void injectNotificationsListActivity(NotificationsListActivity notificationsListActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
        // Delegates to the helper that sets the session manager and analytics.
        injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectTimeOffHistoryStatementActivity(
            TimeOffHistoryStatementActivity timeOffHistoryStatementActivity) {
    }

    @Override
    public void injectTaskDetailActivity(TaskDetailActivity taskDetailActivity) {
        // Delegates to the helper that sets the session manager and analytics.
        injectTaskDetailActivity2(taskDetailActivity);
    }

    @Override
    public void injectCandidateDetailActivity(
            CandidateDetailActivity candidateDetailActivity) {
        injectCandidateDetailActivity2(candidateDetailActivity);
    }

    /**
     * Takes the candidate package's CandidateRejectActivity, a different type from the ATS
     * CandidateRejectActivity accepted by injectCandidateRejectActivity below. That method has an
     * empty body and sets nothing.
     */
    @Override
    public void onRejectAction(
            CandidateRejectActivity candidateRejectActivity) {
        injectCandidateRejectActivityForList2(candidateRejectActivity);
    }

    @Override
    public void injectCandidateRejectActivity(
            evvelin.features.ats.ui.viewinterview.candidatereject.view.activity.CandidateRejectActivity candidateRejectActivity) {
    }

    /**
     * Routes the candidate list activity to the helper that sets the session manager and
     * analytics.
     */
    @Override
    public void onListAction(CandidatesListActivity candidatesListActivity) {
        injectCandidatesListActivity2(candidatesListActivity);
    }

    public void noopQ() {
    }

    /**
     * Both providers are read on each call, so every injection gets whatever instance the app
     * component's providers return at that moment.
     */
    private void injectQRCodeLoginActivity2(QRCodeLoginActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
        instance.analytics = singletonCImpl.provideAnalyticsProvider.get();
    }

    /**
     * The login screen gets only the session manager; its analytics field, if it has one, is not
     * touched here.
     */
    private void injectLoginActivity2(LoginActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
    }

    /**
     * Sets only the session manager; no analytics value is assigned for this screen.
     */
    private void injectCandidateConversationCommentActivity2(
            CandidateConversationCommentActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
    }

    /**
     * Calls get() on the memoized providers, so every activity injected through one component
     * receives the same two handler objects, each built with this component's Activity.
     */
    private PriorityInboxActivity injectPriorityInboxActivity2(
            PriorityInboxActivity instance) {
        PriorityInboxActivity_MembersInjector.injectTodaySideEffectHandler(instance, todaySideEffectHandlerProvider
                .get());
        PriorityInboxActivity_MembersInjector.injectUpcomingSideEffectHandler(instance, upcomingSideEffectHandlerProvider
                .get());
        return instance;
    }

    /**
     * Same single-field injection as the login screen.
     */
    private void injectLoginCredentialsActivity2(
            LoginCredentialsActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
    }

    private void injectSearchActivity2(SearchActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
        instance.analytics = singletonCImpl.provideAnalyticsProvider.get();
    }

    private void injectTaskDetailActivity2(TaskDetailActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
        instance.analytics = singletonCImpl.provideAnalyticsProvider.get();
    }

    private void injectCandidateDetailActivity2(CandidateDetailActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
        instance.analytics = singletonCImpl.provideAnalyticsProvider.get();
    }

    /**
     * Target of onRejectAction, for the candidate package's reject activity.
     */
    private void injectCandidateRejectActivityForList2(CandidateRejectActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
        instance.analytics = singletonCImpl.provideAnalyticsProvider.get();
    }

    /**
     * Target of onListAction; same two fields as the other candidate screens.
     */
    private void injectCandidatesListActivity2(CandidatesListActivity instance) {
        instance.sessionManager = singletonCImpl.provideSessionManagerProvider
                .get();
        instance.analytics = singletonCImpl.provideAnalyticsProvider.get();
    }

    /**
     * Builds one of two side-effect handlers chosen by id and passes each the Activity of the
     * component it holds. It does no caching itself; the DoubleCheck wrappers in initialize()
     * supply that.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ActivityCImpl activityCImpl;

        public final int id;

        public SwitchingProvider(ActivityCImpl activityCImpl, int id) {
            this.activityCImpl = activityCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // For example, id 1 returns a new UpcomingPriorityInboxDetailSideEffectHandler, while
            // id 2 or any other value throws AssertionError carrying that id.
            switch (id) {
                case 0:
                    // The cast to T is unchecked and holds only when the type argument matches the
                    // id, as the two calls in initialize() pair them.
                    return (T) new TodayPriorityInboxDetailSideEffectHandler(activityCImpl.activity);
                case 1:
                    return (T) new UpcomingPriorityInboxDetailSideEffectHandler(activityCImpl.activity);
                default:
                    throw new AssertionError(id);
            }
        }
    }
}

/*
 * Fills fields of fragments and bottom sheets when each one is passed to its matching inject
 * method. Built from the app component and the activity component it belongs to, it holds only
 * those two references and never reassigns them. Most methods copy the value from the app
 * component's analytics provider into the fragment's analytics field, while the time-off, home,
 * interview-sheet, recorder and multi-user selection methods have empty bodies and leave their
 * fragments unchanged. View-model factories come from the activity component, so fragments use the
 * same factory source as their host activity.
 */
package app.di2;

import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateProfileFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateTasksFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateTimelineFragment;
import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment;
import com.ralrolor.evvelin.hris.fragment.Employee360FormFragment;
import com.ralrolor.evvelin.hris.fragment.Employee360Fragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.ralrolor.evvelin.hris.fragment.RecentlyVisitedFragment;
import com.ralrolor.evvelin.index.fragment.RecruitFragment;
import com.ralrolor.evvelin.task.fragment.TaskListFragment;

import evvelin.features.ats.ui.editInterview.view.fragment.EditInterviewRoomsBottomSheet;
import evvelin.features.ats.ui.editInterview.view.fragment.InterviewDayBottomSheet;
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.SubmitFeedbackFragment;
import evvelin.features.ats.ui.viewinterview.viewinterview.view.ViewInterviewFragment;
import evvelin.features.ats.ui.viewinterview.viewinterview.view.ViewInterviewFragment_MembersInjector;
import evvelin.features.home.ui.home.view.HomeFragment;
import evvelin.features.hris.ui.namepronunciation.bottomsheet.RecorderBottomSheet;
import evvelin.features.timeoff.ui.apply.view.fragment.TimeOffApplyFragment;
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsFragment;
import evvelin.features.timeoff.ui.forward.view.ForwardRequestListFragment;
import evvelin.features.timeoff.ui.forward.view.ForwardRequestSendFragment;
import evvelin.features.timeoff.ui.history.view.TimeOffDetailBottomSheet;
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryFragment;
import evvelin.features.timeoff.ui.landing.view.TimeOffLandingFragment;
import evvelin.features.timeoff.ui.mytimeoff.view.MyTimeOffFragment;
import evvelin.features.timeoff.ui.teamtimeoff.view.fragment.TeamTimeOffFragment;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentInjectorBase {

    /**
     * Parent activity component; in this class it is read only by getHiltInternalFactoryFactory.
     */
    public final ActivityCImpl activityComponentBuilder;

    /**
     * App component that owns the provider every non-empty inject method reads from.
     */
    public final AppComponentImpl appComponent;

    /**
     * Both references are stored as given with no null check; a null app component would only
     * surface as a NullPointerException on the first non-empty inject call, and a null activity
     * component on the first factory lookup.
     */
    public FragmentComponentImpl(AppComponentImpl appComponent, ActivityCImpl activityComponentBuilder) {
        this.appComponent = appComponent;
        this.activityComponentBuilder = activityComponentBuilder;
    }

    /**
     * Delegates to the activity component instead of building a factory here, so a fragment and
     * its activity resolve view models through the same factory source.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponentBuilder.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectTaskListFragment(TaskListFragment taskListFragment) {
        // Calls get() at injection time and stores the result; whether two fragments share one
        // analytics object depends on the provider's scope, which this class does not set.
        taskListFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override
    public final void injectCandidateProfileFragment(CandidateProfileFragment candidateProfileFragment) {
        // Same pattern as the task list: one provider read, one field write, nothing else set on
        // the fragment.
        candidateProfileFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override
    public final void injectEmployeeSearchFragment(EmployeeSearchFragment employeeSearchFragment) {
        employeeSearchFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override
    public final void injectCandidateInterviewFragment(CandidateInterviewFragment candidateInterviewFragment) {
        candidateInterviewFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override
    public final void injectRecentlyVisitedFragment(RecentlyVisitedFragment recentlyVisitedFragment) {
        recentlyVisitedFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override // evvelin.features.timeoff.ui.teamtimeoff.view.fragment.TeamTimeOffFragment_GeneratedInjector
    public final void injectTeamTimeOffFragment(TeamTimeOffFragment teamTimeOffFragment) {
    }

    @Override
    public final void injectCustomFieldEditFragment(CustomFieldEditFragment customFieldEditFragment) {
        customFieldEditFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    /**
     * Also empty; the same holds for the other time-off fragments and sheets below, none of which
     * receive anything from this component.
     */
    @Override // evvelin.features.timeoff.ui.forward.view.ForwardRequestListFragment_GeneratedInjector
    public final void injectForwardRequestListFragment(ForwardRequestListFragment forwardRequestListFragment) {
    }

    @Override
    public final void inject(CandidateTimelineFragment candidateTimelineFragment) {
        candidateTimelineFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    /**
     * Empty: the multi-user selection sheet takes nothing from this component.
     */
    @Override // evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet_GeneratedInjector
    public final void injectMultiUserSelectBottomSheet(MultiUserSelectBottomSheet multiUserSelectBottomSheet) {
    }

    @Override // evvelin.features.timeoff.ui.apply.view.fragment.TimeOffApplyFragment_GeneratedInjector
    public final void injectTimeOffApplyFragment(TimeOffApplyFragment timeOffApplyFragment) {
    }

    @Override
    public final void injectEmployeeEditBasicFragment(EmployeeEditBasicFragment employeeEditBasicFragment) {
        employeeEditBasicFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override
    public final void injectPeopleSearchFragment(PeopleSearchFragment peopleSearchFragment) {
        peopleSearchFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    /**
     * Unlike the direct field writes elsewhere, this goes through the fragment's generated
     * members-injector helper, which sets the analytics member; the value still comes from the app
     * component's analytics provider.
     */
    @Override // evvelin.features.ats.ui.viewinterview.viewinterview.view.ViewInterviewFragment_GeneratedInjector
    public final void injectViewInterviewFragment(ViewInterviewFragment viewInterviewFragment) {
        ViewInterviewFragment_MembersInjector.injectAnalytics(viewInterviewFragment, appComponent.provideAnalyticsProvider.get());
    }

    @Override // evvelin.features.timeoff.ui.landing.view.TimeOffLandingFragment_GeneratedInjector
    public final void injectTimeOffLandingFragment(TimeOffLandingFragment timeOffLandingFragment) {
    }

    @Override // evvelin.features.timeoff.ui.forward.view.ForwardRequestSendFragment_GeneratedInjector
    public final void injectForwardRequestSendFragment(ForwardRequestSendFragment forwardRequestSendFragment) {
    }

    /**
     * Named injectInto; as with inject above, the name must match the supertype method exactly.
     */
    @Override
    public final void injectInto(RecruitFragment recruitFragment) {
        recruitFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override // evvelin.features.hris.ui.namepronunciation.bottomsheet.RecorderBottomSheet_GeneratedInjector
    public final void injectRecorderBottomSheet(RecorderBottomSheet recorderBottomSheet) {
    }

    @Override // evvelin.features.ats.ui.editInterview.view.fragment.InterviewDayBottomSheet_GeneratedInjector
    public final void injectInterviewDayBottomSheet(InterviewDayBottomSheet interviewDayBottomSheet) {
    }

    @Override
    public final void injectCandidateConversationsFragment(CandidateConversationsFragment candidateConversationsFragment) {
        candidateConversationsFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override // evvelin.features.timeoff.ui.details.view.TimeOffDetailsFragment_GeneratedInjector
    public final void injectTimeOffDetailsFragment(TimeOffDetailsFragment timeOffDetailsFragment) {
    }

    @Override // evvelin.features.ats.ui.viewinterview.submitfeedback.view.SubmitFeedbackFragment_GeneratedInjector
    public final void injectSubmitFeedbackFragment(SubmitFeedbackFragment submitFeedbackFragment) {
    }

    @Override // evvelin.features.timeoff.ui.history.view.TimeOffDetailBottomSheet_GeneratedInjector
    public final void injectTimeOffDetailBottomSheet(TimeOffDetailBottomSheet timeOffDetailBottomSheet) {
    }

    /**
     * The employee section, 360 and 360 form fragments below all receive only the analytics value,
     * the same as the search and edit fragments.
     */
    @Override
    public final void injectEmployeeSectionFragment(EmployeeSectionFragment employeeSectionFragment) {
        employeeSectionFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override
    public final void injectEmployee360Fragment(Employee360Fragment employee360Fragment) {
        employee360Fragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override
    public final void injectCandidateTasksFragment(CandidateTasksFragment candidateTasksFragment) {
        candidateTasksFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    /**
     * Empty, like the other feature-module screens: the home fragment receives no analytics from
     * this class.
     */
    @Override // evvelin.features.home.ui.home.view.HomeFragment_GeneratedInjector
    public final void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override // evvelin.features.timeoff.ui.mytimeoff.view.MyTimeOffFragment_GeneratedInjector
    public final void injectMyTimeOffFragment(MyTimeOffFragment myTimeOffFragment) {
    }

    @Override
    public final void injectEmployee360FormFragment(Employee360FormFragment employee360FormFragment) {
        employee360FormFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override // evvelin.features.timeoff.ui.history.view.TimeOffHistoryFragment_GeneratedInjector
    public final void injectTimeOffHistoryFragment(TimeOffHistoryFragment timeOffHistoryFragment) {
    }

    @Override
    public final void injectEmployeeEditFragment(EmployeeEditFragment employeeEditFragment) {
        employeeEditFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }

    @Override // evvelin.features.ats.ui.editInterview.view.fragment.EditInterviewRoomsBottomSheet_GeneratedInjector
    public final void injectEditInterviewRoomsBottomSheet(EditInterviewRoomsBottomSheet editInterviewRoomsBottomSheet) {
    }

    @Override
    public final void injectEmployeeFragment(EmployeeFragment employeeFragment) {
        // Last of the analytics writers; giving a fragment another injected field means adding a
        // write in its method here, since nothing else in this class sets fragment members.
        employeeFragment.analytics = appComponent.provideAnalyticsProvider.get();
    }
}

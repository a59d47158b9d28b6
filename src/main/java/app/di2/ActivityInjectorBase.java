/*
 * Abstract activity-level component type that gathers into one class every interface listed below,
 * both the app's own injector and listener types and the feature modules' generated injectors,
 * plus Hilt's entry points for view-model factories and for building fragment components. It has
 * no body, so a concrete subclass must implement each inherited injection method. Adding a screen
 * therefore means adding its interface to this list and its method to that subclass. Hilt reaches
 * the component through the GeneratedComponent marker and casts it to the injector type a screen
 * needs.
 */
package app.di2;

import evvelin.features.ats.ui.editInterview.view.activity.EditInterviewDetailsActivity_GeneratedInjector;
import evvelin.features.ats.ui.viewinterview.candidatereject.view.activity.CandidateRejectActivity_GeneratedInjector;
import evvelin.features.ats.ui.viewinterview.interview.view.InterviewActivity_GeneratedInjector;
import evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity.ViewInterviewActionActivity_GeneratedInjector;
import evvelin.features.home.ui.celebration.view.CelebrationDetailActivity_GeneratedInjector;
import evvelin.features.home.ui.priorityinbox.view.PriorityInboxActivity_GeneratedInjector;
import com.ralrolor.evvelin.search.activity.SearchActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.apply.view.activity.TimeOffApplyActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.balances.view.TimeOffBalancesActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.balances.view.TimeOffFutureBalanceActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.balances.view.TimeOffFutureBalanceDetailActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.forward.view.ForwardRequestActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.policy.view.activity.TimeOffPolicyDetailActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.statement.view.TimeOffHistoryStatementActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.summary.view.TimeOffSummaryActivity_GeneratedInjector;
import evvelin.features.timeoff.ui.upcomingHolidays.view.UpcomingHolidaysActivity_GeneratedInjector;

import app.candidate.listeners.CandidateDetailConsumer;
import app.candidate.listeners.CandidatesListAction;
import app.candidate.listeners.CommentActivityAction;
import app.candidate.listeners.RejectActionListener;
import app.employee.ui.EmployeeDetailInjector;
import app.employee.ui.EmployeeEditInjector;
import app.employee.ui.BaseEditInjector;
import app.employee.ui.EmployeeSearchInjector;
import app.employee.ui.EmployeeSectionInjector;
import app.login.ui.LoginActivityInjector;
import app.login.ui.LoginCredentialsInjector;
import app.login.ui.QRCodeLoginInjector;
import app.notifications.NotificationsInjector;
import app.taskdetail.TaskDetailInjector;
import app.ui.HomeInjector;
import app.ui.LaunchScreenInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The body is empty and the class is abstract, so nothing here satisfies the inherited methods;
 * every one of them must exist in the concrete subclass or that subclass will not compile. An
 * interface removed from this list is no longer implemented by the component, and any code that
 * casts the component to that type then throws ClassCastException at runtime instead of failing at
 * build time.
 */
public abstract class ActivityInjectorBase implements dagger.hilt.android.components.ActivityComponent, RejectActionListener, CandidateDetailConsumer, CandidatesListAction, CommentActivityAction, BaseEditInjector, EmployeeDetailInjector, EmployeeEditInjector, EmployeeSearchInjector, EmployeeSectionInjector, HomeInjector, LaunchScreenInjector, LoginActivityInjector, LoginCredentialsInjector, QRCodeLoginInjector, NotificationsInjector, TaskDetailInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, EditInterviewDetailsActivity_GeneratedInjector, CandidateRejectActivity_GeneratedInjector, InterviewActivity_GeneratedInjector, ViewInterviewActionActivity_GeneratedInjector, CelebrationDetailActivity_GeneratedInjector, PriorityInboxActivity_GeneratedInjector, SearchActivity_GeneratedInjector, TimeOffApplyActivity_GeneratedInjector, TimeOffBalancesActivity_GeneratedInjector, TimeOffFutureBalanceActivity_GeneratedInjector, TimeOffFutureBalanceDetailActivity_GeneratedInjector, TimeOffDetailsActivity_GeneratedInjector, ForwardRequestActivity_GeneratedInjector, TimeOffHistoryActivity_GeneratedInjector, TimeOffPolicyDetailActivity_GeneratedInjector, TimeOffHistoryStatementActivity_GeneratedInjector, TimeOffSummaryActivity_GeneratedInjector, UpcomingHolidaysActivity_GeneratedInjector {
}

/*
 * Observes session state to build the section list of an employee 360 form. From the session it
 * works out whether the logged-in user may view the employee form and the time-off tab for the
 * viewed user. It also writes the account's employee form id into a shared reference. It then
 * groups the form payload into sections, pairs them with a click handler that receives the user,
 * the form id and the time-off flag, and fills the fragment's sections list. Finally it removes
 * every observer the fragment has on the session data, so later session updates do not rebuild the
 * list.
 */
package evvelin.hris.listeners;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import filters.AdvancedFilterHelper;
import app.attachment.pdf.EmployeeSectionAdapter;
import app.hris.customfields.EmployeeFormHelper;
import app.apimodel.EmployeeFormPayload;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.data.entity.SessionState;

import com.ralrolor.evvelin.hris.fragment.Employee360FormFragment;
import com.ralrolor.evvelin.hris.fragment.NonScrollingLayoutManager;
import com.ralrolor.evvelin.hris.model.EmployeeSection;

import evvelin.libraries.common.business.data.model.common.Account;
import evvelin.libraries.common.business.data.model.common.Branch;
import evvelin.libraries.common.business.data.model.common.EmployeeForm;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.common.UserTerritory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Employee360SectionsObserver implements Observer {
    public final EmployeeFormPayload employeeFormPayload;
    public final Employee360FormFragment fragment;
    public final LiveData sessionLiveData;
    public final User toViewUser;
    /**
     * Shared mutable holder: this observer writes the form id into it, and the click handler
     * receives the same holder, so it sees the value set here.
     */
    public final ObjectRef<String> employeeFormID;
    public final Activity context;

    public Employee360SectionsObserver(
            EmployeeFormPayload employeeFormPayload,
            Employee360FormFragment employee360FormFragment,
            LiveData liveData,
            User user,
            ObjectRef<String> mutableRef,
            Activity activity) {
        super();
        this.employeeFormPayload = employeeFormPayload;
        this.fragment = employee360FormFragment;
        this.sessionLiveData = liveData;
        this.toViewUser = user;
        this.employeeFormID = mutableRef;
        this.context = activity;
    }

    @Override
    public final void onChanged(Object it) {
        final SessionState sessionState = (SessionState) it;
        // These values are wrapped in Ref holders and passed to the click handler. They stay null
        // and false when no session is available.
        ObjectRef<User> loggedInUser = new ObjectRef<>();
        BooleanRef hasTimeOffAccess = new BooleanRef();
        SessionResponse sessionResponse;
        SessionResponse.Session session;
        boolean hasEmployeeFormViewAccess;
        // A missing state, response or session leaves both access flags false and the form id
        // untouched.
        if (sessionState != null && (sessionResponse = sessionState.sessionResponse) != null
                && (session = sessionResponse.session) != null) {
            hasEmployeeFormViewAccess = AdvancedFilterHelper.hasEmployeeAccess(session.user, session.account, this.toViewUser);
            loggedInUser.element = session.user;
            // The form id is overwritten only when the account has an employee form; otherwise any
            // earlier value in the holder is kept.
            if (session.account != null && session.account.employeeForm != null) {
                this.employeeFormID.element = session.account.employeeForm.id;
            }
            User user = session.user;
            Account account = session.account;
            boolean timeOffAccess;
            // Time off must be enabled on the account. Access is then granted, checked in this
            // order, to: a user with manage_leaves or view_timeoff_tab, the viewed user themself,
            // or, with manage_assigned_users, the viewed user's HR incharge, one of their L2 HR
            // managers, or a territorial HR whose territory branch id matches the viewed user's
            // branch id.
            if (user != null && account != null && AdvancedFilterHelper.isFeatureEnabled(account, "time_off_enabled")) {
                if (AdvancedFilterHelper.hasPermission("manage_leaves", user)
                        || AdvancedFilterHelper.hasPermission("view_timeoff_tab", user)
                        || Objects.equals(user.id, this.toViewUser.id)) {
                    timeOffAccess = true;
                } else if (!AdvancedFilterHelper.hasPermission("manage_assigned_users", user)) {
                    timeOffAccess = false;
                } else {
                    User hrIncharge = this.toViewUser.hrIncharge;
                    if (Objects.equals(hrIncharge != null ? hrIncharge.id : null, user.id)) {
                        timeOffAccess = true;
                    } else {
                        // Is the logged-in user one of the viewed user's L2 HR managers?
                        User l2Manager = null;
                        List<User> l2HRManagers = this.toViewUser.l2HRManagers;
                        if (l2HRManagers != null) {
                            for (User manager : l2HRManagers) {
                                if (Objects.equals(manager.id, user.id)) {
                                    l2Manager = manager;
                                    break;
                                }
                            }
                        }
                        if (l2Manager != null) {
                            timeOffAccess = true;
                        } else if (!user.isTerritorialHr) {
                            timeOffAccess = false;
                        } else {
                            // Territorial HRs need a territory covering the viewed user's branch
                            UserTerritory userTerritory = null;
                            List<UserTerritory> userTerritories = user.userTerritories;
                            if (userTerritories != null) {
                                for (UserTerritory territory : userTerritories) {
                                    Branch branch = this.toViewUser.branch;
                                    // When the viewed user has no branch, null is compared, so
                                    // only a territory whose branch id is null matches.
                                    if (Objects.equals(territory.getBranchId(), branch != null ? branch.id : null)) {
                                        userTerritory = territory;
                                        break;
                                    }
                                }
                            }
                            timeOffAccess = userTerritory != null;
                        }
                    }
                }
            } else {
                timeOffAccess = false;
            }
            hasTimeOffAccess.element = timeOffAccess;
        } else {
            hasEmployeeFormViewAccess = false;
        }
        EmployeeForm employeeForm = this.employeeFormPayload.employeeForm;
        EmployeeFormHelper.EmployeeFormGrouper helper = EmployeeFormHelper.EmployeeFormGrouper;
        // The view-access flag is passed into the grouping, so the access check can affect how the
        // form is grouped into sections.
        final ArrayList<EmployeeSection> sections = helper.toSections(
                helper.groupByTab(employeeForm, this.fragment.getContext(), hasEmployeeFormViewAccess));
        final EmployeeSectionClickAction employeeSectionClickHandler = new EmployeeSectionClickAction(this.fragment,
                this.toViewUser, loggedInUser, this.employeeFormID, hasTimeOffAccess);

        RecyclerView sectionsList = this.fragment.getBinding().employee360Sections;
        RecyclerView.Adapter adapter = sectionsList.getAdapter();
        // On the first delivery the list has no adapter, so one is created with a non-scrolling
        // layout manager and the new click handler. Otherwise the existing adapter's sections are
        // replaced and it keeps the handler it was built with. An existing adapter of any other
        // type is left unchanged.
        if (adapter == null) {
            EmployeeSectionAdapter employeeSectionAdapter = new EmployeeSectionAdapter(employeeSectionClickHandler);
            sectionsList.setLayoutManager(new NonScrollingLayoutManager(this.context));
            sectionsList.setAdapter(employeeSectionAdapter);
            employeeSectionAdapter.getSections().clear();
            employeeSectionAdapter.getSections().addAll(sections);
            employeeSectionAdapter.notifyDataSetChanged();
        } else {
            if (adapter instanceof EmployeeSectionAdapter) {
                EmployeeSectionAdapter employeeSectionAdapter2 = (EmployeeSectionAdapter) adapter;
                employeeSectionAdapter2.getSections().clear();
                employeeSectionAdapter2.getSections().addAll(sections);
                employeeSectionAdapter2.notifyDataSetChanged();
            }
        }
        // Removes all of the fragment's observers on this data, this one included, so the sections
        // are built once per registration.
        this.sessionLiveData.removeObservers(this.fragment);
    }
}

/*
 * Observes two kinds of LiveData for the employee filter screen, with the constructor's type code
 * choosing which: 0 takes WorkInfo from a WorkManager job, any other value takes SessionState.
 * Work results decide whether to load filter items or show an error, and in every finished state
 * the shimmer gives way to the filter list. Session results copy the permission flag, domain and
 * employee form id into the fragment, start fetchFilterItems outside the popup activity, apply any
 * filter values from the intent and load the items. The session path ends by registering the
 * fragment itself to observe the filter view model's loading flag.
 */
package evvelin.hris.listeners;

import androidx.work.WorkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.activity.EmployeeFilterPopupActivity;
import com.ralrolor.evvelin.hris.fragment.EmployeeFilterFragment;

import filters.AdvancedFilterHelper;
import evvelin.libraries.common.business.data.model.common.Account;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;
import app.errors2.JsonUtils;
import app.data.entity.SessionState;
import state.StatusViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

public final class EmployeeFilterObserver implements Observer {
    /**
     * onChanged casts its argument by this code, 0 to WorkInfo and anything else to SessionState,
     * so each observer must be attached to the matching LiveData.
     */
    public final int type;
    public final EmployeeFilterFragment fragment;
    /**
     * Root view given at construction; it holds the error container and is passed on to
     * fetchFilterItems.
     */
    public final View view;

    public EmployeeFilterObserver(EmployeeFilterFragment employeeFilterFragment, View view, int type) {
        this.type = type;
        this.fragment = employeeFilterFragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless the intent carries a HashMap, so setFilterValues receives null when
        // there are no stored values.
        HashMap filterValues = null;
        switch (this.type) {
            case 0:
                // Filter work finished: show an error if needed, then swap the shimmer for the list
                EmployeeFilterFragment employeeFilterFragment = this.fragment;
                View view = this.view;
                WorkInfo workInfo = (WorkInfo) obj;
                if (workInfo != null) {
                    WorkInfo.State state = workInfo.getState();
                    // Enqueued, blocked or running work is ignored; only a finished state changes
                    // the screen.
                    if (state.isFinished()) {
                        Data outputData = workInfo.getOutputData();
                        if (state == WorkInfo.State.SUCCEEDED) {
                            employeeFilterFragment.loadFilterItems();
                        } else {
                            ErrorResponse errorResponse;
                            // Failure details come from the error key of the output data; without
                            // one, a placeholder response with an empty code is built so the check
                            // below shows nothing.
                            String string = outputData.getString("error");
                            if (string != null) {
                                Object mapJsonToModel = JsonUtils.mapJsonToModel(string, ErrorResponse.class, employeeFilterFragment.getContext());
                                errorResponse = (ErrorResponse) mapJsonToModel;
                            } else {
                                errorResponse = new ErrorResponse();
                                errorResponse.ErrorCode = "";
                            }
                            // Errors with an empty code or code 10001 are not shown; any other
                            // code is passed to showErrorFiltered.
                            if (!(Objects.equals(errorResponse.getErrorCode(), "") || Objects.equals(errorResponse.getErrorCode(), "10001"))) {
                                employeeFilterFragment.showErrorFiltered((ViewGroup) view.findViewById(R.id.root_view), errorResponse, Boolean.TRUE);
                            }
                        }
                        // Reached for succeeded, failed and cancelled work alike, so the shimmer
                        // never stays up once the job has finished.
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) employeeFilterFragment.requireView().findViewById(R.id.filterShimmer);
                        RecyclerView recyclerView = (RecyclerView) employeeFilterFragment.viewItems.findViewById(R.id.filter_list_view);
                        recyclerView.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Session loaded: read account settings, then load the filters
                EmployeeFilterFragment employeeFilterFragment2 = this.fragment;
                View view2 = this.view;
                SessionState sessionState = (SessionState) obj;
                if (sessionState != null) {
                    SessionResponse sessionResponse = sessionState.sessionResponse;
                    if (sessionResponse != null) {
                        SessionResponse.Session session = sessionResponse.session;
                        if (session != null) {
                            User user = session.user;
                            if (user != null) {
                                // The advanced_filters permission check needs a user; without one
                                // the field keeps its previous value.
                                employeeFilterFragment2.isPreviouslySelected = AdvancedFilterHelper.hasPermission("advanced_filters", user);
                            }
                            Account account = session.account;
                            // Domain and form id are overwritten only when present, so values from
                            // an earlier session survive one that lacks them.
                            if (!(account == null || account.fullDomain == null)) {
                                employeeFilterFragment2.domainName = account.fullDomain;
                            }
                            if (!(account == null || account.employeeForm == null || account.employeeForm.id == null)) {
                                employeeFilterFragment2.employeeFormId = account.employeeForm.id;
                            }
                            // Inside the popup activity no fetch starts here; elsewhere the fetch
                            // needs an employee form id, and a missing one throws
                            // IllegalStateException, so some session must have supplied it first.
                            if (!(employeeFilterFragment2.requireActivity() instanceof EmployeeFilterPopupActivity)) {
                                String userInfo = employeeFilterFragment2.getActivityExtra("user_Id");
                                String employeeFormId = employeeFilterFragment2.employeeFormId;
                                if (employeeFormId != null) {
                                    employeeFilterFragment2.fetchFilterItems(view2, userInfo, employeeFormId);
                                } else {
                                    throw new IllegalStateException("employeeFormId has not been initialized");
                                }
                            }
                            if (employeeFilterFragment2.getActivity() != null) {
                                // Only a HashMap extra is accepted; any other serializable type is
                                // ignored and treated as no values.
                                Serializable serializableExtra = employeeFilterFragment2.requireActivity().getIntent().getSerializableExtra("filter_values");
                                if (serializableExtra instanceof HashMap) {
                                    filterValues = (HashMap) serializableExtra;
                                }
                            }
                            employeeFilterFragment2.setFilterValues(filterValues);
                            employeeFilterFragment2.loadFilterItems();
                            if (employeeFilterFragment2.getActivity() != null) {
                                // Registration ties the fragment to the view lifecycle, and
                                // LiveData ignores a repeat registration of the same observer with
                                // the same owner, so later session updates add no duplicates.
                                employeeFilterFragment2.getFilterViewModel().isLoading.observe(employeeFilterFragment2.getViewLifecycleOwner(), employeeFilterFragment2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * One observer class handles three streams that feed the employee landing page, and kind decides
 * which. Kind 0 takes the landing page data and fills the me, manager, direct reports and peers
 * lists. Kind 1 takes an error and, for one error code, shows the toolbar and a no-internet
 * fragment. Any other kind takes a retry flag and reloads when the device is online. Kinds 0 and 1
 * do nothing once the fragment's binding is null, so deliveries that arrive after the view is gone
 * are dropped.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.attachment.pdf.LandingPageAdapter;
import databinding.ElementsForEmployeeFragmentBinding;
import bindings.EmployeeContentLayoutBinding;
import app.apimodel.EmployeeLandingPageUi;
import app.employee.form.EmployeeFormSections;
import app.data.converter.ViewUtils;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeNoInternetErrorFragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EmployeeDataObserver implements Observer {
    /**
     * 0 for landing page data, 1 for errors, anything else for retry flags. The value decides what
     * type onChanged casts its argument to.
     */
    public final int kind;
    public final EmployeeFragment fragment;

    public EmployeeDataObserver(
            EmployeeFragment employeeFragment,
            int i
    ) {
        super();
        this.kind = i;
        this.fragment = employeeFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                EmployeeLandingPageUi it = (EmployeeLandingPageUi) object;
                if (this.fragment.binding == null) {
                    return;
                }

                // The loading animation is stopped and the search shown before any list is filled.
                this.fragment.stopShimmerAnimation();
                this.fragment.showToolbarSearch();

                ListAdapter adapter = fragment.meAdapter;
                adapter.submitList(it.getMe());
                ListAdapter manager = fragment.myManagerAdapter;
                manager.submitList(it.getMyManager());
                LandingPageAdapter reportAdapter = fragment.myDirectReportsAdapter;
                // Direct reports and peers go through submitUsers with a show-more flag, unlike
                // the me and manager lists.
                reportAdapter.submitUsers(it.getMyDirectReports(), it.getShowMoreInMyDirectReports());

                List<User> peers = it.getMyPeers();
                // With no peers, an empty list is submitted and the empty state is shown in the
                // commit callback, which runs only after the list update has been applied.
                if (peers.isEmpty()) {
                    ListAdapter peersAdapter = fragment.myTeamAdapter;
                    // The same field is cast to LandingPageAdapter inside the callback, just as
                    // the other branch reads it as one.
                    peersAdapter.submitList(Collections.emptyList(), () -> ((LandingPageAdapter) peersAdapter).showEmptyState());
                } else {
                    LandingPageAdapter peerAdapter = fragment.myTeamAdapter;
                    peerAdapter.submitUsers(peers, it.getShowMoreInPeers());
                }
                return;
            }
            case 1: {
                ErrorResponse errorResponse = (ErrorResponse) object;
                if (fragment.binding == null) {
                    return;
                }

                fragment.stopShimmerAnimation();
                String str = errorResponse != null ? errorResponse.ErrorCode : null;
                // Only error code 10001 is handled, and only while the fragment is added and has a
                // view. Any other error just stops the shimmer.
                if (str != null && Objects.equals(errorResponse.ErrorCode, "10001") && fragment.getView() != null && fragment.isAdded()) {
                    ElementsForEmployeeFragmentBinding binding = fragment.binding;
                    EmployeeContentLayoutBinding contentLayout = (EmployeeContentLayoutBinding) binding.employeeContentLayout;
                    ViewUtils.setVisible(contentLayout.employeeToolbarSearchLayout, true);
                    ViewUtils.setVisible((View) contentLayout.employeeTitleMiddleView, true);
                    ViewUtils.setVisible(binding.layoutEmployeeToolbar.getRoot(), true);

                    final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

                    // The tag lookup keeps repeated errors from stacking a second error fragment.
                    // A transaction is begun either way but is committed only when a fragment is
                    // added.
                    if (childFragmentManager.findFragmentByTag("EmployeeNoInternetErrorFragment") == null) {
                        fragmentTransaction.add(R.id.noInternetContainer, new EmployeeNoInternetErrorFragment(), "EmployeeNoInternetErrorFragment");
                        fragmentTransaction.commit();
                    }
                }
                return;
            }
            default: {
                Boolean isRetry = (Boolean) object;
                // Reload happens only for a true flag while the activity reports a network
                // connection. requireActivity throws if the fragment is not attached.
                if (isRetry && EmployeeFormSections.isNetworkConnected(this.fragment.requireActivity())) {
                    fragment.showToolbarSearch();
                    fragment.loadData();
                }
                return;
            }
        }
    }
}

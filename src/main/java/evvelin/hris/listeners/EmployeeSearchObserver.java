/*
 * Observes three LiveData streams for the employee search screen, the stream picked by mode: 0
 * gets a Boolean connectivity flag, 1 a Long result count, and any other mode a UserDetails
 * update. Each value is cast to the type its mode expects, so an observer bound to the wrong
 * stream fails with ClassCastException. Mode 0 resets the search and reloads the list. Mode 1 sets
 * the result heading, and the last mode redraws only the updated user's row in the people list.
 */
package evvelin.hris.listeners;


import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment;

import app.attachment.pdf.PeopleListAdapter;
import app.data.entity.UserDetails;
import app.employee.form.EmployeeFormSections;
import app.ui.binding.EmployeeSearchBinding;
import evvelin.libraries.common.business.data.model.common.User;
import user.search.SearchQuery;

public final class EmployeeSearchObserver implements Observer {

    public final int mode;
    public final EmployeeSearchFragment fragment;

    public EmployeeSearchObserver(EmployeeSearchFragment employeeSearchFragment, int mode) {
        this.mode = mode;
        this.fragment = employeeSearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (mode != 0) {
            if (mode == 1) {
                EmployeeSearchFragment employeeSearchFragment = fragment;
                long longValue = ((Long) obj).longValue();
                EmployeeSearchBinding employeeSearchBinding = employeeSearchFragment.getBinding();
                // The heading reads as filtered results when there is any search text or at least
                // one selected user. Otherwise it reads as all employees. Both forms carry the
                // count, for example 12.
                if (employeeSearchBinding.searchInput.getText().toString().length() > 0 || employeeSearchFragment.getSelectedUsers().size() > 0) {
                    employeeSearchFragment.setResultTitle(employeeSearchFragment.getView(), employeeSearchFragment.getString(R.string.filter_results), longValue);
                    return;
                }
                employeeSearchFragment.setResultTitle(employeeSearchFragment.getView(), employeeSearchFragment.getString(R.string.all_employee), longValue);
                return;
            }
            EmployeeSearchFragment employeeSearchFragment = fragment;
            UserDetails userDetails = (UserDetails) obj;
            // Null details, a fragment without a view or a fragment that is not added are ignored.
            if (userDetails != null && employeeSearchFragment.getView() != null && employeeSearchFragment.isAdded()) {
                RecyclerView recyclerView = employeeSearchFragment.getBinding().userListRecylceview;
                PeopleListAdapter peopleListAdapter = (PeopleListAdapter) recyclerView.getAdapter();
                if (peopleListAdapter != null) {
                    User user = userDetails.user;
                    peopleListAdapter.currentUser = user;
                    {
                        // Linear search by id for the user's row. A null list gives size 0, and a
                        // user not in the list ends with position -1, so no row is redrawn.
                        int size = peopleListAdapter.getCurrentList() == null ? 0 : peopleListAdapter.getCurrentList().size();
                        int position = 0;
                        while (true) {
                            if (position >= size) {
                                position = -1;
                                break;
                            }
                            User listedUser = peopleListAdapter.getCurrentList().get(position);
                            if (listedUser != null && listedUser.id.equals(user.id)) {
                                break;
                            }
                            position++;
                        }
                        if (position != -1) {
                            // Only the matching row is notified, not the whole list.
                            peopleListAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        } else {
            EmployeeSearchFragment employeeSearchFragment = fragment;
            boolean booleanValue = ((Boolean) obj).booleanValue();
            // Acts only when the flag is true and the device is connected. A false value, or a
            // true value while offline, changes nothing.
            if (booleanValue && EmployeeFormSections.isNetworkConnected(employeeSearchFragment.requireActivity())) {
                employeeSearchFragment.showNoInternetContainer(true);
                if (employeeSearchFragment.isAdded()) {
                    // An empty query with an empty queryHash resets the search. queryHash is set
                    // on the same object just passed to the fragment, and the view model for that
                    // query then invalidates its data source to reload.
                    SearchQuery searchQuery = new SearchQuery("");
                    employeeSearchFragment.setCurrentSearchKey(searchQuery);
                    searchQuery.queryHash = "";
                    employeeSearchFragment.getUserListViewModel(searchQuery).invalidateDataSource();
                }
            }
        }
    }
}

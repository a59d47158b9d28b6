/*
 * Handles keyboard action keys for four screens, chosen by the mode given at construction: 0 adds
 * a typed tag, 1 runs an employee profile search, 2 runs a people search with active filters, and
 * any other value drives a notify-others search box. Each branch returns true only for the action
 * key it expects, so other keys keep their default behaviour. The second constructor fixes mode 1
 * for an employee search fragment.
 */
package app.employee.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.activity.FilterTagsActivity;
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.ralrolor.evvelin.timeoff.activity.NotifyOthersActivity;
import com.heapanalytics.android.internal.HeapInternal;

import app.employee.form.EmployeeFormSections;
import app.query.QueryParam;
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.common.UserEmail;
import navigation.AppNavigator;
import snackbar.SnackbarHelper;
import user.search.SearchQuery;

import java.util.ArrayList;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction and the type the target is cast to; a target whose type
     * does not match its mode makes the cast throw.
     */
    public final int mode;
    public final EditText editText;
    public final Object target;

    public SearchEditorActionListener(Object target, EditText editText, int mode) {
        this.mode = mode;
        this.target = target;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView editor, int action, KeyEvent event) {
        boolean handled = false;
        switch (this.mode) {
            case 0:
                FilterTagsActivity filterActivity = (FilterTagsActivity) this.target;
                EditText tagInput = this.editText;
                // Any action other than done is not consumed.
                if (action == EditorInfo.IME_ACTION_DONE) {
                    handled = true;
                    // The tag is passed exactly as typed, without trimming, and the field is then
                    // cleared so the next tag starts empty.
                    filterActivity.addTag(tagInput.getText().toString());
                    tagInput.getText().clear();
                }
                return handled;
            case 1:
                EditText searchInput = this.editText;
                EmployeeSearchFragment searchFragment = (EmployeeSearchFragment) this.target;
                if (action != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Surrounding spaces are trimmed first, so "  Ann " searches for "Ann"; the
                // keyboard is hidden only after the search has been started.
                searchFragment.onProfileSearched(searchFragment.buildSearchKey(searchInput.getText().toString().trim()));
                searchFragment.hideKeyboard(searchInput);
                return true;
            case 2:
                PeopleSearchFragment peopleFragment = (PeopleSearchFragment) this.target;
                EditText peopleInput = this.editText;
                if (action == EditorInfo.IME_ACTION_DONE) {
                    handled = true;
                    String query = peopleInput.getText().toString().trim();
                    SearchQuery searchQuery = peopleFragment.buildSearchQuery(query);
                    String term = searchQuery.term;
                    // The analytics event is sent only for a non-null, non-empty term, but
                    // loadResults below still runs when the term is empty.
                    if (term != null && !term.isEmpty()) {
                        peopleFragment.analytics.track(HRISAnalyticsEvents.getEmployeeSearchProfileEvent());
                    }
                    ArrayList<QueryParam> activeFilters = peopleFragment.getActiveFilters();
                    // The term and the active filter list go to QueryParam.addSearchFilter before
                    // that same list is passed to loadResults with the query.
                    QueryParam.addSearchFilter(searchQuery.term, activeFilters);
                    peopleFragment.loadResults(activeFilters, searchQuery);
                }
                return handled;
            default:
                NotifyOthersActivity notifyOthersActivity = (NotifyOthersActivity) this.target;
                EditText searchView = this.editText;
                // Once the search key is pressed, the action is consumed and true is returned,
                // even when no chip is added.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                    EmployeeFormSections.hideKeyboard(notifyOthersActivity);
                    // When offline, isNetworkAvailable is cleared and the progress indicator
                    // hidden, and the typed text is left untouched.
                    if (!EmployeeFormSections.isNetworkConnected(notifyOthersActivity)) {
                        notifyOthersActivity.isNetworkAvailable = false;
                        SnackbarHelper.showSnackbar(notifyOthersActivity, notifyOthersActivity.getString(R.string.check_internet_connection));
                        notifyOthersActivity.hideSearchProgress();
                    } else if (notifyOthersActivity.isDataModified) {
                        String search = searchView.getText().toString();
                        if (!EmployeeFormSections.isNetworkConnected(notifyOthersActivity)) {
                            EmployeeFormSections.hideKeyboard(notifyOthersActivity);
                            notifyOthersActivity.isNetworkAvailable = false;
                            SnackbarHelper.showSnackbar(notifyOthersActivity, notifyOthersActivity.getString(R.string.check_internet_connection));
                            notifyOthersActivity.hideSearchProgress();
                        } else if (AppNavigator.isValidEmail(search)) {
                            // A typed e-mail address becomes an ad-hoc user chip
                            User user = new User();
                            // The address fills the id, the name and the single primary e-mail
                            // entry, so the chip is keyed and labelled by the address itself.
                            user.id = search;
                            user.name = search;
                            UserEmail email = new UserEmail();
                            email.email = search;
                            email.primaryEmail = true;
                            ArrayList mailList = new ArrayList(1);
                            mailList.add(email);
                            user.userEmails = mailList;
                            notifyOthersActivity.addUserChip(user, false);
                            // Clears the search box once the chip has been added.
                            HeapInternal.suppress_android_widget_TextView_setText(searchView, "");
                        } else if (search.length() > 0) {
                            SnackbarHelper.showSnackbar(notifyOthersActivity, notifyOthersActivity.getString(R.string.search_no_records));
                        }
                    }
                }
                return handled;
        }
    }

    /**
     * Shortcut for mode 1 that binds the field to an employee search fragment.
     */
    public SearchEditorActionListener(EditText editText, EmployeeSearchFragment fragment) {
        this.mode = 1;
        this.editText = editText;
        this.target = fragment;
    }
}

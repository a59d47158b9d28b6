package evvelin.hris;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.activity.PeopleFilterActivity;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.ralrolor.evvelin.start.StartHarness;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.query.QueryParam;
import evvelin.libraries.actions.common.CommonActions;
import evvelin.libraries.actions.common.model.SearchArgs;

/**
 * The people filter as far as the app reaches it: the people directory is the search screen's people tab (PeopleSearchFragment);
 * its filter opens PeopleFilterActivity, which lists the filter fields FilterWorker stores from the server's employee
 * form and option lists, and hands the chosen values back to the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleFilterJobTest {

    // The server's form has one of the worker's filter fields (Branch), so the screen lists that group alone with the
    // server's branches; North Office checked and applied comes back to the tab as branch_id is_in 2, counted on its badge.
    @Test
    public void filterScreenListsTheServersOptionsAndHandsTheChoiceBack() {
        HrisHarness.signIn("anna.admin@acme.test", "Secret#1");
        Intent open = CommonActions.INSTANCE.openSearchIntent(RuntimeEnvironment.getApplication(),
                new SearchArgs(SearchArgs.Source.PEOPLE), "1", "acme.test");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        HrisHarness.await("the people tab", search, () -> search.pagerAdapter != null && search.pagerAdapter.instantiatedFragments.get(2) != null);
        PeopleSearchFragment people = (PeopleSearchFragment) search.pagerAdapter.instantiatedFragments.get(2);

        people.requireView().findViewById(R.id.filter_container).performClick();
        ShadowActivity.IntentForResult started = StartHarness.nextForResult(search);
        PeopleFilterActivity filter = Robolectric.buildActivity(PeopleFilterActivity.class, started.intent).setup().get();
        ExpandableListView groups = filter.findViewById(R.id.filter_expandable_list_view);
        HrisHarness.await("the filter groups", filter, () -> groups.getChildCount() > 0);
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("Branch", ((TextView) groups.getChildAt(0).findViewById(R.id.filter_group_label)).getText().toString());
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        HrisHarness.await("the branches", filter, () -> groups.getChildCount() == 3);
        CheckBox north = groups.getChildAt(2).findViewById(R.id.child_item_checkbox);
        assertEquals("North Office", north.getText().toString());
        north.performClick();
        filter.findViewById(R.id.filter_apply).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        QueryParam branch = ((HashMap<String, QueryParam>) result.getSerializableExtra("filter_values")).get("branch_id");
        assertEquals("is_in 2", branch.operator + " " + branch.value);
        shadowOf(search).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("1", ((TextView) people.requireView().findViewById(R.id.filter_count)).getText().toString());
        assertEquals("Filter results", ((TextView) people.requireView().findViewById(R.id.department_name)).getText().toString());
    }
}

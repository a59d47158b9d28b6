package com.ralrolor.evvelin.search;

import static com.ralrolor.evvelin.start.StartHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.ralrolor.evvelin.search.fragment.CandidateSearchFragment;
import com.ralrolor.evvelin.search.fragment.JobSearchFragment;
import com.ralrolor.evvelin.search.fragment.TaskSearchFragment;
import com.ralrolor.evvelin.start.StartHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evvelin.hris.HrisHarness;
import evvelin.libraries.actions.ats.model.CandidateDetailArgs;
import evvelin.libraries.actions.common.CommonActions;
import evvelin.libraries.actions.common.model.SearchArgs;
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs;
import evvelin.libraries.common.business.data.model.recruit.Job;

/** Global search from the dashboard, its tabs searching the server's jobs, candidates, people and tasks. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private static void submit(SearchActivity search, String query) {
        // as a user types once the tab has loaded: the tab's own first requests have answered before the query goes out
        await("the tab's requests", () -> {
            try {
                return WorkManager.getInstance(search).getWorkInfos(WorkQuery.fromStates(List.of(WorkInfo.State.ENQUEUED,
                        WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED))).get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ((SearchView) search.findViewById(R.id.searchview)).setQuery(query, true);
    }

    private static int y(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    // Opened from the dashboard the jobs tab comes first; an empty query (the fragments start with it) sends
    // nothing; a submitted query searches the visible tab only: jobs, candidates, then tasks (the people tab sits between
    // them, as the account has employee management).
    @Test
    public void eachTabSearchesTheServerForTheSubmittedQuery() {
        StartHarness.reset();
        StartHarness.logIn("anna.admin@acme.test", "Secret#1");
        Intent open = CommonActions.INSTANCE.openSearchIntent(RuntimeEnvironment.getApplication(),
                new SearchArgs(SearchArgs.Source.DASHBOARD), "1", "acme.test");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        await("the tabs", () -> search.pagerAdapter != null && search.pagerAdapter.instantiatedFragments.get(0) != null);
        assertEquals(4, search.tabLayout.getTabCount());
        assertEquals(0, search.viewPager.getCurrentItem());
        JobSearchFragment jobs = (JobSearchFragment) search.pagerAdapter.instantiatedFragments.get(0);

        submit(search, "");
        assertTrue(jobs.pagination.items.isEmpty());
        submit(search, "Backend");
        await("the jobs", () -> !jobs.pagination.items.isEmpty());
        List<String> titles = new ArrayList<>();
        for (Job job : jobs.pagination.items) titles.add(job.getTitle());
        assertEquals(List.of("Backend Engineer"), titles);
        // its row has no empty line: the job has no role, and the empty role text shares the location's line
        await("the job row", () -> jobs.recyclerView.getChildCount() > 0);
        View job = jobs.recyclerView.getChildAt(0);
        assertEquals(y(job.findViewById(R.id.job_location)), y(job.findViewById(R.id.role_and_job_type)));

        search.viewPager.setCurrentItem(1, false);
        CandidateSearchFragment candidates = (CandidateSearchFragment) search.pagerAdapter.instantiatedFragments.get(1);
        submit(search, "Dana");
        await("the candidates", () -> !candidates.pagination.items.isEmpty());
        assertEquals("Dana Dev", candidates.pagination.items.get(0).name);
        // a tap on the found candidate opens her application (applicant 2)
        await("the candidate row", () -> candidates.recyclerView.getChildCount() > 0);
        // the tab opens on its list (the candidate list screen's own rows take no space) and its label keeps one line;
        // each row has its avatar beside the name, not in a hole under it
        assertEquals(y(candidates.requireView()), y(candidates.recyclerView));
        ViewGroup tab = search.tabLayout.getTabAt(1).view;
        for (int i = 0; i < tab.getChildCount(); i++) if (tab.getChildAt(i) instanceof TextView) assertEquals(1, ((TextView) tab.getChildAt(i)).getLineCount());
        View row = candidates.recyclerView.getChildAt(0);
        assertEquals(y(row.findViewById(R.id.candidate_name)), y(row.findViewById(R.id.user_image_icon)));
        candidates.recyclerView.getChildAt(0).performClick();
        Intent dana = HrisHarness.nextStarted(search);
        assertEquals(CandidateDetailActivity.class.getName(), dana.getComponent().getClassName());
        assertEquals("2", CandidateDetailArgs.Companion.fromIntent(dana).getApplicantId());

        search.viewPager.setCurrentItem(3, false);
        TaskSearchFragment tasks = (TaskSearchFragment) search.pagerAdapter.instantiatedFragments.get(3);
        submit(search, "onboarding");
        await("the tasks", () -> !tasks.pagedList.items.isEmpty());
        assertEquals("Complete onboarding checklist", tasks.pagedList.items.get(0).title);
        assertEquals(1, jobs.pagination.items.size());

        // the toolbar's sort control opens the sort options
        search.findViewById(R.id.sort_options).performClick();
        await("the sort options", () -> search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.filter.BottomSheetListDialog));
    }

    // People tab: opened on the people tab, a submitted name (searched a second after it is given) lists the server's
    // matches (api 1092) with their count; a tap on a person opens that person's profile.
    @Test
    public void peopleTabListsTheServersMatchesAndOpensAPerson() {
        StartHarness.reset();
        StartHarness.logIn("anna.admin@acme.test", "Secret#1");
        Intent open = CommonActions.INSTANCE.openSearchIntent(RuntimeEnvironment.getApplication(),
                new SearchArgs(SearchArgs.Source.PEOPLE), "1", "acme.test");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        HrisHarness.await("the people tab", search, () -> search.pagerAdapter != null && search.pagerAdapter.instantiatedFragments.get(2) != null);
        assertEquals(2, search.viewPager.getCurrentItem());
        PeopleSearchFragment people = (PeopleSearchFragment) search.pagerAdapter.instantiatedFragments.get(2);
        RecyclerView list = people.requireView().findViewById(R.id.userList_recylceview);

        submit(search, "Engineer");
        HrisHarness.await("the people", search, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals("(1)", ((TextView) people.requireView().findViewById(R.id.user_count)).getText().toString());
        View row = list.getChildAt(0);
        assertEquals("Eve Engineer", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        row.performClick();
        Intent profile = HrisHarness.nextStarted(search);
        assertEquals(EmployeeDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", EmployeeDetailArgs.Companion.fromIntent(profile).getToUserId());
    }
}

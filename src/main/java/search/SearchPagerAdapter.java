/*
 * Supplies the search screen's tabs. The constructor fixes the titles: jobs, candidates, then
 * people and tasks when enabled. getCount follows the number of titles. The first getItem call,
 * when tabFragments is empty, builds every fragment at once with consecutive keys, so each
 * fragment lines up with its title. destroyItem removes the position from both sparse arrays. The
 * whole batch is rebuilt only once tabFragments is empty again.
 */
package search;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.ralrolor.evvelin.search.fragment.CandidateSearchFragment;
import com.ralrolor.evvelin.search.fragment.JobSearchFragment;
import com.ralrolor.evvelin.search.fragment.TaskSearchFragment;

import java.util.ArrayList;

public final class SearchPagerAdapter extends FragmentPagerAdapter {
    public final boolean canManageAts;
    public final boolean hasTasks;
    public final ArrayList<String> tabTitles;
    public final SparseArray<Fragment> tabFragments;
    public final boolean canUpdateJobs;
    public final boolean canViewAllJobs;
    public final boolean hasPeople;
    public final String peopleFilter;
    public final String peopleSort;
    public final boolean peopleFlag;
    /**
     * Records the object that instantiateItem returned for each position still in use.
     */
    public final SparseArray<Fragment> instantiatedFragments;
    public final boolean canViewApplicants;

    public SearchPagerAdapter(Context context, FragmentManager fm, boolean hasTasks, boolean canViewApplicants, boolean canViewAllJobs, boolean canUpdateJobs, boolean canManageAts, boolean hasPeople, String peopleFilter, String peopleSort, boolean peopleFlag) {
        super(fm);
        this.tabTitles = new ArrayList<>();
        this.tabFragments = new SparseArray<>(4);
        this.instantiatedFragments = new SparseArray<>(4);
        this.hasTasks = hasTasks;
        this.canViewApplicants = canViewApplicants;
        this.canViewAllJobs = canViewAllJobs;
        this.canUpdateJobs = canUpdateJobs;
        this.canManageAts = canManageAts;
        this.hasPeople = hasPeople;
        this.peopleFilter = peopleFilter;
        this.peopleSort = peopleSort;
        this.peopleFlag = peopleFlag;

        this.tabTitles.clear();
        this.tabFragments.clear();

        // This order must match the order in which getItem puts fragments, or titles and pages
        // would disagree.
        this.tabTitles.add(context.getString(R.string.home_tab_recuit));
        this.tabTitles.add(context.getString(R.string.search_tab_candidates));
        if(hasPeople)
            this.tabTitles.add(context.getString(evvelin.features.ats.R.string.employee));
        if(hasTasks)
            this.tabTitles.add(context.getString(R.string.home_tab_task));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        // Both arrays forget the position before the base class handles the fragment itself.
        this.instantiatedFragments.remove(position);

        this.tabFragments.remove(position);
        super.destroyItem(container, position, obj);
    }

    @Override
    public final Fragment getItem(int position) {
        // Each key is the current size, so keys stay consecutive. For example, with hasPeople
        // false and hasTasks true, the keys are 0 for jobs, 1 for candidates and 2 for tasks,
        // matching the third title.
        if (this.tabFragments.size() == 0) {
            // JobSearchFragment
            Fragment jobSearch = new JobSearchFragment();
            Bundle args = new Bundle();
            // The four permission flags reach the job search fragment as bundle arguments under
            // these keys.
            args.putBoolean("view_applicants", canViewApplicants);
            args.putBoolean("view_all_jobs", canViewAllJobs);
            args.putBoolean("update_jobs", canUpdateJobs);
            args.putBoolean("manage_ats", canManageAts);
            jobSearch.setArguments(args);
            this.tabFragments.put(0, jobSearch);

            // CandidateSearchFragment
            this.tabFragments.put(this.tabFragments.size(), new CandidateSearchFragment());

            if(hasPeople) {
                // The people tab receives the stored filter, sort and flag, along with two nulls
                // and the value 2.
                Fragment peopleSearch = PeopleSearchFragment.newInstance(null, null, peopleFilter, peopleSort, peopleFlag, 2);
                this.tabFragments.put(this.tabFragments.size(), peopleSearch);
            }

            if (hasTasks) {
                // TaskSearchFragment
                this.tabFragments.put(this.tabFragments.size(), new TaskSearchFragment());
            }
        }
        return this.tabFragments.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        // A fragment restored by the FragmentManager under its tag is re-attached; otherwise
        // getItem builds it.
        Fragment fragment = (Fragment) super.instantiateItem(view, position);
        // The returned fragment is the object later passed back to destroyItem for that position.
        this.instantiatedFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final int getCount() {
        // Between 2 and 4 tabs, depending on hasPeople and hasTasks.
        return this.tabTitles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.tabTitles.get(position);
    }
}

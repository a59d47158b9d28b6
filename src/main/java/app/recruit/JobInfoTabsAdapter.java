/*
 * Supplies a two-page pager for a job: a description page and a more-info page, each titled from a
 * string resource. Titles and fragments are stored in parallel by index. getCount comes from the
 * title list, while getItem and getPageTitle look up the same position in their own store.
 */
package app.recruit;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.fragment.JobDescriptionFragment;
import com.ralrolor.evvelin.job.fragment.JobMoreInfoFragment;

import java.util.ArrayList;

/**
 * Adapter for showing the info tabs of a job.
 */
public final class JobInfoTabsAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Keyed 0 and 1 to match the order of tabTitles. Each fragment is created once in the
     * constructor, and getItem hands back that same instance every time.
     */
    public SparseArray<Fragment> tabFragments = new SparseArray<>();

    public JobInfoTabsAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        tabTitles.add(context.getString(R.string.job_info_tab_description));
        tabFragments.put(0, new JobDescriptionFragment());

        tabTitles.add(context.getString(R.string.job_info_tab_more_info));
        tabFragments.put(1, new JobMoreInfoFragment());

    }

    @Override
    public final int getCount() {
        // Returns 2 after construction, since the constructor adds exactly two titles.
        return tabTitles.size();
    }

    @Override
    public final Fragment getItem(int position) {

        // SparseArray returns null for a position with no entry.
        return tabFragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    // Deliberately does nothing.
    @Override
    public final void notifyDataSetChanged() {}

}

/*
 * Supplies the pages of a candidate's tabbed detail screen to a fragment pager. The constructor
 * fixes the tab titles, four always and a fifth when the task permission is granted, and stores
 * the permission flags; the title list's size is the page count. getItem builds a fresh fragment
 * for the requested position, passes permission flags through argument bundles to the conversation
 * and interview pages, and records each fragment in a position map that getFragment reads back.
 */
package app.candidate.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateOfferFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateProfileFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateTasksFragment;
import com.ralrolor.evvelin.candidate.fragment.CandidateTimelineFragment;

import java.util.ArrayList;

public final class CandidateTabsAdapter extends FragmentStatePagerAdapter {

    @SuppressWarnings("all")
    public transient boolean manageAts;

    @SuppressWarnings("all")
    public transient boolean updateConversation;

    @SuppressWarnings("all")
    public transient boolean replyApplicants;

    @SuppressWarnings("all")
    public transient boolean markAsPrivateConversation;

    /**
     * Titles in page order; its size is what getCount reports, so the title at position n must
     * match the fragment getItem builds for n.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * addOfferFragment reads this when position 4 is built; false, as the constructor sets it,
     * yields the tasks page.
     */
    public boolean offerEnabled;
    /**
     * Holds the last fragment built for each position; a later getItem call for the same position
     * replaces the entry.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public CandidateTabsAdapter(Context context, FragmentManager fm, boolean hasTaskPermission,
                                boolean manageAts, boolean updateConversation, boolean replyApplicants,
                                boolean markAsPrivateConversation) {
        super(fm);

        // Add candidate info tabs
        tabTitles.add(context.getString(R.string.candidate_info_tab_timeline));
        tabTitles.add(context.getString(R.string.candidate_info_tab_conversations));
        tabTitles.add(context.getString(R.string.candidate_info_tab_profile));
        tabTitles.add(context.getString(R.string.candidate_info_tab_interview));

        // The tasks tab is optional
        if (hasTaskPermission) {
            // With the permission granted the count is 5 and position 4 exists; without it the
            // count is 4 and the pager asks getItem only for 0 to 3.
            tabTitles.add(context.getString(R.string.candidate_info_tab_tasks));
        }

        offerEnabled = false;
        this.manageAts = manageAts;
        this.updateConversation = updateConversation;
        this.replyApplicants = replyApplicants;
        this.markAsPrivateConversation = markAsPrivateConversation;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args;
        Fragment fragment;
        switch (position) {
            case 0: // Candidate info tab - timeline
                int initialPage = CandidateTimelineFragment.INITIAL_PAGE;
                args = new Bundle();
                fragment = new CandidateTimelineFragment();
                fragment.setArguments(args);
                // Each branch stores its fragment here before returning, so getFragment can reach
                // the live page.
                fragments.put(position, fragment);
                break;

            case 1: // Candidate info tab - Conversations
                fragment = addConversationFragment(updateConversation, replyApplicants, manageAts,
                        markAsPrivateConversation, position);
                break;
            case 2: // Candidate info tab - Profile
                fragment = new CandidateProfileFragment();
                fragments.put(position, fragment);
                break;
            case 3: // Candidate info tab - Interview
                fragment = addInterviewFragment(manageAts, position);
                break;
            case 4: // Candidate info tab - Offers
                fragment = addOfferFragment(position);
                break;
            case 5: // Candidate info tab - Tasks
                fragment = new CandidateTasksFragment();
                fragments.put(position, fragment);
                break;
            default:
                // Positions past 5 have no page.
                throw new IllegalStateException("Add your fragment position and try again");
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the title list throws IndexOutOfBoundsException from the list.
        return tabTitles.get(position);
    }

    /**
     * Packs the four permission flags into an argument bundle under fixed string keys, attaches it
     * to a new conversation fragment and records that fragment at the given position.
     */
    private Fragment addConversationFragment(boolean updateConversation, boolean replyApplicants, boolean manageAts,
                                             boolean markAsPrivateConversation, int position) {
        Bundle args = new Bundle();
        args.putBoolean("update_conversation", updateConversation);
        args.putBoolean("reply_applicants", replyApplicants);
        args.putBoolean("manage_ats", manageAts);
        args.putBoolean("mark_as_private_conversation", markAsPrivateConversation);
        Fragment fragment = new CandidateConversationsFragment();
        fragment.setArguments(args);
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * Follows the same pattern as the conversation page, with only the manage_ats flag in the
     * bundle.
     */
    private Fragment addInterviewFragment(boolean manageAts, int position) {
        Fragment fragment;
        fragment = new CandidateInterviewFragment();
        Bundle args2 = new Bundle();
        args2.putBoolean("manage_ats", manageAts);
        fragment.setArguments(args2);
        fragments.put(position, fragment);
        return fragment;
    }

    private Fragment addOfferFragment(int position) {
        Fragment fragment;
        // Example: with the task permission the count is 5, position 4 lands here, and while
        // offerEnabled is false the page built is a tasks fragment.
        if (offerEnabled) {
            fragment = new CandidateOfferFragment();
            fragments.put(position, fragment);
        } else {
            fragment = new CandidateTasksFragment();
            fragments.put(position, fragment);
        }
        return fragment;
    }

    public void d() {
    }

    /**
     * Returns null for a position getItem has not built yet.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}

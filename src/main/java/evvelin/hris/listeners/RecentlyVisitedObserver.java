/*
 * Observes two LiveData streams for the recently visited screen, with kind fixed at construction.
 * Kind 0 takes a SessionState and stores the account's employee form id on the fragment. Every
 * other kind takes a list of UserDetails, toggles the title and list visibility, and fills the
 * RecyclerView with the user taken from each detail. The adapter is built on the first non-empty
 * list that finds none, and it is reused after that.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.pdf.UserListAdapter;
import app.data.entity.SessionState;
import app.data.entity.UserDetails;
import databinding.RecentlyVisitedFragmentBinding;

import com.ralrolor.evvelin.hris.adapter.LinearLayoutManagerWithSmoothScroller;
import com.ralrolor.evvelin.hris.fragment.RecentlyVisitedFragment;

import evvelin.libraries.common.business.data.model.common.SessionResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecentlyVisitedObserver implements Observer {
    public final int kind;
    public final RecentlyVisitedFragment fragment;

    public RecentlyVisitedObserver(RecentlyVisitedFragment recentlyVisitedFragment, int i) {
        this.kind = i;
        this.fragment = recentlyVisitedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                RecentlyVisitedFragment recentlyVisitedFragment = this.fragment;
                SessionState sessionState = (SessionState) obj;
                if (sessionState != null) {
                    SessionResponse sessionResponse = sessionState.sessionResponse;
                    if (sessionResponse != null) {
                        SessionResponse.Session session = sessionResponse.session;
                        // If the session state, response, session or employee form is null,
                        // employeeFormId keeps its old value. The account itself is read without a
                        // check.
                        if (session != null) {
                            String id = session.account.employeeForm != null ? session.account.employeeForm.id : null;
                            if (id != null) {
                                // Only a non-null id overwrites the field, so an earlier id
                                // survives a later emission that lacks one.
                                recentlyVisitedFragment.employeeFormId = id;
                            }
                        }
                    }
                }
                return;
            default:
                RecentlyVisitedFragment recentlyVisitedFragment2 = this.fragment;
                List list = (List) obj;
                // An empty list hides both the title and the list. A non-empty list shows them
                // again.
                if (list.isEmpty()) {
                    // Only visibility changes here. The adapter keeps its previous users, hidden,
                    // until the next non-empty list.
                    RecentlyVisitedFragmentBinding emptyBinding = recentlyVisitedFragment2.getBinding();
                    emptyBinding.titleRecentlyVisited.setVisibility(View.GONE);
                    emptyBinding.recentlyVisitedList.setVisibility(View.GONE);
                } else {
                    RecentlyVisitedFragmentBinding binding = recentlyVisitedFragment2.getBinding();
                    binding.titleRecentlyVisited.setVisibility(View.VISIBLE);
                    binding.recentlyVisitedList.setVisibility(View.VISIBLE);
                    // Each UserDetails adds exactly its user field, in list order. For example,
                    // three details give three users, a null user included, because listOf wraps
                    // it as one element.
                    ArrayList users = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        CollectionsKt.addAll(users, CollectionsKt.listOf(((UserDetails) iterator.next()).user));
                    }
                    RecentlyVisitedFragmentBinding listBinding = recentlyVisitedFragment2.getBinding();
                    RecyclerView recyclerView = listBinding.recentlyVisitedList;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // On the first non-empty list the RecyclerView has no adapter. The adapter,
                    // the smooth-scrolling layout manager and the scroll listener are therefore
                    // set up once here, and later lists only replace the data.
                    if (adapter == null) {
                        UserListAdapter userListAdapter = new UserListAdapter(recentlyVisitedFragment2.getUserSelectionHandler());
                        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(recentlyVisitedFragment2.getActivity()));
                        recyclerView.setAdapter(userListAdapter);
                        // The adapter's users list is replaced in place, and notifyDataSetChanged
                        // redraws every row, with no item-level diffing.
                        userListAdapter.users.clear();
                        userListAdapter.users.addAll(users);
                        userListAdapter.notifyDataSetChanged();
                        recyclerView.addOnScrollListener(new AdapterScrollStateListener(recyclerView));
                    } else if (adapter instanceof UserListAdapter) {
                        UserListAdapter userListAdapter = (UserListAdapter) adapter;
                        userListAdapter.users.clear();
                        userListAdapter.users.addAll(users);
                        userListAdapter.notifyDataSetChanged();
                    }
                }
                return;
        }
    }
}

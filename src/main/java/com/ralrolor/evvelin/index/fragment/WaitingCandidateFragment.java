/*
 * Shows a horizontally snapping list of candidates awaiting a decision; DashboardFragment adds it
 * only when "manage_ats" is set. onViewCreated binds the views and creates the adapter.
 * onActivityCreated first shows any candidate state already held by the view model, then starts a
 * fresh load. loadCandidates resets the adapter to placeholder items, observes the view model's
 * candidate and error LiveData, and enqueues a CandidateFetchRequest through
 * APIRequestWorkerManager that carries the repository, both LiveData objects and a query for the
 * first page. refresh is called both from this fragment's onActivityResult and from
 * InterviewFragment.
 */
package com.ralrolor.evvelin.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.work.Data;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import java.util.ArrayList;

import app.filter.BaseFragment;
import app.core.feature.common.model.ErrorState;
import app.core.feature.candidate.model.FeedbackModel;
import app.core.feature.dashboard.adapter.CandidateAdapter;
import app.core.feature.dashboard.adapter.SpacingItemDecoration;
import app.core.feature.dashboard.listener.CandidateErrorObserver;
import app.core.feature.dashboard.listener.CandidateScrollListener;
import app.core.feature.dashboard.listener.CandidateStateObserver;
import app.core.feature.dashboard.model.CandidateState;
import app.core.feature.dashboard.viewmodel.FeedbackViewModel;
import app.core.feature.dashboard.viewmodel.FeedbackViewModelFactory;
import app.core.feature.dashboard.viewmodel.repository.CandidateFetchRequest;
import app.core.util.AppUtils;

public class WaitingCandidateFragment extends BaseFragment implements CandidateAdapter.Listener {

    public RecyclerView recyclerView;
    public TextView countView;
    public CandidateAdapter candidateAdapter;

    /**
     * Kept as single instances so that each call to loadCandidates re-registers the same observers
     * under the same owner.
     */
    public final Observer<CandidateState> stateObserver = new CandidateStateObserver(this);
    public final Observer<ErrorState> errorObserver = new CandidateErrorObserver(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waiting_decision;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the adapter and views exist. Setting the adapter again here
        // is harmless.
        recyclerView.setAdapter(candidateAdapter);
        // Cached state is shown at once. getValue may be null before any load, which
        // showCandidates ignores.
        showCandidates(getViewModel().getCandidateState().getValue());
        loadCandidates();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.discrete_scroller);
        countView = view.findViewById(R.id.count);

        final Context context = view.getContext();

        candidateAdapter = new CandidateAdapter(context, null, this);

        SpacingItemDecoration decoration = new SpacingItemDecoration(context, R.dimen.twelve_dp);
        recyclerView.addItemDecoration(decoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(candidateAdapter);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        // Fixed height from one_twenty_dp, shorter than the interview list's row.
        params.height = getResources().getDimensionPixelSize(R.dimen.one_twenty_dp);
        recyclerView.setLayoutParams(params);
        recyclerView.addOnScrollListener(new CandidateScrollListener(this, layoutManager));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Besides request code 5 and RESULT_OK, the result must carry "shouldRefreshCandidateList"
        // set to true; otherwise nothing happens.
        if (requestCode == 5
                && resultCode == Activity.RESULT_OK
                && data != null
                && data.getBooleanExtra("shouldRefreshCandidateList", false)) {
            final String message = data.getStringExtra("messageToDisplay");
            // The message is shown only when it is present and the fragment is attached, but
            // refresh runs in either case.
            if (message != null && getActivity() != null) {
                final FragmentActivity activity = getActivity();
                AppUtils.showSnackbar(activity, message, getSnackbarParent(getActivity()));
            }
            refresh();
        }
    }

    /**
     * Load list of candidates pending decision.
     */
    public final void loadCandidates() {
        candidateAdapter.clear();
        // The list is cleared and given placeholder items before the request starts.
        candidateAdapter.setItems(candidateAdapter.buildItems(false, false, true, false));
        // Observers are attached before enqueueing so that results the request posts to these
        // LiveData objects reach the UI.
        getViewModel().getCandidateState().observe(getViewLifecycleOwner(), stateObserver);
        getViewModel().getCandidateErrorState().observe(getViewLifecycleOwner(), errorObserver);
        FeedbackViewModel viewModel = getViewModel();
        // The query always asks for page "1", with the host taken from the "domain_name" argument.
        Data query = new Data.Builder()
                .putString("host", getStringArg("domain_name"))
                .putString("page", "1")
                .putInt("api_code", 1051)
                .build();
        // The request gets the repository and both LiveData objects from the same view model this
        // fragment observes, which ties fetched data to stateObserver and errorObserver.
        APIRequestWorkerManager.enqueue(new CandidateFetchRequest(viewModel.getRepository(),
                viewModel.getCandidateState(), viewModel.getCandidateErrorState(), query), this, (byte) 0);
    }

    /**
     * Show list of candidates in UI.
     *
     * @param state candidate state
     */
    public final void showCandidates(CandidateState state) {
        // A null state, or a state without a candidate list, leaves the current UI unchanged.
        if (state == null || state.getCandidates() == null) {
            return;
        }

        final ArrayList<FeedbackModel> candidates = state.getCandidates();

        final boolean isEmpty = candidates.isEmpty();
        // Whether the list is empty is passed as the first buildItems flag, so an empty result
        // gets different items than a filled one.
        candidateAdapter.setItems(candidateAdapter.buildItems(isEmpty, false,
                false, false));
        // The list is assigned directly, so notifyDataSetChanged is needed to rebind every row.
        candidateAdapter.candidates = candidates;
        candidateAdapter.notifyDataSetChanged();

        final int count = candidateAdapter.getCount();
        // The first format value is 1 when there are candidates and 0 otherwise. For example, 3
        // candidates format with (1, 3) and show the view, while 0 candidates format with (0, 0)
        // and hide it.
        countView.setText(AppUtils.fromHtml(getString(R.string.dashboard_count, count > 0 ? 1 : 0, count)));
        countView.setVisibility(count <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Refresh candidate list.
     */
    public void refresh() {
        candidateAdapter.clear();
        loadCandidates();
    }

    /**
     * @return candidate view model
     */
    public final FeedbackViewModel getViewModel() {
        // A new provider is built on each call, but ViewModelProvider returns the instance already
        // stored for this fragment and class. The factory only takes effect the first time, so
        // every caller shares one view model.
        return new ViewModelProvider(this, new FeedbackViewModelFactory(requireContext(),
                2L, 2L, getStringArg("domain_name")))
                .get(FeedbackViewModel.class);
    }

    /**
     * @param activity activity hosting this fragment
     * @return container for snackbar
     */
    @NonNull
    private ViewGroup getSnackbarParent(Activity activity) {
        // Same container rule as InterviewFragment: the parent dashboard's dashboard_parent if its
        // view exists, else the activity content view.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DashboardFragment) {
            View parentFragmentView = parentFragment.getView();
            if (parentFragmentView != null) {
                return parentFragmentView.findViewById(R.id.dashboard_parent);
            }
        }

        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public static final int DEFAULT_VALUE = 0;
}

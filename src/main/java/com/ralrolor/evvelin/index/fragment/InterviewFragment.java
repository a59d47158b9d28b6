/*
 * Shows a horizontally snapping, paged list of interviews backed by a FeedbackViewModel, with a
 * filter dropdown above it. The lifecycle order matters. onCreate obtains the view model,
 * onViewCreated binds views and creates the adapter with placeholder items, and onActivityCreated
 * builds the filter list and starts observing view-model state, so it depends on both earlier
 * steps. User actions arrive through the InterviewActionListener callbacks and open candidate
 * screens; results with request code 5 show a snackbar and may reset the list and refresh the
 * sibling WaitingCandidateFragment. resetList clears paging and the adapter, then asks the view
 * model to move from the previous filter to the selected one.
 */
package com.ralrolor.evvelin.index.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;
import com.ralrolor.evvelin.candidate.activity.CandidateViewFeedbackActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.filter.BaseFragment;
import app.core.feature.common.model.ErrorState;
import app.core.feature.candidate.listener.InterviewActionListener;
import app.core.feature.candidate.model.FeedbackModel;
import app.core.feature.dashboard.adapter.FilterAdapter;
import app.core.feature.dashboard.adapter.InterviewAdapter;
import app.core.feature.dashboard.adapter.SpacingItemDecoration;
import app.core.feature.dashboard.listener.CountObserver;
import app.core.feature.dashboard.listener.DropdownClickListener;
import app.core.feature.dashboard.listener.ErrorObserver;
import app.core.feature.dashboard.listener.FiltersObserver;
import app.core.feature.dashboard.listener.InterviewScrollListener;
import app.core.feature.dashboard.listener.InterviewsObserver;
import app.core.feature.dashboard.listener.LoadingObserver;
import app.core.feature.dashboard.model.FilterType;
import app.core.feature.dashboard.viewmodel.FeedbackViewModel;
import app.core.feature.dashboard.viewmodel.FeedbackViewModelFactory;
import app.core.util.AppUtils;
import app.core.util.dialog.DialogHelper;

import androidx.lifecycle.Observer;

public class InterviewFragment extends BaseFragment implements InterviewActionListener {

    public RecyclerView recyclerView;
    public InterviewAdapter interviewAdapter;
    public TextView countView;
    public FeedbackViewModel viewModel = null;
    public FilterAdapter filterAdapter;
    /**
     * Paging position; resetList puts it back to 0 whenever the list is rebuilt.
     */
    public long pageOffset = 0L;
    public boolean hasPendingUpdate = false;
    public boolean isRefreshing = false;
    /**
     * Holds the progress dialog shown by onRefresh, so it stays reachable after the load starts.
     */
    public Dialog progressDialog;
    public TextView dropdownTitle = null;
    public LinearLayout dropdown;
    /**
     * Each observer is a single final instance, so repeated onRefresh calls re-register the same
     * object. LiveData accepts that when the same lifecycle owner is used.
     */
    public final Observer<Boolean> loadingObserver = new LoadingObserver(this);
    public final Observer<ErrorState> errorObserver = new ErrorObserver(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interview;
    }

    @Override
    @SuppressWarnings(value = {"unchecked"})
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so dropdown, interviewAdapter and recyclerView are already set
        // here.
        super.onActivityCreated(savedInstanceState);

        // create interview filter types
        ArrayList<FilterType> filterList = new ArrayList<>(Arrays.asList(FilterType.values()));
        // Without "manage_ats", the team-level filters and their divider are dropped. ONLINE_TESTS
        // is removed in every case, so a non-ATS user sees all FilterType values minus five.
        if (!getBooleanArg("manage_ats")) {
            filterList.remove(FilterType.OVERALL);
            filterList.remove(FilterType.FOR_ME);
            filterList.remove(FilterType.FOR_MY_JOBS);
            filterList.remove(FilterType.DIVIDER);
        }
        filterList.remove(FilterType.ONLINE_TESTS);
        // The adapter decides the selected filter, and its id sets the interview adapter's type
        // below.
        filterAdapter = new FilterAdapter(requireContext(), filterList);

        // prepare visual components
        dropdown.setOnClickListener(new DropdownClickListener(this));
        // prepare interviews adapter
        interviewAdapter.setType(filterAdapter.getSelected().getId());
        // Setting the adapter again after changing its type keeps the RecyclerView in step with
        // the selected filter.
        recyclerView.setAdapter(interviewAdapter);

        // request interview fetching
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again when it is rebuilt.
        viewModel.getInterviewState().observe(viewLifecycleOwner, new InterviewsObserver(this));
        viewModel.getFilterState().observe(viewLifecycleOwner, new FiltersObserver(this));
        viewModel.getCountState().observe(viewLifecycleOwner, new CountObserver(this));
    }

    /**
     * Creates the view model backing the paginated interview list
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment through ViewModelProvider, so the same view model survives
        // configuration changes. The factory, with its two long values and the "domain_name"
        // argument, is used only when no instance exists yet.
        viewModel = new ViewModelProvider(this, new FeedbackViewModelFactory(
                requireContext(),
                2L,
                2L,
                getStringArg("domain_name"))).get(FeedbackViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.discrete_scroller);
        countView = view.findViewById(R.id.count);
        dropdownTitle = view.findViewById(R.id.dropdown_title);
        dropdown = view.findViewById(R.id.dropdown);
        final Context context = view.getContext();

        interviewAdapter = new InterviewAdapter(context, this);

        SpacingItemDecoration decoration = new SpacingItemDecoration(context, R.dimen.twelve_dp);
        recyclerView.addItemDecoration(decoration);
        // Removing the item animator stops change animations when items are rebound.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        // Width fills the parent while height is fixed to the three_hundred_eighty dimension, so
        // the horizontal list keeps a constant card height.
        params.height = getResources().getDimensionPixelSize(R.dimen.three_hundred_eighty);
        recyclerView.setLayoutParams(params);

        SnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles the scroll on the item nearest the center, giving one card at a
        // time.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(interviewAdapter);
        // Fills the list with the built items before any data arrives; resetList uses the same
        // flags.
        interviewAdapter.setItems(interviewAdapter.buildItems(false, false, true, false));

        // The scroll listener is given the layout manager so it can read item positions of this
        // horizontal list.
        recyclerView.addOnScrollListener(new InterviewScrollListener(this, layoutManager));
    }

    /**
     * @param count     itemCount
     */
    public final void showCount(long count, int type) {
        // The string is formatted with the type and count, then parsed as HTML.
        countView.setText(AppUtils.fromHtml(getString(R.string.dashboard_count, type, count)));
        // INVISIBLE keeps the view's layout space. For example, a count of 0 hides the text
        // without shifting the dropdown or list.
        countView.setVisibility(count <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dispatches on the adapter's view type. Types 2 and 3 reload the list, type 1 opens
        // candidate details, and any other type is ignored.
        int type = interviewAdapter.getItemViewType(position);

        switch (type) {
            case 2:
            case 3:
                resetList();
                break;

            case 1:
                // start candidate detail activity
                FeedbackModel interview = interviewAdapter.getItem(position);
                // getItem may yield null for a position without a model, in which case nothing is
                // opened.
                if (interview != null) {

                    Intent intent = CandidateDetailActivity.newIntent(requireContext(),
                            interview.getId(),
                            false,
                            3);
                    // Forwards the "user_Id" and "domain_name" arguments to the started screen.
                    addIntentExtras(intent, "user_Id", "domain_name");
                    // Request code 5 is the only one onActivityResult handles, so these results
                    // can refresh the list.
                    startActivityForResult(intent, 5, null);
                    AppUtils.trackScreen("Dashboard");
                }
                break;
        }
    }

    @Override
    public void onRefresh(String kind) {
        // The dialog is shown before loading starts and stored in progressDialog.
        progressDialog = DialogHelper.getInstance().showProgressDialog(requireContext(),
                R.string.dialog_progress, false);
        // The loading and error observers are attached before loadInterviews so they see the state
        // changes it produces.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingObserver);
        viewModel.getErrorState().observe(getViewLifecycleOwner(), errorObserver);
        viewModel.loadInterviews(kind, getViewLifecycleOwner(), getStringArg("domain_name"));
        AppUtils.trackScreen("Dashboard");
    }

    @Override
    public void onSubmitFeedback(FeedbackModel interview) {
        // start submit interview feedback activity
        Intent intent = CandidateSubmitInterviewFeedbackActivity.newIntent(requireContext(),
                interview.getCandidateId(), getBooleanArg("hasNeutralInterviewFeedback"));
        addIntentExtras(intent, "user_Id", "domain_name");
        // Started for a result, so a successful feedback submission can trigger the refresh path
        // in onActivityResult.
        startActivityForResult(intent, 5, null);
        AppUtils.trackScreen("Dashboard");
    }

    @Override
    public void onViewFeedback(FeedbackModel interview) {
        // start view interview feedback activity
        Intent intent = CandidateViewFeedbackActivity.newIntent(requireContext(),
                interview.getCandidateId(), getBooleanArg("hasNeutralInterviewFeedback"));
        addIntentExtras(intent, "user_Id", "domain_name");
        // Started without a result, so returning from viewing feedback never refreshes the list.
        startActivity(intent, null);
        AppUtils.trackScreen("Dashboard");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with request code 5 and a data intent are handled; everything
        // else is ignored.
        if (requestCode == 5
                && resultCode == Activity.RESULT_OK && data != null) {

            final String messageToDisplay = data.getStringExtra("messageToDisplay");

            final FragmentActivity activity = getActivity();
            // A detached fragment has no activity, so the snackbar and the refresh below are both
            // skipped.
            if (activity == null) {
                return;
            }

            AppUtils.showSnackbar(activity, messageToDisplay, getSnackbarParent(activity));

            // "refreshTimeline" defaults to false, so the list is reset only when the finished
            // screen asks for it.
            if (data.getBooleanExtra("refreshTimeline", false)) {
                resetList();
                Fragment parentFragment = getParentFragment();
                // The sibling waiting-candidates list is reachable only through the parent
                // DashboardFragment's child manager, and only exists when that parent has
                // "manage_ats" set.
                if (parentFragment instanceof DashboardFragment) {
                    DashboardFragment dashboardFragment = (DashboardFragment) parentFragment;
                    if (dashboardFragment.getBooleanArg("manage_ats")) {
                        Fragment waitingFragment = dashboardFragment.getChildFragmentManager()
                                .findFragmentByTag("WaitingCandidateFragment");
                        if (waitingFragment instanceof WaitingCandidateFragment) {
                            ((WaitingCandidateFragment) waitingFragment).refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * @param activity activity hosting this fragment
     * @return container for snackbar
     */
    @NonNull
    public final ViewGroup getSnackbarParent(Activity activity) {
        // Prefers the dashboard_parent container of an enclosing DashboardFragment whose view
        // exists. Otherwise it falls back to the activity's content view.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DashboardFragment) {
            View parentFragmentView = parentFragment.getView();
            if (parentFragmentView != null) {
                return parentFragmentView.findViewById(R.id.dashboard_parent);
            }
        }

        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /**
     * @param key argument key
     * @return value or default value {@code false}
     */
    public final boolean getBooleanArg(String key) {
        final Bundle arguments = getArguments();
        // Reads this fragment's own arguments, which DashboardFragment fills with "manage_ats" and
        // "hasNeutralInterviewFeedback".
        return arguments != null && arguments.getBoolean(key);
    }

    /**
     * Reset the list and set interview type to fetch as currently selected filter
     */
    public final void resetList() {
        // The count stays hidden until a new count arrives for the reloaded list.
        countView.setVisibility(View.INVISIBLE);

        if (interviewAdapter != null) {
            // Paging restarts at offset 0, and submitList(null) empties the adapter's current
            // list.
            pageOffset = 0L;
            interviewAdapter.submitList(null);
        }

        // Both the previously and the currently selected filters come from the filter adapter, so
        // the view model can switch from one to the other.
        FilterType selected = filterAdapter.getSelected();
        FilterType previous = filterAdapter.getPrevious();

        interviewAdapter.setType(selected.getId());
        // Placeholder items are restored so the list is not blank while the reload runs.
        interviewAdapter.setItems(interviewAdapter.buildItems(false,
                false, true, false));

        viewModel.refresh(previous.getValue(), selected.getValue());
    }
}

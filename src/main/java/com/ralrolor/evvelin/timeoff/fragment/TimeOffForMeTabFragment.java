/*
 * Drives the personal time-off tab. onViewCreated sets up key handling, pull-to-refresh and an
 * activity-scoped view model, then calls refresh, which turns on the swipe spinner and runs
 * loadData. loadData builds three request-status LiveData from the database once, keyed by worker
 * tags for the saved user id, and feeds them to one shared observer. It also enqueues a
 * TimeOffWorker and observes its WorkInfo. A request panel can cover the scrolled content:
 * resetRequestView folds it back, and both the back key and any returned activity result go
 * through that method.
 */
package com.ralrolor.evvelin.timeoff.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.WorkManagerImpl;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.timeoff.activity.QuickApplyView;
import com.ralrolor.evvelin.timeoff.view.GIFView;
import com.ralrolor.evvelin.timeoff.worker.TimeOffWorker;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.google.gson.Gson;

import java.util.List;

import androidx.work.WorkRequest;
import q.i.b.g;
import app.filter.BaseFragment;
import shared.app.core.base.model.ResponseState;
import shared.app.core.db.entity.ApiRequestStatus;
import shared.app.core.timeoff.fragment.HistoryMapFunction;
import shared.app.core.timeoff.fragment.HistoryResultObserver;
import shared.app.core.timeoff.fragment.RequestStatusObserver;
import shared.app.core.timeoff.fragment.SwipeRefreshListener;
import shared.app.core.timeoff.fragment.ViewModelUpdateObserver;
import shared.app.core.timeoff.fragment.WorkInfoObserver;
import shared.app.core.timeoff.model.LeaveItem;
import shared.app.core.timeoff.model.LeavePolicy;
import shared.app.core.timeoff.model.LeaveSettings;
import shared.app.core.timeoff.viewmodel.TimeOffActivityViewModel;
import shared.app.core.timeoff.viewmodel.TimeOffRequestViewModel;
import shared.app.support.AppUtils;

public class TimeOffForMeTabFragment extends BaseFragment implements View.OnKeyListener {

    public static final int DEFAULT_CODE = 0;
    public List<LeaveItem> leaveItems;
    public LeavePolicy leavePolicy;
    public LeaveSettings leaveSettings;
    public int selectedTab = 0;
    public String query = "";
    public boolean isRefreshing = false;
    public String pendingAction = "";
    public final Gson gson = new Gson();

    /**
     * A single RequestStatusObserver instance is shared by all three status streams, so their
     * updates reach the same handler.
     */
    public final Observer<ApiRequestStatus> observer = new RequestStatusObserver(this);

    /**
     * Each of these stays null until the first loadData and is reused after that, so later
     * refreshes reattach the observer to the same LiveData instead of querying the database again.
     */
    public LiveData<ApiRequestStatus> firstLiveData = null;
    public LiveData<ApiRequestStatus> secondLiveData = null;
    public LiveData<ApiRequestStatus> thirdLiveData = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request panel is reset for every result, whatever its code. Only request code 1000
        // with RESULT_OK is also forwarded to the history fragment tagged "TimeOffFragment", and
        // nothing more happens if that fragment is not found.
        resetRequestView();
        TimeOffHistoryFragment timeOffFragment;
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            timeOffFragment = (TimeOffHistoryFragment) v().findFragmentByTag("TimeOffFragment");
            if (timeOffFragment != null) {
                timeOffFragment.handleActivityResult(data);
            }
        }
    }

    public final void refresh(String userId, boolean showLoader) {
        View rootView = this.I;
        if (rootView != null) {
            SwipeRefreshLayout layout = rootView.findViewById(R.id.swipe_refresh_layout);
            layout.setRefreshing(true);
        }
        loadData(showLoader, userId);
    }

    public final void loadData(boolean showLoader, String userId) {
        Context context = E0();
        // The GIF loader follows showLoader; the first refresh from onViewCreated passes true.
        setLoaderVisible(showLoader);
        PersistenceDatabase db = PersistenceDatabase.getInstance(context.getApplicationContext());

        // The tags for codes 1057, 1002 and 1001 are built from the saved "user_Id", not from the
        // userId argument; that argument only reaches the worker path below.
        if (firstLiveData == null) {
            String workerTag = APIRequestWorkerManager.getWorkerTag(1057, getSavedString("user_Id"));
            firstLiveData = db.requestStatusDao().getByTag(workerTag);
        }
        if (secondLiveData == null) {
            String workerTag = APIRequestWorkerManager.getWorkerTag(1002, getSavedString("user_Id"));
            secondLiveData = db.requestStatusDao().getByTag(workerTag);
        }
        if (thirdLiveData == null) {
            String workerTag = APIRequestWorkerManager.getWorkerTag(1001, getSavedString("user_Id"));
            thirdLiveData = db.requestStatusDao().getByTag(workerTag);
        }
        observeLiveData(firstLiveData, observer);
        observeLiveData(secondLiveData, observer);
        observeLiveData(thirdLiveData, observer);
        // secondLiveData is also passed with a HistoryMapFunction to g.c0, and f is called on the
        // result with the view lifecycle owner and a HistoryResultObserver.
        g.c0(secondLiveData, new HistoryMapFunction(this)).f(getViewLifecycleOwner(), new HistoryResultObserver(this));
        LifecycleOwner owner = getViewLifecycleOwner();
        // A new TimeOffWorker is enqueued on every call, with a path built from the saved domain
        // name and userId. Its WorkInfo is looked up by id and watched by a WorkInfoObserver for
        // the view lifecycle.
        WorkRequest timeOffWorker = TimeOffWorker.enqueue(AppUtils.buildUserPath(getSavedString("domain_name"), userId), context);
        WorkManagerImpl.getInstance(context).getWorkInfoByIdLiveData(timeOffWorker.getId()).observe(owner, new WorkInfoObserver(this));
    }

    public final TimeOffRequestViewModel getViewModel() {
        // The provider is keyed on the activity, so every call returns the same
        // TimeOffRequestViewModel while that activity lives, and state such as requestViewVisible
        // is shared with any other user of it.
        FragmentActivity activity = D0();
        return new ViewModelProvider(activity).get(TimeOffRequestViewModel.class);
    }

    public final void setContentVisibility(int visibility) {
        if (this.I == null)
            return;
        QuickApplyView applyView = I.findViewById(R.id.custom_request_view);
        applyView.setVisibility(visibility);
        I.findViewById(R.id.nested_scroll_view).setVisibility(visibility);
    }

    public final boolean hasCustomRequest() {
        // Returns false when the state, its data or its settings is null; otherwise it returns the
        // settings' customRequestEnabled flag.
        ResponseState viewState = getViewModel().viewState.d();
        if(viewState == null)
            return false;
        ResponseState.Payload data = viewState.data;
        return data != null && data.settings != null && data.settings.customRequestEnabled;
    }

    public final void observeLiveData(LiveData<ApiRequestStatus> liveData, Observer<ApiRequestStatus> observer) {
        if (liveData != null) {
            liveData.k(observer);
        }
        // The observation is bound to the view lifecycle owner, so it ends when the fragment's
        // view is destroyed.
        liveData.observe(getViewLifecycleOwner(), observer);
    }

    public final void removeNoInternetFragment() {
        FragmentManager fragmentManager = v();
        Fragment fragment = fragmentManager.findFragmentByTag("NoInternetErrorFragment");
        // Does nothing when no fragment carries the "NoInternetErrorFragment" tag.
        if (fragment != null) {
            q.n.b.a fragmentTransaction = new q.n.b.a(fragmentManager);
            fragmentTransaction.h(fragment);
            fragmentTransaction.c();
        }
    }

    public final void setLoaderVisible(boolean show) {
        if (this.I == null)
            return;
        GIFView view = I.findViewById(R.id.leave_load_gif);
        // GONE rather than INVISIBLE, so the hidden loader takes no space.
        int visibility = show ? View.VISIBLE : View.GONE;
        view.setVisibility(visibility);
    }

    public final void resetRequestView() {
        if (I == null || t() == null)
            return;
        NestedScrollView rootView = this.I.findViewById(R.id.nested_scroll_view);
        RelativeLayout requestView = I.findViewById(R.id.request_time_off_parent);
        if (requestView != null && rootView != null) {
            // Acts only while the request panel is visible: it hides the panel, shows the scroll
            // view scrolled back to the top, and passes false to requestViewVisible through m.
            if (requestView.getVisibility() == View.VISIBLE) {
                requestView.setVisibility(View.GONE);
                rootView.setVisibility(View.VISIBLE);
                rootView.scrollTo(0, 0);
                TimeOffRequestViewModel viewModel = getViewModel();
                viewModel.requestViewVisible.m(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_off_for_me_tab;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Consumes only the back key's ACTION_UP while requestViewVisible's d() is true, and
        // closes the panel in that case. The key press, a null state and every other key return
        // false, so default handling goes on.
        Boolean isCustomRequest = getViewModel().requestViewVisible.d();
        if (isCustomRequest != null) {
            if (isCustomRequest && i == KeyEvent.KEYCODE_BACK && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                resetRequestView();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root is made focusable and given focus so that key events, including back, reach
        // onKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        SwipeRefreshLayout swipeLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The saved user id is read once here and kept by the refresh listener, so every later
        // pull reuses it.
        String userId = getSavedString("user_Id");
        swipeLayout.setOnRefreshListener(new SwipeRefreshListener(this, userId));
        // The activity view model's updates are watched only when t() is non-null.
        if (t() != null) {
            TimeOffActivityViewModel viewModel = new ViewModelProvider(t()).get(TimeOffActivityViewModel.class);
            viewModel.updates.f(getViewLifecycleOwner(), new ViewModelUpdateObserver(this));
        }
        // Performs the first load with the GIF loader shown.
        refresh(userId, true);
    }
}

/*
 * Shows a vertical, paged list with pull-to-refresh, endless scrolling and an info panel for
 * empty, offline and error states. Subclasses supply the layout, the snackbar container and the
 * query. Android calls onCreate to load the icons and divider, onCreateView to inflate layoutId(),
 * onViewCreated to find the views and attach the retry, refresh and scroll listeners, and then
 * onActivityCreated to build the query. Loaders report back through handleLoadResult or
 * handleError, which turn a row count or error code into adapter load state, snackbars and panel
 * visibility.
 */
package app.filter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heapanalytics.android.internal.HeapInternal;

import androidx.core.content.ContextCompat;
import app.timeline.TimelineAdapter;
import app.ui.recycler.RowSwipeCallback;
import html.HtmlFormatter;
import snackbar.SnackbarHelper;
import evvelin.features.ats.R;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

public abstract class BaseListFragment extends Fragment {

    public int emptyMessageRes;

    public Drawable noRecordsIcon, noInternetIcon, errorIcon;

    /**
     * Built in onViewCreated with this fragment and the layout manager, and reset whenever a
     * first-page result (offset 1 or less) is handled.
     */
    public EndlessScrollListener scrollListener;

    public LinearLayout listInfoLayout;

    public AppCompatImageView infoIcon;

    public TextView emptyText;

    public TextView retryButton;

    public LinearLayoutManager layoutManager;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Never assigned in this class; a subclass must set it before handleLoadResult runs with a
     * bound view, because that method calls it without a null check.
     */
    public TimelineAdapter adapter;


    public DividerItemDecoration itemDecoration;

    /**
     * Set true in onCreate and at the start of every handled result; only the -1, -2 and
     * zero-count branches set it back to false.
     */
    public boolean loading;

    public RecyclerView recyclerView;

    public RowSwipeCallback query;

    public abstract int layoutId();

    public abstract CoordinatorLayout getSnackbarContainer();

    public abstract RowSwipeCallback createQuery();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so query is still null while the views and
        // listeners are first set up.
        query = createQuery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = true;
        // Created once per fragment instance and attached to the list in onViewCreated.
        itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        noInternetIcon = ContextCompat.getDrawable(getContext(), R.drawable.nointernet);
        noRecordsIcon = ContextCompat.getDrawable(getContext(), R.drawable.norecord);
        // Default empty-state text; the field is public, so a subclass can overwrite it after
        // super.onCreate, and handleLoadResult reads it when a first page comes back empty.
        this.emptyMessageRes = R.string.no_records_found_empty_state;
        errorIcon = ContextCompat.getDrawable(getContext(), com.ralrolor.evvelin.R.drawable.ic_server_error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listInfoLayout = view.findViewById(R.id.list_info_layout);
        infoIcon = view.findViewById(R.id.info_icon);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.primary_color));
        emptyText = view.findViewById(android.R.id.empty);
        retryButton = view.findViewById(R.id.retry_button);
        recyclerView = view.findViewById(android.R.id.list);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(itemDecoration);
        // Retry and swipe-to-refresh each delegate to a listener object that is given this
        // fragment.
        retryButton.setOnClickListener(new ActionClickListener(this));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        scrollListener = new EndlessScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    public final void handleLoadResult(long offset, int count, boolean showMessage) {
        // Returns without effect when called before onViewCreated has bound the views, since every
        // later step touches them.
        if (recyclerView == null) {
            return;
        }
        loading = true;
        // Each call starts from load state 1 with the spinner, info panel and retry button
        // cleared, so a branch below only turns on what its case needs.
        adapter.setLoadState(1);
        swipeRefresh.setRefreshing(false);
        listInfoLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        if (count == -1) {
            // no internet connection
            if (offset > 1) {
                adapter.setLoadState(5);
            }
            if (showMessage) {
                SnackbarHelper.show(getActivity(), getString(R.string.no_internet_connection), getSnackbarContainer());
            }
            // The panel and retry button appear only when the adapter holds no items, so rows
            // already on screen stay visible after a failed refresh.
            if (adapter.getItemCount() == 0) {
                listInfoLayout.setVisibility(View.VISIBLE);
                infoIcon.setImageDrawable(noInternetIcon);
                HeapInternal.suppress_android_widget_TextView_setText(emptyText, HtmlFormatter.format(getString(R.string.no_internet_connection_small)));
                retryButton.setVisibility(View.VISIBLE);
            }
            loading = false;
        } else if (count == -2) {
            // request failed
            if (offset > 1) {
                adapter.setLoadState(4);
            }
            if (showMessage) {
                SnackbarHelper.show(getActivity(), getString(R.string.sorry_error_occurred), getSnackbarContainer());
            }
            if (adapter.getItemCount() == 0) {
                listInfoLayout.setVisibility(View.VISIBLE);
                infoIcon.setImageDrawable(errorIcon);
                HeapInternal.suppress_android_widget_TextView_setText(emptyText, HtmlFormatter.format(getString(R.string.sorry_error_occurred_bold)));
                retryButton.setVisibility(View.VISIBLE);
            }
            loading = false;
        } else if (count == 0 && offset > 1) {
            // end of list
            adapter.setLoadState(3);
            loading = false;
        } else if (count == 0) {
            // no result. display empty text.
            listInfoLayout.setVisibility(View.VISIBLE);
            infoIcon.setImageDrawable(noRecordsIcon);
            HeapInternal.suppress_android_widget_TextView_setText(emptyText, HtmlFormatter.format(getString(emptyMessageRes)));
            loading = false;
        }
        // A first-page result restarts endless-scroll tracking whether it succeeded or failed.
        if (offset <= 1 && scrollListener != null) {
            scrollListener.reset();
        }
    }

    /**
     * Shows the spinner and hides the panel and retry button; it does not change loading.
     */
    public final void showLoading() {
        swipeRefresh.setRefreshing(true);
        listInfoLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    public final void handleError(ErrorResponse error, boolean showMessage, int offset) {
        // A null error leaves the UI untouched. Example: ErrorCode "10001" with offset 3 becomes
        // handleLoadResult(3, -1, showMessage), which sets load state 5.
        if (error != null) {
            // error code 10001 is shown as a missing connection, everything else as a failed request
            if ("10001".equals(error.ErrorCode)) {
                handleLoadResult(offset, -1, showMessage);
            } else {
                handleLoadResult(offset, -2, showMessage);
            }
        }
    }
}

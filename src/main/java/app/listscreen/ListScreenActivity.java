/*
 * Shared base for paged list screens. onCreate inflates the subclass layout, gets the presenter
 * from createPresenter and wires a vertical RecyclerView, a swipe-refresh layout, a retry button
 * and an endless-scroll listener. Retry and refresh call the presenter's onSwipeEnd, and scrolling
 * calls onSwipeStart. After each load, handleResult maps a status code and page number to the
 * adapter's load state, the info panel (icon, message, retry button) and an optional snackbar. The
 * loading flag, shared with LoadMoreScrollListener, decides whether another page may be requested.
 */
package app.listscreen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.ats.R;

import list.adapter.LoadMoreAdapter;
import androidx.core.content.ContextCompat;
import html.HtmlFormatter;
import snackbar.SnackbarHelper;
import app.ui.recycler.RowSwipeCallback;

public abstract class ListScreenActivity extends BaseListActivity {

    public RecyclerView recyclerView;
    public RowSwipeCallback presenter;
    public LinearLayoutManager layoutManager;
    public DividerItemDecoration divider;
    public TextView emptyText;
    public TextView retryButton;
    public LinearLayout infoLayout;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreAdapter adapter;
    public AppCompatImageView infoIcon;
    /**
     * Not assigned in onCreate. The error panel shows whatever drawable a subclass puts here, and
     * no icon while it is null.
     */
    public Drawable errorIcon;
    public Drawable noInternetIcon;
    public Drawable noRecordsIcon;
    /**
     * String resource shown for an empty first page. onCreate sets a default, which a subclass can
     * replace after calling super.onCreate.
     */
    public int emptyMessageRes;
    /**
     * handleResult sets this true first and back to false for errors and empty pages, so only a
     * result with content leaves further pages requestable. LoadMoreScrollListener clears it after
     * each request.
     */
    public boolean loading;
    public LoadMoreScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the lookups below, since every findViewById reads from the subclass
        // layout.
        setContentView(getLayoutResId());

        presenter = createPresenter();
        loading = true;

        divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        noInternetIcon = ContextCompat.getDrawable(this, R.drawable.nointernet);
        noRecordsIcon = ContextCompat.getDrawable(this, R.drawable.norecord);
        emptyMessageRes = R.string.no_records_found_empty_state;

        infoLayout = findViewById(R.id.list_info_layout);

        infoIcon = findViewById(R.id.info_icon);

        refreshLayout = findViewById(R.id.swipe_refresh);

        int colorPrimary = ContextCompat.getColor(this, R.color.primary_color);
        refreshLayout.setColorSchemeColors(colorPrimary);

        emptyText = findViewById(android.R.id.empty);
        retryButton = findViewById(R.id.retry_button);
        recyclerView = findViewById(android.R.id.list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(divider);

        retryButton.setOnClickListener(new RetryClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Kept in a field so handleResult can reset it when a first page is reloaded.
        scrollListener = new LoadMoreScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * page is the requested page, 1 or less for a fresh load. statusCode is -1, -2 or 0, and any
     * other value means content arrived; for such a value only the common reset at the top and the
     * first-page scroll reset run. For example, statusCode -2 with page 3 sets load state 4, shows
     * the error snackbar if asked, and leaves the existing list visible when it already has items.
     */
    public final void handleResult(long page, int statusCode, boolean showErrorMessage) {
        // Does nothing until onCreate has found the views.
        if (recyclerView != null) {
            loading = true;
            // Load state 1 is set for every outcome; the failure branches replace it with 5 or 4
            // only for pages after the first.
            adapter.setLoadState(1);
            refreshLayout.setRefreshing(false);
            infoLayout.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            // -1: no network, -2: error, 0: no content
            if (statusCode == -1) {
                if (page > 1) {
                    adapter.setLoadState(5);
                }
                if (showErrorMessage) {
                    SnackbarHelper.show(this, getString(R.string.no_internet_connection), getCoordinatorLayout());
                }
                // The full panel and retry button appear only when the list is empty; with items
                // already listed, the snackbar alone reports the problem.
                if (adapter.getItemCount() == 0) {
                    infoLayout.setVisibility(View.VISIBLE);
                    infoIcon.setImageDrawable(noInternetIcon);
                    HeapInternal.suppress_android_widget_TextView_setText(emptyText, HtmlFormatter.fromHtml(getString(R.string.no_internet_connection_small)));
                    retryButton.setVisibility(View.VISIBLE);
                }
                loading = false;
            } else if (statusCode == -2) {
                if (page > 1) {
                    adapter.setLoadState(4);
                }
                if (showErrorMessage) {
                    SnackbarHelper.show(this, getString(R.string.sorry_error_occurred), getCoordinatorLayout());
                }
                if (adapter.getItemCount() == 0) {
                    infoLayout.setVisibility(View.VISIBLE);
                    infoIcon.setImageDrawable(errorIcon);
                    HeapInternal.suppress_android_widget_TextView_setText(emptyText, HtmlFormatter.fromHtml(getString(R.string.sorry_error_occurred_bold)));
                    retryButton.setVisibility(View.VISIBLE);
                }
                loading = false;
            } else if (statusCode == 0 && page > 1) {
                adapter.setLoadState(1);
                loading = false;
            } else if (statusCode == 0) {
                infoLayout.setVisibility(View.VISIBLE);
                infoIcon.setImageDrawable(noRecordsIcon);
                HeapInternal.suppress_android_widget_TextView_setText(emptyText, HtmlFormatter.fromHtml(getString(emptyMessageRes)));
                loading = false;
            }
            // Only a fresh load resets the scroll listener; later pages keep its state.
            if (page <= 1) {
                final LoadMoreScrollListener scrollListener = this.scrollListener;
                if (scrollListener != null) {
                    scrollListener.reset();
                }
            }
        }
    }

    /**
     * Shows the refresh spinner and hides the info panel and retry button while a load is under
     * way.
     */
    public final void showLoading() {
        refreshLayout.setRefreshing(true);
        infoLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    public abstract RowSwipeCallback createPresenter();

    public abstract int getLayoutResId();

    public abstract CoordinatorLayout getCoordinatorLayout();

    /**
     * Must be called before any load result or scroll callback, since both use adapter without a
     * null check.
     */
    public final void setAdapter(LoadMoreAdapter loadMoreAdapter) {
        adapter = loadMoreAdapter;
        recyclerView.setAdapter(adapter);
    }
}

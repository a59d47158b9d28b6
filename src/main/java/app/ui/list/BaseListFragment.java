/*
 * Base for paged list screens. Subclasses supply the layout, a presenter and a snackbar host, and
 * this class wires the RecyclerView, pull-to-refresh, retry button and paging scroll listener to
 * that presenter. The public loading flag is shared with PagingScrollListener: true lets the next
 * page be requested, and false blocks it. handleLoadResult turns each load outcome into an adapter
 * load state, the empty-state panel and a new loading value. attachAdapter must run after
 * onViewCreated and before any result is handled, since both read the adapter and views set there.
 */
package app.ui.list;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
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

import app.ui.recycler.RowSwipeCallback;
import list.adapter.LoadMoreAdapter;

import evvelin.features.ats.R;

import html.HtmlFormatter;
import snackbar.SnackbarHelper;

public abstract class BaseListFragment extends Fragment {

  public Drawable noRecordsIcon;
  public Drawable noInternetIcon;
  public Drawable errorIcon;

  public RowSwipeCallback presenter;
  public LinearLayoutManager layoutManager;
  public DividerItemDecoration itemDecoration;
  public LoadMoreAdapter adapter;
  public boolean loading;

  /**
   * String resource shown when the first page is empty; it is set in onCreate and can be replaced
   * before a result arrives.
   */
  public int emptyMessageRes;

  public LinearLayout emptyLayout;
  public TextView emptyText;
  public TextView retryButton;
  public SwipeRefreshLayout swipeRefresh;
  public RecyclerView recyclerView;
  public PagingScrollListener scrollListener;
  public AppCompatImageView infoIcon;

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The listeners wired in onViewCreated read this field each time they fire, so they pick up
    // the presenter created here.
    presenter = createPresenter();
  }

  public abstract RowSwipeCallback createPresenter();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a host or a context none of the state below is set, which leaves loading false.
    if (getActivity() == null || getContext() == null) {
      return;
    }
    // Starts true so that the first scroll to the end may request a page.
    loading = true;
    itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
    noInternetIcon = ContextCompat.getDrawable(getContext(), R.drawable.nointernet);
    noRecordsIcon = ContextCompat.getDrawable(getContext(), R.drawable.norecord);
    emptyMessageRes = R.string.no_records_found_empty_state;
  }

  public final int getItemCount() {
    // Throws if called before attachAdapter.
    return adapter.getItemCount();
  }

  public abstract int getLayoutResId();

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views are looked up only when a context exists; the wiring below reads them afterwards.
    if (getContext() != null) {
      emptyLayout = view.findViewById(R.id.list_info_layout);
      infoIcon = view.findViewById(R.id.info_icon);
      swipeRefresh = view.findViewById(R.id.swipe_refresh);
      swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.primary_color));
      emptyText = view.findViewById(android.R.id.empty);
      retryButton = view.findViewById(R.id.retry_button);

      recyclerView = view.findViewById(android.R.id.list);
      layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      recyclerView.addItemDecoration(itemDecoration);
    }

    retryButton.setOnClickListener(new RetryClickListener(this));

    swipeRefresh.setOnRefreshListener(new RefreshListener(this));

    scrollListener = new PagingScrollListener(this, layoutManager);
    recyclerView.addOnScrollListener(scrollListener);
  }

  public final void refresh() {
    if (swipeRefresh != null) {
      // Posted to the view's queue, so the spinner is switched on after the current pass rather
      // than during it.
      swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
    }
    hideEmptyViews();
  }

  // num: -1 no connection, -2 request failed, 0 nothing returned
  public final void handleLoadResult(long page, int num, boolean showSnackBar) {
    // Results can arrive after the view is gone; these checks drop them without touching views.
    if (recyclerView == null) {
      return;
    }
    if (getActivity() == null || !isAdded() || getView() == null) {
      return;
    }
    // Reset to true first. Only failures and empty pages below set it false, so a page with items
    // lets scrolling request the next one.
    loading = true;
    adapter.setLoadState(1);
    if (swipeRefresh != null) {
      swipeRefresh.setRefreshing(false);
    }

    hideEmptyViews();

    // page > 1 means a later page failed, so the adapter gets state 5; the full panel appears only
    // when the list holds no rows at all.
    if (num == -1) {
      if (page > 1) {
        adapter.setLoadState(5);
      }
      if (showSnackBar) {
        SnackbarHelper.show(getActivity(), getString(R.string.no_internet_connection),
            createCoordinatorLayout());
      }
      if (adapter.getItemCount() == 0 && isAdded() && getView() != null) {
        emptyLayout.setVisibility(View.VISIBLE);
        infoIcon.setImageDrawable(noInternetIcon);
        emptyText.setText(HtmlFormatter.fromHtml(getString(R.string.no_internet_connection_small)));
        retryButton.setVisibility(View.VISIBLE);
      }
      loading = false;
    } else if (num == -2) {
      if (page > 1) {
        adapter.setLoadState(4);
      }
      if (showSnackBar) {
        SnackbarHelper.show(getActivity(), getString(R.string.sorry_error_occurred),
            createCoordinatorLayout());
      }
      if (adapter.getItemCount() == 0 && isAdded() && getView() != null) {
        emptyLayout.setVisibility(View.VISIBLE);
        infoIcon.setImageDrawable(errorIcon);
        emptyText.setText(HtmlFormatter.fromHtml(getString(R.string.sorry_error_occurred_bold)));
        retryButton.setVisibility(View.VISIBLE);
      }
      loading = false;
    } else if (num == 0 && page > 1) {
      adapter.setLoadState(1);
      loading = false;
    } else if (num == 0) {
      if (isAdded() && getView() != null) {
        emptyLayout.setVisibility(View.VISIBLE);
        infoIcon.setImageDrawable(noRecordsIcon);
        emptyText.setText(HtmlFormatter.fromHtml(getString(emptyMessageRes)));
      }
      loading = false;
    }
    // A first-page result resets the scroll listener, so its paging starts over.
    if (page <= 1 && scrollListener != null) {
      scrollListener.reset();
    }
  }

  private void hideEmptyViews() {
    if (isAdded() && getView() != null) {
      emptyLayout.setVisibility(View.GONE);
      retryButton.setVisibility(View.GONE);
    }
  }

  public abstract CoordinatorLayout createCoordinatorLayout();

  public final void attachAdapter(LoadMoreAdapter adapter) {
    // Kept in the field because handleLoadResult, getItemCount and the paging listener all use it.
    this.adapter = adapter;
    recyclerView.setAdapter(adapter);
  }

  @Override public final void startActivity(Intent intent) {
    // Each start overload copies the extras before delegating, so every screen opened from here
    // gets the same user and domain values.
    addUserExtras(intent);
    super.startActivity(intent);
  }

  @Override public final void startActivity(Intent intent, Bundle options) {
    addUserExtras(intent);
    super.startActivity(intent, options);
  }

  @Override public final void startActivityForResult(Intent intent, int requestCode) {
    addUserExtras(intent);
    super.startActivityForResult(intent, requestCode);
  }

  @Override public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
    addUserExtras(intent);
    super.startActivityForResult(intent, requestCode, options);
  }

  private void addUserExtras(Intent intent) {
    // Without a host activity the intent is started unchanged.
    if (getActivity() == null) {
      return;
    }
    Intent startIntent = getActivity().getIntent();
    String userId = startIntent.getStringExtra("user_Id");
    String domainName = startIntent.getStringExtra("domain_name");
    intent.putExtra("user_Id", userId);
    intent.putExtra("domain_name", domainName);
  }

  /**
   * Returns null when detached or when the host intent lacks the key.
   */
  public final String getIntentExtra(String key) {
    Activity activity = getActivity();
    if (activity == null) {
      return null;
    }
    Intent intent = activity.getIntent();
    return intent.getStringExtra(key);
  }
}

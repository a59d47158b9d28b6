/*
 * A paged RecyclerView adapter for users that adds at most one extra row after the paged items.
 * That row is a load-more row (type 0) while loadMoreState is set and not LOADED, or else a footer
 * row (type 2) while loading and footerShown are both true. setLoadMoreState, setLoading and
 * setFooterShown each compare the extra-row state before and after the change and send insert,
 * remove or change notices at super.getItemCount(), the index just past the paged items. User rows
 * (type 1) bind through UserCardBinder, take currentUser in place of a paged item with the same
 * id, and bold the first match of searchState.query in the name.
 */
package app.attachment.pdf;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.common.UserEmail;

import app.hris.customfields.UserCardBinder;
import app.ui.binding.FooterBinding;
import app.ui.binding.LayoutItemEmployeeBinding;
import diff.UserDiffCallback;
import state.LoadMoreState;

import java.util.List;

import androidx.paging.PagedListAdapter;

public final class PeopleListAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {
    public final Activity activity;
    public Analytics analytics;
    /**
     * When set, a row whose user id equals this user's id is bound from this object instead of
     * from the paged item.
     */
    public User currentUser = null;
    /**
     * A null state or LOADED hides the load-more row; any other status shows it as the last row.
     */
    public LoadMoreState loadMoreState;
    /**
     * The footer row needs both loading and footerShown true, and load-more hidden.
     */
    public boolean loading;
    public boolean footerShown;
    /**
     * One instance shared by reference with every UserViewHolder; its query drives name
     * highlighting, and the default empty query highlights nothing.
     */
    public final SearchState searchState = new SearchState();
    public final boolean showEmails;
    public final String sourceId;
    public final String sourceName;
    /**
     * Set to 1 in the constructor and handed to each UserViewHolder as displayMode;
     * onBindViewHolder shows the primary email only for displayMode 2.
     */
    public final int rowLayout;

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final Activity activity;
        public UserCardBinder avatarBinder;
        public final int displayMode;
        public final LayoutItemEmployeeBinding binding;
        public final boolean showEmails;
        public User user;
        public static final int ROW_TYPE = 0;
        public String userId = null;
        public String sourceName = null;
        public String sourceId = null;
        public final Analytics analytics;
        public final SearchState searchState;

        public UserViewHolder(LayoutItemEmployeeBinding layoutItemEmployeeBinding, Activity activity, int displayMode, boolean showEmails, Analytics analytics, SearchState searchState) {
            super(layoutItemEmployeeBinding.getRoot());
            this.binding = layoutItemEmployeeBinding;
            this.activity = activity;
            // Each holder gets its own UserCardBinder, built from the item view's context.
            this.avatarBinder = new UserCardBinder(this.itemView.getContext(), layoutItemEmployeeBinding);
            this.displayMode = displayMode;
            this.showEmails = showEmails;
            this.analytics = analytics;
            this.searchState = searchState;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout loadingBar;
        public final TextView errorView;

        public LoadingViewHolder(View view) {
            super(view);
            this.loadingBar = (ConstraintLayout) view.findViewById(com.ralrolor.evvelin.R.id.loading_bar);
            this.errorView = (TextView) view.findViewById(com.ralrolor.evvelin.R.id.loading_error);
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(FooterBinding footerBinding) {
            super(footerBinding.rootView);
        }
    }

    public static final class SearchState {
        public String query = "";
    }

    public PeopleListAdapter(Activity activity, String sourceName, String sourceId, boolean showEmails, Analytics analytics) {
        // UserDiffCallback is the item comparison the paging base class uses when it works out
        // changes between lists.
        super(UserDiffCallback.INSTANCE);
        this.activity = activity;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.rowLayout = 1;
        this.showEmails = showEmails;
        this.analytics = analytics;
    }

    @Override // androidx.paging.PagingDataAdapter
    public final int getItemCount() {
        boolean isLoadMoreVisible = isLoadMoreVisible();
        // Example: 20 paged users with load-more FAILED give 21; with LOADED and both loading and
        // footerShown true they also give 21; otherwise the count is 20.
        int extraRows = 1;
        if (!isLoadMoreVisible && !(this.loading && this.footerShown)) {
            extraRows = 0;
        }
        return super.getItemCount() + extraRows;
    }

    @Override // androidx.paging.PagingDataAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // The load-more row wins when both extra-row conditions hold, so there is never more than
        // one extra row.
        if (isLoadMoreVisible() && position == getItemCount() - 1) {
            return 0;
        }
        if (this.loading && this.footerShown && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    public final boolean isLoadMoreVisible() {
        LoadMoreState loadMoreState = this.loadMoreState;
        // A null state or LOADED hides the load-more row; every other status shows it.
        return (loadMoreState == null || loadMoreState.status == LoadMoreState.LOADED) ? false : true;
    }

    public final void setFooterShown(boolean footerShown) {
        boolean wasShown = this.footerShown;
        this.footerShown = footerShown;
        // The footer only appears or disappears when loading is on and load-more does not already
        // hold the extra slot.
        if (wasShown != footerShown && this.loading && !isLoadMoreVisible()) {
            if (footerShown) {
                notifyItemInserted(super.getItemCount());
            } else {
                notifyItemRemoved(super.getItemCount());
            }
        }
    }

    public final void setLoadMoreState(LoadMoreState loadMoreState) {
        LoadMoreState previousState = this.loadMoreState;
        boolean wasVisible = isLoadMoreVisible();
        this.loadMoreState = loadMoreState;
        boolean isVisibleNow = isLoadMoreVisible();
        if (wasVisible == isVisibleNow) {
            // Visibility is unchanged but the state object is new, compared by reference, so the
            // extra row is rebound to switch between progress bar and error.
            if (isVisibleNow && previousState != loadMoreState) {
                notifyItemChanged(getItemCount() - 1);
                return;
            }
            return;
        }
        // With the footer showing, the extra row stays and only changes type.
        if (this.loading && this.footerShown) {
            notifyItemChanged(super.getItemCount());
        } else if (wasVisible) {
            // Load-more went away with no footer to take its place.
            notifyItemRemoved(super.getItemCount());
        } else {
            // Load-more appeared where there was no extra row.
            notifyItemInserted(super.getItemCount());
        }
    }

    public final void setLoading(boolean loading) {
        boolean wasLoading = this.loading;
        this.loading = loading;
        // Changes to loading are announced only while footerShown is true and load-more is hidden.
        if (wasLoading == loading || !this.footerShown || isLoadMoreVisible()) {
            return;
        }
        // Leaving the loading state removes the footer row; entering it inserts the row.
        if (wasLoading) {
            notifyItemRemoved(super.getItemCount());
        } else {
            notifyItemInserted(super.getItemCount());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            // Positions past the paged items carry no user.
            if (position >= super.getItemCount()) {
                return;
            }
            // getItem can give null, as for a paging placeholder, and such a row is left unbound.
            User item = getItem(position);
            Activity activity = this.activity;
            String sourceName = this.sourceName;
            String sourceId = this.sourceId;
            String query = this.searchState.query;
            User currentUser = this.currentUser;
            if (item != null) {
                // The signed-in user's row shows the locally held copy
                if (currentUser != null && item.id.equals(currentUser.id)) {
                    item = currentUser;
                }
                userViewHolder.user = item;
                userViewHolder.avatarBinder.bindUser(item, 2, new ActionCallback(userViewHolder, 0), new ActionCallback(userViewHolder, 1), false);
                userViewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
                // The title text is built from the name format resource with the first and last
                // name.
                String string = activity.getString(evvelin.features.ats.R.string.user_name_employee, item.firstName, item.lastName);
                TextView textView = (TextView) userViewHolder.binding.titleTextView;
                // Highlighting needs a non-blank query and a non-blank name; only the first
                // case-insensitive match is bolded, and with no match this method sets no title
                // text. Example: text ab cd with query CD lowers to cd at index 3, so bold covers
                // 3 to 5.
                if (!(query == null || query.trim().length() == 0) && string != null && !string.trim().isEmpty()) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                    int indexOf = string.toLowerCase().indexOf(query.toLowerCase());
                    // toLowerCase can change a string's length for some characters, so the match
                    // is checked to fit inside the original text before the span is set.
                    if (-1 != indexOf && query.length() + indexOf <= string.length()) {
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf, query.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        HeapInternal.suppress_android_widget_TextView_setText(textView, spannableStringBuilder);
                    }
                }
                if (userViewHolder.displayMode == 2) {
                    List<UserEmail> userEmails = item.userEmails;
                    if (userEmails != null) {
                        for (UserEmail userEmail : userEmails) {
                            // The first primary email with a non-blank address is shown in
                            // departTextView; later entries are ignored.
                            if (userEmail.primaryEmail) {
                                String email = userEmail.email;
                                if (email != null && !email.trim().isEmpty()) {
                                    HeapInternal.suppress_android_widget_TextView_setText((TextView) userViewHolder.binding.departTextView, userEmail.email);
                                    break;
                                }
                            }
                        }
                    }
                }
                userViewHolder.userId = item.id;
                userViewHolder.sourceName = sourceName;
                userViewHolder.sourceId = sourceId;
                return;
            }
            return;
        }
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            LoadMoreState loadMoreState = this.loadMoreState;
            // LOADING shows the progress bar and FAILED shows the error with its message. Any
            // other status shows neither.
            if (loadMoreState != null && loadMoreState.status == LoadMoreState.LOADING) {
                loadingViewHolder.loadingBar.setVisibility(View.VISIBLE);
            } else {
                loadingViewHolder.loadingBar.setVisibility(View.GONE);
            }
            if (loadMoreState == null || loadMoreState.status != LoadMoreState.FAILED) {
                loadingViewHolder.errorView.setVisibility(View.GONE);
                return;
            }
            loadingViewHolder.errorView.setVisibility(View.VISIBLE);
            HeapInternal.suppress_android_widget_TextView_setText(loadingViewHolder.errorView, loadMoreState.message);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View types match getItemViewType: 0 is load-more, 1 is a user and 2 is the footer; any
        // other value throws.
        if (viewType == 0) {
            return new LoadingViewHolder(LayoutInflater.from(this.activity).inflate(com.ralrolor.evvelin.R.layout.layout_load_more_emp_dir, viewGroup, false));
        }
        if (viewType == 1) {
            LayoutItemEmployeeBinding inflate = LayoutItemEmployeeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new UserViewHolder(inflate, this.activity, this.rowLayout, this.showEmails, this.analytics, this.searchState);
        }
        if (viewType == 2) {
            return new FooterViewHolder(FooterBinding.inflate(LayoutInflater.from(this.activity), viewGroup));
        }
        throw new IllegalStateException("unknown type " + viewType);
    }
}

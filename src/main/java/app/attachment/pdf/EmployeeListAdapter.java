/*
 * Paged RecyclerView adapter that lists users and can add one trailing load-more footer row,
 * driven by a LoadMoreState. Footer visibility comes only from loadState. getItemCount,
 * getItemViewType and setLoadMoreState all derive the footer's position from it, so it sits at
 * index super.getItemCount(). User rows bind through EmployeeViewHolder, which stores the bound
 * user and ids for EmployeeClickHandler to read on click. The search query passed at bind time
 * bolds the first match in the name, and display mode 2 swaps in the primary e-mail.
 */
package app.attachment.pdf;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hris.customfields.UserCardBinder;
import app.ui.binding.LayoutItemEmployeeBinding;

import com.ralrolor.evvelin.R;

import state.LoadMoreState;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.common.UserEmail;

import diff.UserDiffCallback;
import androidx.paging.PagedListAdapter;
import androidx.core.content.ContextCompat;

public final class EmployeeListAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {
    /**
     * Null means no footer; it is changed only through setLoadMoreState so that RecyclerView is
     * notified.
     */
    public LoadMoreState loadState;
    public final String sourceScreen;
    public final String sourceSection;
    public boolean isEndReached;
    public String searchQuery;
    /**
     * Always false, and passed to every EmployeeViewHolder as openOrgChart, so holders made here
     * take the detail-screen branch of EmployeeClickHandler.
     */
    public final boolean showFooter = false;
    public final int displayMode;
    public final Activity activity;
    public final Analytics analytics;

    public EmployeeListAdapter(Activity activity, String sourceScreen, String sourceSection, int displayMode,
                               Analytics analytics) {
        // PagedListAdapter uses this callback to diff successive paged lists of users.
        super(UserDiffCallback.INSTANCE);
        this.activity = activity;
        this.sourceScreen = sourceScreen;
        this.sourceSection = sourceSection;
        this.displayMode = displayMode;
        this.analytics = analytics;
    }

    @Override
    public final int getItemCount() {
        // For example, 20 loaded users with a visible footer give 21 rows.
        int count = super.getItemCount();
        if (isFooterVisible()) {
            return count + 1;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is the load-more footer, 1 a user row
        if (isFooterVisible() && position == getItemCount() - 1) {
            // With 20 users and a visible footer, only position 20 gets the footer type.
            return EmployeeViewHolder.DEFAULT_TYPE;
        }
        return 1;
    }

    /**
     * Any set state except LOADED keeps the footer; a null state hides it.
     */
    public final boolean isFooterVisible() {
        return loadState != null && loadState.status != LoadMoreState.LOADED;
    }

    /**
     * Compares footer visibility before and after the swap so that exactly one insert, remove or
     * change is sent. For example, with 20 users, going from null to LOADING inserts at 20, and
     * going from LOADING to LOADED removes at 20. Going from LOADING to a different FAILED object
     * changes row 20. The state check is by reference, so passing the same object again sends
     * nothing.
     */
    public final void setLoadMoreState(LoadMoreState state) {
        LoadMoreState oldState = loadState;
        boolean footerBefore = isFooterVisible();
        loadState = state;
        boolean footerAfter = isFooterVisible();
        if (footerBefore != footerAfter) {
            if (footerBefore) {
                // super.getItemCount() is used because it counts only users, which is the footer's
                // index whether or not the footer is now shown.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (footerAfter && oldState != state) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any other holder is assumed to be the footer and is cast without a check.
        if (holder instanceof EmployeeViewHolder) {
            EmployeeViewHolder viewHolder = (EmployeeViewHolder) holder;
            viewHolder.bindView(position, this, this.sourceScreen, this.sourceSection, this.searchQuery);
        } else {
            LoadMoreViewHolder viewHolder = (LoadMoreViewHolder) holder;
            // LOADING shows the progress bar and FAILED the error text with its message; every
            // other status hides both, since footer views are reused.
            if (loadState != null && loadState.status == LoadMoreState.LOADING) {
                viewHolder.loadingBar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.loadingBar.setVisibility(View.GONE);
            }
            if (loadState != null && loadState.status == LoadMoreState.FAILED) {
                viewHolder.errorText.setVisibility(View.VISIBLE);
                viewHolder.errorText.setText(loadState.errorMessage);
            } else {
                viewHolder.errorText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 makes a user row, and every other view type gets a footer.
        if (viewType == 1) {
            return new EmployeeViewHolder(LayoutItemEmployeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent), activity, displayMode, showFooter, analytics);
        }
        return new LoadMoreViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_load_more_user, parent, false));
    }

    public static final class EmployeeViewHolder extends RecyclerView.ViewHolder {

        /**
         * View type returned for the footer row.
         */
        public static final int DEFAULT_TYPE = 0;
        public final LayoutItemEmployeeBinding binding;
        public final Activity activity;
        public final int mode;
        public final boolean openOrgChart;
        public UserCardBinder actionsHelper;
        public User user;
        public final Analytics analytics;
        /**
         * These stay null until the first successful bindView, and EmployeeClickHandler reads them
         * on click.
         */
        public String employeeId = null;
        public String sourceScreen = null;
        public String sourceSection = null;

        public EmployeeViewHolder(LayoutItemEmployeeBinding binding, Activity activity, int mode,
                                  boolean openOrgChart, Analytics analytics) {
            super(binding.getRoot());
            this.binding = binding;
            this.activity = activity;
            this.actionsHelper = new UserCardBinder(itemView.getContext(), binding);
            this.mode = mode;
            this.openOrgChart = openOrgChart;
            this.analytics = analytics;
        }

        /**
         * The early returns leave the fields from the previous bind in place, so a recycled holder
         * keeps its old user and ids.
         */
        private void bindView(int position, EmployeeListAdapter adapter, String screen, String section, String query) {
            // Only loaded users are bound; the footer row is not counted
            if (position >= adapter.getItemCount() - (adapter.isFooterVisible() ? 1 : 0)) {
                return;
            }
            User user = adapter.getItem(position);

            // Paged lists can return null for positions whose data has not loaded yet.
            if (user == null) {
                return;
            }

            this.user = user;

            // The handlers get action codes 0 and 1, and both are built around this holder, so
            // they see its fields as later updated.
            actionsHelper.bindUser(user,
                    2,
                    new EmployeeClickHandler(EmployeeViewHolder.this, 0),
                    new EmployeeClickHandler(EmployeeViewHolder.this, 1),
                    false);

            // The background is reset on every bind because row views are reused.
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));

            // For example, the query "an" against "Dana Lee" gives index 1, so characters 1 to 3
            // are bolded. Without a query or a match, the title stays as bindUser set it.
            String title = user.firstName + " " + user.lastName;
            if (query != null && query.trim().length() != 0 && title != null && !title.trim().isEmpty()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                int startIndex = title.toLowerCase().indexOf(query.toLowerCase());
                // The length check keeps the span end inside the title before setSpan is called.
                if (startIndex != -1 && startIndex + query.length() <= title.length()) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + query.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) binding.titleTextView).setText(builder);
                }
            }

            // Mode 2 shows the primary e-mail in the second line
            if (mode == 2) {
                if (user.userEmails != null) {
                    for (UserEmail userEmail : user.userEmails) {
                        // The first primary address that is not blank wins. If there is none, the
                        // second line keeps its earlier text.
                        if (userEmail.primaryEmail && userEmail.email != null && !userEmail.email.trim().isEmpty()) {
                            ((TextView) binding.departTextView).setText(userEmail.email);
                            break;
                        }
                    }
                }
            }
            // These are stored only after a user has been bound, so clicks always act on the row's
            // current user.
            this.employeeId = user.id;
            this.sourceScreen = screen;
            this.sourceSection = section;
        }
    }

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar loadingBar;
        public final TextView errorText;

        /**
         * Both views are looked up once per footer and reused on every bind.
         */
        public LoadMoreViewHolder(View view) {
            super(view);
            loadingBar = (ProgressBar) view.findViewById(R.id.loading_bar);
            errorText = (TextView) view.findViewById(R.id.loading_error);
        }
    }
}

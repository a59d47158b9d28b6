/*
 * A RecyclerView adapter base that shows a list of items followed by one footer row in every load
 * state except 1. The footer shows loading, end of results, no connection or an error. Subclasses
 * supply the item rows through createItemViewHolder and bindItemViewHolder. Positions below
 * items.size() are item rows (view type 1), and the extra position is the footer (type 2).
 * setLoadState stores the new state and posts a RefreshTask, which calls notifyDataSetChanged so
 * the count and the footer are redrawn.
 */
package list.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.ChildAttachListener;

import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.ats.R;

import java.util.List;


public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter {
    /**
     * Receives item-row clicks as (RecyclerView, row view, adapter position); while it is null,
     * clicks are ignored.
     */
    public ChildAttachListener itemClickListener;
    /**
     * The no-argument constructor ties it to the looper of the thread that builds the adapter, so
     * refreshes run on that thread.
     */
    public Handler handler = new Handler();
    public List<T> items;
    /**
     * State 1 hides the footer; states 2 to 5 choose the footer contents in onBindViewHolder; any
     * other value adds a footer row whose views are not updated.
     */
    public int loadState;

    // Consumes clicks on the footer so they are not reported as item clicks.
    public static final class FooterClickListener implements View.OnClickListener {
        public FooterClickListener() {
        }

        public final void onClick(View view) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        }
    }

    /**
     * Registers itself as the click and long-click listener of its row.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ItemHolder(View itemView) {
            super(itemView);
            this.itemView.setOnClickListener(this);
            this.itemView.setOnLongClickListener(this);
        }

        public void onClick(View view) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            RecyclerView parent = (RecyclerView) this.itemView.getParent();
            // This can be RecyclerView.NO_POSITION (-1) while the row is being removed or the data
            // is changing; it is passed on to the listener unchanged.
            int position = getAdapterPosition();

            ChildAttachListener listener = LoadMoreAdapter.this.itemClickListener;
            if (listener != null) {
                listener.onChildAttached(parent, this.itemView, position);
            }
        }

        public final boolean onLongClick(View v) {
            RecyclerView parent = (RecyclerView) this.itemView.getParent();
            getAdapterPosition();
            // Long clicks are not consumed.
            return false;
        }
    }

    public final class LoadMoreHolder extends ItemHolder {
        public ViewGroup endView;
        public ViewGroup loadingView;
        public TextView messageView;

        public LoadMoreHolder(View view) {
            super(view);
            this.loadingView = (ViewGroup) view.findViewById(com.ralrolor.evvelin.R.id.loading);
            this.endView = (ViewGroup) view.findViewById(R.id.all_results_loaded);
            this.messageView = (TextView) view.findViewById(R.id.message);
            // Replaces the click listener that the ItemHolder constructor just set; the long-click
            // listener from that constructor stays.
            view.setOnClickListener(new FooterClickListener());
        }
    }

    public LoadMoreAdapter(List<T> items) {
        this.items = items;
        // Starting in state 1 means a new adapter has no footer, and its count equals
        // items.size().
        this.loadState = 1;
    }

    public final T getItem(int position) {
        // The footer position yields null, e.g. with 3 items and a footer, getItem(3) is null.
        if (getItemViewType(position) == 1) {
            return this.items.get(position);
        }
        return null;
    }

    public final int getItemCount() {
        int itemCount = this.items.size();
        // With 5 items, state 1 gives 5 and any other state gives 6, the sixth being the footer.
        return this.loadState != 1 ? itemCount + 1 : itemCount;
    }

    public final void setLoadState(int state) {
        this.loadState = state;
        // The refresh runs later on the handler's thread, so getItemCount already reflects the new
        // state before the list is notified.
        this.handler.post(new RefreshTask(this));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        if (holder.getItemViewType() == 1) {
            bindItemViewHolder(holder, position);
        } else if (holder.getItemViewType() == 2) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
            switch (this.loadState - 1) { // the state's ordinal: states are numbered from 1
                // State 2: spinner shown, end panel hidden, message blanked.
                case 1:
                    loadMoreHolder.loadingView.setVisibility(View.VISIBLE);
                    loadMoreHolder.endView.setVisibility(View.GONE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreHolder.messageView, "");
                    return;
                // Cases 2, 3 and 4 (states 3, 4 and 5) all show the end panel instead of the
                // spinner and differ only in the message: all results loaded, an error, or no
                // connection.
                case 2:
                    loadMoreHolder.loadingView.setVisibility(View.GONE);
                    loadMoreHolder.endView.setVisibility(View.VISIBLE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreHolder.messageView,
                            loadMoreHolder.endView.getContext().getString(R.string.list_footer_loaded));
                    return;
                case 4:
                    loadMoreHolder.loadingView.setVisibility(View.GONE);
                    loadMoreHolder.endView.setVisibility(View.VISIBLE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreHolder.messageView,
                            loadMoreHolder.endView.getContext().getString(R.string.no_internet_connection));
                    return;
                case 3:
                    loadMoreHolder.loadingView.setVisibility(View.GONE);
                    loadMoreHolder.endView.setVisibility(View.VISIBLE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreHolder.messageView,
                            loadMoreHolder.endView.getContext().getString(R.string.sorry_error_occurred));
                    return;
                // State 1 adds no footer row to the count; if a footer is bound anyway, both
                // panels are hidden.
                case 0:
                    loadMoreHolder.loadingView.setVisibility(View.GONE);
                    loadMoreHolder.endView.setVisibility(View.GONE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreHolder.messageView,
                            "");
                    return;
                // Any other state leaves the footer views unchanged, which for a recycled holder
                // can mean an earlier state's contents.
                default:
                    return;
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return createItemViewHolder(viewGroup);
        }
        if (viewType == 2) {
            return new LoadMoreHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_load_more, viewGroup, false));
        }
        // getItemViewType only produces types 1 and 2, so this is not reached through it.
        return null;
    }

    public final int getItemViewType(int position) {
        // Every position at or past items.size() counts as the footer type, not only the last one.
        return position < this.items.size() ? 1 : 2;
    }

    public abstract ItemHolder createItemViewHolder(ViewGroup viewGroup);

    /**
     * Called only for positions below items.size(), so position indexes items directly.
     */
    public abstract void bindItemViewHolder(ItemHolder itemholder, int position);
}

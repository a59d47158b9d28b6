/*
 * One click listener shared by several item views. It stores a view holder, an item and a kind,
 * and on click passes the holder, item and view to a static handler. Kind 0 targets
 * TimeOffStatementTypeHolder with a LeaveTypeUIModel. Kind 1 targets the MultiUserSelect others
 * holder, and any other kind targets the MultiUserSelect user holder, both with a NotifyUser.
 */
package evvelin.features.timeoff.ui.statement.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import evvelin.features.timeoff.ui.statement.model.LeaveTypeUIModel;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.adapter.MultiUserSelectAdapter;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser;

public final class StatementAdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public StatementAdapterClickListener(RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Holder and item are stored untyped and cast only when a click happens. A holder or item
        // that does not fit the chosen kind is therefore not caught at construction; it fails at
        // click time with ClassCastException.
        switch (this.kind) {
            case 0:
                TimeOffStatementTypeSelectionAdapter.TimeOffStatementTypeHolder.onLeaveTypeClicked$lambda$3$lambda$2((TimeOffStatementTypeSelectionAdapter.TimeOffStatementTypeHolder) this.holder, (LeaveTypeUIModel) this.item, view);
                return;
            case 1:
                MultiUserSelectAdapter.MultiUserSelectOthersViewHolder.onClickOthersItem$lambda$2((MultiUserSelectAdapter.MultiUserSelectOthersViewHolder) this.holder, (NotifyUser) this.item, view);
                return;
            default:
                MultiUserSelectAdapter.MultiUserSelectViewHolder.onClickUserItem$lambda$5((MultiUserSelectAdapter.MultiUserSelectViewHolder) this.holder, (NotifyUser) this.item, view);
                return;
        }
    }
}

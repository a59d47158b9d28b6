/*
 * Lists users on leave, one name per row. The name comes from the user on the first leave entry of
 * each UserOnLeave. The adapter holds the list given at construction and binds the entry at each
 * position.
 */
package evvelin.features.timeoff.ui.details.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.databinding.ListItemUserOnLeaveBinding
import evvelin.features.timeoff.ui.details.model.UserOnLeave
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

class UsersOnLeaveAdapter(val usersOnLeave: List<UserOnLeave>) :
    RecyclerView.Adapter<UsersOnLeaveAdapter.UsersOnLeaveViewHolder>() {

    override fun onBindViewHolder(holder: UsersOnLeaveViewHolder, position: Int) {
        holder.bindItem(usersOnLeave[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersOnLeaveViewHolder {
        return UsersOnLeaveViewHolder(
            ListItemUserOnLeaveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return usersOnLeave.size
    }

    /**
     * It is nested, not inner, because binding needs nothing from the adapter.
     */
    class UsersOnLeaveViewHolder(val binding: ListItemUserOnLeaveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(userOnLeave: UserOnLeave?) {
            userOnLeave?.let {
                // The leaves list must have at least one entry. If the first entry or its user is
                // null, the text is set to null and the row shows no name.
                binding.userName.text = (userOnLeave.leaves[0] as LeaveRequest?)?.user?.name
            }
        }
    }
}

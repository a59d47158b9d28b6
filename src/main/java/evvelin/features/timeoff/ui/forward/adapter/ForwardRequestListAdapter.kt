/*
 * Shows a list of ForwardUser entries as employee rows and reports the tapped user through the
 * callback given to the adapter. Lists are diffed with ForwardUser.DIFF. onCreateViewHolder
 * inflates each row and passes the callback to the view holder. Each view holder keeps one
 * EmployeeCommonUiHelper for its row layout, and on bind it fills that helper with the user's
 * fields and renders it.
 */
package evvelin.features.timeoff.ui.forward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import evvelin.features.timeoff.databinding.ItemForwardUserBinding
import evvelin.features.timeoff.ui.forward.model.ForwardUser
import evvelin.libraries.common.ui.helper.helper.EmployeeCommonUiHelper

class ForwardRequestListAdapter(
    private val onClickUser: (forwardUser: ForwardUser) -> Unit
) : ListAdapter<ForwardUser, ForwardRequestListAdapter.ForwardRequestViewHolder>(ForwardUser.DIFF) {

    // Region: ListAdapter overrides
    override fun onBindViewHolder(holder: ForwardRequestViewHolder, position: Int) {
        // getItem reads from the list most recently passed to submitList.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForwardRequestViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemForwardUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ForwardRequestViewHolder(binding, onClickUser)
    }
    // End Region: ListAdapter overrides

    // Region: ViewHolders
    class ForwardRequestViewHolder(
        binding: ItemForwardUserBinding,
        private val onClickUser: (forwardUser: ForwardUser) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // Region: Variables
        private val employeeCommonUiHelper = EmployeeCommonUiHelper(
            context = itemView.context,
            binding.commonUserLayout
        )
        // End Region: Variables

        // Region: Functions
        fun bind(forwardUser: ForwardUser) {
            // The listener is set again on each bind so that a recycled row reports the user it
            // now shows.
            itemView.setOnClickListener { onClickUser(forwardUser) }
            employeeCommonUiHelper.apply {
                name = forwardUser.name
                designation = forwardUser.designation
                department = forwardUser.department
                userAvatarId = forwardUser.avatarId
                userAvatarUrl = forwardUser.avatarUrl
                // The helper gets the same callback, so taps it handles report the same user as a
                // tap on the row.
                renderEmployee(EmployeeCommonUiHelper.EmployeeRows.THREE, onClickUser = { onClickUser(forwardUser) })
            }
        }
        // End Region: Functions
    }
    // End Region: ViewHolders
}

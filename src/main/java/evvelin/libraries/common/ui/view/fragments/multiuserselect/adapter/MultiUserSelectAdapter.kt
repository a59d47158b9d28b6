package evvelin.libraries.common.ui.view.fragments.multiuserselect.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.LayoutMultiUserItemBinding
import evvelin.libraries.common.ui.databinding.LayoutMultiUserOthersItemBinding
import evvelin.libraries.common.ui.helper.helper.EmployeeCommonUiHelper
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

private const val VIEW_TYPE_USER = 0
private const val VIEW_TYPE_OTHERS = 1

/**
 * Rows of the multi-user picker: found or selected users, and the typed-email or not-found entry.
 * Tapping a row that is not yet selected selects it; the remove button of a selected row
 * deselects it.
 */
class MultiUserSelectAdapter(
    private val onSelectUser: (NotifyUser) -> Unit,
    private val onDeselectUser: (NotifyUser) -> Unit
) : ListAdapter<NotifyUser, RecyclerView.ViewHolder>(NotifyUser.DIFF) {

    override fun getItemViewType(position: Int): Int {
        val user = getItem(position)
        return if (user.isEmailEntry || user.isNotFoundEntry) VIEW_TYPE_OTHERS else VIEW_TYPE_USER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_OTHERS) {
            MultiUserSelectOthersViewHolder(LayoutMultiUserOthersItemBinding.inflate(inflater, parent, false))
        } else {
            MultiUserSelectViewHolder(LayoutMultiUserItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultiUserSelectViewHolder -> holder.bind(getItem(position))
            is MultiUserSelectOthersViewHolder -> holder.bind(getItem(position))
        }
    }

    inner class MultiUserSelectViewHolder(private val binding: LayoutMultiUserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: NotifyUser) {
            EmployeeCommonUiHelper(binding.root.context, binding.employeeView).apply {
                userAvatarUrl = user.avatarUrl
                userAvatarId = user.avatarId
                name = user.name
                designation = user.designation
            }.renderEmployee(
                EmployeeCommonUiHelper.EmployeeRows.TWO,
                onClickUser = { if (!user.isRemovable) onSelectUser(user) }
            )
            binding.employeeView.contactIcon.visibility = View.GONE
            binding.deleteImageView.visibility = if (user.isRemovable) View.VISIBLE else View.GONE
            binding.deleteImageView.setOnClickListener { onDeselectUser(user) }
        }
    }

    inner class MultiUserSelectOthersViewHolder(private val binding: LayoutMultiUserOthersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: NotifyUser) {
            val context = binding.root.context
            binding.profileImageView.loadUserAvatarImage(
                initialText = user.name,
                height = context.resources.getDimensionPixelSize(R.dimen.spacing_large)
            )
            binding.titleTextView.text = user.name
            binding.desTextView.text = user.designation
            binding.desTextView.visibility = if (user.designation.isBlank()) View.GONE else View.VISIBLE
            // Only a typed email can be picked; the not-found row is information only.
            binding.root.setOnClickListener { if (user.isEmailEntry) onSelectUser(user) }
        }
    }
}

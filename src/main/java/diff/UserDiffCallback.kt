package diff

import androidx.recyclerview.widget.DiffUtil
import evvelin.libraries.common.business.data.model.common.User

/** Users are the same item when their ids match, and unchanged when what a row shows matches too. */
object UserDiffCallback : DiffUtil.ItemCallback<User>() {

    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean =
        oldItem.id == newItem.id &&
            oldItem.name == newItem.name &&
            oldItem.designation == newItem.designation &&
            oldItem.avatar == newItem.avatar
}

/*
 * Shows a list of users with an optional footer row at the end. When showFooter is true,
 * getItemCount adds one row, and getItemViewType marks that last row as type 1, which
 * onCreateViewHolder builds as a footer. Every other row is type 0 and is bound to a user through
 * UserCardBinder, with taps passed to clickListener.
 */
package app.attachment.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hris.customfields.UserCardBinder
import app.ui.binding.FooterBinding
import app.ui.binding.LayoutItemEmployeeBinding
import evvelin.libraries.common.business.data.model.common.User

class UserListAdapter(private val clickListener: (item: User) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Changing this alters both the item count and the type of the last row. For example, 3 users
     * with the footer give 4 rows, and position 3 is the footer.
     */
    var showFooter = false
    @JvmField val users = ArrayList<User>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {

                val binding =
                    LayoutItemEmployeeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )

                UserViewHolder(binding, clickListener)
            }

            1 -> {
                val binding = FooterBinding.inflate(LayoutInflater.from(parent.context), parent)
                FooterViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown ViewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Footer holders and an empty list are skipped, so position indexes users only for user
        // rows.
        if (users.size > 0 && holder is UserViewHolder) {
            val user = users[position]

            holder.contactView.bindUser(
                user,
                2,
                onClickUser = { holder.listItemClickListener.invoke(user) }
            )

        }
    }

    override fun getItemCount(): Int {

        return if (showFooter) {
            users.size + 1
        } else {
            users.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer only when showFooter is true; every other row is a user
        // row.
        return if (showFooter && position == itemCount - 1) 1 else 0
    }

    class FooterViewHolder(binding: FooterBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    class UserViewHolder(
        binding: LayoutItemEmployeeBinding,
        val listItemClickListener: (item: User) -> Unit
    ) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val contactView: UserCardBinder = UserCardBinder(itemView.context, binding)
    }
}

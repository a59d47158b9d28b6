/*
 * Lists users as org chart rows with name, optional designation, reportee count and avatar, and
 * reports a row tap to an EmployeeListClickListener. onCreateViewHolder hands the current listener
 * to each new UserViewHolder, which looks up its views once. onBindViewHolder then fills those
 * views from the user at that position.
 */
package app.attachment.pdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.R
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout

class OrgChartAdapter(var users: List<User>?, var clickListener: EmployeeListClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as empty. Assigning a new users list triggers no notify call here.
     */
    override fun getItemCount(): Int = users?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as UserViewHolder) {
            // With a null list nothing is rebound, and the row keeps whatever it last showed.
            users?.get(position)?.let { user ->
                nameView.text = "${user.firstName} ${user.lastName}"

                when {
                    !user.designation.isNullOrEmpty() -> {
                        designationView.visibility = View.VISIBLE
                        designationView.text = user.designation
                    }

                    else -> {
                        designationView.visibility = View.GONE
                    }
                }

                // The count is always written, shown at half opacity, and visible only above zero;
                // a count of 0 hides the view.
                reporteeCountView.text = "${user.reporteesCount}"
                reporteeCountView.alpha = 0.5f
                reporteeCountView.visibility = if (user.reporteesCount > 0) View.VISIBLE else View.GONE
                avatarView.loadUserAvatarImage(
                    imageUrl = user.avatar?.expiringUrls?.medium,
                    avatarId = user.avatar?.id,
                    initialText = user.firstName,
                    height =
                        holder.itemView.context.resources.getDimensionPixelSize(
                            R.dimen.spacing_large,
                        ),
                )

                // This uses the listener the holder was created with, so assigning a new
                // clickListener later does not reach rows that already exist.
                itemView.setOnClickListener {
                    employeeListClickListener.onUserClick(user)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = UserViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.org_chart_user_item, parent, false),
        clickListener,
    )

    class UserViewHolder(view: View, val employeeListClickListener: EmployeeListClickListener) : RecyclerView.ViewHolder(view) {
        // Each lookup throws if the inflated layout lacks the id.
        val nameView: TextView = view.findViewById(R.id.org_chart_user_name)!!
        val designationView: TextView = view.findViewById(R.id.org_chart_user_designation)!!
        val reporteeCountView: TextView = view.findViewById(R.id.org_chart_user_reportee_count)!!
        val avatarView: UserAvatarLayout = view.findViewById(R.id.org_chart_user_profile_pic)!!
    }
}

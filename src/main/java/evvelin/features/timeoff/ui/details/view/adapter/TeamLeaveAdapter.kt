/*
 * Shows one row per UserLeave with the user's full name, the duration of that user's first leave
 * request and the avatar thumbnail. The rows read the list passed in, and the leave duration text
 * comes from TimeOffUtils using the adapter's context. Each row is bound from the entry at its
 * position.
 */
package evvelin.features.timeoff.ui.details.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.model.UserLeave
import evvelin.features.timeoff.databinding.ListItemTeamLeaveBinding
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils

import java.util.ArrayList

class TeamLeaveAdapter(
    var leavesList: ArrayList<UserLeave>,
    val context: Context
) :
    RecyclerView.Adapter<TeamLeaveAdapter.TeamLeaveHolder>() {

    /**
     * The row is inflated with the parent's context but not attached to it, since the RecyclerView
     * attaches it when it lays out the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamLeaveHolder {
        return TeamLeaveHolder(
            ListItemTeamLeaveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TeamLeaveHolder, position: Int) {
        holder.bind(leavesList[position] ?: return)
    }

    override fun getItemCount(): Int {
        return leavesList.size
    }


    inner class TeamLeaveHolder(private val binding: ListItemTeamLeaveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(userLeave: UserLeave) {
            binding.userName.text = TimeOffUtils.userFirstLastName(userLeave.user)
            // Only the first leave request is shown, and an empty list leaves the date text blank
            // instead of keeping a reused row's old value.
            val currentLeave = if (userLeave.leaveRequests.isEmpty()) null else userLeave.leaveRequests[0]
            binding.leaveDate.text = if (currentLeave == null) "" else TimeOffUtils.getTimeOffDurationDisplay(
                currentLeave,
                context, showDate = true, isUpcomingTimeOff = false
            )
            // The avatar is loaded at the pixel size of the spacing_large dimension. The avatar id
            // and the user name are passed along with the thumbnail URL, which may be null.
            binding.userImage.loadUserAvatarImage(
                userLeave.user.avatar?.expiringUrls?.thumb,
                userLeave.user.avatar?.id,
                userLeave.user.name,
                context.resources.getDimensionPixelSize(R.dimen.spacing_large)
            )
        }
    }

}

/*
 * Binds each LeaveRequest in dataList to a row showing the requester's name, avatar and time-off
 * duration. The adapter keeps no selection or click state, so rows only display data. Changes to
 * dataList appear only after the owner calls one of RecyclerView's notify methods.
 */
package evvelin.features.timeoff.ui.teamtimeoff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.databinding.ListTeamTimeoffBinding
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.R

import java.util.ArrayList

class TeamTimeOffAdapter(var dataList: ArrayList<LeaveRequest>) :
        RecyclerView.Adapter<TeamTimeOffAdapter.TeamTimeOffHolder>() {

    override fun onBindViewHolder(holder: TeamTimeOffHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamTimeOffHolder {
        val binding = ListTeamTimeoffBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TeamTimeOffHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class TeamTimeOffHolder(private val binding: ListTeamTimeoffBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(userLeave: LeaveRequest) {
            binding.reqEmpNameTxt.text = TimeOffUtils.userFirstLastName(userLeave.user)
            // Avatar fields are read null-safely, so a user without an avatar passes a null URL
            // and a null id. The size is the spacing_large dimension converted to pixels.
            binding.userProfileImage.loadUserAvatarImage(
                userLeave.user.avatar?.expiringUrls?.medium,
                userLeave.user.avatar?.id,
                userLeave.user.name,
                binding.root.resources.getDimensionPixelSize(R.dimen.spacing_large)
            )
            // The whole request and the row's context go to TimeOffUtils, which builds the
            // duration text.
            binding.reqDateTime.text = TimeOffUtils.getTimeOffDurationDisplay(userLeave, binding.root.context, true, true)
        }
    }
}

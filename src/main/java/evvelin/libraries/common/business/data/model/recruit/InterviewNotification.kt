/*
 * Carries one interview notification parsed by Gson and passed around as a Parcelable.
 * scheduleTime stays a raw string, and applicant, panelMember, feedback and feedbackDecision may
 * be null.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterviewNotification(
	val id: String,

	@SerializedName("schedule_time")
	val scheduleTime: String,

	val status: String,

	val applicant: Applicant?,

	@SerializedName("panel_member")
	val panelMember: String?,

	val feedback: InterviewFeedback?,

	@SerializedName("feedback_decision")
	val feedbackDecision: Int?
) : Parcelable

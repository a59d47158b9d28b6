/*
 * Turns an applicant, one of its interviews and the signed-in user into the view data for the
 * submit-feedback screen. map fills each field of SubmitFeedbackCandidateAndInterviewViewData and
 * hands the detailed work to the private helpers: flattening attachments, formatting the duration,
 * picking integration links and scores, and collecting interviewers and notes. Status and
 * edit-icon visibility come from ViewInterviewUtility, while labels and plurals are read from the
 * Context resources. The mapper keeps no mutable state between calls, so map can be called
 * repeatedly with different inputs.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper

import android.content.Context
import androidx.annotation.StringRes
import evvelin.features.ats.R
import evvelin.features.ats.ui.viewinterview.common.helper.util.AssessmentHelper
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.IntegrationLink
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.IntegrationScore
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.InterviewNotes
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.Interviewer
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackCandidateAndInterviewViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.displayNameWithoutMiddleName
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.Interview.Type.ASSESSMENT
import evvelin.libraries.common.business.data.model.recruit.Interview.Type.ONLINE
import evvelin.libraries.common.business.data.model.recruit.Interview.Type.ONSITE
import evvelin.libraries.common.business.data.model.recruit.Interview.Type.TELEPHONE
import evvelin.libraries.common.business.data.model.recruit.Interview.Type.WEB_CONFERENCE
import evvelin.libraries.common.business.data.model.recruit.InterviewAssessmentResult
import evvelin.libraries.common.business.data.model.recruit.InterviewAssessmentResult.Integration.MS_TEAMS
import evvelin.libraries.common.business.data.model.recruit.InterviewAssessmentResult.Integration.SKYPE
import evvelin.libraries.common.business.data.model.recruit.InterviewAssessmentResult.Integration.ZOOM
import evvelin.libraries.common.business.data.model.recruit.displayNameWithoutMiddleName
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class SubmitFeedbackCandidateAndInterviewMapper(
  private val context: Context,
  private val viewInterviewUtility: ViewInterviewUtility,
  @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

  suspend fun map(
    applicant: Applicant,
    interview: Interview,
    user: User
  ): SubmitFeedbackCandidateAndInterviewViewData {
    // The whole mapping runs on the injected IO dispatcher, and withContext hands the result back
    // to the caller's context. The caller must pass an interview whose applicant is non-null and
    // an applicant whose interviews list is non-null, because the !! operators below throw
    // NullPointerException otherwise.
    return withContext(dispatcher) {
      // Candidate name, first name and position are read from interview.applicant. Attachments,
      // notes and the interview count are read from the applicant parameter, so the two are
      // expected to describe the same candidate.
      SubmitFeedbackCandidateAndInterviewViewData(
        interviewStatus = viewInterviewUtility.getInterviewStatus(interview.statusEnum),
        candidateName = interview.applicant!!.lead.displayNameWithoutMiddleName,
        candidateFirstName = interview.applicant!!.lead.firstName.orEmpty(),
        applyPosition = interview.applicant!!.job.title,
        attachments = getAttachments(applicant),
        scheduledLocalDateTime = interview.scheduleTimeZonedDateTime.toLocalDateTime(),
        duration = getHoursAndMinutesForMillis(interview.duration),
        stage = interview.stage?.name.orEmpty(),
        medium = getInterviewType(interview.typeEnum),
        integrationLink = getIntegrationLink(interview.assessmentResult),
        webConferenceLink = getWebConferenceLink(interview),
        integrationScore = getIntegrationScore(interview.assessmentResult),
        scheduledBy = interview.scheduledBy?.displayNameWithoutMiddleName.orEmpty(),
        isScheduledByIsMine = user.id == interview.scheduledBy?.id,
        interviewers = getInterviewers(interview, user.id),
        interviewNotes = getInterviewNotes(applicant),
        otherInterviewCount = applicant.interviews!!.size,
        showEditInterviewIcon = viewInterviewUtility.showEditInterviewIcon(
          user = user,
          job = applicant.job,
          interview = interview
        )
      )
    }
  }

  /**
   * Attachments come in a fixed order: resumes, cover letters, portfolios, then other attachments.
   * Duplicates are kept, and an applicant with none gets an empty list.
   */
  private fun getAttachments(applicant: Applicant): List<Attachment> {
    // The mutable builder is converted with toList, so callers receive a read-only list.
    return mutableListOf<Attachment>().also {
      it.addAll(applicant.lead.resumes)
      it.addAll(applicant.lead.coverLetters)
      it.addAll(applicant.lead.portfolios)
      it.addAll(applicant.lead.otherAttachments)
    }.toList()
  }

  /**
   * Example: 5,400,000 ms gives toHours = 1 and toMinutes = 90, so minutes = 90 - 60 = 30. The
   * result is the hours plural followed directly by the minutes plural, with no separator added
   * here. Leftover seconds are dropped, and any duration under one minute yields an empty string.
   */
  private fun getHoursAndMinutesForMillis(duration: Long): String {
    TimeUnit.MILLISECONDS.apply {
      // Minutes left over after the whole hours are taken out
      val minutes = toMinutes(duration) - TimeUnit.HOURS.toMinutes(toHours(duration))
      val hours = toHours(duration)
      // Each part is skipped when its count is zero. The count, converted to Int, selects the
      // plural form.
      return StringBuilder()
        .append(if (hours == 0L) "" else context.resources.getQuantityString(R.plurals.duration_hours, hours.toInt(), hours))
        .append(if (minutes == 0L) "" else context.resources.getQuantityString(R.plurals.duration_mins, minutes.toInt(), minutes))
        .toString()
    }
  }

  /**
   * A link is produced only for Skype, Zoom or MS Teams integrations that also carry an
   * onlineInterviewUrl. In every other case, including a null result, the function returns null.
   */
  private fun getIntegrationLink(assessmentResult: InterviewAssessmentResult?): IntegrationLink? {
    var link: IntegrationLink? = null
    val integration = assessmentResult?.integrationEnum
    if (assessmentResult != null && (
      (integration == SKYPE) || (integration == ZOOM) || (integration == MS_TEAMS)
    )
    ) {
      assessmentResult.onlineInterviewUrl?.let {
        link = IntegrationLink(
          AssessmentHelper.getIntegrationImageResource(assessmentResult.integrationEnum),
          AssessmentHelper.getIntegrationName(context, assessmentResult.integrationEnum),
          it
        )
      }
    }
    return link
  }

  private fun getInterviewNotes(applicant: Applicant): List<InterviewNotes> {
    // Only interviews whose pass-on notes and update timestamp are both non-blank are kept. Each
    // kept interview becomes one note entry, in list order.
    val list = applicant.interviews!!
      .filter { interview ->
        val notes = interview.passOnNotes
        val notesUpdatedAt = interview.passOnNoteUpdatedAt
        !notes.isNullOrBlank() && !notesUpdatedAt.isNullOrBlank()
      }
      .map {
        // The role label is always the generic interviewer string, and the author is the
        // interview's panel member. A missing panel member yields an empty name and null avatar
        // fields.
        InterviewNotes(
          noteAddedBy = it.hiringPanelMember?.displayNameWithoutMiddleName.orEmpty(),
          noteAddedByRole = context.getString(
            R.string.interviewer
          ),
          noteAddedDate = FTDateUtils.formatLocalDate(
            it.passOnNoteUpdatedAtLocalDateTime!!,
            FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER
          ),
          note = it.passOnNotes.orEmpty(),
          avatarId = it.hiringPanelMember?.avatar?.id,
          avatarUrl = it.hiringPanelMember?.avatar?.expiringUrls?.medium
        )
      }
    return list
  }

  @StringRes
  private fun getInterviewType(type: Interview.Type): Int {
    // This when is used as an expression with no else branch, so adding a new Interview.Type
    // constant fails compilation until a string is mapped here.
    return when (type) {
      WEB_CONFERENCE -> R.string.interview_type_web_conference
      ONSITE -> R.string.interview_type_onsite
      TELEPHONE -> R.string.interview_type_telephonic
      ONLINE -> R.string.interview_type_online
      ASSESSMENT -> R.string.interview_type_assessment
    }
  }

  /**
   * The main interview's panel member comes first, followed by the panel members of the child
   * interviews in order. Null members are skipped and repeated users are not removed. isMine
   * compares each user's id with the signed-in user's id.
   */
  private fun getInterviewers(interview: Interview, loggedInUserId: String): List<Interviewer> {
    val userList = mutableListOf<User>()
    interview.hiringPanelMember?.let {
      userList.add(it)
    }
    userList.addAll(
      interview.childInterviews?.mapNotNull { childInterview ->
        childInterview.hiringPanelMember
      } ?: emptyList()
    )
    val list = userList
      .map {
        Interviewer(
          name = it.displayNameWithoutMiddleName,
          avatarId = it.avatar?.id,
          avatarUrl = it.avatar?.expiringUrls?.medium,
          isMine = it.id == loggedInUserId,
          role = it.designation.orEmpty()
        )
      }
    return list
  }

  /**
   * Only web-conference interviews expose their link. Every other type returns null even if a link
   * is stored on the interview.
   */
  private fun getWebConferenceLink(interview: Interview): String? {
    return when (interview.typeEnum) {
      WEB_CONFERENCE -> interview.webConferenceLink
      else -> null
    }
  }

  /**
   * Unlike getIntegrationLink, this does not filter by integration type: any result with a
   * non-null score produces an IntegrationScore. A null result or a null score yields null.
   */
  fun getIntegrationScore(result: InterviewAssessmentResult?): IntegrationScore? {
    var integrationScore: IntegrationScore? = null
    if (result != null) {
      val score = result.score
      if (score != null) {
        integrationScore = IntegrationScore(
          AssessmentHelper.getIntegrationImageResource(result.integrationEnum),
          AssessmentHelper.getIntegrationName(context, result.integrationEnum),
          score
        )
      }
    }
    return integrationScore
  }
}

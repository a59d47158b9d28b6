/*
 * Turns interview view data into display strings. getMediumText picks a meeting label by priority,
 * getScheduledDate builds a relative or weekday date and fixes its day suffix, and
 * getScheduledTime formats the time of day. None of them keep state, and the Context is used only
 * to resolve string resources.
 */
@file:JvmName("SubmitFeedbackCandidateAndInterviewViewDataKt")

package evvelin.features.ats.ui.viewinterview.submitfeedback.model

import android.content.Context

import evvelin.features.ats.R
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import evvelin.libraries.common.ui.helper.extension.kotlin.isTomorrow
import evvelin.libraries.common.ui.helper.helper.DayOfMonthSuffixHelper

/**
 * A present integrationLink gives the join-meeting string with its name. Otherwise a non-blank
 * webConferenceLink is returned as is, and otherwise the medium resource is used.
 */
fun SubmitFeedbackCandidateAndInterviewViewData.getMediumText(context: Context): String? =
    integrationLink?.run {
        context.getString(R.string.join_meeting, integrationLink.name)
    } ?: if (!webConferenceLink.isNullOrBlank()) webConferenceLink else context.getString(
        medium
    )

/**
 * Today and tomorrow get a prefix before the day-month-year form, while other dates use the
 * weekday form. On the 2nd, the text "2th" is swapped for the helper's result for 2.
 */
fun SubmitFeedbackCandidateAndInterviewViewData.getScheduledDate(context: Context): String =
    when {
        scheduledLocalDateTime.isToday() -> {
            context.getString(R.string.today) + ", " + FTDateUtils.formatLocalDateTime(
                scheduledLocalDateTime,
                FTDateTimeFormatters.d_th_MMM_YYYY_FORMATTER
            )
        }
        scheduledLocalDateTime.isTomorrow() -> {
            context.getString(R.string.tomorrow) + ", " + FTDateUtils.formatLocalDateTime(
                scheduledLocalDateTime,
                FTDateTimeFormatters.d_th_MMM_YYYY_FORMATTER
            )
        }
        else -> {
            FTDateUtils.formatLocalDateTime(
                scheduledLocalDateTime,
                FTDateTimeFormatters.EEE_d_th_MMM_YYYY_FORMATTER
            )
        }
    // The formatters put "th" after every day; the day takes its own suffix ("1st", "22nd").
    }.replaceFirst(
        "${scheduledLocalDateTime.dayOfMonth}th",
        DayOfMonthSuffixHelper().getDayOfMonthSuffix(scheduledLocalDateTime.dayOfMonth)
    )

/**
 * Gives the time of day only, with no today or tomorrow handling.
 */
fun SubmitFeedbackCandidateAndInterviewViewData.getScheduledTime(): String =
    FTDateUtils.formatLocalDateTime(scheduledLocalDateTime, FTDateTimeFormatters.h_mm_a_FORMATTER)

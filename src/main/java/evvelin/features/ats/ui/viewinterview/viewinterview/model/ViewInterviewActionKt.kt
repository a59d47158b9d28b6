/*
 * Maps each interview action to string resources. The JvmName annotation names the Java class
 * holding these extensions ViewInterviewActionKt.
 */
@file:JvmName("ViewInterviewActionKt")

package evvelin.features.ats.ui.viewinterview.viewinterview.model

import android.content.Context

import evvelin.features.ats.R
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction.*

val ViewInterviewAction.displayName: Int
    get() = when (this) {
        ADVANCE -> R.string.advance
        REJECT -> R.string.reject
        SEND_REMINDER -> R.string.send_reminder
        CANCEL_INTERVIEW -> R.string.cancel_interview
        MARK_AS_NO_SHOW -> R.string.mark_as_no_show
        UNDO_NO_SHOW -> R.string.undo_no_show
        EDIT_FEEDBACK -> R.string.edit_feedback
    }

/**
 * Unlike displayName, this resolves the text itself. Only reject, cancel interview and mark as
 * no-show use a different resource from their full label; for example, REJECT gives
 * R.string.rejected instead of R.string.reject.
 */
fun ViewInterviewAction.displayShortName(context: Context): String =
    when (this) {
        ADVANCE -> R.string.advance
        REJECT -> R.string.rejected
        SEND_REMINDER -> R.string.send_reminder
        CANCEL_INTERVIEW -> R.string.cancelled
        MARK_AS_NO_SHOW -> R.string.no_show
        UNDO_NO_SHOW -> R.string.undo_no_show
        EDIT_FEEDBACK -> R.string.edit_feedback
    }.let(context::getString)

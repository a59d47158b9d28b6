/*
 * Turns each save loading state into display text: the saving and saved messages are shared, while
 * null or Error falls back to a default that differs per function.
 */
@file:JvmName("SubmitFeedbackViewDataKt")

package evvelin.features.ats.ui.viewinterview.submitfeedback.model

import android.content.Context
import evvelin.features.ats.R
import evvelin.libraries.common.ui.model.LoadingState

fun SubmitFeedbackViewData.getSaveNotesMsg(context: Context): String = when (saveNotesLoadingState) {
    LoadingState.Loading -> context.getString(R.string.saving)
    LoadingState.Ready -> context.getString(R.string.changes_saved_as_draft)
    // A save not yet started and a failed save look the same here.
    LoadingState.Error, null -> context.getString(R.string.visible_only_to_you)
}

fun SubmitFeedbackViewData.getSubTitle(context: Context): String = when (saveDraftLoadingState) {
    LoadingState.Loading -> context.getString(R.string.saving)
    LoadingState.Ready -> context.getString(R.string.changes_saved_as_draft)
    // When no draft save is in progress or done, the candidate's name is shown instead.
    LoadingState.Error, null -> candidateAndInterviewData.candidateName
}

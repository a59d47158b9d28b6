/*
 * Holds an interviewer's id, name and an avatar that may be null.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import evvelin.libraries.common.business.data.model.common.Avatar

data class InterviewerInfo(
    val id: String,
    val name: String,
    val avatar: Avatar?
)

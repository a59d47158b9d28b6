/*
 * Holds one interview note, with its author, role, date text and optional avatar.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

data class InterviewNotes(val noteAddedBy:String, val noteAddedByRole:String, val noteAddedDate:String, val note:String, val avatarId: String?, val avatarUrl: String?)

/*
 * Pairs an Int status name with an Int text color for showing an interview status.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

data class InterviewStatus(val statusName: Int,val statusTextColor: Int)

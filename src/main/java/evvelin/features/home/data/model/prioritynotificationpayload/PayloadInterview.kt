/*
 * Interview payload that groups the job, lead, stage and applicant it concerns.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class PayloadInterview(
  val job: Job,
  val lead: Lead,
  val stage: Stage,
  val applicant: Applicant
): PriorityNotificationPayload

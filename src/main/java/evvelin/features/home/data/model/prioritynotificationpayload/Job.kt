/*
 * Job in an interview payload, holding its id and title.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class Job(
  val id: String,
  val title: String
)

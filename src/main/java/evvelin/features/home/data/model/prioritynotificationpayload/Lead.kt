/*
 * Lead in an interview payload, carrying nothing but a name.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class Lead(
  val name: String
)

/*
 * Applicant in an interview payload, identified only by its id.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class Applicant(
    val id: String,
)

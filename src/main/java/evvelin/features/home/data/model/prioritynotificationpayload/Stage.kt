/*
 * Holds a single stage name as an immutable value.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class Stage(
    val name: String,
)

/*
 * Immutable wrapper for one status string; equality compares that string.
 */
package evvelin.libraries.common.business.data.model.hris

data class Status constructor(
    val status: String
)

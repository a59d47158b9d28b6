/*
 * Models a clause value as either one string or a list of strings, which the builder writes under
 * different keys.
 */
package evvelin.libraries.common.business.data.datasource.common.helper

sealed interface QueryStringValue {

    data class Single(val value: String) : QueryStringValue

    data class Multiple(val values: List<String>) : QueryStringValue
}

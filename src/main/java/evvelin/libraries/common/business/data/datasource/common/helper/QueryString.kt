/*
 * Holds one filter clause: a condition, an operator, a value and an optional sort.
 */
package evvelin.libraries.common.business.data.datasource.common.helper

data class QueryString(
    val condition: QueryStringCondition,
    val operator: QueryStringOperator,
    val value: QueryStringValue,
    val sort: QueryStringSort? = null
)

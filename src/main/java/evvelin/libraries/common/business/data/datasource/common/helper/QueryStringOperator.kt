/*
 * Lists the comparison operators a clause can use. Each value is the string sent as the operator.
 */
package evvelin.libraries.common.business.data.datasource.common.helper

enum class QueryStringOperator(val value: String) {

    IS(value = "is"),
    IS_BEFORE(value = "is_before"),
    IS_AFTER(value = "is_after"),
    IS_IN(value = "is_in"),

    IS_ON_OR_BEFORE("is_on_or_before"),
    IS_IN_THE_RANGE("is_in_the_range")
}

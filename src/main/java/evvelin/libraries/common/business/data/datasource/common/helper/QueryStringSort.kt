/*
 * Maps sort directions to the asc and desc strings sent per clause.
 */
package evvelin.libraries.common.business.data.datasource.common.helper

enum class QueryStringSort(val value: String) {

    ASCENDING(value = "asc"),
    DESCENDING(value = "desc")
}

/*
 * Flattens a list of QueryString clauses into a ProxyRetrofitQueryMap with indexed bracket keys.
 * It also adds converters from SortOrder, String and List<String> to the clause types. Each
 * clause's position in the list becomes its key prefix.
 */
package evvelin.libraries.common.business.data.datasource.common.helper

import evvelin.libraries.common.business.data.model.common.SortOrder
import evvelin.libraries.network.retrofit.ProxyRetrofitQueryMap

object QueryStringBuilder {

    fun buildQueryString(queryStringList: List<QueryString>): ProxyRetrofitQueryMap {
        val proxyRetrofitQueryMap = ProxyRetrofitQueryMap()
        // For index 0 with USER_ID, IS and Single("5"), this sets
        // query_hash[0][condition]=user_id, query_hash[0][operator]=is and query_hash[0][value]=5.
        queryStringList.forEachIndexed { index: Int, queryString: QueryString ->
            proxyRetrofitQueryMap["query_hash[$index][condition]"] = queryString.condition.value
            proxyRetrofitQueryMap["query_hash[$index][operator]"] = queryString.operator.value
            if (queryString.value is QueryStringValue.Single) {
                proxyRetrofitQueryMap["query_hash[$index][value]"] = queryString.value.value
            } else if (queryString.value is QueryStringValue.Multiple) {
                // A Multiple value is stored as the whole list under one key ending in [].
                proxyRetrofitQueryMap["query_hash[$index][value][]"] = queryString.value.values
            }
            // A clause without a sort adds no sort key.
            if (queryString.sort != null) {
                proxyRetrofitQueryMap["query_hash[$index][sort]"] = queryString.sort.value
            }
        }
        return proxyRetrofitQueryMap
    }
}

fun SortOrder.toQueryStringSort(): QueryStringSort {
    return when (this) {
        SortOrder.ASCENDING -> QueryStringSort.ASCENDING
        SortOrder.DESCENDING -> QueryStringSort.DESCENDING
    }
}

fun String.toQueryStringValue() = QueryStringValue.Single(value = this)

fun List<String>.toQueryStringValue() = QueryStringValue.Multiple(values = this)

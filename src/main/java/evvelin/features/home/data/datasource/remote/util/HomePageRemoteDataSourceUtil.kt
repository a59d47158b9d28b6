/*
 * Builds query maps for the home remote calls. Priority inbox filters become QueryString entries
 * that QueryStringBuilder turns into a map, with page values added afterward. Widget data uses a
 * plain map holding the widget id, paging values and a meta flag.
 */
package evvelin.features.home.data.datasource.remote.util

import evvelin.libraries.common.business.data.datasource.common.helper.QueryString
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringBuilder
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringOperator
import evvelin.libraries.common.business.data.datasource.common.helper.toQueryStringSort
import evvelin.libraries.common.business.data.datasource.common.helper.toQueryStringValue
import evvelin.libraries.common.business.data.model.common.SortOrder
import evvelin.libraries.network.retrofit.ProxyRetrofitQueryMap

object HomePageRemoteDataSourceUtil {

    private const val PAGE = "page"
    private const val PER_PAGE = "per_page"
    private const val META = "meta"
    private const val WIDGET_ID = "widget_id"

    fun formQueryParamsPriorityInbox(
        startDate: String,
        endDate: String,
        sortOrder: SortOrder,
        notificationTypes: List<String>,
        perPage: Int,
        page: Int
    ): ProxyRetrofitQueryMap {
        val queryString = mutableListOf<QueryString>().apply {
            // The dates go through a set, so a duplicate is dropped. When startDate equals
            // endDate, the range value carries one date instead of two.
            add(
                QueryString(
                    condition = QueryStringCondition.DUE_DATE,
                    operator = QueryStringOperator.IS_IN_THE_RANGE,
                    value = setOf(startDate, endDate).toList().toQueryStringValue(),
                    sort = sortOrder.toQueryStringSort()
                )
            )
            // All notification types go into one comma-separated value; for example, "a" and "b"
            // become "a,b".
            add(
                QueryString(
                    condition = QueryStringCondition.TYPE,
                    operator = QueryStringOperator.IS_IN,
                    value = notificationTypes.joinToString(",").toQueryStringValue()
                )
            )
        }
        // Page and per_page are put into the map after the builder runs, rather than going through
        // QueryString with the filters.
        return QueryStringBuilder.buildQueryString(queryString).apply {
            put(PER_PAGE, perPage.toString())
            put(PAGE, page.toString())
        }
    }

    fun formWidgetDataParam(
        widgetId: String,
        perPage: Int,
        page: Int
    ): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put(WIDGET_ID, widgetId)
            put(PER_PAGE, perPage.toString())
            put(PAGE, page.toString())
            // The meta flag is sent as the string "true" on every widget data request.
            put(META, "true")
        }
    }
}

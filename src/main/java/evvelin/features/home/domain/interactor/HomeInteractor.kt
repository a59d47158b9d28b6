/*
 * Gives the domain layer paging sources for celebration details and priority notifications. Each
 * call goes straight to HomeRepository, passing the widget ID or load type through unchanged with
 * no extra logic.
 */
package evvelin.features.home.domain.interactor

import evvelin.features.home.data.datasource.remote.paging.CelebrationPagingSource
import evvelin.features.home.data.datasource.remote.paging.PriorityNotificationPagingSource
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationPagingLoadType
import evvelin.features.home.data.repository.HomeRepository

class HomeInteractor(
    private val repository: HomeRepository
) {

    /**
     * Returns a new source on every call, never a cached one.
     */
    fun getCelebrationDetailPagingSource(widgetId: String): CelebrationPagingSource =
        repository.getCelebrationWidgetDataPagingSource(widgetId)

    fun getPriorityNotificationPagingSource(loadType: PriorityNotificationPagingLoadType): PriorityNotificationPagingSource =
        repository.getPriorityNotificationPagingSource(loadType = loadType)
}

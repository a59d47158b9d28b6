/*
 * Supplies the upcoming tab of the priority inbox by passing its dependencies to
 * BasePriorityInboxTabViewModel and selecting the upcoming load type. No headers are added. Each
 * item passes through unchanged, and only the paging element type is widened from Item to the
 * general UI model.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationPagingLoadType
import evvelin.features.home.domain.interactor.HomeInteractor
import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper
import evvelin.features.home.ui.priorityinbox.model.DetailPriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor

class UpcomingPriorityInboxViewModel(
    sessionInteractor: SessionInteractor,
    homeInteractor: HomeInteractor,
    analytics: Analytics,
    ftEventBus: FTEventBus,
    uiMapper: PriorityNotificationUIMapper,
    eventHandler: PriorityNotificationEventHandler,
) : BasePriorityInboxTabViewModel(
    sessionInteractor,
    homeInteractor,
    analytics,
    ftEventBus,
    uiMapper,
    eventHandler
) {

    /**
     * Fixed to the upcoming load, unlike the today tab's combined today-and-pending load.
     */
    override val loadType: PriorityNotificationPagingLoadType
        get() = PriorityNotificationPagingLoadType.LOAD_TYPE_UPCOMING

    override fun insertSeparators(
        pagingData: PagingData<DetailPriorityNotificationUIModel.Item>
    ): PagingData<DetailPriorityNotificationUIModel> {
        // An identity map is needed because PagingData is invariant in its type, so the Item
        // stream cannot be returned directly as the wider type.
        return pagingData.map { it }
    }

}

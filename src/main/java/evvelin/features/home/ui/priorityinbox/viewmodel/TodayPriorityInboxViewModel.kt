/*
 * Supplies the today-and-pending tab of the priority inbox by passing its dependencies to
 * BasePriorityInboxTabViewModel, choosing the combined load type and deciding where headers go. A
 * header is inserted into the paged list wherever the due group changes, labeled from a string
 * resource with a count. Creating the view model also sends the detail-landed analytics event.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel

import android.app.Application
import evvelin.features.home.R
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationPagingLoadType
import evvelin.features.home.domain.interactor.HomeInteractor
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.common.analytics.HomeAnalyticsEvents
import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper
import evvelin.features.home.ui.priorityinbox.model.DetailPriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor
import androidx.paging.PagingData
import androidx.paging.insertSeparators

class TodayPriorityInboxViewModel(
    private val application: Application,
    homeInteractor: HomeInteractor,
    sessionInteractor: SessionInteractor,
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
    init {
        // Runs once per instance, so the landed event is sent at construction rather than on each
        // screen display.
        trackInitialEvent()
    }

    override fun insertSeparators(
        pagingData: PagingData<DetailPriorityNotificationUIModel.Item>
    ): PagingData<DetailPriorityNotificationUIModel> {
        return pagingData.insertSeparators { before, after ->
            val beforeDue = before?.due
            val afterDue = after?.due
            // A header goes before an item only when its due group differs from the previous
            // item's. For example, at the list start before is null and after is TODAY, so the top
            // gets a TODAY header, while two PENDING items in a row get none. At the list end
            // after is null, so no header is added.
            if (after != null && afterDue != null && beforeDue != afterDue) {
                // Any due value other than TODAY uses the pending label, and the count comes from
                // the first item of the new group.
                val separatorText = if (afterDue == PriorityNotificationDue.TODAY) {
                    application.getString(
                        R.string.today_with_count,
                        after.totalNotifications
                    )
                } else {
                    application.getString(
                        R.string.pending_with_count,
                        after.totalNotifications
                    )
                }
                DetailPriorityNotificationUIModel.Separator(afterDue, separatorText)
            } else {
                null
            }
        }
    }

    private fun trackInitialEvent() {
        analytics.track(HomeAnalyticsEvents.piDetailLanded())
    }

    override val loadType: PriorityNotificationPagingLoadType
        get() = PriorityNotificationPagingLoadType.LOAD_TYPE_TODAY_AND_PENDING
}

/*
 * Builds fixed sample instances of the home screen's UI models, from single users and leave
 * requests up to a full HomeUIState. createHomeUIData is the top of the tree: it pairs header data
 * with a UIState.Data holding content data. That content carries a priority inbox built from three
 * sample notifications per list. The celebration builders put three per-type models into one
 * widget model, and a new-hires detail model serves as the detail counterpart. Every builder
 * returns a new object per call, and only createHomeHeaderState needs a composition.
 */
package evvelin.features.home.ui.home.view.components.sampledata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalDensity
import androidx.paging.PagingData
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.CelebrationDetailUIState
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailTypeUIModel
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailUIModel
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.home.model.CelebrationWidgetTypeUIModel
import evvelin.features.home.ui.home.model.CelebrationWidgetUIModel
import evvelin.features.home.ui.home.model.HomeContentUIData
import evvelin.features.home.ui.home.model.HomeHeaderUIData
import evvelin.features.home.ui.home.model.HomeUIState
import evvelin.features.home.ui.home.model.PriorityInboxNotificationsUIModel
import evvelin.features.home.ui.home.model.PriorityInboxUIData
import evvelin.features.home.ui.home.model.PriorityInboxUIModel
import evvelin.features.home.ui.home.model.TeamLeaveRequestUIModel
import evvelin.features.home.ui.home.model.TeamTimeOffUIModel
import evvelin.features.home.ui.home.view.components.header.state.HomeHeaderState
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.features.home.ui.priorityinbox.view.components.sampledata.PriorityInboxSampleData
import evvelin.libraries.common.core.ui.model.UIState
import kotlinx.coroutines.flow.flowOf

internal object HomeSampleData {

    @Stable
    fun createAnniversariesTypeUIModel() = CelebrationWidgetTypeUIModel(
        widgetName = Widget.Name.WORK_ANNIVERSARIES,
        widgetId = "13303",
        widgetPosition = 2,
        items = List(3) { createWidgetUserUIModel() },
        isDisplayShowMore = false,
    )

    @Stable
    fun createBirthdayTypeUIModel() = CelebrationWidgetTypeUIModel(
        widgetName = Widget.Name.BIRTHDAY,
        widgetId = "13302",
        widgetPosition = 1,
        items = List(3) { createWidgetUserUIModel() },
        isDisplayShowMore = true,
    )

    @Stable
    fun createCelebrationUIData(): CelebrationDetailUIState {
        return CelebrationDetailUIState(
            celebrationWidgetDetailUIModel = createCelebrationWidgetDetailUIModel(),
            null
        )
    }

    @Stable
    fun createCelebrationUIModel() = CelebrationWidgetUIModel(
        widgetData = listOf(
            createBirthdayTypeUIModel(),
            createAnniversariesTypeUIModel(),
            createNewHireTypeUIModel()
        ),
        selectedWidgetName = Widget.Name.WORK_ANNIVERSARIES,
    )

    @Stable
    fun createCelebrationWidgetDetailUIModel(): CelebrationWidgetDetailUIModel {
        return CelebrationWidgetDetailUIModel(
            widgetData = listOf(createNewHireTypeDetailUIModel()),
            selectedWidgetName = Widget.Name.NEW_HIRES
        )
    }

    /**
     * Only the priority inbox is passed in, so every other content field takes the constructor's
     * default.
     */
    fun createHomeContentUIData() = HomeContentUIData(
        priorityInbox = createPriorityInboxUIModel()
    )

    @Composable
    fun createHomeHeaderState(): HomeHeaderState {
        val density = LocalDensity.current

        return HomeHeaderState(
            minHeight = density.run {
                HomeUIConstants.HEADER_COLLAPSED_HEIGHT.toPx()
            },
            maxHeight = density.run {
                HomeUIConstants.HEADER_EXPANDED_HEIGHT.toPx()
            }
        )
    }

    @Stable
    fun createHomeUIData(): HomeUIState {
        return HomeUIState(
            header = createHomeHeaderUIData(),
            content = UIState.Data(
                data = createHomeContentUIData()
            ),
            userMessage = null
        )
    }

    @Stable
    fun createNewHireTypeDetailUIModel() = CelebrationWidgetDetailTypeUIModel(
        widgetName = Widget.Name.NEW_HIRES,
        widgetId = "13304",
        items = flowOf(
            value = PagingData.from(
                listOf(
                    createWidgetUserUIModel()
                )
            )
        )
    )

    @Stable
    fun createNewHireTypeUIModel() = CelebrationWidgetTypeUIModel(
        widgetName = Widget.Name.NEW_HIRES,
        widgetId = "13304",
        widgetPosition = 3,
        items = List(3) { createWidgetUserUIModel() },
        isDisplayShowMore = false,
    )

    fun createPriorityInboxTodayPriority() = PriorityInboxUIData.TodayPriority(
        todayNotifications = PriorityInboxNotificationsUIModel(
            notifications = List(3) { PriorityInboxSampleData.createPNInterviewScheduled() },
            total = 7L
        ),
        pendingNotifications = PriorityInboxNotificationsUIModel(
            notifications = List(3) { PriorityInboxSampleData.createPNInterviewScheduled() },
            total = 7L
        )
    )

    fun createPriorityInboxUIModel() = PriorityInboxUIModel(
        data = createPriorityInboxTodayPriority(),
        inProgressNotificationsActions = emptySet()
    )

    fun createPriorityInboxUpcomingPriority() =
        PriorityInboxUIData.UpcomingPriority(
            upcomingNotifications = PriorityInboxNotificationsUIModel(
                notifications = List(3) { PriorityInboxSampleData.createPNInterviewScheduled() },
                total = 7L
            )
        )

    @Stable
    fun createTeamTimeOffUiModel() = TeamTimeOffUIModel(
        leaveRequests = List(3) { createTeamLeaveRequestUIModel() },
        isShowMoreVisible = true
    )

    fun createWidgetUserUIModel() = WidgetUserUIModel(
        userId = Math.random().toString(),
        userAvatarUrl = null,
        avatarId = null,
        firstName = "Meera",
        lastName = "Iyer",
        userRole = "Graduate Trainee",
        localDate = null,
        displayDate = "Friday",
        userEmail = "meera.iyer@mail.example"
    )

    @Stable
    fun createHomeHeaderUIData() = HomeHeaderUIData(
        name = "Priya Raman",
        firstName = "Priya",
        avatarId = null,
        avatarUrl = null,
        designation = "Product Manager",
        displayDate = "It’s Thursday, 30 June",
    )

    @Stable
    fun createTeamLeaveRequestUIModel() = TeamLeaveRequestUIModel(
        id = 0,
        userId = "12",
        userName = "Rohan Mehta",
        userAvatarUrl = null,
        avatarId = "1",
        duration = "till Wednesday"
    )
}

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

/**
 * Builds fixed sample models for the home screen. Each call returns a new instance, so callers can
 * change one freely.
 */
internal object HomeSampleData {

    /**
     * userCount is set separately from celebrationEmployees, so the count shown and the number of
     * listed users can differ.
     */
    @Stable
    fun createAnniversariesTypeUIModel() = CelebrationWidgetTypeUIModel(
        widgetName = Widget.Name.WORK_ANNIVERSARIES,
        widgetId = "13303",
        userCount = 2,
        celebrationEmployees = List(3) { createWidgetUserUIModel() },
        isCompletedCurrentDay = false,
    )

    @Stable
    fun createBirthdayTypeUIModel() = CelebrationWidgetTypeUIModel(
        widgetName = Widget.Name.BIRTHDAY,
        widgetId = "13302",
        userCount = 1,
        celebrationEmployees = List(3) { createWidgetUserUIModel() },
        isCompletedCurrentDay = true,
    )

    @Stable
    fun createCelebrationUIData(): CelebrationDetailUIState {
        // The second argument is passed by position as null, next to the named data argument.
        return CelebrationDetailUIState(
            data = createCelebrationWidgetDetailUIModel(),
            null
        )
    }

    /**
     * The selection, WORK_ANNIVERSARIES, is one of the three widgets in widgetData.
     */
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

    fun createHomeContentUIData() = HomeContentUIData(
        priorityInbox = createPriorityInboxUIModel()
    )

    @Composable
    fun createHomeHeaderState(): HomeHeaderState {
        val density = LocalDensity.current

        return HomeHeaderState(
            collapsedHeight = density.run {
                HomeUIConstants.HEADER_COLLAPSED_HEIGHT.toPx()
            },
            expandedHeight = density.run {
                HomeUIConstants.HEADER_EXPANDED_HEIGHT.toPx()
            }
        )
    }

    /**
     * Content is wrapped in UIState.Data, so the sample shows the loaded state rather than loading
     * or error.
     */
    @Stable
    fun createHomeUIData(): HomeUIState {
        return HomeUIState(
            homeHeader = createHomeHeaderUIData(),
            content = UIState.Data(
                data = createHomeContentUIData()
            ),
            message = null
        )
    }

    /**
     * A single static page of one user is emitted through a Flow of PagingData, matching the paged
     * shape of the detail model.
     */
    @Stable
    fun createNewHireTypeDetailUIModel() = CelebrationWidgetDetailTypeUIModel(
        widgetName = Widget.Name.NEW_HIRES,
        widgetId = "13304",
        celebrationEmployees = flowOf(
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
        userCount = 3,
        celebrationEmployees = List(3) { createWidgetUserUIModel() },
        isCompletedCurrentDay = false,
    )

    /**
     * Both sections list 3 notifications but report totalInbox 7, so totals can be larger than the
     * items shown.
     */
    fun createPriorityInboxTodayPriority() = PriorityInboxUIData.TodayPriority(
        model = PriorityInboxNotificationsUIModel(
            notifications = List(3) { PriorityInboxSampleData.createPNInterviewScheduled() },
            totalInbox = 7L
        ),
        laterTodayModel = PriorityInboxNotificationsUIModel(
            notifications = List(3) { PriorityInboxSampleData.createPNInterviewScheduled() },
            totalInbox = 7L
        )
    )

    /**
     * The upcoming list is empty, so only the today section has entries.
     */
    fun createPriorityInboxUIModel() = PriorityInboxUIModel(
        todayPriority = createPriorityInboxTodayPriority(),
        upcomingPriorityList = emptyList()
    )

    fun createPriorityInboxUpcomingPriority() =
        PriorityInboxUIData.UpcomingPriority(
            model = PriorityInboxNotificationsUIModel(
                notifications = List(3) { PriorityInboxSampleData.createPNInterviewScheduled() },
                totalInbox = 7L
            )
        )

    @Stable
    fun createTeamTimeOffUiModel() = TeamTimeOffUIModel(
        battery = List(3) { createTeamLeaveRequestUIModel() },
        isScheduledTeams = true
    )

    /**
     * Each user gets a Math.random() id, so users built in a loop like List(3) don't share one id.
     */
    fun createWidgetUserUIModel() = WidgetUserUIModel(
        userId = Math.random().toString(),
        userDepartment = null,
        employeePhoto = null,
        userFirstName = "Meera",
        userLastName = "Iyer",
        userDesignation = "Graduate Trainee",
        celebratedDate = null,
        celebrationBody = "Friday",
        userEmail = "meera.iyer@mail.example"
    )

    /**
     * The date is a ready-formatted display string and is not parsed.
     */
    @Stable
    fun createHomeHeaderUIData() = HomeHeaderUIData(
        fullName = "Priya Raman",
        firstName = "Priya",
        photoUrl = null,
        gender = null,
        designation = "Product Manager",
        date = "It’s Thursday, 30 June",
    )

    @Stable
    fun createTeamLeaveRequestUIModel() = TeamLeaveRequestUIModel(
        id = 0,
        userId = "12",
        name = "Rohan Mehta",
        photoUrl = "https://picsum.photos/200/300",
        subText = "till Wednesday",
        formName = "1"
    )
}

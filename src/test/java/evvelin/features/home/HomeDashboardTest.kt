package evvelin.features.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.index.activity.HomeActivity
import com.ralrolor.evvelin.start.StartHarness
import evvelin.Evvelin
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.celebration.view.CelebrationDetailActivity
import evvelin.features.home.ui.celebration.viewmodel.CelebrationViewModel
import evvelin.features.home.ui.celebration.model.CelebrationDetailEvent
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.home.model.HomeCelebrationEvent
import evvelin.features.home.ui.home.model.HomeCommonEvent
import evvelin.features.home.ui.home.model.HomeContentUIData
import evvelin.features.home.ui.home.model.HomeEvent
import evvelin.features.home.ui.home.model.HomeHeaderEvent
import evvelin.features.home.ui.home.model.HomePriorityInboxEvent
import evvelin.features.home.ui.home.model.HomeTeamTimeOffEvent
import evvelin.features.home.ui.home.model.PriorityInboxUIData
import evvelin.features.home.ui.home.view.HomeFragment
import evvelin.features.home.ui.home.viewmodel.HomeViewModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.view.PriorityInboxActivity
import evvelin.features.timeoff.TimeOffGraph
import evvelin.features.timeoff.ui.landing.view.TimeOffLandingFragment
import evvelin.libraries.common.core.ui.model.UIState
import hrisstub.HrisServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * The home tab of HomeActivity (HomeFragment's Compose dashboard and HomeViewModel) and the screens it
 * opens, against the stand-in server. The seed's dated rows are moved next to today (the widgets ask for windows
 * around the device's date): Mark's task 3 due a minute ago, Sam's pending request 2 two days back, Eve's approved request 1
 * tomorrow, Eve's birthday in two days and Anna's work anniversary in three; the account gets the team calendar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HomeDashboardTest {

    @After
    fun seedBack() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // lets the last frames run before the looper is reset
        System.clearProperty("hris.seed")
    }

    private fun seedNearToday(more: ((String, String) -> com.google.gson.JsonObject) -> Unit = {}) {
        val seed = JsonParser.parseString(File("stubs/test/hrisstub/seed.json").readText()).asJsonObject
        val today = LocalDate.now()
        fun row(table: String, id: String) = seed.getAsJsonArray(table).map { it.asJsonObject }.first { it["id"].asString == id }
        row("tasks", "3").addProperty("due_date", java.time.Instant.now().minusSeconds(60).toString())
        row("leave_requests", "2").apply { addProperty("start_date", today.minusDays(2).toString()); addProperty("end_date", today.minusDays(1).toString()) }
        row("leave_requests", "1").apply { addProperty("start_date", today.plusDays(1).toString()); addProperty("end_date", today.plusDays(1).toString()) }
        row("users", "3").addProperty("birth_date", today.plusDays(2).withYear(1994).toString())
        row("users", "1").addProperty("joining_date", today.plusDays(3).withYear(2019).toString())
        // the account feature the app reads for the team calendar
        row("accounts", "1").getAsJsonArray("features").apply { add("leave_team_calendar") }
        more(::row)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("hris.seed", file.path)
    }

    /** Mark (a manager) signed in, HomeActivity started as the launcher starts it, and its home tab once loaded. */
    private fun markHome(more: ((String, String) -> com.google.gson.JsonObject) -> Unit = {}): Pair<HomeActivity, HomeFragment> {
        seedNearToday(more)
        val app = StartHarness.reset()
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(app, HomeActivity::class.java).putExtra("user_Id", "2").putExtra("domain_name", "acme.test")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        var fragment: HomeFragment? = null
        settle("the home tab") {
            val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            fragment = host?.childFragmentManager?.primaryNavigationFragment as? HomeFragment
            fragment != null && content(fragment!!)?.loadingMode?.name == "NOT_LOADING"
        }
        return home to fragment!!
    }

    private fun HomeFragment.viewModel() = ViewModelProvider(this)[HomeViewModel::class.java]

    private fun content(fragment: HomeFragment): HomeContentUIData? =
        (fragment.viewModel().uiState.value.content as? UIState.Data)?.data

    private fun inbox(fragment: HomeFragment) = content(fragment)!!.priorityInbox!!.data as PriorityInboxUIData.TodayPriority

    // The greeting and the three widgets show the server's data; a pull to refresh reloads it; the header opens
    // notifications, the account menu and search.
    @Test
    fun theDashboardShowsTheServersWidgetsRefreshesAndOpensTheHeaderScreens() {
        val (home, fragment) = markHome()
        try {
            settle("the widgets on screen") { texts(home).containsAll(listOf("Schedule interviews for Backend Engineer", "Sam Support", "Eve Engineer")) }
        } catch (e: AssertionError) { throw AssertionError("${texts(home)} / ${fragment.viewModel().uiState.value}", e) }
        assertEquals(1, texts(home).count { it == "Schedule interviews for Backend Engineer" }) // due today: in one window
        assertEquals("Mark", fragment.viewModel().uiState.value.header!!.firstName)
        assertEquals(setOf(Widget.Name.BIRTHDAY, Widget.Name.WORK_ANNIVERSARIES), content(fragment)!!.celebration!!.widgetData.map { it.widgetName }.toSet())

        TimeOffGraph.callGo { Evvelin.taskUpdate("acme.test", "3", "3", it) }        // done on the web meanwhile
        fragment.viewModel().handleEvent(HomeEvent.Common(HomeCommonEvent.SwipeRefresh))
        settle("the refreshed inbox") { inbox(fragment).pendingNotifications.notifications.none { it is PriorityNotificationUIModel.Task } }
        settle("the task off screen") { "Schedule interviews for Backend Engineer" !in texts(home) }

        for ((event, screen) in listOf(
            HomeHeaderEvent.NotificationIconClicked to "com.ralrolor.evvelin.notification.activity.NotificationsListActivity",
            HomeHeaderEvent.UserImageClicked to "com.ralrolor.evvelin.index.activity.ProfileActivity",
            HomeHeaderEvent.SearchIconClicked to "com.ralrolor.evvelin.search.activity.SearchActivity"
        )) {
            fragment.viewModel().handleEvent(HomeEvent.Header(event))
            val opened = StartHarness.nextStarted()
            assertEquals(screen, home.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
            assertEquals("2", opened.getStringExtra("user_Id"))
        }
    }

    // The widget's inline actions change the server's data: Mark as done completes task 3, Approve approves
    // Sam's request 2; each card leaves the widget.
    @Test
    fun inlineActionsCompleteTheTaskAndApproveTheLeave() {
        val (_, fragment) = markHome()
        val task = inbox(fragment).pendingNotifications.notifications.filterIsInstance<PriorityNotificationUIModel.Task>().single()
        assertEquals("3", task.taskID)
        fragment.viewModel().handleEvent(HomeEvent.PriorityInbox(HomePriorityInboxEvent.ActionClicked(PriorityNotificationDue.PENDING, task)))
        settle("task 3 done") { serverTaskStatus("3") == 3 && inbox(fragment).pendingNotifications.notifications.none { it is PriorityNotificationUIModel.Task } }

        val leave = inbox(fragment).pendingNotifications.notifications.filterIsInstance<PriorityNotificationUIModel.LeaveRequest>().single()
        assertEquals("2", leave.leaveRequestID)
        fragment.viewModel().handleEvent(HomeEvent.PriorityInbox(HomePriorityInboxEvent.ActionClicked(PriorityNotificationDue.PENDING, leave)))
        settle("request 2 approved") { serverLeaveStatus("4", "2") == 2 }
        settle("the card gone") { content(fragment)!!.priorityInbox!!.data == PriorityInboxUIData.Empty }
    }

    // With Sam's request decided and Eve's task 1 Mark's and due in three days, marking task 3 done leaves only
    // upcoming items: the widget shows them under its count
    @Test
    fun onlyUpcomingItemsLeftShowTheUpcomingTitle() {
        val (home, fragment) = markHome { row ->
            row("leave_requests", "2").addProperty("status", 2)
            row("tasks", "1").apply { addProperty("assignee_id", "2"); addProperty("due_date", LocalDate.now().plusDays(3).toString()) }
        }
        val task = inbox(fragment).pendingNotifications.notifications.filterIsInstance<PriorityNotificationUIModel.Task>().single()
        fragment.viewModel().handleEvent(HomeEvent.PriorityInbox(HomePriorityInboxEvent.ActionClicked(PriorityNotificationDue.PENDING, task)))
        settle("the upcoming items") {
            val upcoming = content(fragment)!!.priorityInbox!!.data as? PriorityInboxUIData.UpcomingPriority
            upcoming != null && home.getString(evvelin.features.home.R.string.upcoming_priority_with_count, upcoming.upcomingNotifications.notifications.size) in texts(home)
        }
    }

    // "show more" opens the priority inbox for a result; its Today page lists the server's items, Upcoming its own
    // (none); back returns the result to the dashboard.
    @Test
    fun thePriorityInboxDetailPagesTheServersItems() {
        val (home, fragment) = markHome()
        fragment.viewModel().handleEvent(HomeEvent.PriorityInbox(HomePriorityInboxEvent.ShowMoreClicked))
        val opened = StartHarness.nextStarted()
        assertEquals(PriorityInboxActivity::class.java.name, opened.component!!.className)

        val inbox = Robolectric.buildActivity(PriorityInboxActivity::class.java, opened).setup().get()
        settle("the Today page") { texts(inbox).containsAll(listOf("Schedule interviews for Backend Engineer", "Sam Support")) }
        tap(inbox, inbox.getString(evvelin.features.home.R.string.upcoming))
        settle("the Upcoming page") { inbox.getString(evvelin.features.home.R.string.priority_inbox_empty_msg_upcoming) in texts(inbox) }

        inbox.onBackPressedDispatcher.onBackPressed()
        settle("the result") { inbox.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(inbox).resultCode)
    }

    // "view all" on the team time-off widget (Eve off tomorrow) opens the Time off tab on the team page.
    @Test
    fun teamTimeOffViewAllOpensTheTeamPageOfTheTimeOffTab() {
        val (home, fragment) = markHome()
        assertEquals(listOf("3"), content(fragment)!!.teamTimeOff!!.leaveRequests.map { it.userId })
        fragment.viewModel().handleEvent(HomeEvent.TeamTimeOff(HomeTeamTimeOffEvent.ShowMoreClicked))
        settle("the team page") {
            val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val landing = host.childFragmentManager.primaryNavigationFragment as? TimeOffLandingFragment
            landing?.view?.findViewById<ViewPager2>(evvelin.features.timeoff.R.id.timeOffLandingViewPager)?.currentItem == 1
        }
        assertEquals(R.id.timeOff_v2_fragment, (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id)
    }

    // A teammate off tomorrow without a photo, whose name's hash is Int.MIN_VALUE, shows on the dashboard with
    // an initial avatar like anyone else
    @Test
    fun aTeammateWhoseNameHashesToMinValueShowsOnTheDashboard() {
        val (home, _) = markHome { row -> row("users", "3").apply { addProperty("first_name", "Samuel Frank"); addProperty("last_name", "Contreras Porter") } }
        settle("Samuel on the widgets") { "Samuel Frank Contreras Porter" in texts(home) }
    }

    // The celebration widget's "show more" opens the celebration detail on its widget, listing the server's people;
    // the mail icon writes to the chosen person.
    @Test
    fun celebrationsOpenTheDetailListAndMailAWish() {
        val (_, fragment) = markHome()
        fragment.viewModel().handleEvent(HomeEvent.Celebration(HomeCelebrationEvent.ShowMoreClicked(Widget.Name.WORK_ANNIVERSARIES)))
        val opened = StartHarness.nextStarted()
        assertEquals(CelebrationDetailActivity::class.java.name, opened.component!!.className)

        val detail = Robolectric.buildActivity(CelebrationDetailActivity::class.java, opened).setup().get()
        settle("Anna on the list") { "Anna Admin" in texts(detail) }
        val vm = ViewModelProvider(detail)[CelebrationViewModel::class.java]
        val anna = content(fragment)!!.celebration!!.widgetData.first { it.widgetName == Widget.Name.WORK_ANNIVERSARIES }.items.first { it.firstName == "Anna" }
        vm.handleEvent(CelebrationDetailEvent.MailToIconClicked(anna))
        val mail = StartHarness.nextStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("anna.admin@acme.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    companion object {
        fun serverTaskStatus(id: String): Int =
            JsonParser.parseString(TimeOffGraph.callGo { Evvelin.taskInfo("acme.test", id, it) }).asJsonObject
                .getAsJsonObject("task")["status"].asInt

        fun serverLeaveStatus(userId: String, id: String): Int =
            JsonParser.parseString(TimeOffGraph.callGo { Evvelin.getLeaveRequestsOfUserByPage("acme.test", userId, "2999-01-01", "1", "50", it) })
                .asJsonObject.getAsJsonArray("leave_requests").map { it.asJsonObject }.first { it["id"].asString == id }["status"].asInt

        /** Runs the main looper with frames (Compose recomposes on them) until done holds. */
        fun settle(what: String, done: () -> Boolean) =
            StartHarness.await(what) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); done() }

        private fun composeRoots(activity: Activity): List<ViewRootForTest> {
            val roots = mutableListOf<ViewRootForTest>()
            fun walk(v: View) {
                if (v is ViewRootForTest) roots += v
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return roots
        }

        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        private fun nodes(activity: Activity) = composeRoots(activity).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

        /** The texts the activity's Compose content shows. */
        fun texts(activity: Activity): List<String> =
            nodes(activity).flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }

        /** Taps the nearest clickable node that shows text. */
        fun tap(activity: Activity, text: String) {
            var node = nodes(activity).first { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
            while (node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.OnClick) { null } == null) node = node.parent!!
            node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        }
    }
}

package evvelin.features.timeoff

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralrolor.evvelin.deeplink.activity.DeeplinkActivity
import com.ralrolor.evvelin.index.activity.HomeActivity
import com.ralrolor.evvelin.start.StartHarness
import com.squareup.timessquare.CalendarPickerView
import evvelin.Evvelin
import evvelin.features.timeoff.R
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestParam
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestUseCase
import evvelin.features.timeoff.ui.apply.contract.ApplyTimeOffContract
import evvelin.features.timeoff.ui.apply.model.ActivityTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.view.activity.TimeOffApplyActivity
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceArgs
import evvelin.features.timeoff.ui.balances.view.TimeOffFutureBalanceActivity
import evvelin.features.timeoff.ui.balances.view.TimeOffFutureBalanceDetailActivity
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsActivity
import evvelin.features.timeoff.ui.forward.view.ForwardRequestActivity
import evvelin.features.timeoff.ui.history.model.TimeOffHistoryArgs
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryActivity
import evvelin.features.timeoff.ui.landing.view.TimeOffLandingFragment
import evvelin.features.timeoff.ui.statement.view.TimeOffHistoryStatementActivity
import evvelin.features.timeoff.ui.summary.model.TimeOffSummaryArgs
import evvelin.features.timeoff.ui.summary.view.TimeOffSummaryActivity
import evvelin.libraries.actions.timeoff.contract.TimeOffDetailContract
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Time-off jobs through the screens the app opens (tab, my page with balances, policy and holidays, apply,
 * history and cancel, statement, summary, future balance, notify picker, details with approve, forward,
 * team page approve), on the manifest's application with
 * its Hilt graph, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class TimeOffAppScreensTest {

    @After
    fun seedBack() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // lets the last frames run before the looper is reset
        System.clearProperty("hris.seed")
    }

    private val nextMonday: LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1)

    /** Eve's pending request (or another user's), made through the app's use case before the signed-in user's screens open. */
    private fun evesPendingRequest(email: String = "eve.engineer@acme.test", password: String = "Secret#3", on: LocalDate = nextMonday, until: LocalDate = on): LeaveRequest {
        val eve = TimeOffGraph(email, password)
        val made = runBlocking {
            ApplyLeaveRequestUseCase(eve.timeOffRepository, eve.io)(
                ApplyLeaveRequestParam(
                    "1", LeaveUnitsType.DAYS, "1", on, 0, false, 0, 0, LocalTime.NOON,
                    until, 0, false, 0, 0, LocalTime.NOON, emptyList(), "Trip", emptyList(), false, false, null
                )
            )
        }
        return (made as Result.Success).data
    }

    private fun settle(what: String, done: () -> Boolean) =
        StartHarness.await(what) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

    private fun View.tree(): Sequence<View> = sequence {
        yield(this@tree)
        if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }

    private fun View.shows(text: String) = tree().any { it is TextView && it.isShown && it.text.toString() == text }

    /** Taps the list row that shows the text. */
    private fun View.tapRow(text: String) {
        var row: View = tree().first { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** One touch on a picker field, as a finger gives it: it opens the picker and the field takes no focus (no typing lands in it). */
    private fun View.tapPickerField() {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, width / 2f, height / 2f, 0))
        assertEquals(false, isFocused)
    }

    /** A header that sticks on scrolling hides the rows under it. */
    private fun View.opaque() = background?.opacity == PixelFormat.OPAQUE

    /** Where [v] is drawn on the screen. */
    private fun box(v: View) = IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun Fragment.dialogView(tag: String): View? =
        (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    /** Taps the positive button of the confirmation the screen shows. */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!.performClick()

    private fun serverRequest(userId: String, id: String): JsonObject =
        JsonParser.parseString(TimeOffGraph.callGo { Evvelin.getLeaveRequestsOfUserByPage("acme.test", userId, "2999-01-01", "1", "50", it) })
            .asJsonObject.getAsJsonArray("leave_requests").map { it.asJsonObject }.first { it["id"].asString == id }

    /** The time-off tab of HomeActivity, opened as the app opens a tab (default_tab), for the signed-in user. */
    private fun timeOffTab(email: String, password: String, userId: String): List<String> {
        val view = landing(email, password, userId).requireView()
        // the bar above the tabs names the tab
        assertEquals(view.context.getString(R.string.time_off_title), view.findViewById<Toolbar>(R.id.timeOffLandingToolbar)!!.title?.toString())
        // in a light colour on the bar's blue
        val blue = (view.findViewById<View>(R.id.timeOffLandingAppbar)!!.background as MaterialShapeDrawable).fillColor!!.defaultColor
        val title = view.findViewById<Toolbar>(R.id.timeOffLandingToolbar)!!.tree().single { it is TextView && it.text.toString() == view.context.getString(R.string.time_off_title) } as TextView
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, blue) >= 4.5)
        val tabs = view.findViewById<TabLayout>(R.id.timeOffLandingTab)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun landing(email: String, password: String, userId: String, before: () -> Unit = {}): TimeOffLandingFragment {
        val app = StartHarness.reset()
        before()
        StartHarness.logIn(email, password)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(app, HomeActivity::class.java).putExtra("user_Id", userId).putExtra("domain_name", "acme.test")
            .putExtra("default_tab", com.ralrolor.evvelin.R.id.timeOff_v2_fragment)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        var landing: TimeOffLandingFragment? = null
        settle("the time-off tabs") {
            val host = home.supportFragmentManager.findFragmentById(com.ralrolor.evvelin.R.id.nav_host_fragment) as NavHostFragment?
            landing = host?.childFragmentManager?.primaryNavigationFragment as? TimeOffLandingFragment
            (landing?.view?.findViewById<TabLayout>(R.id.timeOffLandingTab)?.tabCount ?: 0) > 0
        }
        return landing!!
    }

    private fun withLeaveApproval(vararg more: String) {
        val seed = JsonParser.parseString(File("stubs/test/hrisstub/seed.json").readText()).asJsonObject
        seed.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("features").add("leave_approval")
        more.forEach { seed.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("features").add(it) }
        System.setProperty("hris.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
    }

    // With leave approval on for the account, the team page shows for a manager with reports...
    @Test
    fun timeOffTabShowsTheTeamPageToAnApproverWithReports() {
        withLeaveApproval()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(listOf(app.getString(R.string.my_time_off), app.getString(R.string.team_time_off)), timeOffTab("mark.manager@acme.test", "Secret#2", "2"))
    }

    // ...and not for Eve, who has none
    @Test
    fun timeOffTabShowsOnlyMyTimeOffWithoutReports() {
        withLeaveApproval()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(listOf(app.getString(R.string.my_time_off)), timeOffTab("eve.engineer@acme.test", "Secret#3", "3"))
    }

    // The team-calendar link, which Home hands to DeeplinkActivity and gets back as its time-off tab, shows the team page
    @Test
    fun teamCalendarLinkOpensTheTeamPage() {
        withLeaveApproval()
        val app = StartHarness.reset()
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val link = Intent(app, HomeActivity::class.java).putExtra("user_Id", "2").putExtra("domain_name", "acme.test")
            .setData(Uri.parse("https://acme.test/timeoff/team/calendar/month/2026-09"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        Robolectric.buildActivity(DeeplinkActivity::class.java, StartHarness.nextStarted()).setup()
        home.newIntent(StartHarness.nextStarted())
        settle("the team page") {
            val host = home.get().supportFragmentManager.findFragmentById(com.ralrolor.evvelin.R.id.nav_host_fragment) as NavHostFragment?
            val landing = host?.childFragmentManager?.primaryNavigationFragment as? TimeOffLandingFragment
            landing?.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.timeOffLandingViewPager)?.currentItem == 1
        }
    }

    // On the team page Mark taps approve on Eve's pending row; the server approves it. With four pending requests
    // (Sam's seeded one and two more) the page lists three and a "more" row, which shows its word and, tapped, lists the rest;
    // on a phone with the team calendar on, the page reloaded after the approve shows "Pending requests" in its place, no
    // other header pinned over it, and the page kept its place
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun teamPageApprovesAPendingRequestFromItsRow() {
        withLeaveApproval("leave_team_calendar")
        var made: LeaveRequest? = null
        val page = landing("mark.manager@acme.test", "Secret#2", "2") {
            made = evesPendingRequest()
            for (week in 1L..2L) evesPendingRequest("sam.support@acme.test", "Secret#4", nextMonday.plusWeeks(week))
        }
        page.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.timeOffLandingViewPager)!!.currentItem = 1
        fun more() = page.requireView().findViewById<View>(R.id.more_linear)!!
        settle("the more row") { more().isShown }
        assertTrue(listOf(R.id.pending_req_text_layout, R.id.team_time_off_title_relative).all { page.requireView().findViewById<View>(it)!!.opaque() })
        assertEquals(true, more().shows(page.getString(R.string.show_more)))
        more().performClick()
        settle("all four pending rows") { page.requireView().findViewById<RecyclerView>(R.id.pending_req_recycle)!!.adapter!!.itemCount == 4 }
        fun evesRow() = page.requireView().tree().firstOrNull { row ->
            row.id == R.id.swipe_layout && row.tree().any { it is TextView && it.text.toString() == "Eve Engineer" }
        }
        settle("Eve's pending row") { evesRow() != null }
        // one entry: her avatar at the start beside her name, the colour dot beside the type, the swipe hint drawn
        fun part(id: Int) = evesRow()!!.findViewById<View>(id)!!.let { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        fun beside(a: Rect, b: Rect) = a.right <= b.left && a.top < b.bottom && b.top < a.bottom
        assertTrue(beside(part(R.id.profileImageView), part(R.id.titleTextView)) && beside(part(R.id.leaveTypeImage), part(R.id.leaveTypeTextView)))
        assertTrue(evesRow()!!.findViewById<android.widget.ImageView>(R.id.left_arrow_img)!!.drawable != null)
        val scroll = page.requireView().findViewById<ViewGroup>(R.id.nested_sticky_scroll)!!
        scroll.scrollTo(0, scroll.getChildAt(0).height) // down to her row
        evesRow()!!.findViewById<View>(R.id.approve_txt)!!.performClick()
        settle("the request approved") { serverRequest("3", made!!.id)["status"].asInt == LeaveRequest.STATUS_APPROVED }
        val pending = page.requireView().findViewById<View>(R.id.pending_req_text_layout)!!
        settle("the page reloaded") { pending.isShown && page.requireView().findViewById<RecyclerView>(R.id.pending_req_recycle)!!.adapter!!.itemCount == 3 && !scroll.isLayoutRequested }
        assertTrue(scroll.scrollY > 0) // the page kept its place, not thrown to its top
        assertEquals(1f, page.requireView().findViewById<View>(R.id.team_time_off_title_relative)!!.alpha)
    }

    // With the team calendar on, a tap on a who-is-off group chip loads that group's time off
    @Test
    fun teamPageGroupChipLoadsThatGroupsTimeOff() {
        withLeaveApproval("leave_team_calendar")
        val page = landing("mark.manager@acme.test", "Secret#2", "2")
        page.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.timeOffLandingViewPager)!!.currentItem = 1
        fun chip() = page.requireView().tree().firstOrNull { it.id == R.id.time_off_group_relative && it.shows("Engineering") }
        settle("the group chips") { chip() != null }
        chip()!!.performClick()
        settle("Engineering's time off") { page.requireView().shows(page.getString(R.string.no_time_off_applied, "Engineering")) }
    }

    // Eve has no reports, so her team page has no pending section; scrolled on a phone down the upcoming leaves of
    // Mark's reports (eight approved leaves), it pins its own "Upcoming …" header, not the hidden "Pending requests"
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun teamPageWithoutPendingSectionPinsItsUpcomingHeader() {
        withLeaveApproval("leave_team_calendar")
        val seedFile = File(System.getProperty("hris.seed")!!)
        val seed = JsonParser.parseString(seedFile.readText()).asJsonObject
        val requests = seed.getAsJsonArray("leave_requests")
        for (n in 0L..7L) requests.add(requests[0].deepCopy().asJsonObject.apply {
            addProperty("id", "${90 + n}")
            addProperty("user_id", "${3 + n % 2}")
            addProperty("start_date", LocalDate.now().plusDays(n / 2).toString())
            addProperty("end_date", LocalDate.now().plusDays(n / 2).toString())
        })
        seedFile.writeText(seed.toString())
        val page = landing("eve.engineer@acme.test", "Secret#3", "3").requireView()
        page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.timeOffLandingViewPager)!!.currentItem = 1
        settle("the upcoming leaves") { page.findViewById<RecyclerView>(R.id.team_time_off_recycle)?.adapter?.itemCount == 8 }
        val scroll = page.findViewById<ViewGroup>(R.id.nested_sticky_scroll)!!
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // the pinned header is drawn at the top, its own place in the list left clear
        assertEquals(0f, page.findViewById<View>(R.id.team_time_off_title_relative)!!.alpha)
        // each row has the person's avatar beside the name
        val rows = page.findViewById<RecyclerView>(R.id.team_time_off_recycle)!!
        settle("the who-is-off rows") { rows.childCount > 0 && !rows.isLayoutRequested }
        val (avatar, name) = rows.getChildAt(0).let { box(it.findViewById(R.id.user_profile_image)!!) to box(it.findViewById(R.id.req_emp_name_txt)!!) }
        assertTrue(avatar.right <= name.left && avatar.top < name.bottom && name.top < avatar.bottom)
    }

    // Eve's page opens the apply screen from anywhere on its card (the embedded form's icon too, with the app staying),
    // the holiday calendar, her balances and her policy, each with the server's data
    @Test
    fun myTimeOffPageOpensHolidaysBalancesAndPolicy() {
        val page = landing("eve.engineer@acme.test", "Secret#3", "3")
        val rows = page.requireView().findViewById<RecyclerView>(R.id.myTimeOffRecyclerView)!!
        // the list as a user sees it: shown once loaded (the placeholder rows before it stay hidden)
        settle("the page rows") { rows.isShown && rows.adapter?.itemCount == 5 && rows.findViewHolderForAdapterPosition(4) != null }
        val card = rows.findViewHolderForAdapterPosition(0)!!.itemView
        settle("the card's form") { card.findViewById<View>(R.id.iv_icon)?.isShown == true }
        val icon = card.findViewById<View>(R.id.iv_icon)!!
        val (at, from) = IntArray(2).also(icon::getLocationInWindow) to IntArray(2).also(card::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] - from[0] + icon.width / 2f, at[1] - from[1] + icon.height / 2f, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(false, page.requireActivity().isFinishing)
        assertEquals(TimeOffApplyActivity::class.java.name, StartHarness.target(StartHarness.nextStarted()))
        for ((position, text) in listOf(4 to "Founders Day", 3 to "Annual Leave", 1 to "Sick Leave")) {
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val opened = StartHarness.nextStarted()
            val screen = Robolectric.buildActivity(Activity::class.java.classLoader!!.loadClass(opened.component!!.className).asSubclass(Activity::class.java), opened).setup().get()
            settle("$text on ${opened.component!!.shortClassName}") { screen.window.decorView.shows(text) }
            if (position == 4) assertTrue(screen.window.decorView.tree().filter { it.id == R.id.year_txt_container }.all { it.opaque() })
            if (position == 1) { // each limited type's rules (Annual open first, Sick opened) read their accrual schedule
                screen.window.decorView.tapRow("Sick Leave")
                settle("both schedules") { screen.window.decorView.tree().count { it is TextView && it.isShown && it.text.toString() == "Yearly" } == 2 }
            }
        }
    }

    // Eve, signed in, on the apply screen as the home tab opens it: the screen and its form
    private fun openApplyScreenAsEve(): Pair<TimeOffApplyActivity, Fragment> {
        val app = StartHarness.reset()
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        val intent = ApplyTimeOffContract().createIntent(app, ActivityTimeOffApplyArgs(SourceEnum.HOME_TIMEOFF, false))
        val screen = Robolectric.buildActivity(TimeOffApplyActivity::class.java, intent).setup().get()
        return screen to screen.supportFragmentManager.findFragmentById(R.id.fcv_timeOffApply)!!
    }

    // Eve picks a type, a range and writes a reason; the request reaches the server and the screen returns OK
    @Test
    fun applyScreenSubmitsTheChosenTypeDatesAndReason() {
        val (screen, form) = openApplyScreenAsEve()
        settle("the form") { screen.findViewById<View>(R.id.tiet_type)?.isShown == true }

        screen.findViewById<View>(R.id.tiet_type)!!.tapPickerField()
        settle("the type list") { form.dialogView("TAG_TYPE_SELECTION_FRAGMENT")?.shows("Sick Leave") == true }
        form.dialogView("TAG_TYPE_SELECTION_FRAGMENT")!!.tapRow("Sick Leave")

        screen.findViewById<View>(R.id.tiet_period)!!.tapPickerField()
        settle("the calendar") { form.dialogView("TAG_DATE_RANGE_PICKER_FRAGMENT")?.isShown == true }
        val picker = form.dialogView("TAG_DATE_RANGE_PICKER_FRAGMENT")!!
        val calendar = picker.tree().filterIsInstance<CalendarPickerView>().first()
        settle("the calendar drawn") { calendar.height > 0 }
        fun LocalDate.date() = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
        calendar.selectDate(nextMonday.date())
        calendar.selectDate(nextMonday.plusDays(1).date())
        picker.findViewById<View>(evvelin.libraries.daterangepicker.R.id.btn_done)!!.performClick()

        // sick leave asks for a reason of five letters or more: a shorter one shows the code's message and keeps Apply off
        settle("the note field") { screen.findViewById<TextView>(R.id.tiet_note)?.isShown == true }
        screen.findViewById<TextView>(R.id.tiet_note)!!.text = "Flu"
        settle("the note refused") { screen.window.decorView.shows(screen.getString(R.string.errors_notes_minimum_character_error, 5)) }
        assertEquals(false, screen.findViewById<View>(R.id.tv_apply)!!.isEnabled)
        screen.findViewById<TextView>(R.id.tiet_note)!!.text = "Feverish"
        settle("apply enabled") { screen.findViewById<View>(R.id.tv_apply)!!.isEnabled }
        screen.findViewById<View>(R.id.tv_apply)!!.performClick()

        settle("the screen to finish") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val mine = JsonParser.parseString(TimeOffGraph.callGo { Evvelin.getLeaveRequestsOfUserByPage("acme.test", "3", "2999-01-01", "1", "50", it) })
            .asJsonObject.getAsJsonArray("leave_requests").map { it.asJsonObject }.single { it["start_date"].asString == nextMonday.toString() }
        assertEquals(nextMonday.plusDays(1).toString(), mine["end_date"].asString)
        assertEquals(2, mine.getAsJsonObject("leave_type")["id"].asInt)
        assertEquals("Feverish", mine["comments"].asString)
    }

    // Eve opens her history, taps her pending request and cancels it; the server marks it cancelled
    @Test
    fun historyScreenCancelsAPendingRequest() {
        val app = StartHarness.reset()
        val made = evesPendingRequest()
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        val args = TimeOffHistoryArgs(SourceEnum.HOME_TIMEOFF, "3", "", true, false, true, null)
        val intent = Intent(app, TimeOffHistoryActivity::class.java).putExtra(TimeOffHistoryArgs.KEY_ARGS, args)
        val history = Robolectric.buildActivity(TimeOffHistoryActivity::class.java, intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.time_off_history_list)!!
        settle("the history rows") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        fun cancel() = (history.supportFragmentManager.findFragmentByTag("SHOW_TIMEOFF_DETAIL") as? DialogFragment)?.dialog?.findViewById<View>(R.id.delete_timeoff)
        settle("the cancel action") { cancel()?.isShown == true }
        val requester = cancel()!!.rootView.findViewById<TextView>(R.id.requester)!!.text.toString()
        assertEquals(true, requester.matches(Regex("Requested on \\d{2} \\w{3}, \\d{4} by You")))
        cancel()!!.performClick()
        confirm()
        settle("the request cancelled") { serverRequest("3", made.id)["status"].asInt == LeaveRequest.STATUS_CANCELLED }
        settle("the result") { shadowOf(history).resultCode == Activity.RESULT_OK }
        assertEquals(true, shadowOf(history).resultIntent.getBooleanExtra("timeOffHistoryDeleteSucceeded", false))
    }

    // Mark opens Eve's trends from her history and turns his phone: the history comes back
    @Test
    fun historyScreenComesBackTurnedWithTheTrendsSheetOpen() {
        val app = StartHarness.reset()
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
        val args = TimeOffHistoryArgs(SourceEnum.HOME_TIMEOFF, "3", "Eve Engineer", false, false, false, null)
        val history = Robolectric.buildActivity(TimeOffHistoryActivity::class.java, Intent(app, TimeOffHistoryActivity::class.java).putExtra(TimeOffHistoryArgs.KEY_ARGS, args)).setup()
        history.get().findViewById<View>(R.id.custom_menu_img)!!.performClick()
        settle("the trends sheet") { history.get().supportFragmentManager.findFragmentByTag("SHOW_TIMEOFF_TRENDS")?.isResumed == true }
        history.recreate()
        settle("the history rows") { history.get().findViewById<RecyclerView>(R.id.time_off_history_list)!!.childCount > 0 }
    }

    /** Mark's details screen for Eve's request, opened through the app's detail contract (its manifest action). */
    private fun marksDetails(until: LocalDate = nextMonday): Pair<TimeOffDetailsActivity, LeaveRequest> {
        val app = StartHarness.reset()
        val made = evesPendingRequest(until = until)
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
        val intent = TimeOffDetailContract().createIntent(app, TimeOffDetailArgs(made.id, null, TimeoffDetailViewEnum.TEAM_TIME_OFF))
        assertEquals(TimeOffDetailsActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val details = Robolectric.buildActivity(TimeOffDetailsActivity::class.java, intent).setup().get()
        settle("the approve action") { details.findViewById<View>(R.id.approve)!!.isShown }
        return details to made
    }

    // Mark approves Eve's request with a comment from the details screen
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun detailsScreenApprovesWithAComment() {
        // Eve took two days in November of this policy year, after a month with none
        val seed = JsonParser.parseString(File("stubs/test/hrisstub/seed.json").readText()).asJsonObject
        val requests = seed.getAsJsonArray("leave_requests")
        val november = LocalDate.now().withMonth(11).withDayOfMonth(3)
        requests.add(requests[0].deepCopy().asJsonObject.apply {
            addProperty("id", "90")
            addProperty("leave_units", 2.0)
            addProperty("start_date", november.toString())
            addProperty("end_date", november.plusDays(1).toString())
        })
        System.setProperty("hris.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        val (details, made) = marksDetails()
        // Eve's trends list the months of her policy year; on a phone their sheet keeps the list below its title, inside it
        settle("the trends' months") { details.window.decorView.shows("Jan") }
        details.findViewById<View>(R.id.view_all)!!.performClick()
        fun sheet() = (details.supportFragmentManager.findFragmentByTag("SHOW_TIMEOFF_TRENDS") as? DialogFragment)?.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        settle("the trends sheet") { sheet()?.findViewById<View>(R.id.time_off_trends_list)?.isShown == true && !sheet()!!.isLayoutRequested }
        fun inSheet(id: Int) = box(sheet()!!.findViewById<View>(id)!!)
        val list = inSheet(R.id.time_off_trends_list)
        assertTrue(list.top >= inSheet(R.id.time_off_trends_title).bottom && list.bottom <= box(sheet()!!).bottom)
        // scrolled to its end, each month heads its own count and bar, the bar at its share of the row's line (the scale
        // runs to 10 days when no month has more)
        val trends = sheet()!!.findViewById<RecyclerView>(R.id.time_off_trends_list)!!
        while (trends.canScrollVertically(1)) { trends.scrollBy(0, 100); ShadowLooper.idleMainLooper() } // as a finger scrolls, rows reused
        settle("November's row") { trends.shows("Nov") && !trends.isLayoutRequested }
        for (row in trends.tree().filter { it.parent == trends && it.isShown }) {
            val month = row.findViewById<View>(R.id.trend_month)!!
            val count = row.findViewById<TextView>(R.id.no_of_days)!!
            assertTrue(month.bottom <= count.top)
            assertEquals(row.findViewById<View>(R.id.progress_line)!!.width * count.text.toString().toDouble() / 10, row.findViewById<View>(R.id.progress_bar)!!.width.toDouble(), 1.0)
        }
        (details.supportFragmentManager.findFragmentByTag("SHOW_TIMEOFF_TRENDS") as DialogFragment).dismiss()
        assertEquals(false, details.findViewById<View>(R.id.progress_loading)!!.isShown) // no spinner before Approve
        details.findViewById<TextView>(R.id.comment)!!.text = "Enjoy"
        details.findViewById<View>(R.id.approve)!!.performClick()
        confirm()
        settle("the screen to finish") { details.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        val onServer = serverRequest("3", made.id)
        assertEquals(LeaveRequest.STATUS_APPROVED, onServer["status"].asInt)
        assertEquals("Enjoy", onServer["status_comments"].asString)
    }

    // Eve's details name a colleague off in the same days once, however many requests cover those days
    @Test
    fun detailsScreenListsAColleagueOffTwiceOnce() {
        // Sam is off on Monday and on Tuesday, through two approved requests
        val seed = JsonParser.parseString(File("stubs/test/hrisstub/seed.json").readText()).asJsonObject
        val requests = seed.getAsJsonArray("leave_requests")
        for ((id, day) in listOf("91" to nextMonday, "92" to nextMonday.plusDays(1))) requests.add(requests[0].deepCopy().asJsonObject.apply {
            addProperty("id", id)
            addProperty("user_id", "4")
            addProperty("leave_units", 1.0)
            addProperty("start_date", day.toString())
            addProperty("end_date", day.toString())
        })
        System.setProperty("hris.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        val (details, _) = marksDetails(until = nextMonday.plusDays(1))
        val list = details.findViewById<RecyclerView>(R.id.team_leave_list)!!
        settle("those off in the same days") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    // Mark forwards Eve's request to Anna: list, pick, send; each screen hands the success back to the details
    @Test
    fun detailsScreenForwardsToAnotherApprover() {
        val (details, made) = marksDetails()
        details.findViewById<View>(R.id.forward)!!.performClick()
        val toList = StartHarness.nextForResult(details)
        val list = Robolectric.buildActivity(ForwardRequestActivity::class.java, toList.intent).setup().get()
        settle("Anna on the list") { list.window.decorView.shows("Anna Admin") }
        list.window.decorView.tapRow("Anna Admin")
        val toSend = StartHarness.nextForResult(list)
        val send = Robolectric.buildActivity(ForwardRequestActivity::class.java, toSend.intent).setup().get()
        send.findViewById<View>(R.id.custom_menu_txt)!!.performClick()
        settle("the send screen to finish") { send.isFinishing }
        assertEquals("1", serverRequest("3", made.id).getAsJsonObject("leave_request_delegation")["delegated_to_id"].asString)

        // each result goes back to the screen that asked for it (both requests name the same activity)
        list.activityResultRegistry.dispatchResult(toSend.requestCode, shadowOf(send).resultCode, shadowOf(send).resultIntent)
        settle("the list to finish") { list.isFinishing }
        details.activityResultRegistry.dispatchResult(toList.requestCode, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        settle("the details to finish") { details.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
    }

    // A profile's time-off section opens Eve's summary (as EmployeeSectionClickAction does) with the server's balances and history
    @Test
    fun summaryScreenShowsAnEmployeesBalancesAndHistory() {
        StartHarness.reset()
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
        TimeOffSummaryActivity.startTimeOffSummaryActivity(profile, TimeOffSummaryArgs("Eve Engineer", "3", "1", false))
        val summary = Robolectric.buildActivity(TimeOffSummaryActivity::class.java, StartHarness.nextStarted()).setup().get()
        // her approved request in the history card, and her balances per type
        settle("Eve's summary") { with(summary.window.decorView) { shows("Mon, 03 Mar - Wed, 05 Mar 2025") && shows("Sick Leave") } }
    }

    // From Eve's balances a future date opens the projection; a type's row opens its breakdown, with her request in it
    @Test
    fun futureBalanceOpensATypesBreakdown() {
        val app = StartHarness.reset()
        evesPendingRequest()
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        val intent = TimeOffFutureBalanceActivity.getIntent(app, TimeOffFutureBalanceArgs("Eve Engineer", nextMonday.plusDays(1), "3", "1"))
        val projection = Robolectric.buildActivity(TimeOffFutureBalanceActivity::class.java, intent).setup().get()
        settle("the projected balances") { projection.window.decorView.shows("Annual Leave") }
        projection.findViewById<View>(R.id.tiet_period)!!.tapPickerField()
        settle("the date picker") { projection.supportFragmentManager.findFragmentByTag("TimeOffFutureBalanceActivity") != null }
        projection.window.decorView.tapRow("Annual Leave")
        val detail = Robolectric.buildActivity(TimeOffFutureBalanceDetailActivity::class.java, StartHarness.nextStarted()).setup().get()
        settle("the request in the breakdown") { detail.window.decorView.shows(nextMonday.toString()) }
    }

    // Eve's statement (from her history's menu) switches to sick leave and lists its events from the server
    @Test
    fun statementScreenListsTheChosenTypesEvents() {
        val app = StartHarness.reset()
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        val statement = Robolectric.buildActivity(TimeOffHistoryStatementActivity::class.java, TimeOffHistoryStatementActivity.getIntent(app)).setup().get()
        val type = statement.findViewById<TextView>(R.id.tilet_type)!!
        settle("the first type") { type.text.isNotEmpty() }
        // the sheet's rows, bound from its list's adapter (as the list binds them), not from the sheet window's layout
        fun sickRow() = (statement.supportFragmentManager.findFragmentByTag("TimeOffHistoryStatementActivity") as? DialogFragment)
            ?.view?.findViewById<RecyclerView>(R.id.rv_leaveTypes)?.let { list -> val rows = list.adapter!!
                (0 until rows.itemCount).map { val row = rows.createViewHolder(list, rows.getItemViewType(it)); rows.bindViewHolder(row, it); row.itemView } }
            ?.firstOrNull { row -> row.tree().any { it is TextView && it.text.toString() == "Sick Leave" } }
        // the type's name shows before the view model holds the types list, and a tap before that opens nothing: tap until
        // the sheet opens
        settle("the type list") { sickRow() != null || run { type.tapPickerField(); false } }
        sickRow()!!.performClick()
        settle("sick leave's events") { type.text.toString() == "Sick Leave" && statement.findViewById<View>(R.id.timeoff_statement_content)!!.shows("10") }
    }

    // On the apply screen Eve searches for Sam in the notify picker and picks him; the form adds him
    @Test
    fun applyScreenPicksAPersonToNotify() {
        val (screen, form) = openApplyScreenAsEve()
        settle("the notify field") { screen.findViewById<View>(R.id.tiet_notify)?.isShown == true }
        screen.findViewById<View>(R.id.tiet_notify)!!.tapPickerField()
        settle("the picker") { form.dialogView("MultiUserSelectBottomSheet")?.findViewById<View>(R.id.searchEditText) != null }
        form.dialogView("MultiUserSelectBottomSheet")!!.findViewById<TextView>(R.id.searchEditText)!!.text = "Sam Support"
        fun results() = form.dialogView("MultiUserSelectBottomSheet")!!.findViewById<RecyclerView>(R.id.usersRecyclerView)!!
        settle("Sam in the results") { results().shows("Sam Support") }
        var sam: View = results().tree().first { it is TextView && it.text.toString() == "Sam Support" }
        while (!sam.hasOnClickListeners()) sam = sam.parent as View
        sam.performClick()
        // her manager, whom the form names by default, and Sam
        settle("Sam on the form") { screen.findViewById<TextView>(R.id.tiet_notify)!!.text.toString() == "Mark Manager, Sam Support" }
        // the picker lists him as picked, with his remove control beside his name
        settle("Sam's remove control") { results().tree().any { it.id == R.id.deleteImageView && it.isShown } }
        val remove = results().tree().first { it.id == R.id.deleteImageView && it.isShown }
        var row: View = remove
        while (row.parent !is RecyclerView) row = row.parent as View
        val name = row.tree().first { it is TextView && it.text.toString() == "Sam Support" }
        fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        assertTrue(remove.onScreen().top < name.onScreen().bottom && name.onScreen().top < remove.onScreen().bottom)
        assertTrue(name.onScreen().right <= remove.onScreen().left)
    }
}

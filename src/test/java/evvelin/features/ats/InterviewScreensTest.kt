package evvelin.features.ats

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ralrolor.evvelin.application.EvveLin
import com.ralrolor.evvelin.deeplink.activity.DeeplinkActivity
import com.ralrolor.evvelin.start.StartHarness
import com.willy.ratingbar.BaseRatingBar
import evvelin.features.ats.domain.usecase.GetInterviewUseCase
import evvelin.features.ats.ui.editInterview.model.InterviewDuration
import evvelin.features.ats.ui.editInterview.view.activity.EditInterviewDetailsActivity
import evvelin.features.ats.ui.editInterview.view.custom.TimeSlotsWheelAdapter
import evvelin.features.ats.ui.editInterview.view.fragment.InterviewDayBottomSheet
import evvelin.features.ats.ui.viewinterview.candidatereject.view.activity.CandidateRejectActivity
import evvelin.features.ats.ui.viewinterview.interview.view.InterviewActivity
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.SubmitFeedbackFragment
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.fragment.InterviewNotesFragment
import evvelin.features.ats.ui.viewinterview.viewinterview.view.ViewInterviewFragment
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.ViewInterviewActionContract
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.ViewInterviewActionContractData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity.ViewInterviewActionActivity
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.domain.core.Result
import hrisstub.HrisServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import startup.SessionManager
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * The interview screens as the app runs them, signed in through StartHarness, their view models made by the app's Hilt
 * component and answered by the stand-in server. Interview 1 is Carl's "Technical Interview" (2026-09-16 10:00Z, 60 min,
 * room 1), panel Mark and Eve, scheduled by Rita; the app opens it from the interview link (DeeplinkActivity →
 * InterviewActivity), which shows the scorecard to a panel member and the interview kit to others.
 */
@RunWith(RobolectricTestRunner::class)
class InterviewScreensTest {
    private lateinit var app: EvveLin

    @Before
    fun start() {
        app = StartHarness.reset()
    }

    /** Interview 1 as the stand-in server now holds it, read as Mark. */
    private fun interview(): Interview {
        val g = AtsGraph("mark.manager@acme.test", "Secret#2")
        val result = runBlocking { GetInterviewUseCase(g.io, g.interviews)(GetInterviewUseCase.GetInterviewUseCaseParams("1")) }
        return (result as Result.Success).data
    }

    private fun interviewStatus(): Interview.Status = interview().statusEnum

    /** Interview 1's [key] as the stand-in server stores it. */
    private fun stored(key: String): String = com.google.gson.JsonParser.parseString(HrisServer.get().handle(HrisServer.Request("GET", "acme.test", "/ats/interviews/1")
        .apply { token = SessionManager.getInstance().sessionData.loginResponse.token }).body).asJsonObject["interview"].asJsonObject[key].asString

    /** Opens interview 1's link as the system does, and builds the interview screen DeeplinkActivity starts from it. */
    private fun openInterviewLink(userId: String): ActivityController<InterviewActivity> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.test/hire/jobs/1/interviews/1/feedback?interview_id=1"))
            .setClassName(app, DeeplinkActivity::class.java.name).putExtra("user_Id", userId).putExtra("domain_name", "acme.test")
        Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup()
        return Robolectric.buildActivity(InterviewActivity::class.java, StartHarness.nextStarted()).setup()
    }

    /** Lays the window out at a tall phone's size (so every list row is bound) and returns the views shown. */
    private fun shownViews(root: View): List<View> {
        ShadowLooper.idleMainLooper()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        fun walk(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
            else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(root)
    }

    private fun texts(screen: android.app.Activity) = shownViews(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** The interview kit's action buttons, as shown in its bottom bar. */
    private fun actions(screen: android.app.Activity): List<String> {
        val bar = shownViews(screen.window.decorView).singleOrNull { it.id == R.id.ll_bottom_bar } as ViewGroup? ?: return emptyList()
        return (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
    }

    private fun tap(screen: android.app.Activity, label: Int) =
        shownViews(screen.window.decorView).filterIsInstance<TextView>().single { it.text == screen.getString(label) }.performClick()

    /** Whether the kit's status line ("Scheduled", "Feedback pending") reads on the screen behind it (4.5:1). */
    private fun statusLineReads(screen: android.app.Activity) = (shownViews(screen.window.decorView).single { it.id == R.id.interviewStatusTextView } as TextView)
        .let { androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, behind(it)) >= 4.5 }

    // Rita, who schedules interviews, opens the interview from its link: the kit shows Carl's interview and the
    // actions its status allows her; "Mark as no show" with a reason records it, the kit then offers only the undo, and
    // a confirmed undo puts the interview back to scheduled
    @Test
    fun interviewKitMarksANoShowAndUndoesIt() {
        StartHarness.logIn("rita.recruiter@acme.test", "Secret#5")
        val kit = openInterviewLink("5").get()
        val scheduled = listOf(kit.getString(R.string.cancel_interview), kit.getString(R.string.mark_as_no_show))
        AtsGraph.awaitMain { actions(kit).takeIf { it == scheduled } }
        assertTrue(texts(kit).containsAll(listOf("Carl Candidate", "Stage: Technical Interview", "Mark Manager", "Eve Engineer", kit.getString(R.string.interview_scheduled_status))))
        assertTrue(statusLineReads(kit))

        tap(kit, R.string.mark_as_no_show)
        val started = StartHarness.nextForResult(kit)
        val reason = Robolectric.buildActivity(ViewInterviewActionActivity::class.java, started.intent).setup().get()
        reason.findViewById<TextView>(R.id.candidate_not_available)!!.performClick()
        shadowOf(reason).clickMenuItem(R.id.i_save)
        AtsGraph.awaitMain { reason.isFinishing.takeIf { it } }
        shadowOf(kit).receiveResult(started.intent, shadowOf(reason).resultCode, shadowOf(reason).resultIntent)
        AtsGraph.awaitMain { actions(kit).takeIf { it == listOf(kit.getString(R.string.undo_no_show)) } }
        assertEquals(Interview.Status.NO_SHOW, interviewStatus())

        tap(kit, R.string.undo_no_show)
        ShadowDialog.getLatestDialog().findViewById<View>(evvelin.libraries.common.ui.R.id.rightButton)!!.performClick()
        AtsGraph.awaitMain { actions(kit).takeIf { it == scheduled } }
        assertEquals(Interview.Status.SCHEDULED, interviewStatus())
    }

    // Mark, on the panel, opens the interview from its link onto the scorecard: a rating and a comment are saved
    // as a draft while he works, his notes are saved, Submit wants a decision and then sends the feedback, and the
    // screen turns to the interview kit with his feedback
    @Test
    fun feedbackIsDraftedNotedAndSubmitted() {
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
        val screen = openInterviewLink("2").get()
        val form = AtsGraph.awaitMain { screen.supportFragmentManager.findFragmentByTag("TAG_SUBMIT_FEEDBACK_FRAGMENT") as SubmitFeedbackFragment? }
        val stars = AtsGraph.awaitMain { shownViews(screen.window.decorView).filterIsInstance<BaseRatingBar>().takeIf { it.size == 2 } }
        val fourth = stars[0].getChildAt(3)
        stars[0].onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, fourth.left + 1f, 1f, 0))
        shownViews(screen.window.decorView).filterIsInstance<EditText>().first().setText("Solid on APIs")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val draft = AtsGraph.awaitMain { interview().feedback?.takeIf { it.comments == "Solid on APIs" } }
        assertEquals(InterviewFeedback.Status.DRAFT, draft.statusEnum)
        assertEquals("4", draft.customFieldAttributes["problem_solving"])

        screen.findViewById<View>(R.id.btn_notes)!!.performClick()
        ShadowLooper.idleMainLooper()
        val notes = form.childFragmentManager.fragments.filterIsInstance<InterviewNotesFragment>().single()
        notes.dialog!!.findViewById<EditText>(R.id.tiet_notes)!!.setText("Strong on APIs")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        AtsGraph.awaitMain { interview().roughNotes?.takeIf { it == "Strong on APIs" } }
        notes.dismiss()

        shadowOf(screen).clickMenuItem(R.id.i_submit)
        ShadowLooper.idleMainLooper()
        assertEquals(InterviewFeedback.Status.DRAFT, interview().feedback!!.statusEnum)
        shownViews(screen.window.decorView).single { it.id == R.id.rb_hire }.performClick()
        shadowOf(screen).clickMenuItem(R.id.i_submit)
        val sent = AtsGraph.awaitMain { interview().feedback?.takeIf { it.statusEnum == InterviewFeedback.Status.SUBMITTED } }
        assertEquals(InterviewFeedback.Decision.HIRE, sent.decisionEnum)
        assertEquals(draft.id, sent.id)

        AtsGraph.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); screen.supportFragmentManager.findFragmentByTag("TAG_VIEW_INTERVIEW_FRAGMENT") as ViewInterviewFragment? }
        AtsGraph.awaitMain { actions(screen).takeIf { it == listOf(screen.getString(R.string.edit_feedback)) } }
    }

    /** Binds the rows of a sheet's list as the list does and taps the row that shows [label]. */
    private fun tapRow(list: RecyclerView, label: String) {
        val rows = list.adapter!!
        (0 until rows.itemCount).map { val row = rows.createViewHolder(list, rows.getItemViewType(it)); rows.bindViewHolder(row, it); row.itemView }
            .first { it.shows(label) }.performClick()
        ShadowLooper.idleMainLooper()
    }

    // Rita edits the interview from the kit's edit icon: tomorrow (day sheet), 45 minutes (duration chooser), the
    // Green Room (rooms sheet, free then) and a later slot (a thumb drag on the time wheel); saved without notifying, the
    // server holds the move and the kit reloads it
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun rescheduleFromTheKit() {
        StartHarness.logIn("rita.recruiter@acme.test", "Secret#5")
        val kit = openInterviewLink("5").get()
        AtsGraph.awaitMain { shownViews(kit.window.decorView).firstOrNull { it.id == R.id.interviewEditIcon } }.performClick()
        val started = StartHarness.nextForResult(kit)
        val edit = Robolectric.buildActivity(EditInterviewDetailsActivity::class.java, started.intent).setup().get()
        fun date() = shownViews(edit.window.decorView).firstOrNull { it.id == R.id.interview_date_val } as TextView?
        val was = AtsGraph.awaitMain { date() }.text.toString()
        date()!!.performClick()
        ShadowLooper.idleMainLooper()
        val day = edit.supportFragmentManager.findFragmentByTag("InterviewDayDialog") as InterviewDayBottomSheet
        day.requireView().findViewById<View>(R.id.text_day_tomorrow)!!.performClick()
        val tomorrow = LocalDate.now().plusDays(1)
        AtsGraph.awaitMain { date()!!.text.toString().takeIf { it != was } }

        shownViews(edit.window.decorView).first { it.id == R.id.interview_duration_val }.performClick()
        ShadowLooper.idleMainLooper()
        val durations = edit.supportFragmentManager.findFragmentByTag("TAG_OPTION_CHOOSER_FRAGMENT") as androidx.fragment.app.DialogFragment
        tapRow(durations.dialog!!.findViewById(evvelin.libraries.common.ui.R.id.rv_options)!!, edit.getString(R.string.interview_duration_45_min))

        AtsGraph.awaitMain { shownViews(edit.window.decorView).firstOrNull { it.id == R.id.tiet_type } }.performClick()
        val rooms = AtsGraph.awaitMain { edit.supportFragmentManager.findFragmentByTag("InterviewRoomsBottomSheet") as androidx.fragment.app.DialogFragment? }
        val roomList = rooms.dialog!!.findViewById<RecyclerView>(evvelin.libraries.common.ui.R.id.usersRecyclerView)!!
        // its first row reads as clearing the room
        AtsGraph.awaitMain { roomList.getChildAt(0)?.takeIf { it.isShown && it.shows(edit.getString(R.string.clear_room)) } }
        // and, its rooms shown, no loading placeholder is left under them
        assertFalse(rooms.dialog!!.findViewById<View>(evvelin.libraries.common.ui.R.id.shimmerLayout)!!.isShown)
        // on a phone-sized window the sheet shows its rooms; a shown row is picked
        AtsGraph.awaitMain { (0 until roomList.childCount).map { roomList.getChildAt(it) }.firstOrNull { it.isShown && it.shows("Green Room") } }
            .performClick()
        ShadowLooper.idleMainLooper()

        // a thumb drags the time wheel up by two rows, on the form as the window lays it out (360×640): its middle row
        // turns two slots on, and that slot is saved
        edit.window.decorView.requestLayout()
        val wheel = AtsGraph.awaitMain { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            edit.findViewById<ViewGroup>(R.id.time_slots_picker_view)?.takeIf { it.isShown && edit.window.decorView.width == edit.resources.displayMetrics.widthPixels } }
        val slots = wheel.getChildAt(0) as RecyclerView
        fun middle() = (0 until slots.childCount).map { slots.getChildAt(it) }.minBy { Math.abs(it.top + it.bottom - slots.height) }
        fun shown() = middle().findViewById<TextView>(R.id.txt_time_slot)!!.text.toString()
        val twoOn = (slots.adapter as TimeSlotsWheelAdapter).values[slots.getChildAdapterPosition(middle()) + 2].text
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val x = at[0] + wheel.width / 2f
        val y = at[1] + wheel.height / 2f
        val drag = 2f * middle().height
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) =
            edit.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - dy, 0))
        // a post the form has queued still runs when picking the slot binds the wheel's row again
        var posted = false
        edit.window.decorView.postDelayed({ posted = true }, 2000)
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..8) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            touch(MotionEvent.ACTION_MOVE, drag * step / 8)
        }
        // the thumb rests (a still MOVE) before it lifts, so the wheel is not flung
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        touch(MotionEvent.ACTION_MOVE, drag)
        touch(MotionEvent.ACTION_UP, drag)
        AtsGraph.awaitMain { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); shown().takeIf { slots.scrollState == RecyclerView.SCROLL_STATE_IDLE } }
        assertEquals(twoOn, shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(posted)

        shadowOf(edit).clickMenuItem(R.id.i_save)
        ShadowDialog.getLatestDialog().findViewById<View>(evvelin.libraries.common.ui.R.id.centerButton)!!.performClick()
        AtsGraph.awaitMain { edit.isFinishing.takeIf { it } }
        val saved = interview()
        val savedStart = saved.scheduleTimeZonedDateTime.withZoneSameInstant(java.time.ZoneId.systemDefault())
        assertEquals(twoOn.substringBefore(" - "), savedStart.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a")))
        assertEquals(tomorrow, savedStart.toLocalDate())
        assertEquals(InterviewDuration.DURATION_45_MIN.duration, saved.duration)
        assertEquals("Green Room", saved.location)
        assertEquals("2", stored("meeting_room_id"))

        shadowOf(kit).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        val movedTo = tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.ENGLISH))
        AtsGraph.awaitMain { (shownViews(kit.window.decorView).singleOrNull { it.id == R.id.interviewDateTextView } as TextView?)?.text.toString()
            .takeIf { it.contains(" ${tomorrow.dayOfMonth}") && it.endsWith(movedTo) } }

        // edited again, "Clear room" and Save leave the interview with no room
        AtsGraph.awaitMain { shownViews(kit.window.decorView).firstOrNull { it.id == R.id.interviewEditIcon } }.performClick()
        val clear = Robolectric.buildActivity(EditInterviewDetailsActivity::class.java, StartHarness.nextForResult(kit).intent).setup().get()
        AtsGraph.awaitMain { shownViews(clear.window.decorView).firstOrNull { it.id == R.id.tiet_type } }.performClick()
        val sheet = AtsGraph.awaitMain { clear.supportFragmentManager.findFragmentByTag("InterviewRoomsBottomSheet") as androidx.fragment.app.DialogFragment? }
        AtsGraph.awaitMain { sheet.dialog!!.findViewById<RecyclerView>(evvelin.libraries.common.ui.R.id.usersRecyclerView)!!.getChildAt(0)
            ?.takeIf { it.shows(clear.getString(R.string.clear_room)) } }.performClick()
        shadowOf(clear).clickMenuItem(R.id.i_save)
        ShadowDialog.getLatestDialog().findViewById<View>(evvelin.libraries.common.ui.R.id.centerButton)!!.performClick()
        AtsGraph.awaitMain { clear.isFinishing.takeIf { it } }
        assertEquals(listOf("", ""), listOf(stored("location"), stored("meeting_room_id")))
    }

    // Rita rejects Carl from the kit of his interview (in this seed the interview is completed and she may update
    // applicants): the reject screen sends the picked reason and the kit then shows the reject detail with it
    @Test
    fun rejectFromTheKitShowsTheRejectDetail() = asRitaWith(3, "update_applicants") {
        val kit = openInterviewLink("5").get()
        // The completed interview offers Advance too, which opens the sheet of stages to advance to
        AtsGraph.awaitMain { actions(kit).takeIf { it == listOf(kit.getString(R.string.advance), kit.getString(R.string.reject)) } }
        tap(kit, R.string.advance)
        val view = kit.supportFragmentManager.findFragmentByTag("TAG_VIEW_INTERVIEW_FRAGMENT") as ViewInterviewFragment
        (AtsGraph.awaitMain { view.childFragmentManager.findFragmentByTag("CandidateAdvanceBottomSheet") } as androidx.fragment.app.DialogFragment).dismiss()
        tap(kit, R.string.reject)
        val started = StartHarness.nextForResult(kit)
        val reject = Robolectric.buildActivity(CandidateRejectActivity::class.java, started.intent).setup().get()
        AtsGraph.awaitMain { shownViews(reject.window.decorView).firstOrNull { it.id == R.id.reject_reason } }.performClick()
        // its bar reads its title
        assertEquals(reject.getString(R.string.candidate_reject), reject.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.run { if (isShown) title?.toString() else null })
        ShadowLooper.idleMainLooper()
        val reasons = reject.supportFragmentManager.findFragmentByTag("TAG_OPTION_CHOOSER_FRAGMENT") as androidx.fragment.app.DialogFragment
        tapRow(reasons.dialog!!.findViewById(evvelin.libraries.common.ui.R.id.rv_options)!!, "Salary expectations")
        reject.findViewById<View>(R.id.save_button)!!.performClick()
        AtsGraph.awaitMain { reject.isFinishing.takeIf { it } }
        shadowOf(kit).receiveResult(started.intent, shadowOf(reject).resultCode, shadowOf(reject).resultIntent)
        val detail = kit.getString(R.string.view_interview_action_detail_reject_reason, "Salary expectations")
        AtsGraph.awaitMain { texts(kit).takeIf { detail in it } }
    }

    /** Rita signed in on a seed where interview 1 (moved to the 22nd) has [status] and she holds [roles] as well; the seed is put back after. */
    private fun asRitaWith(status: Int, vararg roles: String, job: () -> Any?) {
        val seed = com.google.gson.JsonParser.parseString(java.io.File("stubs/test/hrisstub/seed.json").readText()).asJsonObject
        seed.getAsJsonArray("interviews")[0].asJsonObject.addProperty("status", status)
        seed.getAsJsonArray("interviews")[0].asJsonObject.addProperty("scheduled_time", "2026-09-22T10:00:00Z")
        roles.forEach { seed.getAsJsonArray("users").map { it.asJsonObject }.single { it["id"].asString == "5" }.getAsJsonArray("roles").add(it) }
        System.setProperty("hris.seed", java.io.File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        try {
            app = StartHarness.reset()
            StartHarness.logIn("rita.recruiter@acme.test", "Secret#5")
            job()
        } finally {
            System.clearProperty("hris.seed")
        }
    }

    // A feedback-due interview (its date read "22nd") offers Rita the reminder as a button and the no-show under More; it goes out and the kit says so, and the kit
    // still opens once the phone is turned (its progress state is then a hide with no dialog shown)
    @Test
    fun reminderFromTheKitsMore() = asRitaWith(2) {
        val screen = openInterviewLink("5")
        val kit = screen.get()
        val offered = listOf(kit.getString(R.string.send_reminder), kit.getString(R.string.cancel_interview), kit.getString(R.string.interview_more_actions))
        AtsGraph.awaitMain { actions(kit).takeIf { it == offered } }
        AtsGraph.awaitMain { texts(kit).takeIf { "Tue, 22nd Sep 2026" in it && kit.getString(R.string.feedback_pending_status) in it } }
        assertTrue(statusLineReads(kit))
        tap(kit, R.string.interview_more_actions)
        val view = kit.supportFragmentManager.findFragmentByTag("TAG_VIEW_INTERVIEW_FRAGMENT") as ViewInterviewFragment
        val more = AtsGraph.awaitMain { view.childFragmentManager.findFragmentByTag("TAG_OPTION_CHOOSER_FRAGMENT") as androidx.fragment.app.DialogFragment? }
        tapRow(more.dialog!!.findViewById(evvelin.libraries.common.ui.R.id.rv_options)!!, kit.getString(R.string.mark_as_no_show))
        assertEquals(ViewInterviewActionActivity::class.java.name, StartHarness.nextForResult(kit).intent.component!!.className)
        tap(kit, R.string.send_reminder)
        AtsGraph.awaitMain { texts(kit).takeIf { kit.getString(R.string.send_reminder_success) in it } }
        val turned = screen.recreate().get()
        AtsGraph.awaitMain { actions(turned).takeIf { it == offered } }
    }

    // A picked reason fills the comment; save cancels the interview and hands the action and reason back; an
    // emptied comment is refused first
    @Test
    fun cancelWithAPickedReason() {
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
        val contract = ViewInterviewActionContract()
        val screen = Robolectric.buildActivity(ViewInterviewActionActivity::class.java,
            contract.createIntent(app, ViewInterviewActionArgs("Carl Candidate", "1", "1", ViewInterviewAction.CANCEL_INTERVIEW))).setup().get()
        val reason = screen.findViewById<TextView>(R.id.candidate_not_available)!!
        val comment = screen.findViewById<TextView>(R.id.comment_input_edit_text)!!

        screen.findViewById<TextView>(R.id.add_new)!!.performClick()
        shadowOf(screen).clickMenuItem(R.id.i_save)
        assertEquals(screen.getString(R.string.this_field_is_required), screen.findViewById<TextInputLayout>(R.id.comment_input)!!.error)
        assertFalse(screen.isFinishing)

        reason.performClick()
        assertEquals(reason.text.toString(), comment.text.toString())
        shadowOf(screen).clickMenuItem(R.id.i_save)
        AtsGraph.awaitMain { screen.isFinishing.takeIf { it } }
        assertEquals(ViewInterviewActionContractData(ViewInterviewAction.CANCEL_INTERVIEW, reason.text.toString()),
            contract.parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent))
        assertEquals(Interview.Status.CANCELLED, interviewStatus())
    }
}

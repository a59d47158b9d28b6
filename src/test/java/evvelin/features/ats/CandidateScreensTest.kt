package evvelin.features.ats

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.JsonParser
import app.recruit.model.LeadComment
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.application.EvveLin
import com.ralrolor.evvelin.candidate.activity.CandidateConversationCommentActivity
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity
import com.ralrolor.evvelin.candidate.activity.CandidateRejectActivity
import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment
import com.ralrolor.evvelin.start.StartHarness
import evvelin.libraries.actions.ats.model.CandidateDetailArgs
import evvelin.libraries.common.business.data.model.common.SourceEnum
import hrisstub.HrisServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import startup.SessionManager
import java.time.Duration

/**
 * The candidate screen (CandidateDetailActivity) as the app runs it, signed in as Rita the recruiter (StartHarness),
 * each request run by APIRequestWorkerManager on the app's WorkManager and answered by the stand-in server:
 * applicant 1 is Carl on job 1 "Backend Engineer", in "Technical Interview" (stage 3; 4 is "Offer").
 */
@RunWith(RobolectricTestRunner::class)
class CandidateScreensTest {
    private lateinit var app: EvveLin

    @Before
    fun signIn() {
        app = StartHarness.reset()
        StartHarness.logIn("rita.recruiter@acme.test", "Secret#5")
    }

    private fun carl() = Robolectric.buildActivity(CandidateDetailActivity::class.java,
        CandidateDetailActivity.createIntent(app, CandidateDetailArgs("1", "Carl Candidate", 0, SourceEnum.HOME_RECRUIT)).asRita()).setup().get()

    // Carl's profile shows his job, stage and interview; "Advance" moves him to the next stage and the screen says so
    @Test
    fun candidateProfileAndAdvance() {
        val carl = carl()
        AtsGraph.awaitMain { text(carl, R.id.candidate_stage_name).takeIf { it == "Technical Interview" } }
        assertEquals("Carl Candidate", text(carl, R.id.lead_name))
        assertTrue(text(carl, R.id.candidate_applied_for).endsWith("Backend Engineer"))
        // the expanded header reads dark on its light background: name, job, stage and his rating 4.5:1; the stage arrow,
        // rating icon and the bar's back, call and more controls 3:1
        val light = (carl.findViewById<View>(R.id.appbar_layout)!!.background as MaterialShapeDrawable).fillColor!!.defaultColor
        assertEquals("4  |  " + carl.getString(R.string.rating_very_good), text(carl, R.id.favorite_score))
        assertTrue(listOf(R.id.lead_name, R.id.candidate_applied_for, R.id.candidate_stage_name, R.id.favorite_score)
            .all { ColorUtils.calculateContrast(carl.findViewById<TextView>(it)!!.currentTextColor, light) >= 4.5 })
        val bar = carl.findViewById<androidx.appcompat.widget.Toolbar>(R.id.candidate_detail_toolbar)!!
        fun ink(d: android.graphics.drawable.Drawable?) = (d!!.current as GradientDrawable).color!!.defaultColor
        assertTrue(listOf(carl.findViewById<TextView>(R.id.candidate_stage_name)!!.compoundDrawables[2], carl.findViewById<TextView>(R.id.favorite_score)!!.compoundDrawables[0],
            bar.navigationIcon, bar.findViewById<android.widget.ImageView>(R.id.icon_phone)!!.drawable, bar.findViewById<android.widget.ImageView>(R.id.more_actions)!!.drawable)
            .all { ColorUtils.calculateContrast(ink(it), light) >= 3.0 })
        // scrolled, the pinned bar shows its title alone: the header's light colour, opaque behind the title and back arrow, which read on it
        carl.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appbar_layout)!!.setExpanded(false, false)
        val title = AtsGraph.awaitMain { carl.findViewById<TextView>(R.id.toolbar_title)!!.takeIf { it.isShown && android.graphics.Color.alpha(it.currentTextColor) == 255 } }
        val barColor = (carl.findViewById<View>(R.id.candidate_detail_toolbar)!!.background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
        assertTrue(barColor == light && ColorUtils.calculateContrast(title.currentTextColor, barColor) >= 4.5
            && ColorUtils.calculateContrast(ink(bar.navigationIcon), barColor) >= 3.0)
        // His Interview tab lists his interview with its interviewer
        carl.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem = 3
        val interviews = carl.pagerAdapter.getFragment(3) as com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment
        AtsGraph.awaitMain { interviews.interviewPaginator.items.singleOrNull() }
        val row = AtsGraph.awaitMain { interviews.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }.getChildAt(0) }
        assertEquals(carl.getString(R.string.interview_assignee, "Mark Manager"), row.findViewById<TextView>(R.id.interviewer_name)!!.text.toString())
        // the one-hour interview (its duration in milliseconds) reads "1 hr"
        assertTrue(row.findViewById<TextView>(R.id.timing)!!.text.endsWith(", 1 hr"))
        // his current job under "Associated jobs" reads: its name and tick stand out from the row's block
        carl.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.currentItem = 2
        val job = AtsGraph.awaitMain { carl.findViewById<android.view.ViewGroup>(R.id.applied_for_container)?.getChildAt(0) }
        val block = (job.background as GradientDrawable).color!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(job.findViewById<TextView>(R.id.applied_for_job)!!.currentTextColor, block) >= 4.5)
        val tick = job.findViewById<android.widget.ImageView>(R.id.applied_for_status)!!.drawable as GradientDrawable
        assertTrue(ColorUtils.calculateContrast(tick.color!!.defaultColor, block) >= 3.0)
        // and reads as one row: the recruiter's avatar (the picture over its initials, no blank beside them), the job's name, its status
        carl.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        fun box(id: Int) = job.findViewById<View>(id)!!.let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val (picture, name, status) = listOf(R.id.recruiter_image, R.id.applied_for_job, R.id.applied_for_status).map { box(it) }
        assertTrue(picture.right <= name.left && name.right <= status.left && listOf(picture, status).all { it.centerY() in name.top..name.bottom })
        assertTrue(job.findViewById<View>(R.id.recruiter_text)!!.visibility == View.GONE || box(R.id.recruiter_text) == picture)

        val actions = carl.findViewById<android.view.ViewGroup>(R.id.actions_container)!!
        // "Advance" on its green and "Reject" on its red read light
        assertTrue((0 until actions.childCount).map { actions.getChildAt(it) }.all { ColorUtils.calculateContrast(
            it.findViewById<TextView>(R.id.action_text)!!.currentTextColor, (it.background as android.graphics.drawable.ColorDrawable).color) >= 4.5 })
        val advance = (0 until actions.childCount).map { actions.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.action_text)!!.text == carl.getString(R.string.stage_advance) }
        advance.performClick()
        AtsGraph.awaitMain { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); carl.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(carl).resultCode)
        assertEquals(carl.getString(R.string.job_stage_change_success, "Offer"), shadowOf(carl).resultIntent.getStringExtra("messageToDisplay"))
    }

    // In French, where 0 and 1 share a plural form, Carl's timeline words a follow that has no actor
    @Test
    @Config(qualifiers = "fr")
    fun timelineWordsAFollowWithNoActor() {
        val seed = JsonParser.parseString(java.io.File("stubs/test/hrisstub/seed.json").readText()).asJsonObject
        seed.add("timelines", JsonParser.parseString("[{id:'90',lead_id:'1',activity:16,activity_time:'2026-03-01T10:00:00Z',misc:{follower_name:'Mark Manager'}}]"))
        System.setProperty("hris.seed", java.io.File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        try { app = StartHarness.reset(); StartHarness.logIn("rita.recruiter@acme.test", "Secret#5") } finally { System.clearProperty("hris.seed") }
        val carl = carl()
        val row = AtsGraph.awaitMain { carl.findViewById<TextView>(R.id.activity_description)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Mark Manager started following", row.text.toString())
    }

    // The older reject screen: "Reject" on the candidate screen opens it; its reason row lists the server's reasons and
    // Save rejects Carl with the one picked
    @Test
    fun olderRejectScreenSavesThePickedReason() {
        val carl = carl()
        AtsGraph.awaitMain { text(carl, R.id.candidate_stage_name).takeIf { it.isNotEmpty() } }
        val actions = carl.findViewById<android.view.ViewGroup>(R.id.actions_container)!!
        (0 until actions.childCount).map { actions.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.action_text)!!.text == carl.getString(R.string.candidate_reject) }.performClick()
        val opened = shadowOf(carl).nextStartedActivityForResult.intent
        // its bar reads its title, and its back arrow leaves the screen
        val left = Robolectric.buildActivity(CandidateRejectActivity::class.java, opened).setup().get()
        val bar = left.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertEquals(left.getString(R.string.candidate_reject), bar.title?.toString())
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it.contentDescription == left.getString(R.string.label_back) }.performClick()
        assertTrue(left.isFinishing)
        val reject = Robolectric.buildActivity(CandidateRejectActivity::class.java, opened).setup().get()
        AtsGraph.awaitMain { reject.rejectReasonAdapter }
        // Save comes after the reason
        val form = reject.findViewById<View>(R.id.save_button)!!.parent as android.view.ViewGroup
        assertTrue(form.indexOfChild(reject.findViewById(R.id.reject_reason)) < form.indexOfChild(reject.findViewById(R.id.save_button)))
        reject.findViewById<View>(R.id.reject_reason)!!.performClick()
        pick(reject.supportFragmentManager) { it.shows("Salary expectations") }
        // the picked reason reads light on its blue (4.5:1)
        reject.findViewById<TextView>(R.id.reject_reason)!!.let { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, behind(it)) >= 4.5) }
        reject.findViewById<View>(R.id.save_button)!!.performClick()
        AtsGraph.awaitMain { reject.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(reject).resultCode)
        // Reopened, the rejected profile offers Restore in its ⋮ menu, not as a button of its row
        val rejected = carl()
        AtsGraph.awaitMain { text(rejected, R.id.candidate_state).takeIf { it == rejected.getString(R.string.candidate_rejected) } }
        // its state line reads on the inactive grey behind it (4.5:1)
        rejected.findViewById<TextView>(R.id.candidate_state)!!.let { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, behind(it)) >= 4.5) }
        assertEquals(0, rejected.findViewById<android.view.ViewGroup>(R.id.actions_container)!!.childCount)
        rejected.findViewById<View>(R.id.more_actions)!!.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        assertTrue((0 until menu.adapter.count).any { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.restore })
    }

    // The ⋮ menu's Block asks to confirm, then blocks Carl on the server and closes with its message
    @Test
    fun moreMenuBlockIsConfirmedAndSaved() {
        val carl = carl()
        AtsGraph.awaitMain { text(carl, R.id.candidate_stage_name).takeIf { it.isNotEmpty() } }
        carl.findViewById<View>(R.id.more_actions)!!.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        val block = (0 until menu.adapter.count).single { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.block }
        menu.performItemClick(null, block, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AtsGraph.awaitMain { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); carl.isFinishing.takeIf { it } }
        assertEquals(carl.getString(R.string.block_success), shadowOf(carl).resultIntent.getStringExtra("messageToDisplay"))
        val profile = HrisServer.get().handle(HrisServer.Request("GET", "acme.test", "/ats/applicants/1")
            .apply { token = SessionManager.getInstance().sessionData.loginResponse.token })
        assertTrue(profile.body, JsonParser.parseString(profile.body).asJsonObject.getAsJsonArray("more_options")
            .any { it.asJsonObject["action_option"].asInt == 10 })
        // reopened, his profile says he is blocked and offers no Advance or Reject
        val blocked = carl()
        AtsGraph.awaitMain { text(blocked, R.id.candidate_state).takeIf { it == blocked.getString(R.string.candidate_blocked) } }
        assertEquals(0, blocked.findViewById<android.view.ViewGroup>(R.id.actions_container)!!.childCount)
    }

    // A comment from the candidate screen, with Mark mentioned, is posted and the conversations tab reloads it
    // below an older comment, as the open one
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun commentWithAMentionIsPostedAndShown() {
        HrisServer.get().handle(HrisServer.Request("POST", "acme.test", "/ats/leads/1/conversations").q("job_id", "1")
            .q("comments", "<p>First round went well</p>").apply { token = SessionManager.getInstance().sessionData.loginResponse.token })
        val carl = carl()
        AtsGraph.awaitMain { text(carl, R.id.candidate_stage_name).takeIf { it.isNotEmpty() } }
        carl.findViewById<View>(R.id.fab_comment)!!.performClick()
        val started = shadowOf(carl).nextStartedActivityForResult
        assertEquals(2, started.requestCode)
        // the editor's back arrow leaves it
        val left = Robolectric.buildActivity(CandidateConversationCommentActivity::class.java, started.intent).setup().get()
        val bar = left.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it.contentDescription == left.getString(R.string.label_back) }.performClick()
        assertTrue(left.isFinishing)

        val editor = Robolectric.buildActivity(CandidateConversationCommentActivity::class.java, started.intent).setup().get()
        AtsGraph.awaitMain { editor.commentableUsers.takeIf { it.isNotEmpty() } }
        editor.editor.setHtml("Please join the panel ")
        editor.findViewById<View>(R.id.mention_button)!!.performClick()
        pick(editor.supportFragmentManager) { it.shows("Mark Manager") }
        editor.findViewById<View>(R.id.save_button)!!.performClick()
        AtsGraph.awaitMain { editor.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        shadowOf(carl).receiveResult(started.intent, Activity.RESULT_OK, null)
        val conversations = carl.pagerAdapter.getFragment(1) as CandidateConversationsFragment
        val posted: LeadComment = AtsGraph.awaitMain { conversations.conversations?.takeIf { it.size == 2 }?.last() }
        assertTrue(posted.html, posted.html.startsWith("Please join the panel"))
        assertEquals(listOf("Mark Manager"), posted.mentions.map { it.user.name })
        val rows = conversations.requireView().findViewById<android.view.ViewGroup>(R.id.conversation_parent)!!
        val newest = rows.getChildAt(1)
        // the older comment above it is collapsed to its text
        assertTrue(rows.getChildAt(0).findViewById<TextView>(R.id.subject)!!.run { isShown && text.toString() == "First round went well" })
        // its row shows the day it was sent ("5 Mar"), not "--"
        val sent = newest.findViewById<TextView>(R.id.conversation_time)!!.text.toString()
        assertTrue(sent, Regex("\\d+ \\w{3}").matches(sent))
        // its ⋮ (Delete / Mark as private / Edit) shows
        assertTrue(newest.findViewById<android.widget.ImageView>(R.id.more_options)!!.run { isShown && drawable != null })
        fun tap(view: View) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val page = conversations.requireView() as android.view.ViewGroup
            val at = android.graphics.Rect().also { view.getDrawingRect(it); page.offsetDescendantRectToMyCoords(view, it) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                page.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.exactCenterX(), at.exactCenterY(), 0)) }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        // its labelled details control opens its date
        tap(newest.findViewById<TextView>(R.id.view_details)!!.also { assertEquals(carl.getString(R.string.conversation_details), it.text.toString()) })
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && window!!.decorView.shows(carl.getString(R.string.label_date)) })
        ShadowDialog.getLatestDialog().dismiss()
        // a tap on its name collapses it to its text; another tap opens it again
        val fullText = newest.findViewById<View>(R.id.full_content)!!
        tap(newest.findViewById(R.id.user_name)!!)
        assertTrue(!fullText.isShown && newest.findViewById<TextView>(R.id.subject)!!.run { isShown && text.startsWith("Please join the panel") })
        tap(newest.findViewById(R.id.user_name)!!)
        assertTrue(fullText.isShown)
        // its ⋮ "Mark as private" opens it in the editor; made private with Anna mentioned too, it is saved with both
        newest.findViewById<View>(R.id.more_options)!!.performClick()
        val options = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(options).onMenuItemClickListener.onMenuItemClick(options.menu.findItem(R.id.mark_private))
        val editing = shadowOf(carl).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(CandidateConversationCommentActivity::class.java, editing.intent).setup().get()
        AtsGraph.awaitMain { edit.commentableUsers.takeIf { it.isNotEmpty() } }
        edit.privateSwitch.performClick()
        edit.findViewById<View>(R.id.mention_button)!!.performClick()
        pick(edit.supportFragmentManager) { it.shows("Anna Admin") }
        edit.findViewById<View>(R.id.save_button)!!.performClick()
        AtsGraph.awaitMain { edit.isFinishing.takeIf { it } }
        shadowOf(carl).receiveResult(editing.intent, Activity.RESULT_OK, null)
        val edited: LeadComment = AtsGraph.awaitMain { conversations.conversations?.last()?.takeIf { it.isPrivate } }
        assertEquals(listOf("Mark Manager", "Anna Admin"), edited.mentions.map { it.user.name })
    }
}

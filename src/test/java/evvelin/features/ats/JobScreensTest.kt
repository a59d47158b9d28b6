package evvelin.features.ats

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.application.EvveLin
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity
import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity
import com.ralrolor.evvelin.index.activity.HomeActivity
import com.ralrolor.evvelin.index.fragment.RecruitFragment
import com.ralrolor.evvelin.job.activity.JobInfoActivity
import com.ralrolor.evvelin.job.activity.JobStagesListActivity
import com.ralrolor.evvelin.start.StartHarness
import evvelin.libraries.actions.ats.model.CandidateDetailArgs
import evvelin.libraries.common.business.data.model.recruit.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recruit.filter.JobInfoArgs
import recruit.filter.JobSortOption
import java.time.Duration

/**
 * The recruiting screens as the app runs them, signed in as Rita the recruiter (StartHarness: LoginWorker, then
 * SessionWorker stores the session the screens read), each request run by APIRequestWorkerManager on the app's
 * WorkManager and answered by the stand-in server. Jobs 1 "Backend Engineer" and 2 "Support Specialist" are open
 * and published; applicant 1 is Carl on job 1, in "Technical Interview" (stage 3; 4 is "Offer").
 */
@RunWith(RobolectricTestRunner::class)
class JobScreensTest {
    private lateinit var app: EvveLin

    @Before
    fun signIn() {
        app = StartHarness.reset()
        StartHarness.logIn("rita.recruiter@acme.test", "Secret#5")
    }

    // The recruit tab lists the open jobs newest first with their count; "Ascending" re-sorts them, a tap opens
    // the job's stages, each row reads "Published", and the "Closed jobs" filter shows the job closed meanwhile
    @Test
    fun recruitTabFiltersSortsAndOpensJobs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).asRita().putExtra("default_tab", R.id.recruit_fragment)).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val recruit = AtsGraph.awaitMain { host.childFragmentManager.primaryNavigationFragment as? RecruitFragment }
        fun titles() = recruit.pagedList.items.map { it.title }
        AtsGraph.awaitMain { titles().takeIf { it == listOf("Support Specialist", "Backend Engineer") } }
        assertEquals("(2)", recruit.requireView().findViewById<TextView>(R.id.count)!!.text.toString())

        // touched at its centre, "Name" closes the sheet and sorts by name, then "Ascending" turns the order
        recruit.sortDropdown.performClick()
        touch(recruit.childFragmentManager, app.getString(R.string.jobs_sort_name))
        AtsGraph.awaitMain { recruit.filterState.selectedOption.takeIf { it == JobSortOption.JOB_NAME } }
        recruit.sortDropdown.performClick()
        touch(recruit.childFragmentManager, app.getString(R.string.sort_order_ascending))
        AtsGraph.awaitMain { titles().takeIf { it == listOf("Backend Engineer", "Support Specialist") } }
        // reopened, the sheet marks the picked order in a colour that reads on the sheet (4.5:1)
        recruit.sortDropdown.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val sheet = recruit.childFragmentManager.fragments.filterIsInstance<app.filter.BottomSheetListDialog>().last()
        val sorts = sheet.dialog!!.findViewById<android.widget.ListView>(android.R.id.list)!!
        val picked = (0 until sorts.adapter.count).map { sorts.adapter.getView(it, null, sorts) }
            .single { it.shows(app.getString(R.string.sort_order_ascending)) }.findViewById<TextView>(android.R.id.text1)!!
        assertTrue(ColorUtils.calculateContrast(picked.currentTextColor, behind(sorts)) >= 4.5)
        sheet.dismiss()

        tapRow(recruit.recyclerView, 0)
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(JobStagesListActivity::class.java.name, opened.intent.component!!.className)
        assertEquals("Backend Engineer", opened.intent.getParcelableExtra<Job>("job")!!.title)
        assertEquals(app.getString(R.string.job_published), recruit.recyclerView.getChildAt(0).findViewById<TextView>(R.id.job_status)!!.text.toString())
        // each job's unread badge reads light on its blue (4.5:1)
        assertTrue((0 until 2).map { recruit.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.unread_applicant_count)!! }
            .all { it.isShown && ColorUtils.calculateContrast(it.currentTextColor, behind(it)) >= 4.5 })

        AtsGraph.callGo { evvelin.Evvelin.jobUpdate("acme.test", "2", "6", it) } // status 6: closed
        recruit.requireView().findViewById<TextView>(R.id.dropdown_title)!!.performClick()
        pick(recruit.childFragmentManager) { it.shows("Closed jobs") }
        AtsGraph.awaitMain { recruit.requireView().findViewById<TextView>(R.id.count)!!.text.toString().takeIf { it == "(1)" } }
        assertEquals(listOf("Support Specialist"), titles())
    }

    // The published job loads into the header; picking "On hold" in the status sheet sends it, the header follows,
    // and going back tells the jobs list to reload
    @Test
    fun jobLoadsAndItsStatusChanges() {
        val screen = Robolectric.buildActivity(JobInfoActivity::class.java,
            Intent(app, JobInfoActivity::class.java).putExtra("KEY_ARGS", JobInfoArgs("1", null, true, true)).asRita()).setup().get()
        AtsGraph.awaitMain { text(screen, R.id.job_title).takeIf { it == "Backend Engineer" } }
        assertEquals(screen.getString(R.string.job_published), text(screen, R.id.job_status))
        // the header reads dark on its light background: texts 4.5:1; status icon, status arrow and back arrow 3:1
        val light = (screen.findViewById<View>(R.id.appbar_layout)!!.background as MaterialShapeDrawable).fillColor!!.defaultColor
        assertTrue(listOf(R.id.job_title, R.id.job_location, R.id.job_type, R.id.job_status)
            .all { ColorUtils.calculateContrast(screen.findViewById<TextView>(it)!!.currentTextColor, light) >= 4.5 })
        assertTrue(listOf(screen.findViewById<ImageView>(R.id.job_status_icon)!!.drawable, screen.findViewById<TextView>(R.id.job_status)!!.compoundDrawables[2],
            screen.findViewById<ImageView>(R.id.back_icon)!!.drawable).all { ColorUtils.calculateContrast((it as GradientDrawable).color!!.defaultColor, light) >= 3.0 })

        screen.findViewById<TextView>(R.id.job_status)!!.performClick()
        pick(screen.supportFragmentManager) { it.tag == 5 }
        AtsGraph.awaitMain { screen.job.status.takeIf { it == 5 } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(screen.getString(R.string.job_onhold), text(screen, R.id.job_status))
        // the expanded header holds the title, so the toolbar's copy stays clear (shown once)
        assertEquals(android.graphics.Color.TRANSPARENT, screen.findViewById<TextView>(R.id.toolbar_title)!!.currentTextColor)
        // collapsed, the pinned bar is opaque (the header's title slides under it) and light, and its title reads on it
        screen.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appbar_layout)!!.setExpanded(false, false)
        val title = AtsGraph.awaitMain { screen.findViewById<TextView>(R.id.toolbar_title)!!.takeIf { android.graphics.Color.alpha(it.currentTextColor) == 255 } }
        val barColor = (screen.findViewById<View>(R.id.job_info_toolbar)!!.background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
        assertTrue(barColor == light && ColorUtils.calculateContrast(title.currentTextColor, barColor) >= 4.5)

        screen.findViewById<ImageView>(R.id.back_icon)!!.apply { assertTrue(isShown && drawable != null) }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("shouldRefreshJobList", false))
    }

    /** Touches the shown sheet's row reading [label] at its centre, as a finger does, and waits for the sheet to close. */
    private fun touch(fragments: androidx.fragment.app.FragmentManager, label: String) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val sheet = fragments.fragments.filterIsInstance<app.filter.BottomSheetListDialog>().last()
        val list = sheet.dialog!!.findViewById<android.widget.ListView>(android.R.id.list)!!
        val row = (0 until list.childCount).map(list::getChildAt).single { it.isShown && it.shows(label) }
        val at = IntArray(2).also(row::getLocationInWindow)
        val x = at[0] + row.width / 2f
        val y = at[1] + row.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            row.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, it, x, y, 0)) }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AtsGraph.awaitMain { sheet.takeIf { it.dialog == null || !it.dialog!!.isShowing } }
    }

    /** Lays the list out at a phone's size and taps its row at [position], as a finger does. */
    private fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    // The job's stages show their candidate counts; a stage opens its candidates, and a candidate their profile
    @Test
    fun stagesListTheirCandidates() {
        val job = com.google.gson.Gson().fromJson(AtsGraph.callGo { evvelin.Evvelin.jobInfo("acme.test", "1", it) }, recruit.filter.JobResponse::class.java).job
        val stages = Robolectric.buildActivity(JobStagesListActivity::class.java,
            Intent(app, JobStagesListActivity::class.java).putExtra("job", job).putExtra("manage_ats", true).asRita()).setup().get()
        AtsGraph.awaitMain { text(stages, R.id.count).takeIf { it == "(2)" } }
        val counts = stages.stageAdapter.stages.associate { it.name to it.candidatesCount }
        assertEquals(mapOf("Applied" to 0, "Phone Screen" to 1, "Technical Interview" to 1, "Offer" to 0, "Hired" to 0), counts)
        // The filter sheet's first level lists the sections of the job's filters
        AtsGraph.awaitMain { stages.filterManager }
        stages.findViewById<View>(R.id.dropdown_title)!!.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val sections = stages.dialogFragment!!.contentView!!.findViewById<android.widget.ListView>(android.R.id.list)!!
        assertEquals(listOf("All Candidates"), (0 until sections.adapter.count).map {
            sections.adapter.getView(it, null, sections).findViewById<TextView>(android.R.id.text1)!!.text.toString() })

        // The toolbar's info control shows and opens the job's info
        stages.findViewById<ImageView>(R.id.job_info)!!.apply { assertTrue(isShown && drawable != null) }.performClick()
        assertEquals(JobInfoActivity::class.java.name, shadowOf(stages).nextStartedActivityForResult.intent.component!!.className)

        tapRow(stages.recyclerView, stages.stageAdapter.stages.indexOfFirst { it.name == "Technical Interview" })
        val opened = shadowOf(stages).nextStartedActivityForResult
        assertEquals(CandidatesListActivity::class.java.name, opened.intent.component!!.className)
        val candidates = Robolectric.buildActivity(CandidatesListActivity::class.java, opened.intent).setup().get()
        AtsGraph.awaitMain { candidates.paginator.items.map { it.name }.takeIf { it == listOf("Carl Candidate") } }
        assertTrue(candidates.findViewById<ImageView>(R.id.sort_dropdown)!!.run { isShown && drawable != null })

        tapRow(candidates.recyclerView, 0)
        // Carl is in no other job, so his row shows no "in other jobs" marker
        assertTrue(!candidates.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.multi_job)!!.isShown)
        // and his score ("4") reads on his row (4.5:1)
        val score = candidates.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.state_text)!!
        assertTrue(score.text.toString() == "4" && ColorUtils.calculateContrast(score.currentTextColor, behind(score)) >= 4.5)
        val profile = shadowOf(candidates).nextStartedActivityForResult
        assertEquals(CandidateDetailActivity::class.java.name, profile.intent.component!!.className)
        assertEquals("1", CandidateDetailArgs.fromIntent(profile.intent).applicantId)
    }
}

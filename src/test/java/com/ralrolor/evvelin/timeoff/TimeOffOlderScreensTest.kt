/*
 * Signs in through StartHarness, opens the time-off history for user 3 and waits for its list to
 * fill. It then taps the first row and checks that the activity started for a result is
 * MyTimeOffActivity carrying the domain. Finally it builds that activity from the captured intent
 * and reads the request's details off its views.
 */
package com.ralrolor.evvelin.timeoff

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.start.StartHarness
import com.ralrolor.evvelin.timeoff.activity.MyTimeOffActivity
import com.ralrolor.evvelin.timeoff.activity.TimeOffHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The older time-off history: the screen lists the signed-in user's requests from the stand-in server, and a tap opens
 * one in MyTimeOffActivity as the history fragment starts it.
 */
@RunWith(RobolectricTestRunner::class)
class TimeOffOlderScreensTest {

    /**
     * Walks the view tree depth-first and collects each shown TextView's text in layout order;
     * hidden labels are left out, so a row is matched only on what a user would see.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else if (this is TextView && isShown) listOf(text.toString()) else emptyList()

    @Test
    fun historyOpensARequestInMyTimeOff() {
        val app = StartHarness.reset()
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3")
        val intent = Intent(app, TimeOffHistoryActivity::class.java).putExtra("user_Id", "3").putExtra("domain_name", "acme.test")
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // and has a view to search.
        val history = Robolectric.buildActivity(TimeOffHistoryActivity::class.java, intent).setup().get()
        // single() fails unless exactly one fragment is hosted; requireView() throws if that
        // fragment has no view yet.
        val list = history.supportFragmentManager.fragments.single().requireView()
            .findViewById<RecyclerView>(R.id.time_off_history_container)!!
        // Rows arrive asynchronously, so the main looper is idled in 50 ms slices until the list
        // has at least one child.
        StartHarness.await("the history rows") { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); list.childCount > 0 }
        // The row's texts are the failure message, so a mismatch prints what the row actually
        // showed.
        assertTrue(list.getChildAt(0).texts().toString(), list.getChildAt(0).texts().contains("03 Mar - 05 Mar"))

        list.getChildAt(0).performClick()
        // The tap starts the details screen for a result; the harness takes that started intent
        // from the history activity.
        val started = StartHarness.nextForResult(history)
        assertEquals(MyTimeOffActivity::class.java.name, StartHarness.target(started.intent))
        assertEquals("acme.test", started.intent.getStringExtra("domain_name"))
        val details = Robolectric.buildActivity(MyTimeOffActivity::class.java, started.intent).setup().get()
        // 03 Mar to 05 Mar counted inclusively is 3, 4 and 5, hence "3 days".
        assertEquals("3 days - Annual Leave", StartHarness.shown(details, R.id.leave_type))
        assertEquals("Family visit", StartHarness.shown(details, R.id.requester_comment))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.time_off_end_date)!!.visibility)
    }
}

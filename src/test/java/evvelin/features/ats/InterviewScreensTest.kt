package evvelin.features.ats

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ralrolor.evvelin.application.EvveLin
import com.ralrolor.evvelin.start.StartHarness
import evvelin.features.ats.domain.usecase.GetInterviewUseCase
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.ViewInterviewActionContract
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.ViewInterviewActionContractData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity.ViewInterviewActionActivity
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.domain.core.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * R12 as the interview screen starts it: ViewInterviewActionActivity through ViewInterviewActionContract, signed in
 * as Mark (StartHarness), its view model made by the app's Hilt component, answered by the stand-in server
 * (interview 1: Carl, scheduled).
 */
@RunWith(RobolectricTestRunner::class)
class InterviewScreensTest {
    private lateinit var app: EvveLin

    @Before
    fun signIn() {
        app = StartHarness.reset()
        StartHarness.logIn("mark.manager@acme.test", "Secret#2")
    }

    private fun interviewStatus(): Interview.Status {
        val g = AtsGraph("mark.manager@acme.test", "Secret#2")
        val result = runBlocking { GetInterviewUseCase(g.io, g.interviews)(GetInterviewUseCase.GetInterviewUseCaseParams("1")) }
        return (result as Result.Success).data.statusEnum
    }

    // R12: a picked reason fills the comment; save cancels the interview and hands the action and reason back; an
    // emptied comment is refused first
    @Test
    fun cancelWithAPickedReason() {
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

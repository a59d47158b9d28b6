/*
 * Each test builds the reject view model over use cases that share one AtsGraph, with its
 * arguments passed through a SavedStateHandle. The helpers idle the main looper until the view
 * state or event appears. applicant() reads the profile back through GetCandidateProfileUseCase to
 * check what the server stored.
 */
package evvelin.features.ats

import androidx.lifecycle.SavedStateHandle
import evvelin.features.ats.domain.usecase.GetCandidateProfileUseCase
import evvelin.features.ats.domain.usecase.GetCandidateRejectReasonUseCase
import evvelin.features.ats.domain.usecase.RejectCandidateUseCase
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateViewState
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel.ToastEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The interview's reject screen: CandidateRejectViewModel over the app's use cases and InterviewRepository,
 * answered by the stand-in server (applicant 1 = Carl, lead 1; reasons 1 "Not enough experience", 2 "Salary expectations").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CandidateRejectJobTest {

    @Before
    fun reset() {
        StandIn.reset()
    }

    private val g by lazy { AtsGraph("rita.recruiter@acme.test", "Secret#5") }

    /**
     * Builds a fresh view model on each call, so a second screen loads its reasons again.
     */
    private fun screen() = CandidateRejectViewModel(
        GetCandidateRejectReasonUseCase(g.io, g.interviews),
        RejectCandidateUseCase(g.io, g.interviews),
        SavedStateHandle(mapOf(RejectCandidateArgs.KEY_ARGS to RejectCandidateArgs("1", "1")))
    )

    /**
     * as? yields null for any state other than Data, so awaitMain keeps idling until the reasons
     * have loaded.
     */
    private fun reasonsShown(vm: CandidateRejectViewModel) = AtsGraph.awaitMain { vm.viewState.value as? RejectCandidateViewState.Data }

    /**
     * The cast to Success fails the test with a ClassCastException if the profile call returns any
     * other result.
     */
    private fun applicant(): Applicant =
        runBlocking { (GetCandidateProfileUseCase(g.io, g.interviews)(GetCandidateProfileUseCase.GetCandidateProfileUseCaseParams("1")) as evvelin.libraries.common.business.domain.core.Result.Success).data }

    // The reasons load with none chosen; the chosen reason is sent and the screen closes with its label
    @Test
    fun rejectWithAChosenReason() {
        val vm = screen()
        val shown = reasonsShown(vm)
        // -1 means no reason is chosen yet.
        assertEquals(-1, shown.reasonSelectedIndex)
        // single() fails if no reason or more than one reason carries this label.
        vm.selectRejectReason(shown.rejectReasonResponse.rejectReasons.single { it.label == "Salary expectations" })
        // The selection lands asynchronously; waiting for a non-negative index keeps
        // rejectCandidate from running before it.
        AtsGraph.awaitMain { (vm.viewState.value as RejectCandidateViewState.Data).reasonSelectedIndex.takeIf { it >= 0 } }
        vm.rejectCandidate("Budget is lower")
        assertEquals(CandidateRejectViewModel.Event.FinishAndClose("Salary expectations"), AtsGraph.awaitMain { vm.event.value })

        val carl = applicant()
        assertEquals(Applicant.Status.REJECTED, carl.getStatusEnum())
        // The stored reason id is 2, matching "Salary expectations" in the server's reasons.
        assertEquals(2L, carl.rejectReasonId)
    }

    // Rules: nothing is sent without a reason; a candidate already rejected gets the server error, not a close
    @Test
    fun noReasonOrAlreadyRejectedDoesNotClose() {
        val vm = screen()
        reasonsShown(vm)
        vm.rejectCandidate("No reason")
        assertEquals(ToastEvent.ShowRegularToastId(R.string.reject_reason_not_selected), AtsGraph.awaitMain { vm.baseToastEvent.value })
        // The status stays OPEN, showing that nothing reached the server.
        assertEquals(Applicant.Status.OPEN, applicant().getStatusEnum())

        // Rejects the candidate directly, bypassing the screen and ignoring the result, so the
        // next screen's attempt is a second rejection.
        runBlocking { RejectCandidateUseCase(g.io, g.interviews)(RejectCandidateUseCase.RejectCandidateUseCaseParams("1", "1", "1", "")) }
        val again = screen()
        again.selectRejectReason(reasonsShown(again).rejectReasonResponse.rejectReasons[0])
        AtsGraph.awaitMain { (again.viewState.value as RejectCandidateViewState.Data).reasonSelectedIndex.takeIf { it >= 0 } }
        again.rejectCandidate("twice")
        // The server's refusal surfaces as an error toast with the common server_error string.
        assertEquals(ToastEvent.ShowErrorToastId(evvelin.libraries.common.ui.R.string.server_error), AtsGraph.awaitMain { again.baseToastEvent.value })
        // No FinishAndClose event is emitted, so the screen stays open.
        assertEquals(null, again.event.value)
    }
}

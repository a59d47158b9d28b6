package evvelin.features.ats

import androidx.lifecycle.SavedStateHandle
import evvelin.features.ats.domain.usecase.CancelInterviewUseCase
import evvelin.features.ats.domain.usecase.ChangeApplicantStageUseCase
import evvelin.features.ats.domain.usecase.GetCandidateProfileJobStagesUseCase
import evvelin.features.ats.domain.usecase.GetInterviewUseCase
import evvelin.features.ats.domain.usecase.MarkCandidateAsNoShowUseCase
import evvelin.features.ats.domain.usecase.SendReminderUseCase
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.domain.core.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Interview jobs through the app's use cases, InterviewRepository and the Evvelin natives, and the cancel / no-show
 * screen's view model, answered by the stand-in server (the screens themselves: InterviewScreensTest) (interview 1: Carl, applicant 1,
 * "Technical Interview", 2026-09-16 10:00Z for 60 min in room 1, panel Mark and Eve).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterviewJobsTest {

    @Before
    fun reset() {
        StandIn.reset()
    }

    private fun mark() = AtsGraph("mark.manager@acme.test", "Secret#2")

    private fun <T> Result<T>.ok(): T = when (this) {
        is Result.Success -> data
        is Result.Error -> throw AssertionError("use case failed", exception)
    }

    private fun interview(g: AtsGraph) = runBlocking { GetInterviewUseCase(g.io, g.interviews)(GetInterviewUseCase.GetInterviewUseCaseParams("1")).ok() }

    // The kit's advance and reminder (offered on screen for completed and feedback-due interviews): the candidate
    // advances to a stage of the dropdown, and a reminder goes out
    @Test
    fun interviewKitLoadsAndTheCandidateAdvances() = runBlocking {
        val g = mark()
        val iv = interview(g)
        assertEquals(Interview.Status.SCHEDULED, iv.statusEnum)
        assertEquals(ZonedDateTime.of(2026, 9, 16, 10, 0, 0, 0, ZoneOffset.UTC).toInstant(), iv.scheduleTimeZonedDateTime.toInstant())
        assertEquals("Carl", iv.applicant!!.lead.firstName)

        val stages = GetCandidateProfileJobStagesUseCase(g.io, g.interviews)(GetCandidateProfileJobStagesUseCase.GetCandidateProfileJobStagesUseCaseParams("1")).ok()
        val offer = stages.single { it.name == "Offer" }
        ChangeApplicantStageUseCase(g.io, g.interviews)(ChangeApplicantStageUseCase.ChangeApplicantStageUseCaseParams("1", offer.id)).ok()
        assertEquals(offer.id, interview(g).applicant!!.stageId)

        SendReminderUseCase(g.io, g.interviews)(SendReminderUseCase.SendReminderUseCaseParam("1")).ok()
    }

    private fun actionScreen(g: AtsGraph, action: ViewInterviewAction) = ViewInterviewActionViewModel(
        SavedStateHandle(mapOf(ViewInterviewActionArgs.KEY_ARGS to ViewInterviewActionArgs("Carl Candidate", "1", "1", action))),
        MarkCandidateAsNoShowUseCase(g.io, g.interviews),
        CancelInterviewUseCase(g.io, g.interviews)
    )

    // Cancelling with a reason finishes the screen with that reason and the interview reads as cancelled
    @Test
    fun cancelInterviewWithAReason() {
        val g = mark()
        val vm = actionScreen(g, ViewInterviewAction.CANCEL_INTERVIEW)
        vm.cancelInterview("Panel unavailable")
        assertEquals(
            ViewInterviewActionViewModel.Event.FinishAndSetResult(ViewInterviewAction.CANCEL_INTERVIEW, "Panel unavailable"),
            AtsGraph.awaitMain { vm.event.value }
        )
        val iv = interview(g)
        assertEquals(Interview.Status.CANCELLED, iv.statusEnum)
        assertEquals("Panel unavailable", iv.cancelReason)
    }

    // Error path: an unknown interview gives the server's not-found message as a toast and no result
    @Test
    fun cancellingAnUnknownInterviewShowsNotFound() {
        val g = mark()
        val vm = ViewInterviewActionViewModel(
            SavedStateHandle(mapOf(ViewInterviewActionArgs.KEY_ARGS to ViewInterviewActionArgs("Carl Candidate", "99", "1", ViewInterviewAction.CANCEL_INTERVIEW))),
            MarkCandidateAsNoShowUseCase(g.io, g.interviews),
            CancelInterviewUseCase(g.io, g.interviews)
        )
        vm.cancelInterview("x")
        assertEquals(
            evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel.ToastEvent.ShowErrorToastId(evvelin.libraries.common.ui.R.string.resource_not_found),
            AtsGraph.awaitMain { vm.baseToastEvent.value }
        )
        assertEquals(null, vm.event.value)
        assertFalse(interview(g).statusEnum == Interview.Status.CANCELLED)
    }
}

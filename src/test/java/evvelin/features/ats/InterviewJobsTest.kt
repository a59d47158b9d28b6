package evvelin.features.ats

import androidx.lifecycle.SavedStateHandle
import evvelin.features.ats.domain.usecase.CancelInterviewUseCase
import evvelin.features.ats.domain.usecase.ChangeApplicantStageUseCase
import evvelin.features.ats.domain.usecase.GetCalenderEventUseCase
import evvelin.features.ats.domain.usecase.GetCandidateProfileJobStagesUseCase
import evvelin.features.ats.domain.usecase.GetInterviewFeedbackFormUseCase
import evvelin.features.ats.domain.usecase.GetInterviewUseCase
import evvelin.features.ats.domain.usecase.GetRoomsMeetingAvailabilityUseCase
import evvelin.features.ats.domain.usecase.MarkCandidateAsNoShowUseCase
import evvelin.features.ats.domain.usecase.SaveInterviewNotesUseCase
import evvelin.features.ats.domain.usecase.SaveInterviewUseCase
import evvelin.features.ats.domain.usecase.SendReminderUseCase
import evvelin.features.ats.domain.usecase.SubmitInterviewFeedbackUseCase
import evvelin.features.ats.domain.usecase.UndoCandidateAsNoShowUseCase
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewActionViewModel
import evvelin.libraries.common.business.data.core.RemoteDataStoreException
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.domain.core.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Interview jobs R9–R12 through the app's use cases, InterviewRepository and the Evvelin natives, and the
 * cancel / no-show screen's view model, answered by the stand-in server (interview 1: Carl, applicant 1,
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

    // R9: the interview kit loads, the candidate advances to a stage of the dropdown, and a reminder goes out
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

    // R10: a draft keeps the answers and can be redone; submitting needs a decision and happens only once
    @Test
    fun feedbackDraftThenSubmitOnceWithADecision() = runBlocking {
        val g = mark()
        val form = GetInterviewFeedbackFormUseCase(g.io, g.interviews)(GetInterviewFeedbackFormUseCase.Param("1", "1")).ok()
        assertEquals(listOf("Problem solving", "Communication"), form.questions!!.map { it.label })
        val submit = SubmitInterviewFeedbackUseCase(g.io, g.interviews)
        fun param(status: InterviewFeedback.Status, decision: String?) =
            SubmitInterviewFeedbackUseCase.Param("1", status, "Solid", "Ask about scaling", decision, mapOf("problem_solving" to "4"))

        val draft = submit(param(InterviewFeedback.Status.DRAFT, null)).ok()
        assertEquals(InterviewFeedback.Status.DRAFT, draft.statusEnum)
        assertEquals("4", draft.customFieldAttributes["problem_solving"])

        assertTrue(submit(param(InterviewFeedback.Status.SUBMITTED, null)) is Result.Error)
        val sent = submit(param(InterviewFeedback.Status.SUBMITTED, "2")).ok()
        assertEquals(InterviewFeedback.Status.SUBMITTED, sent.statusEnum)
        assertEquals(InterviewFeedback.Decision.HIRE, sent.decisionEnum)
        assertEquals(draft.id, sent.id)
        assertTrue(submit(param(InterviewFeedback.Status.SUBMITTED, "1")) is Result.Error)

        SaveInterviewNotesUseCase(g.io, g.interviews)(SaveInterviewNotesUseCase.Param("1", "Strong on APIs")).ok()
        assertEquals("Strong on APIs", interview(g).roughNotes)
    }

    // R11: rescheduling sends the time as a UTC instant, the new room and panel; rooms and calendars follow the move
    @Test
    fun rescheduleMovesTimeRoomAndPanel() = runBlocking {
        val g = mark()
        val rooms = GetRoomsMeetingAvailabilityUseCase(g.io, g.interviews)
        val at = ZonedDateTime.of(2026, 9, 16, 15, 30, 0, 0, ZoneOffset.ofHoursMinutes(5, 30)) // 10:00Z
        suspend fun busy(time: ZonedDateTime) = rooms(GetRoomsMeetingAvailabilityUseCase.GetRoomsMeetingAvailabilityUseCaseParams("1", time, time.plusHours(1)))
            .ok().associate { it.name to it.busy }
        assertEquals(mapOf("Blue Room" to true, "Green Room" to false), busy(at))

        val moved = at.plusDays(1)
        SaveInterviewUseCase(g.io, g.interviews)(
            SaveInterviewUseCase.SaveInterviewUseCaseParams("1", "1", moved, "Green Room", "2", "3", "1", "1", "2,4", "", "45", "<p>See you</p>", "Interview", "1")
        ).ok()
        val iv = interview(g)
        assertEquals(moved.toInstant(), iv.scheduleTimeZonedDateTime.toInstant())
        assertEquals(45L, iv.duration)
        assertEquals(mapOf("Blue Room" to false, "Green Room" to false), busy(at))
        assertEquals(mapOf("Blue Room" to false, "Green Room" to true), busy(moved))

        val events = GetCalenderEventUseCase(g.io, g.interviews)
        suspend fun eventsOf(user: String) = events(GetCalenderEventUseCase.GetCalenderEventUseCaseParams(user, LocalDate.of(2026, 9, 1), LocalDate.of(2026, 9, 30))).ok().events
        assertEquals(moved.plusMinutes(45).toInstant(), eventsOf("4").single().getEndTimeZonedDateTime().toInstant())
        assertTrue(eventsOf("3").isEmpty())
    }

    private fun actionScreen(g: AtsGraph, action: ViewInterviewAction) = ViewInterviewActionViewModel(
        SavedStateHandle(mapOf(ViewInterviewActionArgs.KEY_ARGS to ViewInterviewActionArgs("Carl Candidate", "1", "1", action))),
        MarkCandidateAsNoShowUseCase(g.io, g.interviews),
        CancelInterviewUseCase(g.io, g.interviews)
    )

    // R12: cancelling with a reason finishes the screen with that reason and the interview reads as cancelled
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

    // R12 + R9: marking a no-show records the comment; undo puts the interview back to scheduled
    @Test
    fun markNoShowThenUndo() {
        val g = mark()
        val vm = actionScreen(g, ViewInterviewAction.MARK_AS_NO_SHOW)
        vm.markAsNoShow("Did not join")
        assertEquals(
            ViewInterviewActionViewModel.Event.FinishAndSetResult(ViewInterviewAction.MARK_AS_NO_SHOW, "Did not join"),
            AtsGraph.awaitMain { vm.event.value }
        )
        val noShow = interview(g)
        assertEquals(Interview.Status.NO_SHOW, noShow.statusEnum)
        assertEquals("Did not join", noShow.noShowComment)

        runBlocking { UndoCandidateAsNoShowUseCase(g.io, g.interviews)(UndoCandidateAsNoShowUseCase.UndoCandidateAsNoShowUseCaseParams("1")).ok() }
        assertEquals(Interview.Status.SCHEDULED, interview(g).statusEnum)
    }

    // R12 error path: an unknown interview gives the server's not-found message as a toast and no result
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

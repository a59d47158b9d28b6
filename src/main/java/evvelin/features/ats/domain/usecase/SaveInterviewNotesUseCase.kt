/*
 * Saves notes for an interview and returns the String that InterviewRepository.saveInterviewNotes
 * gives back, with Param carrying the id and the notes.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SaveInterviewNotesUseCase constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<SaveInterviewNotesUseCase.Param, String>(dispatcher) {
    data class Param(val interviewID: String, val notes: String)

    override suspend fun execute(param: Param): String {
        /**
         * interviewId is named and notes is passed by position after it. Kotlin allows this
         * because the named argument sits in its own position.
         */
        return interviewRepository.saveInterviewNotes(interviewId = param.interviewID, param.notes)
    }
}

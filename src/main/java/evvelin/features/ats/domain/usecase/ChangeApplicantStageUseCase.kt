/*
 * Moves an applicant to another stage by handing the applicant id and the stage id unchanged to
 * InterviewRepository. The UseCase base receives the IO-qualified dispatcher, and this class keeps
 * no state of its own.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ChangeApplicantStageUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<ChangeApplicantStageUseCase.ChangeApplicantStageUseCaseParams, Unit>(dispatcher) {
    /**
     * Named arguments keep the two string ids from being swapped by position. Failures from the
     * repository are not caught here.
     */
    override suspend fun execute(params: ChangeApplicantStageUseCaseParams) {

        return interviewRepository.changeApplicantStage(
            applicantId = params.applicantId,
            stageId = params.stageId
        )
    }

    /**
     * Holds the two string ids; neither is checked for being empty.
     */
    data class ChangeApplicantStageUseCaseParams(
        val applicantId: String,
        val stageId: String
    )
}

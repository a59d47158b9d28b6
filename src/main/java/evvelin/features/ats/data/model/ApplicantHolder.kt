/*
 * Groups one applicant with their profile, applications, forms, stage data, dropdown stages and
 * action options into a single immutable value.
 */
package evvelin.features.ats.data.model

import evvelin.libraries.common.business.data.model.common.Form
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.JobStage

/**
 * As a data class, equals and hashCode compare all nine properties, including each list element by
 * element.
 */
data class ApplicantHolder(
  val applicant: Applicant,
  val candidateProfile: CandidateProfile,
  val appliedFor: List<AppliedFor>,
  val applicantForm: List<Form>,
  val candidateActionOptions: List<CandidateActionOption>,
  val candidateActionType: Int,
  val stageInfo: StageInfo,
  val dropdownStages: List<JobStage>,
  val moreOptions: List<CandidateActionOption>
)

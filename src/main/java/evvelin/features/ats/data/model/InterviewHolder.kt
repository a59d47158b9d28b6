/*
 * Wraps a single Interview in one holder object.
 */
package evvelin.features.ats.data.model

import evvelin.libraries.common.business.data.model.recruit.Interview

data class InterviewHolder (
    val interview: Interview
)

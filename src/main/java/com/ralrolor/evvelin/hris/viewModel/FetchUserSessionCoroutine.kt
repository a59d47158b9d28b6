/*
 * Refetches one user from the server and posts an UpdatedUserDocuments event carrying the
 * attachment of that user's document for one field. The fetched user replaces the model's
 * currentUser first, because findDocumentsByFieldId reads it. When the fetch returns no User,
 * nothing is posted. The event's attachment is null when no document matches.
 */
package com.ralrolor.evvelin.hris.viewModel

import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel.ViewEvent.UpdatedUserDocuments
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.User

class FetchUserSessionCoroutine(
    private val model: EmployeeSectionViewModel,
    private val userId: String,
    private val fieldId: Long
) {
    suspend fun run() {
        val userSession = model.sessionRepository.getSession() as SessionResponse.Session
        val user =
            model.employeeRepository.fetchUser(userSession.account.fullDomain, userId) as? User
        if (user != null) {
            model.currentUser = user
            val documents = model.findDocumentsByFieldId(fieldId)
            val attachment = documents?.attachment
            model.viewEvents.postValue(UpdatedUserDocuments(fieldId, attachment))

        }
    }
}

/*
 * Handles each distinct user row from the database for the landing page by comparing the row's
 * manager id with the one remembered in the shared reportingToId holder. A changed, non-null
 * manager id is stored, and that manager is fetched from the server, with ReporteesCallback
 * receiving the user and the view model. Otherwise the page is rebuilt straight away through
 * applyResult.
 */
package evvelin.hris.listeners

import app.apimodel.EmployeeLandingPageUi
import app.data.entity.SessionState
import evvelin.libraries.common.business.data.model.common.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObserveUsersFromDbCoroutine(
    private val reportingToId: Ref.ObjectRef<String?>,
    private val viewModel: EmployeeViewModel,
    private val session: SessionState
) {
    suspend operator fun invoke(user: User) {
        // The holder starts null, so on the first row a user without a manager id goes to the
        // unchanged branch, and a user with a manager id triggers a fetch.
        if (user.reportingTo?.id != reportingToId.element) {
            val newId = user.reportingTo?.id
            reportingToId.element = newId
            if (newId != null) {
                // Fetch the details of the reporting_to user
                withContext(Dispatchers.IO) {
                    viewModel.repository.fetchUser(
                        ReporteesCallback(user, viewModel),
                        session.loginResponse.domain,
                        newId
                    )
                }
            } else {
                // With no manager id, the peers section is left empty.
                viewModel.applyResult(
                    EmployeeLandingPageUi(
                        me = listOf(user),
                        myManager = if (user.reportingTo != null) listOf(user.reportingTo) else emptyList(),
                        myDirectReports = user.reportees,
                        myPeers = emptyList()
                    )
                )
            }
        } else {
            val lastResult = viewModel.lastResult
            if (lastResult != null) {
                // Same manager: peers are kept from the last result, while me, manager and direct
                // reports take the new row.
                val updated = lastResult.copy(
                    me = listOf(user),
                    myManager = if (user.reportingTo != null) listOf(user.reportingTo) else emptyList(),
                    myDirectReports = user.reportees
                )
                viewModel.applyResult(updated)
            } else {
                viewModel.applyResult(
                    EmployeeLandingPageUi(
                        me = listOf(user),
                        myManager = if (user.reportingTo != null) listOf(user.reportingTo) else emptyList(),
                        myDirectReports = user.reportees,
                        myPeers = emptyList()
                    )
                )
            }
        }
    }
}

/*
 * Receives the result of a reportees request for a known user and turns it into landing-page data.
 * It declares User as the result class and ErrorResponse as the error class, and builds no request
 * Data. On success it hands the view model an EmployeeLandingPageUi. Otherwise it posts the error
 * body to errorLiveData.
 */
package evvelin.hris.listeners

import app.api.dispatch.ApiCallback
import app.apimodel.EmployeeLandingPageUi
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import androidx.work.Data

class ReporteesCallback(
    private val user: User,
    private val viewModel: EmployeeViewModel,
) : ApiCallback<User, ErrorResponse> {

    override fun getResultClass() = User::class.java

    override fun getErrorClass() = ErrorResponse::class.java

    override fun buildRequest(): Data? = null

    override fun onResult(
        isSuccess: Boolean,
        success: User?,
        ignored: ErrorResponse?,
    ) {
        if (isSuccess && success != null) {
            // Drops the user from the fetched reportees, so a list [A, user, B] becomes [A, B].
            val listOfReportees = success.reportees.filter { it.id != user.id }
            val data = EmployeeLandingPageUi(
                listOf(user),
                user.reportingTo?.let { listOf(it) } ?: emptyList(),
                user.reportees,
                listOfReportees
            )
            viewModel.applyResult(data)
        } else {
            // A failure with no error body, or a success with a null body, posts null.
            viewModel.errorLiveData.postValue(ignored)
        }
    }
}

/*
 * Deletes one employee document through the view model's use case and reports the outcome in
 * mutableBundleData. The value is Idle while the call runs, then ViewData carrying documentId on
 * success, or ViewError flagging whether the failure was a network error. All three ids are sent
 * to the use case as strings.
 */
package app.viewmodel

import app.apimodel.ViewState
import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel
import evvelin.features.hris.domain.usecase.DeleteEmployeeDocumentUserCaseParam
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError

internal class EmployeeSectionDeleteDocumentCoroutine(
    private val viewModel: EmployeeSectionViewModel,
    private val employeeId: Long,
    private val documentId: Long,
    private val fileId: Long
) {
    suspend operator fun invoke() {
        // Reset to Idle first so observers drop any earlier result before the deletion finishes.
        viewModel.mutableBundleData.setValue(ViewState.Idle)
        when (
            val result = viewModel
                .deleteDocumentUseCase(
                    DeleteEmployeeDocumentUserCaseParam(
                        employeeId.toString(),
                        documentId.toString(),
                        fileId.toString()
                    )
                )
        ) {
            is Result.Success -> {
                viewModel.mutableBundleData.setValue(
                    ViewState.ViewData(documentId)
                )
            }
            is Result.Error -> viewModel.mutableBundleData.setValue(
                ViewState.ViewError(
                    result.exception.isNetworkError()
                )
            )
        }
    }
}

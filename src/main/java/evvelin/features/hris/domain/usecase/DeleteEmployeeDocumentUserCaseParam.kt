/*
 * Groups the three identifiers needed to delete one employee document.
 */
package evvelin.features.hris.domain.usecase

data class DeleteEmployeeDocumentUserCaseParam(
    val category: String,
    val fieldId: String,
    val id: String,
)

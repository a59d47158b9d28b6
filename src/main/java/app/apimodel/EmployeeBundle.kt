/*
 * Bundles a nullable session, the user being viewed, an employee form payload and a nullable list
 * of field groups into one value.
 */
package app.apimodel

import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.User

data class EmployeeBundle(
    val session: SessionResponse.Session?,
    val toViewUserEntity: User,
    val employeeFormModel: EmployeeFormPayload,
    val fieldGroup: List<FieldGroup>?
)

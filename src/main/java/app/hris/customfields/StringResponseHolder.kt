/*
 * Writes both success and error responses into one shared reference, so the last callback to run
 * decides the stored value.
 */
package app.hris.customfields

import evvelin.APIResponse
import kotlin.jvm.internal.Ref

class StringResponseHolder(val target: Ref.ObjectRef<String>) : APIResponse {
    override fun onErrorResponse(errorResponse: String) {
        target.element = errorResponse
    }

    override fun onSuccessResponse(successResponse: String) {
        target.element = successResponse
    }
}

/*
 * Stores whichever string arrives, success or error, in the same reference, so the stored value
 * alone does not show which callback ran.
 */
package app.hris.customfields

import evvelin.APIResponse
import kotlin.jvm.internal.Ref

class StringResponseCapture(val target: Ref.ObjectRef<String>) : APIResponse {
    override fun onErrorResponse(errorResponse: String) {
        target.element = errorResponse
    }

    override fun onSuccessResponse(successResponse: String) {
        target.element = successResponse
    }
}

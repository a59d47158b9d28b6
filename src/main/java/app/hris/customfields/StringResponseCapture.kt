package app.hris.customfields

import evvelin.APIResponse
import ym.z_2

/**
 * Both callbacks write one target; afterwards the value cannot tell success from error.
 */
class StringResponseCapture(val target: z_2<String?>) : APIResponse {
    override fun onErrorResponse(errorResponse: String) {
        target.g = errorResponse
    }

    override fun onSuccessResponse(successResponse: String) {
        target.g = successResponse
    }
}

package app.hris.customfields

import evvelin.APIResponse
import ym.z_2

/**
 * Success and error text both go to the same target, so the stored value alone cannot show which
 * arrived.
 */
class StringResponseHolder(val target: z_2<String?>) : APIResponse {
    override fun onErrorResponse(errorResponse: String) {
        target.g = errorResponse
    }

    override fun onSuccessResponse(successResponse: String) {
        target.g = successResponse
    }
}

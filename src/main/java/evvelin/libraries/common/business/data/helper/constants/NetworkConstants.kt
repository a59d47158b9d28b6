/*
 * Holds error codes as String constants, so callers compare them with string codes; the first four
 * are HTTP statuses.
 */
package evvelin.libraries.common.business.data.helper.constants

object NetworkConstants {
    const val HTTP_FORBIDDEN = "403"
    const val HTTP_NOT_FOUND = "404"
    const val HTTP_UNPROCESSABLE_ENTITY = "422"
    const val HTTP_UNAUTHORISED = "401"
    const val INVALID_DOMAIN = "30007"
    const val NETWORK_ERROR = "10001"
    const val SOME_THING_WENT_WRONG = "10003"
}

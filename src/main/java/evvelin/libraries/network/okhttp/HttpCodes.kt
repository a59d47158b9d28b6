/*
 * Named HTTP status codes for comparing against response codes; 204 marks success with an empty
 * body.
 */
package evvelin.libraries.network.okhttp

object HttpCodes {
    const val OK = 200
    const val OK_NO_CONTENT = 204
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val FORBIDDEN = 403
    const val NOT_FOUND = 404
    const val PRECONDITION_FAILED = 412
    const val UNPROCESSABLE_ENTITY = 422
    const val INTERNAL_SERVER_ERROR = 500
    const val SERVICE_UNAVAILABLE = 503
}

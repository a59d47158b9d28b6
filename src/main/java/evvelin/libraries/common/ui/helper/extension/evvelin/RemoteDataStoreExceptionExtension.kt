/*
 * Maps a remote data store failure's error code to a user-facing string resource, falling back to
 * a generic server error.
 */
package evvelin.libraries.common.ui.helper.extension.evvelin

import evvelin.libraries.common.business.data.core.RemoteDataStoreException
import evvelin.libraries.common.business.data.helper.constants.NetworkConstants
import evvelin.libraries.common.ui.R

val RemoteDataStoreException.apiErrorMessageRes: Int
  get() {
  // A missing errorResponse gives a null code, which matches no branch and yields server_error.
  return when (errorResponse?.ErrorCode) {
    NetworkConstants.NETWORK_ERROR -> R.string.no_network_message
    NetworkConstants.HTTP_FORBIDDEN -> R.string.access_denied_message
    NetworkConstants.HTTP_UNAUTHORISED -> R.string.access_denied_message
    NetworkConstants.HTTP_NOT_FOUND -> R.string.resource_not_found
    else -> R.string.server_error
  }
}

/*
 * Maps an exception to a user message shown with the error snackbar style. If a network error is
 * found in its cause chain, the message is the no-network text; otherwise it is a generic retry
 * text.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import evvelin.libraries.common.business.data.core.RemoteDataStoreException
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.model.UserMessage

fun Exception.getUserMessage():UserMessage{
    val message = if(isNetworkError()) R.string.no_network_message else R.string.something_went_wrong_please_try_again
    return UserMessage.MessageResource(message, SnackBarStyle.ERROR)
}

fun Exception.isNetworkError(): Boolean {
    // The first RemoteDataStoreException found in the chain decides through its isNetworkError
    // result. Only when there is none is a Retrofit NetworkException searched for.
    return if(this.isCausedBy(RemoteDataStoreException::class.java)){
        this.getCausedByOfType(RemoteDataStoreException::class.java)?.isNetworkError() == true
    } else {
        this.isCausedBy(RetrofitRemoteDataStoreException.NetworkException::class.java)
    }
}

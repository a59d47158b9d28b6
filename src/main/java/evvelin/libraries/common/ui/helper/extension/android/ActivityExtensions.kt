/*
 * Shows an error snackbar whose text depends on connectivity: with a network it shows the caller's
 * message or a generic fallback, and without one it shows a no-internet message.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil

fun Context.getErrorMessage(view: View, errorMessage: String?) {
    // When offline, the supplied errorMessage is ignored.
    val message = if (isNetworkAvailable()) {
        errorMessage ?: getString(R.string.something_went_wrong)
    } else {
        getString(R.string.no_internet_connection)
    }
    SnackBarUtil.showSnackBar(view, message, SnackBarStyle.ERROR)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    // A null active network counts as offline.
    return activeNetwork != null && activeNetwork.isConnected
}

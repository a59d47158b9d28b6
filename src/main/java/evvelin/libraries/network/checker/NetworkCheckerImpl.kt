/*
 * Answers the network-availability question by querying the platform ConnectivityManager, fetched
 * once at construction. It uses the capabilities API on API 23 and above and the older NetworkInfo
 * API below it.
 */
package evvelin.libraries.network.checker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import javax.inject.Inject

class NetworkCheckerImpl @Inject constructor(context: Context) : NetworkChecker {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun checkNetworkState(): Boolean {
        // On API 23+, a missing active network or missing capabilities counts as offline.
        // Otherwise the INTERNET capability decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
        // Pre-23 path: a null active network info also yields false.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    override fun isNetworkAvailable(): Boolean {
        return checkNetworkState()
    }
}

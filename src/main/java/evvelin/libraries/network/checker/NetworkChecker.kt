/*
 * Contract for asking whether the device currently has usable network access.
 */
package evvelin.libraries.network.checker

interface NetworkChecker {

    fun isNetworkAvailable(): Boolean
}

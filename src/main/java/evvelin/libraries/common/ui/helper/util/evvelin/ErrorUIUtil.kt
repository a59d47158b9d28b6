/*
 * Maps a network-error flag to string resource IDs for error titles and subtitles. False selects
 * the unknown-error strings.
 */
package evvelin.libraries.common.ui.helper.util.evvelin

import evvelin.libraries.common.ui.R

object ErrorUIUtil {
    fun getErrorSubTitle(isNetworkError: Boolean): Int {
        return if (isNetworkError) R.string.network_error_subtitle
        else R.string.unknown_error_subtitle
    }

    fun getErrorTitle(isNetworkError: Boolean): Int {
        return if (isNetworkError) R.string.network_error_title
        else R.string.unknown_error_title
    }
}

/*
 * Picks the tint or layout SnackBarUtil uses for a snackbar.
 */
package evvelin.libraries.common.ui.helper.util.android

enum class SnackBarStyle {
    REGULAR, SUCCESS, ERROR
}

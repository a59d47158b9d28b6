/*
 * Callbacks by which the overflow balance dialog reports the user's choice.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.overflowbalanceconfirmation

interface OverflowBalanceConfirmationListener {
    fun onUserDeclined()
    fun onUserConfirmed()
}

/*
 * Single-method callback for requesting a switch to the team time-off tab.
 */
package evvelin.features.home.ui.home.model

interface HomeFragmentListener {
    fun navigateToTeamTimeOffTab()
}

/*
 * Holds an Int icon, a display name and a score string for one integration.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

data class IntegrationScore(val icon:Int, val name:String, val score:String)

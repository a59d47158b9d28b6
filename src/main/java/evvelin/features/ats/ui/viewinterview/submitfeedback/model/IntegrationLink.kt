/*
 * Holds an Int icon, a display name and a link for one integration.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

data class IntegrationLink(val icon:Int, val name:String, val link:String)

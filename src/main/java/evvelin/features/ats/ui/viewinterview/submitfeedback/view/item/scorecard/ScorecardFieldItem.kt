/*
 * Shared contract by which every scorecard row exposes its field name.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

interface ScorecardFieldItem {

    val fieldName: String
}

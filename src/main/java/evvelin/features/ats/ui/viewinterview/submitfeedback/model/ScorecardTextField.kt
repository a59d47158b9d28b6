/*
 * Immutable comment field for a scorecard: it holds optional error text, and resetErrors returns a
 * copy with that error cleared.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

data class ScorecardTextField(
    val text: String,
    val errorText: String? = null,
    val minCommentSize: Int,
) {
    fun resetErrors(): ScorecardTextField {
        return this.copy(errorText = null)
    }
}

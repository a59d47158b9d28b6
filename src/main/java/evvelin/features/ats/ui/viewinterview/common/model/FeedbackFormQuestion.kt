/*
 * Models an interview feedback form's questions as immutable values. A Section groups child
 * questions in a map keyed by string, and each other variant holds its own answer state, such as
 * text, a selected index or a set of selected indices, next to the shared name, label and focus
 * values. Every variant reports whether it has an error and whether it has been answered, and can
 * return a copy with its errors cleared. Section hands both the error check and the reset to its
 * children, so a call on a Section covers all questions nested under it.
 */
package evvelin.features.ats.ui.viewinterview.common.model

import evvelin.libraries.common.business.data.model.recruit.PickListValue

/**
 * Subclasses take their own private constructor properties and forward them here, so the shared
 * values are read through these base properties.
 */
sealed class FeedbackFormQuestion(
    val name: String,
    val sectionName: String, // name of the parent section
    val label: String,
    val instructions: String?,
    val isFocus: Boolean
) {
    /**
     * Each subclass decides what counts as answered, for example non-empty text or a non-null
     * selection.
     */
    abstract fun isAssessed(): Boolean
    /**
     * Returns a question with its error cleared and leaves this one unchanged; variants that have
     * no error state return themselves.
     */
    abstract fun resetErrors(): FeedbackFormQuestion
    abstract fun containsError(): Boolean

    /**
     * Passes an empty section name and a false focus flag to the base class.
     */
    data class Section(
        private val _name: String,
        private val _label: String,
        private val _instructions: String?,
        val fields: Map<String, FeedbackFormQuestion>
    ) : FeedbackFormQuestion(_name, "", _label, _instructions, false) {

        /**
         * True if any direct child reports an error, and a child Section checks its own children
         * the same way; an empty map gives false.
         */
        override fun containsError(): Boolean {
            return fields.any { it.value.containsError() }
        }

        /**
         * Always true, whatever its children hold.
         */
        override fun isAssessed(): Boolean = true

        /**
         * Keeps every key and replaces each child with its reset result, so nested sections are
         * cleared at any depth.
         */
        override fun resetErrors(): FeedbackFormQuestion = copy(
            fields = fields.mapValues { (_, question) ->
                question.resetErrors()
            }
        )
    }

    data class TextBox(
        private val _name: String,
        private val _sectionName: String,
        private val _label: String,
        private val _instructions: String?,
        private val _isFocus: Boolean,
        val text: String,
        val errorText: String? = null,
        val minCommentSize: Int
    ) : FeedbackFormQuestion(
        _name, _sectionName, _label, _instructions, _isFocus
    ) {
        /**
         * Any non-null errorText, even an empty string, counts as an error.
         */
        override fun containsError() = errorText != null

        /**
         * Any text counts as answered, including text made only of spaces.
         */
        override fun isAssessed() = text.isNotEmpty()

        override fun resetErrors(): FeedbackFormQuestion = copy(errorText = null)
    }

    data class SingleChoice(
        private val _name: String,
        private val _sectionName: String,
        private val _label: String,
        private val _instructions: String?,
        private val _isFocus: Boolean,
        val choices: List<PickListValue>,
        val selectedIndex: Int?
    ) : FeedbackFormQuestion(
        _name, _sectionName, _label, _instructions, _isFocus
    ) {
        override fun containsError() = false

        /**
         * Index 0 counts as a selection, because only null means nothing is chosen.
         */
        override fun isAssessed() = selectedIndex != null

        override fun resetErrors(): FeedbackFormQuestion = this
    }

    data class Rating(
        private val _name: String,
        private val _sectionName: String,
        private val _label: String,
        private val _instructions: String?,
        private val _isFocus: Boolean,
        val choices: List<PickListValue>,
        val selectedIndex: Int?
    ) : FeedbackFormQuestion(
        _name, _sectionName, _label, _instructions, _isFocus
    ) {
        override fun containsError() = false

        override fun isAssessed() = selectedIndex != null

        override fun resetErrors(): FeedbackFormQuestion = this
    }

    data class RatingWithComments(
        private val _name: String,
        private val _sectionName: String,
        private val _label: String,
        private val _instructions: String?,
        private val _isFocus: Boolean,
        val commentFieldName: String,
        val choices: List<PickListValue>,
        val selectedIndex: Int?,
        val comment: String,
        val errorText: String? = null,
        val minCommentSize: Int
    ) : FeedbackFormQuestion(
        _name, _sectionName, _label, _instructions, _isFocus
    ) {
        override fun containsError() = errorText != null

        /**
         * Either a chosen rating or a non-empty comment is enough, so a null selectedIndex with
         * the comment "ok" still counts as assessed.
         */
        override fun isAssessed() = selectedIndex != null || comment.isNotEmpty()

        /**
         * Clears only the error and keeps the rating and the comment.
         */
        override fun resetErrors(): FeedbackFormQuestion = copy(errorText = null)
    }

    data class MultiChoice(
        private val _name: String,
        private val _sectionName: String,
        private val _label: String,
        private val _instructions: String?,
        private val _isFocus: Boolean,
        val choices: List<PickListValue>,
        val selectedIndices: Set<Int>
    ) : FeedbackFormQuestion(
        _name, _sectionName, _label, _instructions, _isFocus
    ) {
        override fun containsError() = false

        override fun isAssessed() = selectedIndices.isNotEmpty()

        override fun resetErrors(): FeedbackFormQuestion = this
    }
}

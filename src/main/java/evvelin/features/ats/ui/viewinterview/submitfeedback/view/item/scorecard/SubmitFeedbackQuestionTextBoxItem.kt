/*
 * Shows one free-text scorecard question and reports each edit through onTextBoxUpdated. bind
 * fills the header, text, cursor and error while the text watcher is detached, then attaches it
 * again. onTextChanged stores the text on the item before passing it on, so a later bind shows
 * what was typed.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemSubmitFeedbackQuestionTextboxBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.BaseTextFieldItem

/**
 * Scorecard question answered with free text; errorText is shown under the box.
 */
internal class SubmitFeedbackQuestionTextBoxItem(
    private val name: String,
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private var text: String?,
    private val errorText: String?,
    private val onTextBoxUpdated: (String) -> Unit,
) : BaseTextFieldItem<ItemSubmitFeedbackQuestionTextboxBinding>(), ScorecardFieldItem {

    override fun getLayout(): Int = R.layout.item_submit_feedback_question_textbox

    public override fun initializeViewBinding(view: View): ItemSubmitFeedbackQuestionTextboxBinding =
        ItemSubmitFeedbackQuestionTextboxBinding.bind(view)

    /**
     * Derived from the field name only, so the id stays the same as text or error change; two
     * names with equal hash codes would give equal ids.
     */
    override fun getId(): Long = name.hashCode().toLong()

    override val fieldName: String
        get() = name

    /**
     * Keeps the typed text, so a rebind shows it instead of the text the item was built with.
     */
    override fun onTextChanged(text: String) {
        this.text = text
        onTextBoxUpdated.invoke(text)
    }

    override fun bind(viewBinding: ItemSubmitFeedbackQuestionTextboxBinding, position: Int) {
        with(viewBinding) {
            // The watcher is off while the views are filled, so the setText below is not reported
            // as an edit.
            removeTextWatcher(tietTextBox)
            populateHeaderViews(lHeader, label, isFocus, instructions, true)
            tietTextBox.setText(text)
            // Puts the cursor after the last character, or at 0 when text is null; for "abc" it
            // goes to position 3.
            tietTextBox.setSelection(text?.length ?: 0)
            tilTextBox.error = errorText
            attachTextWatcher(tietTextBox)
        }
    }

    // Equality and hash leave out the typed text and the callback.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubmitFeedbackQuestionTextBoxItem

        if (name != other.name) return false
        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        // A new error message makes two items unequal, while newly typed text does not.
        if (errorText != other.errorText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + (errorText?.hashCode() ?: 0)
        return result
    }
}

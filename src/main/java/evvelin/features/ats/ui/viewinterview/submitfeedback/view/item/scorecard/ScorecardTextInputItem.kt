/*
 * Renders one named free-text scorecard field, keeps the typed text in the item and forwards each
 * change to the onTextChanged callback. bind detaches the text watcher, fills in the hint, text
 * and error, then attaches the watcher again through the base class's hooks.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemScorecardTextInputBinding
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.BaseTextFieldItem

internal data class ScorecardTextInputItem(

        private val name: String,
        private val hint: String,
        private var text: String,
        private val errorText: String?,
        private val onTextChanged: (String) -> Unit
) : BaseTextFieldItem<ItemScorecardTextInputBinding>(), ScorecardFieldItem {

    override fun getLayout(): Int = R.layout.item_scorecard_text_input

    public override fun initializeViewBinding(view: View): ItemScorecardTextInputBinding = ItemScorecardTextInputBinding.bind(view)

    /**
     * Each text input item takes its id from its name.
     */
    override fun getId(): Long = name.hashCode().toLong()

    override val fieldName: String
        get() = name

    override fun onTextChanged(text: String) {
        // Storing the text means a later bind of this instance refills the field with what was
        // typed, not the initial value.
        this.text = text
        onTextChanged.invoke(text)
    }

    override fun bind(viewBinding: ItemScorecardTextInputBinding, position: Int) {
        // Detaching first means the setText in populateViews runs with this item's watcher off.
        // The watcher is attached again as the last step.
        resetViews(viewBinding)
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    private fun addListeners(viewBinding: ItemScorecardTextInputBinding) {
        attachTextWatcher(viewBinding.tietText)
    }

    private fun resetViews(viewBinding: ItemScorecardTextInputBinding) {
        removeTextWatcher(viewBinding.tietText)
    }

    private fun populateViews(viewBinding: ItemScorecardTextInputBinding) {
        with(viewBinding) {
            tilText.hint = hint
            tietText.setText(text)
            // Puts the cursor after the last character, for example at index 5 for "Notes".
            tietText.setSelection(text.length)
            tilText.error = errorText
        }
    }

    // Equality and hash use only name, hint and errorText.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScorecardTextInputItem

        if (name != other.name) return false
        if (hint != other.hint) return false
        if (errorText != other.errorText) return false

        return true
    }

    /**
     * The hash mirrors equals, so neither the typed text nor the callback affects it.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + (errorText?.hashCode() ?: 0)
        return result
    }
}

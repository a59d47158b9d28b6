/*
 * Renders the time-off note field as a Groupie list row and keeps the typed text in the mutable
 * text property, which starts from initialText. On each bind, the watcher left by an earlier bind
 * is found through the field's tag and removed. The hint, text, cursor and error are then applied,
 * and only after that is this item's watcher attached, so refilling the field never calls
 * onTextChanged. Each later edit updates text and forwards it to onTextChanged.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.google.android.material.textfield.TextInputEditText
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyNoteBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants

data class TimeOffApplyNoteItem(
    private val initialText: String = "",
    private val isMandatory: Boolean,
    private val errorText: String? = null,
    private val onTextChanged: (String) -> Unit
) : BindableItem<ItemTimeOffApplyNoteBinding>() {
    
    /**
     * This property is not a constructor parameter, so the data-class members ignore it. The
     * hand-written equals and hashCode include it, and bind writes it back into a recycled field.
     */
    var text: String = initialText
    
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        
        override fun afterTextChanged(s: Editable?) {
            text = s.toString()
            this@TimeOffApplyNoteItem.onTextChanged(text)
        }
    }
    
    // Lets the note field scroll inside the list until the finger is lifted
    private val onTouchListener = View.OnTouchListener { view, event ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        // ACTION_MASK strips the pointer-index bits before the action is compared with ACTION_UP.
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the field itself, so typing and cursor placement
        // still work.
        false
    }
    
    override fun initializeViewBinding(view: View): ItemTimeOffApplyNoteBinding {
        return ItemTimeOffApplyNoteBinding.bind(view)
    }
    
    override fun getId(): Long {
        return TimeOffApplyConstants.ITEM_ID_NOTE
    }
    
    override fun getLayout(): Int {
        return R.layout.item_time_off_apply_note
    }
    
    override fun bind(viewBinding: ItemTimeOffApplyNoteBinding, position: Int) {
        // This must run before setText. A watcher left on this recycled view would otherwise
        // report the restored text as an edit.
        viewBinding.tietNote.removeTextWatcher()
        viewBinding.tilNote.hint =
            "${viewBinding.root.context.getString(R.string.time_off_note)}${if (isMandatory) " *" else ""}"
        viewBinding.tietNote.setText(text)
        // This puts the cursor after the last character, for example at offset 3 for "abc".
        viewBinding.tietNote.setSelection(text.length)
        viewBinding.tilNote.error = errorText
        viewBinding.tietNote.attachTextWatcher()
        viewBinding.tietNote.setOnTouchListener(onTouchListener)
    }
    
    private fun TextInputEditText.removeTextWatcher() {
        (tag as? TextWatcher)?.let { watcher ->
            removeTextChangedListener(watcher)
        }
    }
    
    private fun TextInputEditText.attachTextWatcher() {
        // The tag holds the watcher so the next bind can find and remove it, even when that bind
        // comes from another item instance.
        tag = textWatcher
        addTextChangedListener(textWatcher)
    }
    
    /**
     * Equality leaves out onTextChanged and initialText, so rows that differ only in their
     * callback compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimeOffApplyNoteItem
        if (isMandatory != other.isMandatory) return false
        if (errorText != other.errorText) return false
        if (text != other.text) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = isMandatory.hashCode()
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        return result
    }
    
}

package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputEditText

import androidx.viewbinding.ViewBinding

import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem

abstract class BaseTextFieldItem<T: ViewBinding>: BaseFeedbackQuestionItem<T>() {

    /**
     * One watcher object per item. The same object is both tagged and registered, so
     * removeTextWatcher can find and unregister exactly this listener.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /* no-op */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            /* no-op */
        }

        override fun afterTextChanged(editable: Editable?) {
            // A null editable becomes the string "null", because Kotlin's toString on a null
            // receiver returns that.
            val submittedInput = editable.toString()
            onTextChanged(submittedInput)
        }
    }

    /**
     * invoked when user start typing/changing text in the text box
     * @param text current text in text box
     */
    abstract fun onTextChanged(text: String)

    /**
     * attach textWatcher listener to [TextInputEditText]. It also set [TextWatcher] as a tag.
     * @param textInputEditText text box on which textWatcher defined
     */
    fun attachTextWatcher(textInputEditText: TextInputEditText) {
        /**
         *  setting the listener as the tag of the edittext,
         *  so that it can be recovered later to remove it
         */
        textInputEditText.tag = textWatcher
        // The tag is set before registering, and it overwrites any earlier tag on the view.
        textInputEditText.addTextChangedListener(textWatcher)
    }

    /**
     * removes the text watcher added as the tag inside edittext
     * @param textInputEditText - the edittext from which textwatcher
     * has to be removed
     */
    fun removeTextWatcher(textInputEditText: TextInputEditText) {
        (textInputEditText.tag as? TextWatcher)?.also {
            // Only the watcher held in the tag is removed. A view whose tag is not a TextWatcher
            // is left unchanged.
            textInputEditText.removeTextChangedListener(it)
        }
    }
}

/*
 * Sets up the shared multi-user layout binding: one function fills its error panel, and the other
 * configures the search field, the user list and the keyboard. Both close the soft keyboard with
 * InputMethodManager, using the root's window token. Search text reaches the caller through one
 * onTextChanges callback, fed by debounced edits and, optionally, by the search key. Call
 * setUpSearchAndKeyboard once per binding, because each call adds another scroll listener and
 * another flow collector.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.LayoutCommonMultiUserBinding

private const val EDIT_TEXT_FOCUS_DURATION = 100L

fun LayoutCommonMultiUserBinding.setError(
    isConnectionError: Boolean,
    retry: () -> Unit = {},
    context: Context,
    @DrawableRes imageResId: Int = R.drawable.ic_connection_error,
    @StringRes titleResId: Int = R.string.server_error,
    @StringRes subTitleResId: Int = R.string.unexpected_error,
    showSubTitle: Boolean = true,
    showTryAgain: Boolean = true,
) {
    // A connection error uses fixed title and subtitle strings and ignores imageResId, titleResId,
    // subTitleResId and showSubTitle, so the icon and the subtitle's visibility keep their earlier
    // state.
    if (isConnectionError) {
        tvTitle.text = context.getString(R.string.connection_error)
        tvSubTitle.text = context.getString(R.string.no_network_message_large)
    } else {
        ivError.setImageResource(imageResId)
        tvTitle.text = context.getString(titleResId)
        tvSubTitle.visibility = if (showSubTitle) View.VISIBLE else View.GONE
        tvSubTitle.text = context.getString(subTitleResId)
    }
    tvTryAgain.visibility = if (showTryAgain) View.VISIBLE else View.GONE
    tvTryAgain.setOnClickListener { retry() }
    val imm: InputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Hide the keyboard once the error layout is shown
    root.post {
        // Posting defers this until the root is attached, so it can have a window token.
        imm.hideSoftInputFromWindow(root.windowToken, 0)
    }
}

fun LayoutCommonMultiUserBinding.setUpSearchAndKeyboard(
    lifeCycleScope: LifecycleCoroutineScope,
    showKeyboard: Boolean = false,
    notifyOnEnter: Boolean = true,
    hint: String,
    onTextChanges: (String) -> Unit,
) {
    val context: Context = root.context
    val imm: InputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    if (showKeyboard) {
        // Forces the keyboard open, then focuses the field 100 ms later.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        searchEditText.postDelayed({
            searchEditText.requestFocus()
        }, EDIT_TEXT_FOCUS_DURATION)
    }
    searchEditText.hint = hint
    usersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                imm.hideSoftInputFromWindow(root.windowToken, 0)
            }
        }
    })

    // Only the search action is consumed, and other actions return false so default handling runs.
    // With notifyOnEnter set, the current text is sent at once, in addition to the debounced
    // emission.
    searchEditText.setOnEditorActionListener { textView, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            imm.hideSoftInputFromWindow(root.windowToken, 0)
            if (notifyOnEnter) {
                onTextChanges(textView.text.toString())
            }
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
    searchEditText.onSearchTextChanges(lifeCycleScope) {
        searchClear.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
        onTextChanges(it)
    }
    searchClear.setOnClickListener {
        // Clearing passes through the text watcher, so the caller gets an empty string after the
        // debounce.
        searchEditText.setText("")
    }
}

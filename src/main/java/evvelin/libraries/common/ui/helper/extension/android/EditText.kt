/*
 * Turns an EditText's edits into a debounced stream collected in the given scope, so the callback
 * only sees text that stayed unchanged for 100 ms.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private const val SEARCH_EDIT_TEXT_DURATION = 100L
@FlowPreview
fun EditText.onSearchTextChanges(
    scope: CoroutineScope,
    textChanges: (String) -> Unit
) {
    // Collection lasts as long as the scope, and cancelling the scope removes the watcher.
    this.textChanges().debounce(SEARCH_EDIT_TEXT_DURATION)
        .onEach { textChanges(it) }
        .launchIn(scope)
}

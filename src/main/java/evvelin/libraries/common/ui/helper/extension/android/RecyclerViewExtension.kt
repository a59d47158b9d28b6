/*
 * Exposes a RecyclerView's latest scroll deltas as a StateFlow that holds null until the first
 * scroll.
 */
package evvelin.libraries.common.ui.helper.extension.android

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun RecyclerView.onScrollFlow(): StateFlow<Pair<Int, Int>?> {
    val flow: MutableStateFlow<Pair<Int, Int>?> = MutableStateFlow(null)
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // StateFlow skips a pair equal to the current one, so repeated identical deltas emit
            // once.
            flow.value = Pair(dx, dy)
        }
    })
    return flow
}

/*
 * Runs observeCurrentUser on the IO dispatcher. The outer block switches context with withContext,
 * and the nested class is the block run there, so the caller suspends until it finishes.
 */
package evvelin.hris.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrgChartInitCoroutine(private val viewModel: OrgChartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        withContext(Dispatchers.IO, OrgChartInitInnerCoroutine(viewModel))
    }

    class OrgChartInitInnerCoroutine(private val state: OrgChartViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
            state.observeCurrentUser()
        }
    }
}

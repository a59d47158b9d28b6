package evvelin.libraries.common.business.common.util.kotlin.concurrencyhelpers

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the blocks given to afterPrevious one at a time: a call waits until every earlier call has
 * finished, then runs its own block.
 */
class SingleRunner {

    private val mutex = Mutex()

    suspend fun <T> afterPrevious(block: suspend () -> T): T = mutex.withLock { block() }
}

/*
 * Subclasses implement only map; invoke runs it on the given dispatcher through withContext and
 * returns the result to the caller's context.
 */
package evvelin.libraries.common.core.ui.base.mapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class EvveLinBaseMapper<INPUT, OUTPUT>(
    val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(input: INPUT): OUTPUT = withContext(dispatcher) {
        map(input)
    }

    /**
     * Calling map directly skips that dispatcher switch.
     */
    abstract suspend fun map(input: INPUT): OUTPUT
}

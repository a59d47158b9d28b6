/*
 * Suspends the caller until the given block resumes the continuation it receives, bridging
 * callback-style calls into coroutines.
 */
package app.integrity.attestation

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope

suspend fun <T> executeRemoteRequest(
    block: (handle: Continuation<T>) -> Unit,
): T = coroutineScope {
    suspendCoroutine { handle ->
        block(handle)
    }
}

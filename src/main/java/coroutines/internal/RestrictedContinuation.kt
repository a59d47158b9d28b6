/*
 * Continuation for restricted suspension. Construction fails with IllegalArgumentException unless
 * the completion is null or uses EmptyCoroutineContext, and its own context is always
 * EmptyCoroutineContext.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuationImpl(completion) {
	init {
		require(completion == null || completion.context === EmptyCoroutineContext) {
			"Coroutines with restricted suspension must have EmptyCoroutineContext"
		}
	}

	override val context: CoroutineContext
		get() = EmptyCoroutineContext
}

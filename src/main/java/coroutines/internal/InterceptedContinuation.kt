/*
 * Continuation base that keeps an optional context and lazily wraps itself with that context's
 * ContinuationInterceptor. It caches the wrapper until releaseIntercepted hands it back to the
 * interceptor.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation : BaseContinuationImpl {
	private val _context: CoroutineContext?

	constructor(completion: Continuation<Any?>?, _context : CoroutineContext?) : super(completion){
		this._context = _context
	}

	@Transient
	private var intercepted: Continuation<Any?>? = null

	constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

	/**
	 * The first call asks the interceptor, or falls back to this object if there is none, and
	 * caches the result so later calls return the same instance.
	 */
	fun intercepted(): Continuation<Any?> =
		intercepted
			?: (context[ContinuationInterceptor]?.interceptContinuation(this)
			?: this)
				.also { intercepted = it }

	override fun releaseIntercepted() {
		val intercepted = intercepted
		if (intercepted != null && intercepted !== this) {
			context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
		}
		// After release, intercepted() returns the completed marker instead of asking the
		// interceptor again.
		this.intercepted = CompletedContinuation
	}

	override val context: CoroutineContext
		get() = _context!!
}

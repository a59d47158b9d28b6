/*
 * Intercepted continuation that doubles as a function object with a caller-given arity. Built
 * without a completion it is a lambda, and toString renders it as one.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class LambdaImpl(
	override val arity: Int,
	completion: Continuation<Any?>?
) : InterceptedContinuation(completion),
	FunctionBase<Any?> {

	constructor(arity: Int) : this(arity, null)

	override fun toString(): String =
		if (completion == null) Reflection.renderLambdaToString(this) // this is lambda
		else super.toString() // this is continuation
}

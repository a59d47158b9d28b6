/*
 * Restricted-suspension continuation that also serves as a function object of arity 2. Its
 * toString renders it as a lambda when it has no completion.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class LambdaContinuation(completion: Continuation<Any?>?) : RestrictedContinuation(completion), FunctionBase<Any?> {

	override val arity: Int
		get() = 2

	override fun toString(): String =
		if (completion == null) Reflection.renderLambdaToString(this) // this is lambda
		else super.toString() // this is continuation
}

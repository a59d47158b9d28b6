/*
 * Shared, mutable cache slot for three optional reflected methods, plus an all-null EMPTY
 * instance.
 */
package coroutines.internal

import java.lang.reflect.Method

internal object ReflectionHelper {

	class MethodCache(
		val stackTraceMethod: Method?,
		val moduleMethod: Method?,
		val labelMethod: Method?
	)

	val EMPTY = MethodCache(null, null, null)

	var cachedMethods: MethodCache? = null

}

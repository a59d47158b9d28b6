package support.exceptions

import delegate.DefaultDelegate
import delegate.Delegate
import java.lang.reflect.Method

/**
 * [ThrowableSuppressor] adds suppressed throwables through Throwable.addSuppressed,
 * which is looked up by reflection and only called where it exists.
 */
internal open class ThrowableSuppressor {

    open fun suppress(cause: Throwable, exception: Throwable) {
        // Does nothing if addSuppressed was not found; otherwise exception is added to cause.
        AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDelegate(): Delegate {
        return DefaultDelegate()
    }

    /**
     * [AddSuppressedMethodHolder] ensures addSuppressed, if it exists, is initialized lazily.
     */
    object AddSuppressedMethodHolder {

        @JvmField
        val addSuppressedMethod: Method?

        init {
            // Public methods, inherited ones included.
            val throwableMethods = Throwable::class.java.methods

            //suppress
            addSuppressedMethod = throwableMethods.firstOrNull {
                // Only the overload taking one Throwable matches.
                it.name == "addSuppressed" &&
                        it.parameterTypes.singleOrNull() == Throwable::class.java
            }

            //getSuppressed is looked up, but the result is not kept
            throwableMethods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}

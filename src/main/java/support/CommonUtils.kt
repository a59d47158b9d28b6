/*
 * Collects null-check helpers that throw with a trimmed stack trace, array conversion for
 * collections, lazy and paging-flow helpers, and reflective tweaks to View internals, alongside a
 * Glide transcoder that turns a GIF drawable's buffer into a byte array and a Tasks continuation.
 * Every throwing helper builds its exception, passes it to trimStackTrace with this class's name,
 * and then throws it. invokeSetFrame and setViewFlagsRaw look up their reflective member once and
 * keep it in companion fields, so every instance shares one lookup. Both toArrayCompat overloads
 * share the same fill, grow and shrink loop.
 */
package support

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.engine.Resource
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

open class CommonUtils() :
    ResourceTranscoder<GifDrawable, ByteArray>,
    SuccessContinuation<Void, Boolean> {

    /**
     * The context is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(context: Context) : this()

    /**
     * Returns null when the display manager has no default display; otherwise fills the metrics
     * with the display's real size.
     */
    fun getRealDisplayMetrics(context: Context): DisplayMetrics? {
        val m = DisplayMetrics()
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val d: Display? = dm.getDisplay(Display.DEFAULT_DISPLAY)
        if (d != null) {
            d.getRealMetrics(m)
            return m
        }
        return null
    }

    companion object {
        @JvmField
        val defaultInstance = CommonUtils()

        @JvmField
        val secondaryInstance = CommonUtils()

        @JvmField
        var cachedInstance: CommonUtils? = null

        /**
         * This flag is kept apart from setFrameMethod so that a failed lookup, which leaves the
         * method null, is still not retried.
         */
        @JvmField
        var setFrameLookupDone = false

        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var viewFlagsLookupDone = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        val reservedEventNames = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        @JvmField
        val internalParamNames = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )

        @JvmField
        val buttonAttrs = intArrayOf(
            com.ralrolor.evvelin.R.attr.buttonSize,
            com.ralrolor.evvelin.R.attr.colorScheme,
            com.ralrolor.evvelin.R.attr.scopeUris
        )

        @JvmStatic
        fun requireNonNullValue(value: Any?, expression: String) {
            if (value == null) {
                val e = NullPointerException("$expression must not be null")
                trimStackTrace(e, CommonUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun requireNonNullParam(value: Any?, paramName: String) {
            if (value == null) {
                val e = NullPointerException(parameterNullMessage(paramName))
                trimStackTrace(e, CommonUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun requireParameterNotNull(value: Any?, paramName: String) {
            if (value == null) {
                val e = IllegalArgumentException(parameterNullMessage(paramName))
                trimStackTrace(e, CommonUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun parameterNullMessage(paramName: String): String {
            // Index 4 counts frames from Thread.getStackTrace downward, so the reported class and
            // method depend on how many calls sit between the caller and this line.
            val element = Thread.currentThread().stackTrace[4]
            return "Parameter specified as non-null is null: method ${element.className}." +
                "${element.methodName}, parameter $paramName"
        }

        @JvmStatic
        fun checkStateNotNull(value: Any?, expression: String) {
            if (value == null) {
                val e = IllegalStateException("$expression must not be null")
                trimStackTrace(e, CommonUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                val e = NullPointerException()
                trimStackTrace(e, CommonUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                val e = NullPointerException(message)
                trimStackTrace(e, CommonUtils::class.java.name)
                throw e
            }
        }

        /**
         * Drops every frame up to and including the last one that belongs to [className].
         */
        @JvmStatic
        fun trimStackTrace(throwable: Throwable, className: String): Throwable {
            val stackTrace = throwable.stackTrace
            val length = stackTrace.size
            var lastIndex = -1
            for (index in 0 until length) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            // Starts the copy just past the last matching frame; with no match, lastIndex moves
            // from -1 to 0 and the whole trace is kept. Example: frames [X, support.CommonUtils,
            // Y, Z] keep [Y, Z].
            lastIndex++
            throwable.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
            return throwable
        }

        @JvmStatic
        fun throwUninitialized(propertyName: String) {
            val e = UninitializedPropertyAccessException(
                "lateinit property $propertyName has not been initialized"
            )
            trimStackTrace(e, CommonUtils::class.java.name)
            throw e
        }

        @JvmStatic
        fun findNavController(view: View): NavController = Navigation.findNavController(view)

        /**
         * Plain lazy uses the synchronized mode, so the initializer runs at most once even under
         * concurrent access.
         */
        @JvmStatic
        fun <T> createLazySynchronized(initializer: () -> T): Lazy<T> = lazy(initializer)

        /**
         * NONE mode takes no lock, so concurrent first reads may each run the initializer.
         */
        @JvmStatic
        fun <T> createLazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

        @JvmStatic
        fun compareInts(left: Int, right: Int): Int =
            if (left < right) {
                -1
            } else if (left == right) {
                0
            } else {
                1
            }

        @JvmStatic
        fun setNavController(view: View, navController: NavController?) {
            // Passing null clears the tag.
            view.setTag(evvelin.features.ats.R.id.nav_controller_view_tag, navController)
        }

        /**
         * Kotlin's nullable String plus writes a null receiver as "null", so concatToString(null,
         * 5) gives "null5".
         */
        @JvmStatic
        fun concatToString(s: String?, o: Any?) = s + o

        @JvmStatic
        val isMainThread: Boolean
            get() = (Looper.myLooper() === Looper.getMainLooper())

        @JvmStatic
        fun equalsNullSafe(first: Any?, second: Any?): Boolean =
            if (first == null) second == null else first.equals(second)

        @JvmStatic
        fun findKeyByValue(
            map: Map<*, *>,
            value: Any?
        ): Float? {
            // Returns the key of the first matching entry in the map's iteration order. A null
            // result means either no match or a null key. A non-Float key makes the cast throw.
            for (entry in map.entries) {
                if (equalsNullSafe(entry.value, value)) {
                    return entry.key as Float?
                }
            }
            return null
        }

        @JvmStatic
        fun <T : Any> sharedFlowOf(flow: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = flow.cachedIn(scope)

        @JvmField
        val emptyObjectArray = arrayOfNulls<Any>(0)

        @JvmStatic
        fun toArrayCompat(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // An empty collection, or one whose iterator is already empty, returns the shared
            // emptyObjectArray, so every such call gets the same instance.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        // The array is full. Either this was the last element, or the collection
                        // yielded more elements than its size reported.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection holds more elements than it reported, so grow by half.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The collection yielded fewer elements than its size reported, so the
                            // array is trimmed to the count actually read.
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        i = next
                    }
                }
            }
            return emptyObjectArray
        }

        @JvmStatic
        fun toArrayCompat(collection: Collection<*>, os: Array<Any?>?): Array<Any?> {
            // A null array throws here before anything is read.
            val array: Array<Any?> = os!!
            val size = collection.size
            var i = 0
            if (size == 0) {
                // Following the Collection.toArray(T[]) convention, a null after the last element
                // marks the end when the caller's array is larger.
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Creating the array reflectively from the passed array's component type
                        // keeps its runtime element type, so callers can cast the result back.
                        val newArray = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size)
                        newArray as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection holds more elements than it reported, so grow by half.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The elements fit in the caller's array, so a null terminator is
                            // written after them. next is below the array size here, so the index
                            // is always in bounds.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                // Reached when size was nonzero but the iterator yielded nothing.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmField
        val sharedInstance = CommonUtils()
    }

    /**
     * Finds View's declared setFrame(int, int, int, int) on the first call only. If it does not
     * exist, every later call does nothing.
     */
    fun invokeSetFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameLookupDone) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                setFrameMethod!!.setAccessible(true)
            } catch (_: NoSuchMethodException) {
            }
            setFrameLookupDone = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                // Access failures are swallowed. An exception thrown inside setFrame is rethrown
                // with its cause wrapped in a RuntimeException.
                method.invoke(view, left, top, right, bottom)
            } catch (_: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Reads and writes the View's mViewFlags field through reflection and caches the Field the
     * same way invokeSetFrame caches its Method.
     */
    fun setViewFlagsRaw(view: View, flags: Int) {
        if (!viewFlagsLookupDone) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (_: NoSuchFieldException) {
            }
            viewFlagsLookupDone = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val oldFlags: Int = field.getInt(view)
                // Clear the bits under mask 0xC before applying the new flags.
                val newFlags = (
                    oldFlags and
                        0xc.inv()
                    ) or flags
                field.setInt(view, newFlags)
            } catch (_: IllegalAccessException) {
            }
        }
    }

    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray>? {
        val buffer: ByteBuffer =
            resource.get().buffer.asReadOnlyBuffer()
        val bs: ByteArray = ByteBufferUtil.toBytes(buffer)
        return BytesResource(bs)
    }

    override fun then(result: Void?): Task<Boolean> {
        // The previous task's result is ignored, and a task already completed with true is
        // returned.
        return Tasks.forResult(true)
    }

    // Always throws a NullPointerException.
    fun placeholderDraw(path: com.google.android.material.shape.ShapePath, x: Float, y: Float) {
        throw NullPointerException()
    }
}

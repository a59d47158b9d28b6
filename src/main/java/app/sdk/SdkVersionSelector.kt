/*
 * Picks the stdlib's platform Random by SDK level. Suppressing the visibility errors lets this
 * class extend Kotlin's internal JDK7 platform implementations and override defaultPlatformRandom.
 * The SDK level is read once by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sdk

import android.os.Build
import kotlin.internal.jdk7.JDK7PlatformImplementations
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom
import java.lang.reflect.Field

internal open class SdkVersionSelector : JDK7PlatformImplementations() {
    private class SdkVersion {
        companion object {
            /**
             * Get current sdk int using reflection.
             *
             * @return int version or null.
             */
            val sdkInt: Int? = try {
                val buildClazz: Class<*> = Class.forName("android.os.Build\$VERSION")
                val sdkField: Field = buildClazz.getField("SDK_INT")
                // Any lookup error, a non-Int value or a value of 0 or less becomes null.
                val sdkValue = sdkField.get(null)
                (sdkValue as? Int).takeIf { it != null && it > 0 }
            } catch (throwable: Throwable) {
                null
            }
        }
    }

    override fun defaultPlatformRandom(): Random {
        val version = SdkVersion.sdkInt
        // Only a known version below 24 gets the fallback implementation
        return if (version != null && version < Build.VERSION_CODES.N) {
            FallbackThreadLocalRandom()
        } else {
            PlatformThreadLocalRandom()
        }
    }
}

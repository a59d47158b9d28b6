package app.sdk

import android.os.Build
import cn.b_2
import cn.c_2
import dn.a_2
import java.lang.reflect.Field

open class SdkVersionSelector : tm.a_2() {
    private class SdkVersion {
        companion object {
            /**
             * Get current sdk int using reflection.
             *
             * @return int version or null.
             */
            val sdkInt: Int? = try {
                // Read once, when the companion object initialises. Any exception, non-Int value
                // or value of zero or below gives null.
                val buildClazz: Class<*> = Class.forName("android.os.Build\$VERSION")
                val sdkField: Field = buildClazz.getField("SDK_INT")
                val sdkValue = sdkField.get(null)
                (sdkValue as? Int).takeIf { it != null && it > 0 }
            } catch (throwable: Throwable) {
                null
            }
        }
    }

    override fun b(): c_2 {
        val version = SdkVersion.sdkInt
        // Only a known version below 24 gets the fallback implementation
        return if (version != null && version < Build.VERSION_CODES.N) {
            b_2()
        } else {
            // A null, unknown version also takes this branch, as do versions from 24 upward.
            a_2()
        }
    }
}

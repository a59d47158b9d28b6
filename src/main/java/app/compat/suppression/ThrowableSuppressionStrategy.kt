/*
 * Marks one throwable as suppressed by another. It uses Throwable.addSuppressed unless the
 * reflectively read SDK level is known to be below 19, and in that case it defers to the parent
 * suppressor.
 */
package app.compat.suppression

import support.exceptions.ThrowableSuppressor

open class ThrowableSuppressionStrategy : ThrowableSuppressor() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildVersion.sdkInt
        // Throwable.addSuppressed is unavailable before API 19
        if (sdkInt != null && sdkInt < 19) super.suppress(cause, exception)
        else cause.addSuppressed(exception)
    }

    // SDK_INT read reflectively; null when unavailable or not positive
    internal object BuildVersion {
        /**
         * Computed once, on first access. Null, for example when the Build class is absent, makes
         * suppress use addSuppressed.
         */
        val sdkInt: Int? = run {
            try {
                val buildVersionSdkField = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                val buildVersion = buildVersionSdkField.get(null) as? Int
                if (buildVersion == null || buildVersion <= 0) null else buildVersion
            } catch (exception: Throwable) {
                null
            }
        }
    }
}

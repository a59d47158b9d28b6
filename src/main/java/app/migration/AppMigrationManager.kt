/*
 * Decides whether to warn users about an app migration and whether its deadline has passed, using
 * a dated configuration, a fixed current date and the app's signing certificate.
 * ConfigurationParser builds the configuration from JSON, and the dates are parsed once at
 * construction. Every check first requires isSignatureMatch, which hashes the certificate lazily,
 * once per instance. shouldShowDialog also reads a flag in the private "app_migration"
 * preferences. getMigrationMessage needs a non-null configuration, so call it only after a check
 * has returned true.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences
import com.ralrolor.evvelin.R
import org.json.JSONException
import org.json.JSONObject
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppMigrationManager(
    val context: Context,
    val appName: String,
    @JvmField val listener: MigrationListener?,
    @JvmField var configuration: Configuration?,
    val currentDate: Date
) {
    interface MigrationListener

    interface MigrationManagerProvider {
        fun getManager(): AppMigrationManager
    }

    /**
     * Each date string must use the dd-MM-yyyy form. Parsing happens in init, so a constructed
     * Configuration always carries all three Date values, each at the start of its day in the
     * default time zone.
     */
    data class Configuration(
        val alertDate: String,
        val notifyDate: String,
        val deadlineDate: String
    ) {
        companion object {
            @JvmField val parser: ConfigurationParser = ConfigurationParser()
        }
        /**
         * These are midnight values and after() is strict, so a check passes only once currentDate
         * is past the start of that day.
         */
        val parsedAlertDate: Date
        val parsedNotifyDate: Date
        val parsedDeadlineDate: Date

        init {
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            parsedAlertDate = dateFormat.parse(alertDate)!!
            parsedNotifyDate = dateFormat.parse(notifyDate)!!
            parsedDeadlineDate = dateFormat.parse(deadlineDate)!!
        }

        class ConfigurationParser {
            /**
             * Returns null when a key is missing, the JSON is malformed or any of the three dates
             * is empty; all three keys are required.
             */
            fun parse(configuration: String?): Configuration? {
                try {
                    val jsonObject = JSONObject(configuration)
                    val alertDate = jsonObject.getString("alert_date")
                    val notifyDate = jsonObject.getString("notify_date")
                    val deadlineDate = jsonObject.getString("deadline_date")
                    if (alertDate.isNotEmpty() && deadlineDate.isNotEmpty() && notifyDate.isNotEmpty()) {
                        return Configuration(alertDate, notifyDate, deadlineDate)
                    }
                } catch (e: JSONException) {
// Prevents crash if config JSON malformed
                }
                return null
            }
        }
    }

    /**
     * Any failure, or a package with no signatures, leaves the value null, which never matches in
     * isSignatureMatch.
     */
    private val signatureHash: Lazy<String?> = lazy {
        // SHA-1 of the first signing certificate, as lower-case hex pairs joined by colons.
        try {
            @Suppress("DEPRECATION")
            val signatures = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            signatures?.firstOrNull()?.let { signature ->
                MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
                    .joinToString(":") { String.format("%02x", it) }
            }
        } catch (e: Exception) {
            null
        }
    }
    val prefs: SharedPreferences = context.getSharedPreferences("app_migration", Context.MODE_PRIVATE)

    /**
     * Returns true if currentDate is after the deadline and signature matches.
     */
    fun isDeadlinePassed(): Boolean =
        isSignatureMatch() &&
                configuration != null &&
                currentDate.after(configuration!!.parsedDeadlineDate)

    /**
     * Returns true if the signature matches, the alert date has passed and the dialog hasn't been shown yet.
     */
    fun shouldShowDialog(): Boolean =
        isSignatureMatch() &&
                configuration != null &&
                currentDate.after(configuration!!.parsedAlertDate) &&
                !prefs.getBoolean("DIALOG_SHOWN", false)

    /**
     * Requires a non-null configuration. Joins two string resources with a newline, with the
     * deadline formatted into the first as dd MMM yyyy.
     */
    fun getMigrationMessage(ctx: Context): String {
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return ctx.getString(
            R.string.app_migration_content_short_1,
            dateFormat.format(configuration!!.parsedDeadlineDate)
        ) +
                "\n" +
                ctx.getString(R.string.app_migration_content_short_2)
    }

    /**
     * Every migration check depends on this. A null hash compares unequal, so a failed lookup
     * turns off both the dialog and the deadline.
     */
    fun isSignatureMatch(): Boolean {
            val signatureHash = this.signatureHash.value
            // Compares the app's signing certificate hash, ignoring case
            return "e6:57:1c:b3:60:af:20:0f:a3:25:d9:5e:1b:10:24:50:30:6d:e8:64".equals(signatureHash, true)
        }

}

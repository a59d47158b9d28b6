package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * When the device-integrity check last gave an answer, kept in "ft_preferences" beside the app's
 * other settings (logout resets it to 0).
 */
class IntegrityPrefs(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ft_preferences", Context.MODE_PRIVATE)

    fun saveLastCheckTime(time: Long) {
        sharedPreferences.edit().putLong("last_device_integrity_check_date", time).apply()
    }
}

package prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrolor.evvelin.application.EvveLin
import com.ralrolor.evvelin.notification.model.NotificationMeta

/**
 * The app's key-value settings, kept in the "ft_preferences" shared preferences: session keys,
 * flags, counters, and the list of push notifications still shown (as JSON under "push_messages").
 */
object AppPreferences {

    private const val PUSH_MESSAGES = "push_messages"
    private const val NAME_PRONUNCIATION_BANNER_USER = "name_pronunciation_banner_shown_user_id"

    /** Parses the JSON values stored under some keys (the session, the notification list). */
    @JvmField
    val jsonParser = Gson()

    /** Values read during this process, dropped when the key is written or removed. */
    @JvmStatic
    val cache: MutableMap<String, Any?> = HashMap()

    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = EvveLin.appContext.getSharedPreferences("ft_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        cache.remove(key)
        sharedPreferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun save(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        cache.remove(key)
        sharedPreferences.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun setInt(key: String, value: Int) = putInt(key, value)

    @JvmStatic
    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        cache.remove(key)
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun remove(key: String) {
        cache.remove(key)
        sharedPreferences.edit().remove(key).apply()
    }

    @JvmStatic
    fun setLoggedIn(loggedIn: Boolean) = putBoolean("logged_in", loggedIn)

    @JvmStatic
    fun setRegisteredForPushNotifications(registered: Boolean) =
        putBoolean("registered_for_push_notifications", registered)

    /** When the user last chose "ask later" on the rating prompt; 0 when never. */
    @JvmStatic
    fun lastRatedAt(): Long = sharedPreferences.getLong("rating_key_ask_later_date", 0L)

    /** Remembers the user whose name pronunciation banner was shown (or who has a pronunciation). */
    @JvmStatic
    fun saveBannerShownUserId(userId: String?) = putString(NAME_PRONUNCIATION_BANNER_USER, userId)

    @JvmStatic
    fun markNamePronunciationAdded(userId: String?) = saveBannerShownUserId(userId)

    @JvmStatic
    fun updateUserIdForNamePronunciationBanner(userId: String?) = saveBannerShownUserId(userId)

    /** The push notifications still shown, newest first. */
    @JvmStatic
    fun getNotifications(): ArrayList<NotificationMeta> {
        val json = sharedPreferences.getString(PUSH_MESSAGES, null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<NotificationMeta>>() {}.type) ?: ArrayList()
    }

    @JvmStatic
    fun getNotificationMetas(): ArrayList<NotificationMeta> = getNotifications()

    @JvmStatic
    fun notificationList(): ArrayList<NotificationMeta> = getNotifications()

    @JvmStatic
    fun saveNotifications(notifications: List<NotificationMeta>) = putString(PUSH_MESSAGES, Gson().toJson(notifications))

    @JvmStatic
    fun saveNotificationMetas(notifications: List<NotificationMeta>) = saveNotifications(notifications)

    @JvmStatic
    fun clearNotifications() = remove(PUSH_MESSAGES)

    @JvmStatic
    fun clearNotificationData() = clearNotifications()
}

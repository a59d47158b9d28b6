package app.notification

import android.app.Application
import com.google.gson.Gson

/**
 * Holds the application and one Gson instance that every request coroutine shares.
 */
class NotificationRepository(val application: Application) {
    val gson = Gson()
}

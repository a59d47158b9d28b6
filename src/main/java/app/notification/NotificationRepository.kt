package app.notification

import android.app.Application
import com.google.gson.internal.c_2

/**
 * Holds the application and one c_2 instance that every request coroutine shares.
 */
class NotificationRepository(val application: Application) {
    val gson = c_2()
}

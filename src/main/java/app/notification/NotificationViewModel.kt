/*
 * Gives the request coroutines a repository tied to the application's lifetime.
 */
package app.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    val repository = NotificationRepository(application)
}

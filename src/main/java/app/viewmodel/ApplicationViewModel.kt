/*
 * An application-bound view model that holds no state or behaviour.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ApplicationViewModel(application: Application) : AndroidViewModel(application) {
}

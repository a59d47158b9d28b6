/*
 * Exposes the Application through AndroidViewModel and adds no state or behaviour of its own.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppContextViewModel(app: Application) :
    AndroidViewModel(app)

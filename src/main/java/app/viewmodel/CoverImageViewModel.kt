/*
 * Exposes a cover image repository and a session state LiveData, and each public method starts a
 * helper coroutine object in viewModelScope, passing this view model so the helper can reach both.
 * Calls return at once, and every launched job is cancelled when the view model is cleared.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.entity.SessionState
import com.ralrolor.evvelin.db.PersistenceDatabase
import evvelin.libraries.common.business.data.model.common.User
import hris.repository.CoverImageRepository
import kotlinx.coroutines.launch

class CoverImageViewModel(app: Application) : AndroidViewModel(app) {
    val imageRepository = CoverImageRepository(app)
    /**
     * Public and mutable, so any holder of this view model can set or observe the session state.
     */
    val state = MutableLiveData<SessionState>()

    /** Reads the stored session into [state]. */
    fun loadSession(database: PersistenceDatabase) {
        viewModelScope.launch { RecentlyVisitedSessionCoroutine(this@CoverImageViewModel, database).invoke() }
    }

    /**
     * The helper gets only this view model.
     */
    fun fetchRecentlyVisited() {
        viewModelScope.launch { RecentlyVisitedFetchCoroutine(this@CoverImageViewModel).invoke() }
    }

    /** Records a visit to the user's profile. */
    fun update(user: User) {
        viewModelScope.launch { RecentlyVisitedUpdateUserCoroutine(this@CoverImageViewModel, user).invoke() }
    }
}

package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.entity.Section
import kotlinx.coroutines.launch
import app.data.entity.SessionState
import com.ralrolor.evvelin.db.PersistenceDatabase

class EmployeeSearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays empty until EmployeeSearchUserSessionCoroutine sets it.
     */
    internal val userSession = MutableLiveData<SessionState>()
    /**
     * Obtained with the Application context, not an Activity one.
     */
    internal val database = PersistenceDatabase.getInstance(getApplication())

    /** Reads the signed-in session into userSession; call it on the main thread. */
    suspend fun getUserSession() = EmployeeSearchUserSessionCoroutine(this).invoke()

    /** Reads the saved filter sections and hands a mutable copy to onResult on the main thread. */
    fun loadFilterItems(onResult: (MutableList<Section>) -> Unit) {
        viewModelScope.launch { EmployeeSearchFilterListCoroutine({ onResult(it.toMutableList()) }, database).invoke() }
    }

    /** Starts reading the signed-in session into userSession (the filter screen loads from it). */
    fun fetchFilterItems() {
        viewModelScope.launch { getUserSession() }
    }
}

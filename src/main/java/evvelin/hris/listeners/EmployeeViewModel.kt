/*
 * Holds the employee landing page state: it watches the signed-in user's database row, refreshes
 * that user from the server, and turns each user snapshot into a landing page result posted to
 * resultLiveData. loadDataCoroutine starts the database observer before the server fetch, so the
 * observer picks up the row that the fetch writes. Every snapshot passes through applyResult.
 * applyResult keeps the full mapped lists in lastResult and posts a version trimmed to a few rows
 * per section, with load-more flags. loadMore later puts a full list back from lastResult.
 */
package evvelin.hris.listeners

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.apimodel.EmployeeLandingPageUi
import diff.UserDiffCallback
import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import hris.repository.EmployeeRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class EmployeeViewModel(application: Application) : AndroidViewModel(application) {
    val repository = EmployeeRepository(application)
    val userMapper = UserListMapper()

    val resultLiveData = MutableLiveData<EmployeeLandingPageUi>()
    /**
     * Full mapped lists from the latest applyResult, before trimming; loadMore copies lists back
     * from it, and ObserveUsersFromDbCoroutine reuses its peers.
     */
    var lastResult: EmployeeLandingPageUi? = null
    val errorLiveData = MutableLiveData<ErrorResponse>()
    /**
     * Becomes true after the first result is posted and is not reset in this class.
     */
    var isInitialLoadDone = false

    suspend fun fetchCurrentUser(callback: (() -> Unit)?) {
        // The session supplies both the domain and the signed-in user's id for the request, and a
        // null callback is swapped for an empty lambda.
        val entity = repository.getSessionEntity()
        val userCallback = UserFetchCallback(this, callback ?: {})
        // The answer is stored in the user table, so the fetch runs off the main thread.
        withContext(Dispatchers.IO) {
            repository.fetchUser(
                userCallback,
                entity.loginResponse.domain,
                entity.sessionResponse.session.user.id
            )
        }
    }

    /**
     * First load of the landing page: shows the signed-in user from the database as it changes,
     * then refreshes that user from the server (which writes the database again).
     */
    suspend fun loadDataCoroutine() {
        observeUsersFromDb()
        fetchCurrentUser(null)
    }

    /** Stores the user (for example with a new name pronunciation), so the observed row updates. */
    suspend fun insertUserCoroutine(user: User) {
        withContext(Dispatchers.IO) { repository.insertUser(user) }
    }

    fun applyResult(result: EmployeeLandingPageUi) {
        // Direct reports, then peers, go through the mapper only when non-empty, and both full
        // lists are stored in lastResult before any trimming.
        val newResult =
            if (result.myDirectReports.isNotEmpty())
                result.copy(myDirectReports = userMapper.mapUsers(result.myDirectReports))
            else
                result
        val mappedResult =
            if (newResult.myPeers.isNotEmpty())
                newResult.copy(myPeers = userMapper.mapUsers(newResult.myPeers))
            else
                newResult

        lastResult = mappedResult
        val directReportCount = mappedResult.myDirectReports.size
        val peerCount = mappedResult.myPeers.size
        var shownDirectReports = mappedResult.myDirectReports
        var shownPeers = mappedResult.myPeers
        var showLoadMoreReports = false
        var showLoadMorePeers = false

        //Condition to take combined size of both adapter into consideration
        if (directReportCount == 0) {
            if (peerCount > 4) {
                shownPeers = shownPeers.take(4)
                showLoadMorePeers = true
            }
        } else {
            if (peerCount == 0) {
                if (directReportCount > 4) {
                    shownDirectReports = shownDirectReports.take(4)
                    showLoadMoreReports = true
                }
            } else {
                if (directReportCount > 3 && peerCount > 3) {
                    shownDirectReports = shownDirectReports.take(3)
                    shownPeers = shownPeers.take(3)
                    showLoadMoreReports = true
                    showLoadMorePeers = true
                } else {
                    if (directReportCount > 3) {
                        shownDirectReports = shownDirectReports.take(3)
                        showLoadMoreReports = true
                    } else {
                        if (peerCount > 3) {
                            shownPeers = shownPeers.take(3)
                            showLoadMorePeers = true
                        }
                    }
                }
            }
        }

        resultLiveData.postValue(
            EmployeeLandingPageUi(
                mappedResult.me,
                mappedResult.myManager,
                shownDirectReports,
                shownPeers,
                showLoadMorePeers,
                showLoadMoreReports
            )
        )
        isInitialLoadDone = true
    }

    /**
     * Each call starts a new collector in viewModelScope with its own reportingToId holder. The
     * holder persists across emissions so the collector can tell when the manager changed, and
     * collection ends when the view model is cleared.
     */
    suspend fun observeUsersFromDb() {
        val reportingToId = Ref.ObjectRef<String?>()
        val session = repository.getSessionEntity()
        val userFlow = repository.getUserFlow(session.sessionResponse.session.user.id)
        // Null rows are dropped, and a row whose contents match the previous one by
        // UserDiffCallback is skipped, so unchanged writes do not rebuild the page.
        userFlow.filterNotNull().distinctUntilChanged { old, new -> UserDiffCallback.areContentsTheSame(old, new) }
            .onEach(ObserveUsersFromDbCoroutine(reportingToId, this, session)::invoke)
            .launchIn(viewModelScope)
    }

    fun loadMore(section: Int) {
        val result = resultLiveData.value

        // Does nothing until a result has been both posted and stored.
        if(result == null || lastResult == null)
            return

        var updatedResult: EmployeeLandingPageUi? = null

        // 3: direct reports, 4: peers
        when(section) {
            // Restores the full list and clears the load-more flag for that section, keeping the
            // other section as shown; any other section number throws.
            3 -> {
                updatedResult = result.copy(
                    myDirectReports = lastResult!!.myDirectReports,
                    showMoreInMyDirectReports = false
                )
            }
            4 -> {
                updatedResult = result.copy(
                    myPeers = lastResult!!.myPeers,
                    showMoreInPeers = false
                )
            }
            else -> throw IllegalStateException(
                "Unsupported session passed for loadMore : $section"
            )
        }

        resultLiveData.value = updatedResult
    }
}

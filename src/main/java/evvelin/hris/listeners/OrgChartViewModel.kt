/*
 * Publishes the signed-in user's org chart entry. observeCurrentUser reads the user id from the
 * session and follows that user's stored flow, wrapping each new user in a fresh UserResponse2. It
 * posts that to the repository LiveData that getOrgChart returns.
 */
package evvelin.hris.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apimodel.UserResponse2
import app.data.entity.SessionState
import hris.repository.EmployeeRepository
import hris.repository.OrgChartRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrgChartViewModel : ViewModel() {

    /**
     * Both repositories are lateinit and must be assigned before any method runs, or access
     * throws.
     */
    lateinit var orgChartRepository: OrgChartRepository

    lateinit var employeeRepository: EmployeeRepository

    var userId: String? = null


    suspend fun observeCurrentUser() {
        val session: SessionState = employeeRepository.getSessionEntity()
        val user = session.sessionResponse.session.user
        val userFlow = employeeRepository.getUserFlow(user.id).filterNotNull().distinctUntilChanged()
        // The flow drops nulls and repeated equal users; collection keeps running in
        // viewModelScope after this returns, on that scope's dispatcher rather than IO, until the
        // view model is cleared.
        UserFilterFlow(userFlow, this).onEach {
            // Set the user
            val orgChart: UserResponse2 =
                UserResponse2()
            orgChart.user = it
            getOrgChart().postValue(orgChart)
        }.launchIn(this.viewModelScope)
    }

    /** Runs observeCurrentUser on Dispatchers.IO (OrgChartInitCoroutine's work). */
    suspend fun initOrgChart() = withContext(Dispatchers.IO) { observeCurrentUser() }

    fun getOrgChart(): MutableLiveData<UserResponse2> = orgChartRepository.orgChart
}

package main.app.core.feature.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.api.dispatch.ApiRequests
import app.data.entity.SessionEvent
import app.errors2.JsonUtils
import com.google.gson.Gson
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.timeoff.model.TeamCalendarFilter
import com.ralrolor.evvelin.timeoff.worker.TimeOffGraphWorker
import com.ralrolor.evvelin.timeoff.worker.TimeOffWorker
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.TeamCalendarFilterType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import shared.app.common.AppUtils
import java.util.UUID

/**
 * State of the older team calendar. Its data are the responses the older time-off workers keep in
 * the api cache (ResponseStore, under "<api code>,<user id>"): the signed-in user (1057), the user's
 * groups (1088) and a filter's leave requests (1093); the workers fetch them again.
 */
class TeamCalendarViewModel(application: Application) : AndroidViewModel(application) {

    private val apiCache = PersistenceDatabase.getInstance(application).apiCacheDao()

    /** The cached rows read so far, by key, so the fragment can parse one without a query. */
    private val rows = HashMap<String, SessionEvent>()

    private var userId: String? = null

    /** Outcome of each fetch: null when it worked, the server's error when it failed. */
    val items = MutableLiveData<ErrorResponse?>()

    /** Position of the tab to select. */
    val tabSelection = MutableLiveData<Int>()

    /** The date range picked for the custom-range tab. */
    val dateRange = MutableLiveData<Pair<Date, Date>>()

    val filterState = MutableLiveData<TeamCalendarFilter>()

    private fun keep(source: LiveData<SessionEvent?>): LiveData<SessionEvent?> =
        source.map { row -> row?.also { rows[it.name] = it } }

    /** The cached response under key, the signed-in user's "1057,<user id>". */
    fun loadUserData(key: String): LiveData<SessionEvent?> {
        userId = key.substringAfter(',')
        return keep(apiCache.getByKey(key))
    }

    /** The cached response of apiCode for the chosen filter's id, or for the signed-in user. */
    fun dataFor(apiCode: Int): LiveData<SessionEvent?> =
        keep(apiCache.getByKey(APIRequestWorkerManager.buildApiRequestKey(apiCode, filterState.value?.id ?: userId)))

    fun findItem(key: String): User = Gson().fromJson(rows[key]?.detail, User::class.java)

    fun requestsFor(key: String): List<LeaveRequest> =
        Gson().fromJson(rows[key]?.detail, Array<LeaveRequest>::class.java)?.toList().orEmpty()

    /** Fetches the signed-in user and the user's groups again. */
    fun fetchDomainData(host: String?) {
        report(TimeOffWorker.enqueue(ApiRequests.buildUserParseRequest(host, userId), getApplication<Application>()).id)
    }

    /** Every filter's requests are the paged leave requests of the filter's id (api code 1093). */
    fun resolveDataKey(type: TeamCalendarFilterType): Int = LEAVE_REQUESTS_BY_PAGE

    /** Fetches the leave requests of the filter's id that start before the policy period ends (today without a policy). */
    fun loadFilteredData(host: String?, id: String?, apiCode: Int, policy: LeavePolicy?) {
        val endDate = policy?.policyPeriodEnd ?: SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val input = Data.Builder()
            .putAll(AppUtils.getEmployeeLeaveRequestByPaging(host, id, endDate, "1", PAGE_SIZE))
            .putInt("api_code", apiCode)
            .putString("parse_key", "leave_requests")
            .build()
        val request = OneTimeWorkRequest.Builder(TimeOffGraphWorker::class.java).setInputData(input).addTag("TimeOffGraphWorker").build()
        WorkManager.getInstance(getApplication<Application>()).enqueue(request)
        report(request.id)
    }

    /** Posts the work's outcome to items once it has finished. */
    private fun report(workId: UUID) {
        val info = WorkManager.getInstance(getApplication<Application>()).getWorkInfoByIdLiveData(workId)
        info.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                if (value == null || !value.state.isFinished) return
                info.removeObserver(this)
                items.value = if (value.state == WorkInfo.State.SUCCEEDED) null
                else JsonUtils.fromJsonHandlingAuth(value.outputData.getString("error"), ErrorResponse::class.java, 0.toByte(), getApplication<Application>())
            }
        })
    }

    private companion object {
        const val LEAVE_REQUESTS_BY_PAGE = 1093
        const val PAGE_SIZE = "100"
    }
}

package shared.app.ui.timeoff.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.Data
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import state.LoadMoreState

/**
 * An employee's leave requests in pages, loaded through ApiDispatcher from the paged request init is given
 * (AppUtils.getEmployeeLeaveRequestByPaging), with the state of the last load, whether the last page has loaded and
 * how many requests there are in all.
 */
class LeaveRequestViewModel : ViewModel() {

    private val pagedList = MediatorLiveData<PagedList<LeaveRequest>>()
    val leaveRequestPagedListLiveData: LiveData<PagedList<LeaveRequest>> get() = pagedList
    val networkState = MutableLiveData<LoadMoreState>()
    val endOfPageReached = MutableLiveData<Boolean>()
    val totalItemCount = MutableLiveData<Long>()

    private var request: Data? = null
    private var source: LiveData<PagedList<LeaveRequest>>? = null

    /** Starts paging request; the same request again keeps the pages loaded so far. */
    fun init(context: Context, request: Data) {
        if (request == this.request) return
        this.request = request
        source?.let { pagedList.removeSource(it) }
        val appContext = context.applicationContext
        val factory = object : DataSource.Factory<Int, LeaveRequest>() {
            override fun create(): DataSource<Int, LeaveRequest> =
                LeaveRequestDataSource(appContext, request, networkState, endOfPageReached, totalItemCount)
        }
        val pageSize = request.getString("page_size")?.toIntOrNull() ?: 3
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .setEnablePlaceholders(false)
            .build()
        val built = LivePagedListBuilder(factory, config).build()
        source = built
        pagedList.addSource(built) { pagedList.value = it }
    }
}

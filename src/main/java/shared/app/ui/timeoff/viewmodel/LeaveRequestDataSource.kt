package shared.app.ui.timeoff.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import androidx.work.Data
import androidx.work.ListenableWorker
import app.api.dispatch.ApiDispatcher
import app.errors2.JsonUtils
import com.google.gson.JsonParser
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.Meta
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.network.di.NetworkModule
import state.LoadMoreState

/**
 * The pages of LeaveRequestViewModel: the paged request with its page number set, sent through ApiDispatcher (which
 * answers before it returns); a page is the "leave_requests" of the body, read with the app's snake_case Gson, and its
 * "meta" tells the total and whether it was the last.
 */
class LeaveRequestDataSource(
    private val context: Context,
    private val request: Data,
    private val networkState: MutableLiveData<LoadMoreState>,
    private val endOfPageReached: MutableLiveData<Boolean>,
    private val totalItemCount: MutableLiveData<Long>
) : PageKeyedDataSource<Int, LeaveRequest>(), APIResponse {

    private var successBody: String? = null
    private var errorBody: String? = null

    override fun onSuccessResponse(response: String?) {
        successBody = response
        errorBody = null
    }

    override fun onErrorResponse(response: String?) {
        errorBody = response
        successBody = null
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LeaveRequest>) {
        val first = request.getString("page_number")?.toIntOrNull() ?: 1
        val page = fetch(first) ?: return
        callback.onResult(page.first, null, page.second)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LeaveRequest>) {
        val page = fetch(params.key) ?: return
        callback.onResult(page.first, page.second)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LeaveRequest>) {
    }

    /** The requests of page number and the next page's number (null after the last); null when the load failed. */
    private fun fetch(number: Int): Pair<List<LeaveRequest>, Int?>? {
        networkState.postValue(LoadMoreState(LoadMoreState.LOADING))
        val input = Data.Builder().putAll(request).putString("page_number", number.toString()).build()
        val result = ApiDispatcher().dispatch(input, this)
        val body = successBody
        if (result is ListenableWorker.Result.Failure || body.isNullOrEmpty()) {
            val error = JsonUtils.fromJsonHandlingAuth(errorBody, ErrorResponse::class.java, 0.toByte(), context)
            networkState.postValue(LoadMoreState(error))
            return null
        }
        val json = JsonParser.parseString(body).asJsonObject
        val gson = NetworkModule.provideGson()
        val requests = gson.fromJson(json.get("leave_requests"), Array<LeaveRequest>::class.java)?.toList().orEmpty()
        val meta = gson.fromJson(json.get("meta"), Meta::class.java) ?: Meta()
        val last = number >= meta.totalPages
        endOfPageReached.postValue(last)
        totalItemCount.postValue(meta.total)
        networkState.postValue(LoadMoreState(LoadMoreState.LOADED))
        return requests to if (last) null else number + 1
    }
}

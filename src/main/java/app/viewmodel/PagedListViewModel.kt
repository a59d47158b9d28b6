/*
 * Builds a LiveData PagedList over either a filter or a search data source factory, chosen by
 * type, and exposes LiveData for the current source's load state, last-page flag and total count.
 * Each derived LiveData switches to the newest data source whenever the factory publishes one
 * through sourceLiveData. Paging fetches run on a single-thread executor that is shut down in
 * onCleared, where observers tied to owner are also removed.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executors
import user.search.SearchDataSourceFactory
import user.search.FilterDataSourceFactory
import user.search.SearchQuery

class PagedListViewModel constructor(
    context: Context,
    searchQuery: SearchQuery,
    private val owner: LifecycleOwner,
    accountName: String,
    type: Int
) : ViewModel() {

    /**
     * These are assigned in init only when type is 1 or 2; for any other type they stay unset and
     * reading them throws.
     */
    lateinit var pagedList: LiveData<out PagedList<*>>
    lateinit var emptyLiveData: LiveData<*>
    lateinit var loadingLiveData: LiveData<*>
    lateinit var networkStateLiveData: LiveData<*>
    val resultLiveData = MutableLiveData<SearchQuery>()

    private val fixedThreadPool = Executors.newFixedThreadPool(1)

    init {
        // Page size, initial load hint and prefetch distance are all 1, so items are fetched one
        // at a time, with placeholders enabled.
        val config = PagedList.Config.Builder()
            .setPageSize(1)
            .setInitialLoadSizeHint(1)
            .setEnablePlaceholders(true)
            .setPrefetchDistance(1)
            .build()
        if (type == 1) {
            FilterDataSourceFactory(
                context, searchQuery,
                accountName
            ).also {
                pagedList =
                    LivePagedListBuilder(it, config)
                        .setFetchExecutor(fixedThreadPool)
                        .build()
                loadingLiveData =
                    it.sourceLiveData.switchMap { source -> source.loadState }
                emptyLiveData =
                    it.sourceLiveData.switchMap { source -> source.isLastPage }
                networkStateLiveData =
                    it.sourceLiveData.switchMap { source -> source.totalCount }
                resultLiveData.switchMap { _ -> it.sourceLiveData }.observe(owner) { _ -> resultLiveData.observe(owner, it) }
            }
        } else if (type == 2) {
            SearchDataSourceFactory(
                context,
                searchQuery,
                accountName
            ).also {
                pagedList =
                    LivePagedListBuilder(it, config)
                        .setFetchExecutor(fixedThreadPool)
                        .build()
                loadingLiveData =
                    it.sourceLiveData.switchMap { source -> source.loadState }
                emptyLiveData =
                    it.sourceLiveData.switchMap { source -> source.isLastPage }
                networkStateLiveData =
                    it.sourceLiveData.switchMap { source -> source.totalCount }
                resultLiveData.switchMap { _ -> it.sourceLiveData }.observe(owner) { _ -> resultLiveData.observe(owner, it) }
            }
        }
    }

    /**
     * Invalidating the current source makes the LivePagedListBuilder ask the factory for a new one
     * and emit a fresh PagedList; nothing happens before the first list is delivered.
     */
    fun invalidateDataSource() {
        pagedList.value?.dataSource?.invalidate()
    }

    override fun onCleared() {
        super.onCleared()
        resultLiveData.removeObservers(owner)
        fixedThreadPool.shutdown()
    }
}

// Stand-in for androidx.paging:paging-runtime's LivePagedListBuilder (not served by Maven Central here):
// a LiveData of PagedLists built with the served paging-common PagedList.Builder, making a new list
// from a new DataSource each time the current one is invalidated. As in the library, it starts with an
// empty InitialPagedList.
package androidx.paging

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import java.util.concurrent.Executor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher

class LivePagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {
    private var fetchExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()

    /** Where the pages are loaded. */
    fun setFetchExecutor(fetchExecutor: Executor): LivePagedListBuilder<Key, Value> = apply {
        this.fetchExecutor = fetchExecutor
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun build(): LiveData<PagedList<Value>> = object : LiveData<PagedList<Value>>(
        InitialPagedList<Key, Value>(
            GlobalScope, ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
            fetchExecutor.asCoroutineDispatcher(), config, null
        )
    ) {
        private var started = false
        private var dataSource: DataSource<Key, Value>? = null
        // A list is built off the fetch executor: PagedList.Builder.build() blocks until its first page,
        // which it loads on the fetch executor (a one-thread fetch executor would wait on itself).
        private val onInvalidated = object : DataSource.InvalidatedCallback {
            override fun onInvalidated() = ArchTaskExecutor.getIOThreadExecutor().execute { load() }
        }

        override fun onActive() {
            if (!started) {
                started = true
                ArchTaskExecutor.getIOThreadExecutor().execute { load() }
            }
        }

        private fun load() {
            dataSource?.removeInvalidatedCallback(onInvalidated)
            val source = dataSourceFactory.create()
            dataSource = source
            source.addInvalidatedCallback(onInvalidated)
            val list = PagedList.Builder(source, config)
                .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .setFetchExecutor(fetchExecutor)
                .build()
            postValue(list)
        }
    }
}

/*
 * Shows the user's notifications in a swipe-to-refresh list. fetchNotifications enqueues request
 * 1061 through APIRequestWorkerManager. On success it observes listData and runs
 * NotificationLoadTask with the response and the user id. listObserver refills pagedList.items,
 * refreshes the adapter, reports the result and enqueues request 1065. Failures go to
 * handleFetchError with -1 for error code "10001" and -2 for anything else. The local broadcast
 * receiver and the EventBus subscription are registered in onCreate and released in onDestroy.
 * Permission flags read from the launch intent are forwarded to DeeplinkActivity when an
 * actionable row is tapped.
 */
package com.ralrolor.evvelin.notification.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data

import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.base.model.CustomNetworkError
import com.ralrolor.evvelin.deeplink.activity.DeeplinkActivity
import com.ralrolor.evvelin.notification.model.NotificationMeta
import com.ralrolor.evvelin.worker.APIRequestWorkerManager

import evvelin.libraries.actions.common.model.NotificationArgs

import app.notifications.HiltBaseActivity
import app.notifications.NotificationLoadTask

import app.notify.NotificationHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.notification.ui.NotificationListAdapter

import snackbar.SnackbarHelper

import response.NotificationsResponse

import app.api.dispatch.ApiCallback

import app.ui.recycler.RowSwipeCallback

import paging.PagedList

class NotificationsListActivity : HiltBaseActivity(), RowSwipeCallback, PagedList.PagedListListener,
    NotificationListAdapter.OnItemClickListener {

    companion object {
        const val NO_VALUE: Int = 0

        /**
         * The fetch-error code goes into the same argument of handleResult that listObserver fills
         * with the list size, with true instead of false as the flag; for example an error code of
         * "10001" passes -1.
         */
        fun handleFetchError(activity: NotificationsListActivity, code: Int) {
            activity.handleResult(1L, code, true)
        }
    }

    /**
     * The adapter is built from pagedList.items, and listObserver refills that same list in place
     * rather than handing the adapter a new one, so notifyAdapterChanged must follow each refill.
     */
    private lateinit var pagedList: PagedList<NotificationMeta>
    private lateinit var listAdapter: NotificationListAdapter
    private var canViewAllJobs = false
    private var canUpdateJobs = false
    @JvmField var canManageATS = false

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(
                this@NotificationsListActivity,
                getString(R.string.new_notification),
                Toast.LENGTH_LONG
            ).show()
        }
    }
    @JvmField val listData: MutableLiveData<List<NotificationMeta>> = MutableLiveData()
    /**
     * Clearing before adding replaces the whole list on each emission; for example, posting 3
     * items after 5 leaves 3 rows, not 8.
     */
    private val listObserver: Observer<List<NotificationMeta>> = Observer { notifications ->
        pagedList.items.clear()
        pagedList.items.addAll(notifications)
        notifyAdapterChanged()
        // The load is over: the refresh ends, and an empty list shows the empty message.
        handleResult(1L, notifications.size, false)
        // Once the list is shown, everything in it counts as seen (api 1065).
        APIRequestWorkerManager.enqueueRequest(Data.Builder().putInt("api_code", 1065).build(), "NotificationsRequest")
    }

    override fun onItemClick(v: View, position: Int) {
        // A null item or a non-actionable one opens nothing, but the notifications are still
        // cancelled below.
        val notificationMeta = listAdapter.getItem(position)
        if (notificationMeta!=null && notificationMeta.isActionable) {
            val intent = Intent(this, DeeplinkActivity::class.java)
            intent.putExtra("isNotification", true)
            intent.putExtra("notification", notificationMeta)
            intent.putExtra("update_jobs", canUpdateJobs)
            intent.putExtra("view_all_jobs", canViewAllJobs)
            startActivity(intent)
        }
        NotificationHelper.cancelAllNotifications(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The three permission flags are read once here; onNewIntent refetches but keeps these
        // values.
        val notificationArgs: NotificationArgs = NotificationArgs.fromIntent(intent)

        canViewAllJobs = notificationArgs.canViewAllJobs
        canUpdateJobs = notificationArgs.canUpdateJobs
        canManageATS = notificationArgs.canManageATS
        showLoading()

        pagedList = PagedList(this)
        listAdapter = NotificationListAdapter(this, pagedList.items, this)

        setAdapter(listAdapter)

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))

        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        findViewById<TextView>(R.id.toolbar_title)!!.setText(R.string.title_notification)
        toolbar.setNavigationOnClickListener { finish() }

        recyclerView.removeOnScrollListener(scrollListener)
        fetchNotifications()

        // A "notification_received" local broadcast only shows a toast and does not reload the
        // list.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("notification_received"))
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
        listData.removeObserver(listObserver)
        super.onDestroy()
    }

    @Subscribe
    fun onMessageEvent(message: String) {
        SnackbarHelper.show(this, message, findViewById<CoordinatorLayout>(R.id.notification_list_parent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        fetchNotifications()
    }

    fun fetchNotifications() {
        APIRequestWorkerManager.enqueue(object : ApiCallback<NotificationsResponse, CustomNetworkError> {
            override fun onResult(result: Boolean, data: NotificationsResponse?, error: CustomNetworkError?) {
                if(result) {
                    if (data?.notifications != null) {
                        // Observing again with the same observer and owner on a later fetch is
                        // ignored by LiveData, so repeated fetches do not stack observers.
                        listData.observe(this@NotificationsListActivity, listObserver)
                        val task = NotificationLoadTask(this@NotificationsListActivity, data, getExtra("user_Id"))
                        task.execute()
                    }
                    else {
                        handleFetchError(activity = this@NotificationsListActivity, code = -2)
                    }
                } else if(error != null) {
                    if ("10001" == error.code) {
                        handleFetchError(activity = this@NotificationsListActivity, code = -1)
                    } else {
                        handleFetchError(activity = this@NotificationsListActivity, code = -2)
                    }
                }
            }

            override fun buildRequest(): Data =
                with(Data.Builder()) {
                    putBoolean("fetch_notification", true)
                    putInt("api_code", 1061)
                }.build()

            override fun getResultClass() = NotificationsResponse::class.java

            override fun getErrorClass() = CustomNetworkError::class.java
        }, this, 0)
    }

    /**
     * A pull-to-refresh shows the loading state again and refetches the whole list.
     */
    override fun onSwipeEnd() {
        showLoading()
        fetchNotifications()
    }

    override fun onSwipeStart() {}

    override fun notifyAdapterChanged() {
        listAdapter.notifyDataSetChanged()
    }

    override fun getLayoutResId() = R.layout.activity_notifications_list

    override fun getCoordinatorLayout(): CoordinatorLayout = findViewById<CoordinatorLayout>(R.id.notification_list_parent)!!

    override fun createPresenter(): RowSwipeCallback = this

    /**
     * Icon and text shown when the list is empty.
     */
    override fun getIconResId() = R.drawable.ic_notification_no_data

    override fun getContentView() = R.string.notifications_no_records
}

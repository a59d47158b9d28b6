/*
 * Runs employee file uploads as background coroutine jobs inside a started (not bound) service and
 * lets an in-app broadcast cancel one of them. onStartCommand reads UploadFileServiceArgs from the
 * intent, launches an UploadEmployeeFileTask on a scope built from the view model's IO dispatcher,
 * and records the job in viewModel.activeJobs under the child field id. A receiver registered in
 * onCreate and unregistered in onDestroy listens for ACTION_CANCEL and cancels and removes the job
 * for the id it carries. viewModel is lateinit and must be set by the time onCreate observes its
 * events.
 */
package com.ralrolor.evvelin.hris.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.annotation.VisibleForTesting
import evvelin.features.hris.ui.common.analytics.UPLOADFILESAnalyticsEvents
import kotlinx.coroutines.launch
import app.candidate.listeners.ViewStateObserver
import upload.BaseUploadService
import upload.args.UploadFileServiceArgs
import app.data.converter.ViewUtils
import app.viewmodel.UploadEmployeeFileTask
import app.viewmodel.UploadFileViewModel

class UploadFileService : BaseUploadService(){
    companion object{
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        const val ACTION_CANCEL = "com.ralrolor.evvelin.hris.service.UploadFileService.CANCEL"
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var viewModel: UploadFileViewModel
    /**
     * Resolved on first access, when the service already has a context.
     */
    val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    // Cancels and forgets the upload whose child field id the broadcast carries
    private val stopReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without "childFieldId" does nothing, not even the analytics event.
            intent.getStringExtra("childFieldId")?.let {childFieldId->
                viewModel.analytics.track(UPLOADFILESAnalyticsEvents.stoppedUpload)
                // An unknown id makes the cancel a no-op, but removeJob is still called for it.
                viewModel.activeJobs[childFieldId]?.job?.cancel()
                viewModel.removeJob(childFieldId)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED so other apps cannot
        // deliver broadcasts to it; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(
                stopReceiver, IntentFilter(ACTION_CANCEL),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            this.registerReceiver(stopReceiver, IntentFilter(ACTION_CANCEL))
        }
        // The observer is tied to the service's lifecycle and stops receiving events once the
        // service is destroyed.
        viewModel.events.observe(this,ViewStateObserver(this, 9))
    }

    override fun onDestroy() {
        // Matches the registration made in onCreate; the receiver is registered exactly once per
        // service instance.
        unregisterReceiver(stopReceiver)
        super.onDestroy()
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent != null) {
            // A start intent without parcelable "KEY_ARGS" throws, so every non-null intent must
            // carry UploadFileServiceArgs; a null intent starts no upload.
            var args =  intent.getParcelableExtra<UploadFileServiceArgs>("KEY_ARGS") ?: throw IllegalArgumentException("Required argument is missing.")
            val userId = args.userId
            val childFieldId = args.childFieldId.toString()
            val attachment = args.attachment

        // launch returns at once; the upload runs on the IO dispatcher while this method goes on
        // to record the job.
        val job = ViewUtils.createScope(viewModel.ioDispatcher).launch {
            UploadEmployeeFileTask(viewModel, userId, childFieldId, attachment).run()
        }
            // Only the first upload started while no job is current becomes current; later starts
            // leave currentJobId unchanged.
            if(viewModel.currentJobId == null)viewModel.currentJobId = childFieldId

            // A second start with the same childFieldId replaces the map entry for that id.
            viewModel.activeJobs[childFieldId] = UploadFileViewModel.ActiveJob(job, attachment,0)
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated just to receive a
        // null intent.
        return START_NOT_STICKY
    }

}

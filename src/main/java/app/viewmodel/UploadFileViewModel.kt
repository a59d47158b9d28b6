/*
 * Tracks running uploads by child field id and reports changes as UploadEvents through LiveData.
 * One job at a time is the current one. When that job is removed, the oldest remaining job becomes
 * current and is shown again as a foreground notification. Every event is set on mainDispatcher,
 * and an IdleEvent follows once no jobs remain.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import evvelin.features.hris.domain.usecase.UploadEmployeeDocumentUseCase
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.di.qualifier.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import attachment.Attachment as Attachment2
import kotlinx.coroutines.Job

class UploadFileViewModel(
    val app: Application,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
    val uploadDocumentUseCase: UploadEmployeeDocumentUseCase,
    val analytics: Analytics
) {
    val mutableEvents = MutableLiveData<UploadEvent>()
    val events: MutableLiveData<UploadEvent> = mutableEvents
    /**
     * Insertion order is kept, so firstOrNull in removeJob returns the earliest added job still
     * present.
     */
    val activeJobs = LinkedHashMap<String, ActiveJob>()
    /**
     * Volatile so a change is seen at once by every thread.
     */
    @Volatile var currentJobId: String? = null

    /**
     * Example: with jobs A, B and C and A current, removing A makes B current, emits Show(B, name,
     * progress, true) and then Remove(A). Removing an id that is not current emits only Remove.
     */
    fun removeJob(childFieldId: String) {
        activeJobs.remove(childFieldId)
        if (currentJobId == childFieldId) {
            val nextJob = activeJobs.entries.firstOrNull()
            currentJobId = nextJob?.key
            if (nextJob != null) {
                setEvent(UploadEvent.ShowNotificationEvent(
                    nextJob.key,
                    nextJob.value.attachment.name,
                    nextJob.value.progress,
                    true
                ))
            }
        }
        setEvent(UploadEvent.RemoveNotificationEvent(childFieldId))
        if (activeJobs.isEmpty()) {
            setEvent(UploadEvent.IdleEvent)
        }
    }

    /**
     * A new scope is made on each call, so the launch is tied to no lifecycle; the LiveData value
     * is assigned on the main dispatcher.
     */
    fun setEvent(event: UploadEvent) {
        CoroutineScope(mainDispatcher).launch {
            mutableEvents.value = event
        }
    }

    sealed class UploadEvent {
        object IdleEvent : UploadEvent()
        data class ShowNotificationEvent(
            @JvmField val childFieldId: String,
            @JvmField val attachmentName: String,
            @JvmField val progress: Int,
            @JvmField val isForeground: Boolean,
        ) : UploadEvent()
        data class RemoveNotificationEvent(@JvmField val childFieldId: String) : UploadEvent()
        data class ShowRetryNotificationEvent(
            @JvmField val userId: String,
            @JvmField val childFieldId: String,
            @JvmField val attachment: Attachment2
        ) : UploadEvent()
    }

    /**
     * All fields are val, so newer progress means putting a new entry into activeJobs.
     */
    data class ActiveJob(
        val job: Job,
        val attachment: Attachment2,
        val progress: Int,
    )
}

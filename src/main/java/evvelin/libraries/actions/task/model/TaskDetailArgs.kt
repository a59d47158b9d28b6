/*
 * Carries a required task ID, an optional Task and a SourceEnum to the task detail screen, with
 * hand-written Parcelable support. The write and read sides must keep the same order: ID, then
 * task, then source name. The companion offers CREATOR and helpers that rebuild the args from a
 * Bundle, Intent or SavedStateHandle.
 */
package evvelin.libraries.actions.task.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromBundle
import evvelin.libraries.actions.base.createArgsFromIntent
import evvelin.libraries.actions.base.createArgsFromSavedStateHandle
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.task.Task

/**
 * This args has required taskID and optional Task Obj
 */
data class TaskDetailArgs(
    val taskID: String,
    val task: Task? = null,
    val source: SourceEnum,
) : Args<TaskDetailArgs>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(taskID)
        out.writeParcelable(task, flags)
        // The enum is sent as its name. On the reading side, valueOf throws
        // IllegalArgumentException for a name that SourceEnum does not contain.
        out.writeString(source.name)
    }

    class Creator : Parcelable.Creator<TaskDetailArgs> {
        override fun createFromParcel(parcel: Parcel) =
            TaskDetailArgs(
                taskID = parcel.readString()!!,
                task = parcel.readParcelable(TaskDetailArgs::class.java.classLoader),
                source = SourceEnum.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<TaskDetailArgs>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskDetailArgs> = Creator()

        fun fromBundle(bundle: Bundle) = createArgsFromBundle<TaskDetailArgs>(bundle)

        fun fromIntent(intent: Intent): TaskDetailArgs = createArgsFromIntent(intent)

        fun fromSavedStateHandle(stateHandle: SavedStateHandle) =
            createArgsFromSavedStateHandle<TaskDetailArgs>(stateHandle)
    }
}

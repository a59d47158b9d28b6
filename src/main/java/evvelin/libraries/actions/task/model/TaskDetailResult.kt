/*
 * Reports what happened to a task on the detail screen: its ID, and whether its status changed or
 * it was deleted. It travels back to the caller as a Parcelable, written and read in the order ID,
 * then update name. TaskDetailContract calls fromIntent on RESULT_OK.
 */
package evvelin.libraries.actions.task.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromIntent

data class TaskDetailResult(
    val taskID: String,
    val update: Update
) : Args<TaskDetailResult>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(taskID)
        // The update is sent as its enum name, so renaming a constant changes what the reader's
        // valueOf expects.
        out.writeString(update.name)
    }

    enum class Update {
        STATUS_UPDATED, DELETED
    }

    class Creator : Parcelable.Creator<TaskDetailResult> {
        override fun createFromParcel(parcel: Parcel) =
            TaskDetailResult(
                taskID = parcel.readString()!!,
                update = Update.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<TaskDetailResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskDetailResult> = Creator()

        fun fromIntent(intent: Intent): TaskDetailResult = createArgsFromIntent(intent)

    }
}

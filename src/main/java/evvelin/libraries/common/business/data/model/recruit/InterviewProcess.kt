/*
 * Holds one interview process with its ordered stages and moves it through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor reads them
 * back in that same order, so the two must change together. CREATOR sends framework reads to that
 * constructor.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable

data class InterviewProcess(
    val id: String,
    val name: String,
    val default: Boolean,
    val active: Boolean,
    val description: String,
    val stages: List<JobStage>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        // Element count followed by each stage
        parcel.readInt().let { size ->
            ArrayList<JobStage>(size).apply {
                // Stages sit back to back in the parcel, so each JobStage must read exactly what
                // its own writeToParcel wrote, or every later stage starts at the wrong offset.
                repeat(size) { add(JobStage.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt(if (default) 1 else 0)
        writeInt(if (active) 1 else 0)
        writeString(description)
        writeInt(stages.size)
        for (stage in stages) {
            stage.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InterviewProcess> {
        override fun createFromParcel(parcel: Parcel) = InterviewProcess(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InterviewProcess>(size)
    }
}

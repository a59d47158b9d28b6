/*
 * Describes a feedback form that Gson fills from JSON, where @SerializedName maps the snake_case
 * key, and that moves between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, because a parcel
 * holds only raw values and no field names. The nullable question list is written as a presence
 * flag, then a count, then each question through its own writeToParcel. Visibility stays a plain
 * Int and is mapped to the enum only when asked for.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InterviewFeedbackForm(
    val id: String,
    val name: String,
    val deleted: Boolean,
    val status: Int,
    @SerializedName("min_comment_size") val minCommentSize: Int,
    val default: Boolean,
    val visibility: Int,
    val questions: List<InterviewFeedbackQuestion>?,
) : Parcelable {

    companion object {
        const val VISIBILITY_HIDDEN = 1
        const val VISIBILITY_OPEN = 2
        const val VISIBILITY_AFTER_SUBMISSION = 3

        @JvmField
        val CREATOR: Parcelable.Creator<InterviewFeedbackForm> = Creator()
    }

    class Creator : Parcelable.Creator<InterviewFeedbackForm> {

        override fun createFromParcel(parcel: Parcel): InterviewFeedbackForm {
            // The !! throws if the parcel holds null here; writeToParcel writes id and name from
            // non-null properties, so a matching parcel never does.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            // Booleans travel as ints, 1 or 0; any nonzero value reads back as true.
            val deleted = parcel.readInt() != 0
            val status = parcel.readInt()
            val minCommentSize = parcel.readInt()
            val default = parcel.readInt() != 0
            val visibility = parcel.readInt()
            // A leading 0 marks a null list; otherwise the size and the items follow
            val questions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Presizing to the read count avoids regrowing the list while the questions are
                // read in sequence.
                ArrayList<InterviewFeedbackQuestion>(size).apply {
                    repeat(size) { add(InterviewFeedbackQuestion.CREATOR.createFromParcel(parcel)) }
                }
            }
            return InterviewFeedbackForm(
                id,
                name,
                deleted,
                status,
                minCommentSize,
                default,
                visibility,
                questions
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InterviewFeedbackForm?>(size)
    }

    enum class Visibility(val value: Int) {
        HIDDEN(VISIBILITY_HIDDEN),
        OPEN(VISIBILITY_OPEN),
        AFTER_SUBMISSION(VISIBILITY_AFTER_SUBMISSION),
    }

    /**
     * Any code outside the three constants falls back to HIDDEN, so an unexpected value of 7 hides
     * the form rather than failing.
     */
    fun getVisibilityEnum(): Visibility {
        return when (visibility) {
            VISIBILITY_HIDDEN -> Visibility.HIDDEN
            VISIBILITY_OPEN -> Visibility.OPEN
            VISIBILITY_AFTER_SUBMISSION -> Visibility.AFTER_SUBMISSION
            else -> Visibility.HIDDEN
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeInt(if (deleted) 1 else 0)
            writeInt(status)
            writeInt(minCommentSize)
            writeInt(if (default) 1 else 0)
            writeInt(visibility)
            // A local copy lets the compiler smart-cast the nullable property to non-null in the
            // else branch.
            val questions = questions
            if (questions == null) {
                writeInt(0)
            } else {
                // The flag 1 is written even for an empty list, so an empty list and null stay
                // distinct after the round trip.
                writeInt(1)
                writeInt(questions.size)
                for (question in questions) {
                    question.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

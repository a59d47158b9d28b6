/*
 * Describes one question on a feedback form, with its pick-list values and an optional list of
 * child questions of the same type, so questions can form a tree. Gson fills it from JSON, and the
 * Parcelable code writes and reads the fields in one fixed order. Child questions are written and
 * read by recursing into the same methods, so a tree of any depth goes through the parcel
 * depth-first. The numeric question type is kept as sent and mapped to QuestionType only on
 * demand. isFocusable is declared in the class body, so it is left out of the parcel and of the
 * generated equals, hashCode, copy and toString.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InterviewFeedbackQuestion(
    val id: String,
    val label: String,
    val name: String,
    val instructions: String?,
    val position: Int,
    @SerializedName("column_name") val columnName: String,
    val required: Boolean,
    @SerializedName("parent_question_id") val parentQuestionId: String?,
    val deleted: Boolean,
    @SerializedName("question_type") val questionType: Int,
    @SerializedName("min_comment_size") val minCommentSize: Int,
    @SerializedName("picklist_values") val picklistValues: List<PickListValue>,
    @SerializedName("child_questions") val childQuestions: List<InterviewFeedbackQuestion>?,
) : Parcelable {

    companion object {
        /**
         * These codes are private, so other code compares through QuestionType or its value.
         */
        private const val QUESTION_TYPE_TEXT_BOX = 4
        private const val QUESTION_TYPE_SINGLE_CHOICE = 9
        private const val QUESTION_TYPE_RATING = 10
        private const val QUESTION_TYPE_RATING_WITH_COMMENTS = 12
        private const val QUESTION_TYPE_SECTION = 14
        private const val QUESTION_TYPE_MULTI_CHOICE = 15

        @JvmField
        val CREATOR: Parcelable.Creator<InterviewFeedbackQuestion> = Creator()
    }

    class Creator : Parcelable.Creator<InterviewFeedbackQuestion> {

        override fun createFromParcel(parcel: Parcel): InterviewFeedbackQuestion {
            val id = parcel.readString()!!
            val label = parcel.readString()!!
            val name = parcel.readString()!!
            // instructions has no !! because it is nullable; writeString stores a null and
            // readString returns it, and parentQuestionId works the same way.
            val instructions = parcel.readString()
            val position = parcel.readInt()
            val columnName = parcel.readString()!!
            val required = parcel.readInt() != 0
            val parentQuestionId = parcel.readString()
            val deleted = parcel.readInt() != 0
            val questionType = parcel.readInt()
            val minCommentSize = parcel.readInt()
            // picklistValues is non-null, so unlike childQuestions it has no presence flag, only a
            // count followed by the entries.
            val picklistSize = parcel.readInt()
            val picklistValues = ArrayList<PickListValue>(picklistSize).apply {
                repeat(picklistSize) { add(PickListValue.CREATOR.createFromParcel(parcel)) }
            }
            // A leading 0 marks a null list; otherwise the size and the items follow
            val childQuestions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<InterviewFeedbackQuestion>(size).apply {
                    // Each child is read by this same Creator, recursing once per nesting level,
                    // in the order writeToParcel emitted them.
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            }
            return InterviewFeedbackQuestion(
                id,
                label,
                name,
                instructions,
                position,
                columnName,
                required,
                parentQuestionId,
                deleted,
                questionType,
                minCommentSize,
                picklistValues,
                childQuestions
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InterviewFeedbackQuestion?>(size)
    }

    enum class QuestionType(val value: Int) {
        TEXT_BOX(QUESTION_TYPE_TEXT_BOX),
        SINGLE_CHOICE(QUESTION_TYPE_SINGLE_CHOICE),
        RATING(QUESTION_TYPE_RATING),
        RATING_WITH_COMMENTS(QUESTION_TYPE_RATING_WITH_COMMENTS),
        SECTION(QUESTION_TYPE_SECTION),
        MULTI_CHOICE(QUESTION_TYPE_MULTI_CHOICE),
        /**
         * UNKNOWN's -1 is not one of the codes above; it only marks unmapped input in
         * questionTypeEnum.
         */
        UNKNOWN(-1),
    }

    val questionTypeEnum: QuestionType
        get() = when (questionType) {
            QUESTION_TYPE_TEXT_BOX -> QuestionType.TEXT_BOX
            QUESTION_TYPE_SINGLE_CHOICE -> QuestionType.SINGLE_CHOICE
            QUESTION_TYPE_RATING -> QuestionType.RATING
            QUESTION_TYPE_RATING_WITH_COMMENTS -> QuestionType.RATING_WITH_COMMENTS
            QUESTION_TYPE_SECTION -> QuestionType.SECTION
            QUESTION_TYPE_MULTI_CHOICE -> QuestionType.MULTI_CHOICE
            else -> QuestionType.UNKNOWN
        }

    /**
     * The initializer runs only when the constructor runs, so createFromParcel always yields false
     * here whatever it was before writing.
     */
    var isFocusable: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(label)
            writeString(name)
            writeString(instructions)
            writeInt(position)
            writeString(columnName)
            writeInt(if (required) 1 else 0)
            writeString(parentQuestionId)
            writeInt(if (deleted) 1 else 0)
            writeInt(questionType)
            writeInt(minCommentSize)
            // Writing the count first lets createFromParcel presize its list and know how many
            // entries to read.
            writeInt(picklistValues.size)
            for (value in picklistValues) {
                value.writeToParcel(this, flags)
            }
            // A local copy lets the compiler smart-cast the nullable property to non-null inside
            // the else branch.
            val childQuestions = childQuestions
            if (childQuestions == null) {
                writeInt(0)
            } else {
                // A flag of 1 is written even for an empty list, so an empty list and null stay
                // distinct after unparcelling.
                writeInt(1)
                writeInt(childQuestions.size)
                for (question in childQuestions) {
                    question.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

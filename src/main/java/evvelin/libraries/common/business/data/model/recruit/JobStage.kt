/*
 * Models a recruiting pipeline stage that Gson fills from JSON through the snake_case keys and
 * that Android passes between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree exactly on field order, with each boolean sent as an int 1
 * or 0 and the nullable action type preceded by a presence flag. The numeric category id maps to
 * the nested Category enum through getCategoryEnum, which isSupportedInMobile relies on. The
 * candidates property sits outside the constructor, so it is neither parcelled nor part of equals,
 * hashCode or copy.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class JobStage(
    val id: String,
    val name: String,
    val position: Int,
    val default: Boolean,
    @SerializedName("category_id") val categoryId: Int,
    val deleted: Boolean,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("action_type") val actionType: Int?,
    var isHeader: Boolean = false,
    @SerializedName("category_name") var categoryName: String? = "",
    @SerializedName("category_color") var categoryColor: String? = "",
    var categoryIndicatorColor: Int = Color.WHITE,
    var candidatesCount: Int = 0,
    var isReady: Boolean = false
) : Parcelable {
    /**
     * Holds the applicants loaded for this stage; it is not written to the parcel, so a recreated
     * instance starts with null here.
     */
    var candidates: ApplicantListResponse? = null

    enum class Category(val value: Int) {
        LEADS(CATEGORY_LEADS),
        CANDIDATURE(CATEGORY_CANDIDATURE),
        SCREENING(CATEGORY_SCREENING),
        ON_SITE(CATEGORY_ON_SITE),
        OFFER(CATEGORY_OFFER),
        HIRE(CATEGORY_HIRE),
        INACTIVE(CATEGORY_INACTIVE)
    }

    /**
     * An unknown id such as 9 falls back to LEADS rather than throwing, so an unrecognised
     * category is treated like the first one.
     */
    fun getCategoryEnum(): Category = when (this.categoryId) {
        CATEGORY_LEADS -> Category.LEADS
        CATEGORY_CANDIDATURE -> Category.CANDIDATURE
        CATEGORY_SCREENING -> Category.SCREENING
        CATEGORY_ON_SITE -> Category.ON_SITE
        CATEGORY_OFFER -> Category.OFFER
        CATEGORY_HIRE -> Category.HIRE
        CATEGORY_INACTIVE -> Category.INACTIVE
        else -> Category.LEADS
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(position)
        dest.writeInt(if (default) 1 else 0)
        dest.writeInt(categoryId)
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isActive) 1 else 0)
        // A presence flag precedes the nullable action type
        if (actionType != null) {
            dest.writeInt(1)
            dest.writeInt(actionType)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isHeader) 1 else 0)
        dest.writeString(categoryName)
        dest.writeString(categoryColor)
        dest.writeInt(categoryIndicatorColor)
        dest.writeInt(candidatesCount)
        dest.writeInt(if (isReady) 1 else 0)
    }

    companion object {
        private const val CATEGORY_LEADS = 0
        private const val CATEGORY_CANDIDATURE = 1
        private const val CATEGORY_SCREENING = 2
        private const val CATEGORY_ON_SITE = 3
        private const val CATEGORY_OFFER = 4
        private const val CATEGORY_HIRE = 5
        private const val CATEGORY_INACTIVE = 6

        @JvmField
        val CREATOR: Parcelable.Creator<JobStage> = Creator()
    }

    class Creator : Parcelable.Creator<JobStage> {
        /**
         * Reads in the same order writeToParcel wrote, so adding or reordering a field on only one
         * side shifts every later read.
         */
        override fun createFromParcel(source: Parcel): JobStage =
            JobStage(
                id = source.readString()!!,
                name = source.readString()!!,
                position = source.readInt(),
                default = source.readInt() != 0,
                categoryId = source.readInt(),
                deleted = source.readInt() != 0,
                isEnabled = source.readInt() != 0,
                isActive = source.readInt() != 0,
                actionType = if (source.readInt() != 0) source.readInt() else null,
                isHeader = source.readInt() != 0,
                categoryName = source.readString(),
                categoryColor = source.readString(),
                categoryIndicatorColor = source.readInt(),
                candidatesCount = source.readInt(),
                isReady = source.readInt() != 0
            )

        override fun newArray(size: Int): Array<JobStage?> =
            arrayOfNulls(size)
    }
}

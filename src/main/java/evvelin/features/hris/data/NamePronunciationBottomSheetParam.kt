/*
 * Carries a user id and an optional name pronunciation to a bottom sheet as a Parcelable, and
 * reads it back from a SavedStateHandle under KEY_ARGS. writeToParcel and CREATOR must keep the
 * same field order: the id string first, then the nested parcelable.
 */
package evvelin.features.hris.data

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.common.business.data.model.hris.NamePronunciation

data class NamePronunciationBottomSheetParam(
    val userId:String,
    var namePronunciation: NamePronunciation?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(userId)
            writeParcelable(namePronunciation, flags)
        }
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS_NAME_PRONOUNCIATION_BOTTOMSHEET"

        /**
         * Returns null when the handle holds nothing under KEY_ARGS.
         */
        fun fromSavedStateHandle(stateHandle: SavedStateHandle) =
            stateHandle.get<NamePronunciationBottomSheetParam>(KEY_ARGS)

        @JvmField
        val CREATOR = object : Parcelable.Creator<NamePronunciationBottomSheetParam> {
            override fun createFromParcel(parcel: Parcel) =
                NamePronunciationBottomSheetParam(
                    parcel.readString()!!,
                    parcel.readParcelable(NamePronunciationBottomSheetParam::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<NamePronunciationBottomSheetParam?> =
                arrayOfNulls(size)
        }
    }
}

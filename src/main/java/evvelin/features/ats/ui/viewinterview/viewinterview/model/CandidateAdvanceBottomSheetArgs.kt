/*
 * Carries a list of job stages into a bottom sheet. It packs itself into a Bundle under one
 * private key and reads itself back from a Bundle or a SavedStateHandle. Either lookup throws
 * IllegalArgumentException when nothing is stored under that key. writeToParcel writes a count and
 * then each stage, and Creator reads that same layout back, so both sides must change together.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import evvelin.libraries.common.business.data.model.recruit.JobStage

class CandidateAdvanceBottomSheetArgs(
    val stages: List<JobStage>
) : Parcelable {

    fun toBundle(): Bundle {
        // run returns the lambda's last expression, so the trailing this is what hands the filled
        // Bundle back to the caller.
        return Bundle().run {
            putParcelable(KEY_ARGS, this@CandidateAdvanceBottomSheetArgs)
            this
        }
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<CandidateAdvanceBottomSheetArgs> = Creator()

        fun fromBundle(bundle: Bundle): CandidateAdvanceBottomSheetArgs {
            return bundle.getParcelable(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        fun fromSavedStateHandle(
            stateHandle: SavedStateHandle
        ): CandidateAdvanceBottomSheetArgs {
            return stateHandle.get<CandidateAdvanceBottomSheetArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }

    class Creator : Parcelable.Creator<CandidateAdvanceBottomSheetArgs> {
        override fun createFromParcel(
            source: Parcel
        ): CandidateAdvanceBottomSheetArgs {
            // Elements are taken as read, without dropping or checking nulls
            @Suppress("UNCHECKED_CAST")
            return CandidateAdvanceBottomSheetArgs(
                MutableList(source.readInt()) {
                    // Reads exactly as many stages as the leading count written by writeToParcel
                    // says, so a count of 0 gives an empty list.
                    source.readParcelable<JobStage>(
                        CandidateAdvanceBottomSheetArgs::class.java.classLoader
                    )
                } as List<JobStage>
            )
        }

        override fun newArray(
            size: Int
        ): Array<CandidateAdvanceBottomSheetArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(stages.size)
        stages.forEach { dest.writeParcelable(it, flags) }
    }
}

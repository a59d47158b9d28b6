/*
 * Carries the option list, an optional title and the selected index from getInstance to the
 * fragment, as one Parcelable stored in a Bundle under a single key. writeToParcel writes the
 * option count, then each option, then the title, then the index, and Creator reads them back in
 * exactly that order, so the two must be changed together.
 */
package evvelin.libraries.common.ui.view.fragments.optionchooser.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

data class FragmentOptionChooserArgs<T : Option>(
    val options: List<T>,
    val title: String? = null,
    val selectedOptionIndex: Int = -1,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FragmentOptionChooserArgs<*>> = Creator()

        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * Throws if the key is absent; T is not checked at runtime, so a wrong T only fails later,
         * where an option is used as T.
         */
        fun <T : Option> fromBundle(bundle: Bundle): FragmentOptionChooserArgs<T> {
            return bundle.getParcelable<FragmentOptionChooserArgs<T>>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

    }

    class Creator : Parcelable.Creator<FragmentOptionChooserArgs<*>> {
        override fun newArray(size: Int): Array<FragmentOptionChooserArgs<*>?> =
            arrayOfNulls(size)

        // Elements are read as written, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FragmentOptionChooserArgs<*> =
            FragmentOptionChooserArgs(
                options = mutableListOf<Option?>().apply {
                    // Reads the count first, then that many options, matching the order written in
                    // writeToParcel.
                    repeat(parcel.readInt()) {
                        // The class loader of this class is used to resolve each concrete Option
                        // type.
                        add(parcel.readParcelable<Option>(
                            FragmentOptionChooserArgs::class.java.classLoader
                        ))
                    }
                } as List<Option>,
                title = parcel.readString(),
                selectedOptionIndex = parcel.readInt(),
            )

    }

    fun toBundle() = bundleOf(
        KEY_ARGS to this,
    )

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(options.size)
        options.forEach {
            writeParcelable(it, flags)
        }
        writeString(title)
        writeInt(selectedOptionIndex)
    }

}

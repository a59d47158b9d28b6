/*
 * Lists the two attachment choices and gives each a localized label through the Option interface.
 */
package evvelin.features.timeoff.ui.apply.model

import android.content.Context
import android.os.Parcelable

import evvelin.features.timeoff.R
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.Option

import kotlinx.parcelize.Parcelize

@Parcelize
enum class AttachmentOption : Option, Parcelable {
    UPLOAD_FILE,
    TAKE_PHOTO;

    override fun getDisplayName(context: Context): String {
        // This when covers both constants, so a new constant must add its label here to compile.
        return when (this) {
            UPLOAD_FILE -> context.getString(R.string.upload_file)
            TAKE_PHOTO -> context.getString(R.string.take_photo)
        }
    }
}

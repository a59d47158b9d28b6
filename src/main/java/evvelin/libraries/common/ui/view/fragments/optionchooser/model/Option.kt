/*
 * Choosable item: parcelable for the chooser's arguments, named via a Context, and enabled unless
 * isDisabled is overridden.
 */
package evvelin.libraries.common.ui.view.fragments.optionchooser.model

import android.content.Context
import android.os.Parcelable

interface Option : Parcelable {

    fun getDisplayName(context: Context): String

    fun isDisabled() = false

}

/*
 * Lists the interview actions offered in an option chooser, each with a priority and a localized
 * label, and makes them parcelable so they fit in Android bundles.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import evvelin.libraries.common.ui.view.fragments.optionchooser.model.Option

enum class ViewInterviewAction(val priority: Int) : Option, Parcelable {
    ADVANCE(priority = 1),
    REJECT(priority = 2),
    SEND_REMINDER(priority = 3),
    CANCEL_INTERVIEW(priority = 4),
    MARK_AS_NO_SHOW(priority = 5),
    UNDO_NO_SHOW(priority = 6),
    EDIT_FEEDBACK(priority = 7);

    override fun getDisplayName(context: Context): String = context.getString(displayName)

    override fun describeContents() = 0

    /**
     * Only the constant name is written, and createFromParcel restores it with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ViewInterviewAction> {
        override fun createFromParcel(parcel: Parcel): ViewInterviewAction {
            // A null string fails the !! check, and a name with no matching constant makes valueOf
            // throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViewInterviewAction?> {
            return arrayOfNulls(size)
        }
    }
}

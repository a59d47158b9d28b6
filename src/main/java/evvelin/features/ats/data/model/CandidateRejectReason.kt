/*
 * A rejection reason that can be offered as a selectable Option and passed inside a Parcel.
 * getDisplayName shows its label, and writeToParcel and CREATOR must keep the same field order for
 * a round trip.
 */
package evvelin.features.ats.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.ui.view.fragments.optionchooser.model.Option

data class CandidateRejectReason(
  val id: String,
  val name: String,
  val position: Int,
  val default: Boolean,
  val deleted: Boolean,
  val label: String
) : Option, Parcelable {

  override fun getDisplayName(context: Context): String {
    return label
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    out.writeInt(position)
    // Booleans travel as ints: true writes 1, and the reader treats any non-zero value as true.
    out.writeInt(if (default) 1 else 0)
    out.writeInt(if (deleted) 1 else 0)
    out.writeString(label)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CandidateRejectReason> = object :
      Parcelable.Creator<CandidateRejectReason> {
      // Reads fields in the exact order they were written, and !! makes a null string read throw
      // NullPointerException.
      override fun createFromParcel(parcel: Parcel): CandidateRejectReason {
        return CandidateRejectReason(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<CandidateRejectReason?> {
        return arrayOfNulls(size)
      }
    }
  }
}

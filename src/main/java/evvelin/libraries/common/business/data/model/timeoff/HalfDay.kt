/*
 * Carries a nullable name and half-session number across a Parcel by hand, writing and reading
 * both fields in the same order.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcel
import android.os.Parcelable

data class HalfDay(
    val name: String? = null,
    val half_session: Int? = null
) : Parcelable {

  /**
   * Reads the fields in the order writeToParcel writes them; readValue plus the cast keeps a null
   * half_session as null instead of turning it into 0.
   */
  constructor(parcel: Parcel) : this(parcel.readString(), parcel.readValue(Int::class.java.classLoader) as? Int) {
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeValue(half_session)
  }

  companion object CREATOR : Parcelable.Creator<HalfDay> {

    override fun createFromParcel(parcel: Parcel): HalfDay = HalfDay(parcel)
    override fun newArray(size: Int): Array<HalfDay?> = arrayOfNulls(size)
  }
}

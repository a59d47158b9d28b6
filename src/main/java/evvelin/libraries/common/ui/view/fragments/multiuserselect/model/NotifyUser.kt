/*
 * Holds one recipient row for a multi-user picker, with hand-written Parcel serialization and a
 * DiffUtil callback for list updates.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class NotifyUser(
	val id: String,
	val name: String,
	val designation: String,
	val avatarUrl: String?,
	val avatarId: String?,
	val primaryEmail: String?,
	val emails: List<String>,
	val isManager: Boolean,
	val isRemovable: Boolean = false,
	val isEmailEntry: Boolean = false,
	val isNotFoundEntry: Boolean = false
) : Parcelable {
	/**
	 * Fields are written in a fixed order that createFromParcel reads back by position, so both
	 * methods must change together; each boolean goes out as an int, 1 or 0.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(name)
		out.writeString(designation)
		out.writeString(avatarUrl)
		out.writeString(avatarId)
		out.writeString(primaryEmail)
		out.writeStringList(emails)
		out.writeInt(if (isManager) 1 else 0)
		out.writeInt(if (isRemovable) 1 else 0)
		out.writeInt(if (isEmailEntry) 1 else 0)
		out.writeInt(if (isNotFoundEntry) 1 else 0)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NotifyUser> = Creator()

		val DIFF = object : DiffUtil.ItemCallback<NotifyUser>() {
			override fun areItemsTheSame(oldItem: NotifyUser, newItem: NotifyUser): Boolean {
				// Matching on id alone lets an edited row show as a change rather than a removal
				// plus an insertion.
				return oldItem.id == newItem.id
			}

			override fun areContentsTheSame(oldItem: NotifyUser, newItem: NotifyUser): Boolean {
				// Data-class equality compares all eleven fields, including the contents of the
				// emails list.
				return oldItem == newItem
			}
		}
	}

	class Creator : Parcelable.Creator<NotifyUser> {
		override fun createFromParcel(parcel: Parcel): NotifyUser {
			// The !! reads rely on id, name, designation and emails having been written non-null,
			// as their declared types guarantee.
			return NotifyUser(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<NotifyUser?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Describes a widget and makes it Parcelable by hand. writeToParcel and Creator.createFromParcel
 * handle the same eight fields in the same order, so changing one without the other misreads every
 * field after the change. nameEnum and typeEnum map the raw name string and the widgetType number
 * onto enums and fall back to UNKNOWN rather than throwing.
 */
package evvelin.features.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class Widget(
    val id: String,
    val name: String,
    val deleted: Boolean,
    val parentWidgetId: String?,
    val widgetType: Int,
    val position: Int,
    val visible: Boolean,
    val childWidgetIds: List<String>
) : Parcelable {
    companion object {
        /**
         * Raw widgetType values; any other number maps to Type.UNKNOWN.
         */
        private const val TYPE_COUNT = 1
        private const val TYPE_LIST = 2
        private const val TYPE_SECTION = 3
        private const val TYPE_CUSTOM = 4

        /**
         * Raw name strings, compared exactly by nameEnum.
         */
        private const val NAME_PRIORITY_INBOX = "priority_inbox"
        private const val NAME_TEAM_TIME_OFF = "team_time_off"
        private const val NAME_BIRTHDAY = "birthday_buddies"
        private const val NAME_WORK_ANNIVERSARIES = "work_anniversaries"
        private const val NAME_NEW_HIRES = "new_hires"

        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }

    class Creator : Parcelable.Creator<Widget> {
        /**
         * Reads fields in the order writeToParcel writes them, and any nonzero int reads back as
         * true; the !! calls throw NullPointerException if id, name or the child list comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): Widget {
            return Widget(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                deleted = (parcel.readInt() != 0),
                parentWidgetId = parcel.readString(),
                widgetType = parcel.readInt(),
                position = parcel.readInt(),
                visible = (parcel.readInt() != 0),
                childWidgetIds = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Widget?> = arrayOfNulls(size)
    }

    enum class Name {
        PRIORITY_INBOX,
        TEAM_TIME_OFF,
        BIRTHDAY,
        WORK_ANNIVERSARIES,
        NEW_HIRES,
        UNKNOWN
    }

    enum class Type {
        COUNT,
        LIST,
        SECTION,
        CUSTOM,
        UNKNOWN
    }

    /**
     * Unrecognized names give UNKNOWN instead of an exception; for example, "birthday" without
     * "_buddies" is UNKNOWN.
     */
    val nameEnum: Name get() = when (name) {
        NAME_PRIORITY_INBOX -> Name.PRIORITY_INBOX
        NAME_TEAM_TIME_OFF -> Name.TEAM_TIME_OFF
        NAME_BIRTHDAY -> Name.BIRTHDAY
        NAME_WORK_ANNIVERSARIES -> Name.WORK_ANNIVERSARIES
        NAME_NEW_HIRES -> Name.NEW_HIRES
        else -> Name.UNKNOWN
    }

    /**
     * For example, widgetType 3 gives SECTION, while 0 or 5 gives UNKNOWN.
     */
    val typeEnum: Type get() = when (widgetType) {
        TYPE_COUNT -> Type.COUNT
        TYPE_LIST -> Type.LIST
        TYPE_SECTION -> Type.SECTION
        TYPE_CUSTOM -> Type.CUSTOM
        else -> Type.UNKNOWN
    }

    override fun describeContents(): Int {
        return 0
    }

    // todo cover this in unit test cases
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Booleans travel as ints, 1 for true and 0 for false.
        out.writeInt(if (deleted) 1 else 0)
        // parentWidgetId may be null, and readString on the other side returns that null.
        out.writeString(parentWidgetId)
        out.writeInt(widgetType)
        out.writeInt(position)
        out.writeInt(if (visible) 1 else 0)
        out.writeStringList(childWidgetIds)
    }
}

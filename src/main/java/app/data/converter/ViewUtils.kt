package app.data.converter

import android.view.View
import androidx.room.TypeConverter
import com.google.gson.Gson
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * The Room type converters the DAOs name (dates stored as epoch millis, users as Gson JSON),
 * view visibility helpers, and two screen-wide flags.
 */
object ViewUtils {

    /** Set once the employee filter's bottom bar was first made visible. */
    @JvmStatic
    var isVisibilityInitialized: Boolean = false

    /** While true, the home screen does not restore the last selected tab. */
    @JvmStatic
    var suppressTabRestore: Boolean = false

    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun toTimestamp(date: Date?): Long? = date?.time

    @JvmStatic
    fun toDate(value: Long?): Date? = fromTimestamp(value)

    @JvmStatic
    fun fromDate(date: Date?): Long? = toTimestamp(date)

    @TypeConverter
    @JvmStatic
    fun jsonToUser(json: String?): User? = json?.let { Gson().fromJson(it, User::class.java) }

    @JvmStatic
    fun toUser(json: String?): User? = jsonToUser(json)

    @JvmStatic
    fun fromJson(json: String?): User? = jsonToUser(json)

    /** VISIBLE when visible is true, GONE otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setViewVisible(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun applyVisibility(view: View, visible: Boolean) = setVisible(view, visible)

    /** GONE when gone is true, VISIBLE otherwise. */
    @JvmStatic
    fun setGone(view: View, gone: Boolean) = setVisible(view, !gone)

    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) = setGone(view, hidden)

    @JvmStatic
    fun updateVisibility(view: View, gone: Boolean) = setGone(view, gone)

    /** Hides the loading placeholder when stop is true. */
    @JvmStatic
    fun setShimmerState(view: View, stop: Boolean) = setGone(view, stop)

    @JvmStatic
    fun stopShimmer(view: View, stop: Boolean) = setGone(view, stop)

    @JvmStatic
    fun getEditableBy(fieldGroup: FieldGroup): Int? = fieldGroup.editableBy

    @JvmStatic
    fun createScope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher)
}

/*
 * Base for profile sections that show a user's data as label and value rows. A subclass turns the
 * user into a JSON array through toJson and turns JSON into grouped CustomFieldInfo entries
 * through buildCustomFields. addSectionRows chains the two and flattens the entries into
 * PhoneDetails rows, with a separator row between groups. The companion holds dash and date
 * helpers shared by the sections.
 */
package app.hris.customfields

import android.content.Context
import app.interview.DateFormatUtils
import app.dates.parseDate
import app.apimodel.PhoneDetails
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject

abstract class CustomFieldSection {

    abstract fun buildCustomFields(
        jsonObject: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject>

    /**
     * Sections that do not override this produce an empty array. A section whose buildCustomFields
     * ignores its input can still yield rows, as the address section yields five dash rows.
     */
    open fun toJson(user: User?): JSONArray = JSONArray()

    /** The text, or a dash when it is null or empty. */
    @JvmName("orDashOf")
    protected fun String?.orDash(): String = orDash(this)

    /**
     * parentKey must be the key that the subclass's buildCustomFields reads its array from, or no
     * entries come back.
     */
    fun addSectionRows(
        user: User?,
        context: Context,
        target: MutableList<PhoneDetails>,
        parentKey: String
    ) {
        val tempJson = JSONObject()
        tempJson.put(parentKey, toJson(user))
        val fieldObjects = buildCustomFields(tempJson, context)
        val fieldList = ArrayList<CustomFieldUtil.CustomFieldInfoObject>()

        // Entries with no rows, such as deleted items, are dropped before anything is added.
        for (fieldObj in fieldObjects) {
            if (fieldObj.list.isEmpty()) {
                continue
            }
            fieldList.add(fieldObj)
        }

        for (fieldObj in fieldList) {
            // A primary-flagged separator row goes before each group whenever target already holds
            // rows, including rows from earlier calls.
            if (target.size > 0) {
                val primaryDetail = PhoneDetails()
                primaryDetail.primary = true
                target.add(primaryDetail)
            }

            val infoItems = fieldObj.list
            // Items with a subheader are skipped. A null or blank value, such as "  ", shows as a
            // dash.
            val flattenedRows = infoItems.filter { it.subHeader == null }.map { infoItem ->
                val phoneDetails = PhoneDetails()
                phoneDetails.note = infoItem.title
                val value = infoItem.value
                phoneDetails.label = if (value != null && !value.toString().isBlank()) {
                    value.toString()
                } else {
                    "-"
                }
                phoneDetails
            }
            target.addAll(flattenedRows)
        }
    }

    companion object {
        @JvmStatic
        fun orDash(value: String?): String {
            return if (value.isNullOrEmpty()) "-" else value
        }

        @JvmStatic
        fun isNotBlank(value: String?): Boolean {
            // Trims characters up to and including space from both ends and reports whether
            // anything remains. For "  a " start stops at 2 and end at 2, leaving "a", so the
            // result is true. For "   " start passes end and nothing remains, so the result is
            // false.
            if (value == null) return false
            var start = 0
            var end = value.length - 1
            var started = false
            while (start <= end) {
                val isWhitespace = value[if (!started) start else end] <= ' '
                if (!started) {
                    if (!isWhitespace) {
                        started = true
                    } else {
                        start += 1
                    }
                } else {
                    if (!isWhitespace) break
                    end -= 1
                }
            }
            return value.subSequence(start, end + 1).toString().isNotEmpty()
        }

        @JvmStatic
        fun toDisplayString(value: Any?): String {
            // Only null becomes a dash, while an empty string stays empty.
            return value?.toString() ?: "-"
        }

        @JvmStatic
        fun formatDate(dateStr: Any?): String {
            // Expects a yyyy-MM-dd String. A dash is passed through unchanged, and any other
            // non-null value is cast to String.
            return if (dateStr == null || dateStr == "-") {
                "-"
            } else {
                val parsed = (dateStr as String).parseDate("yyyy-MM-dd")
                orDash(DateFormatUtils.formatDate(parsed, "MMMM-dd-yyyy"))
            }
        }

        @JvmStatic
        fun setDateRow(row: PhoneDetails, dateStr: String?) {
            // Empty or null input sets the label to a dash without parsing.
            if (!dateStr.isNullOrEmpty()) {
                val parsed = dateStr.parseDate("yyyy-MM-dd")
                row.label = orDash(DateFormatUtils.formatDate(parsed, "MMMM-dd-yyyy"))
            } else {
                row.label = "-"
            }
        }
    }
}

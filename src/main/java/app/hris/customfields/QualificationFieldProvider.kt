/*
 * Builds the qualifications section from a JSON array and serialises a user's qualifications back
 * with the same keys. Each element yields one CustomFieldInfoObject. Entries that are not deleted
 * get seven fields: degree, course, institute, grade, date range, pass-out month and description.
 * These are matched by position to the qualification_labels array, which must therefore hold at
 * least seven strings.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import app.interview.DateFormatUtils
import app.dates.formatDate
import app.dates.parseDate
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object QualificationFieldProvider : CustomFieldSection() {
    override fun buildCustomFields(json: JSONObject?, context: Context): ArrayList<CustomFieldInfoObject> {
        val fields = ArrayList<CustomFieldInfoObject>()
        val labels = context.resources.getStringArray(R.array.qualification_labels)

        val qualArray = json
            ?.optJSONArray(FieldType.QUALIFICATIONS.attributesName)

        for (i in 0 until (qualArray?.length() ?: 0)) {
            // An element that is not an object is replaced by an empty object, so it is shown as a
            // not-deleted entry with empty values.
            val qualJson = qualArray?.optJSONObject(i) ?: JSONObject()

            val customFields = ArrayList<CustomFieldInfo>()

            // Deleted entries are still listed, but without any fields.
            if (!qualJson.optBoolean("deleted")) {
                customFields.add(CustomFieldInfo(qualJson.optString("degree"), labels[0]))
                customFields.add(CustomFieldInfo(qualJson.optString("course"), labels[1]))
                customFields.add(CustomFieldInfo(qualJson.optString("institute_name"), labels[2]))
                customFields.add(CustomFieldInfo(qualJson.optString("grade_average"), labels[3]))

                val startDate = qualJson.optString("start_date")
                val endDate = qualJson.optString("end_date")
                // The start and end dates are formatted separately and joined with a spaced hyphen
                // into one field.
                val dateRange = "${formatDate(startDate)} - ${formatDate(endDate)}"
                customFields.add(CustomFieldInfo(dateRange, labels[4]))

                // Only pass_out_date goes through formatMonthYear, so it shows a month and year
                // instead of a full date.
                customFields.add(CustomFieldInfo(formatMonthYear(qualJson.optString("pass_out_date")), labels[5]))
                customFields.add(CustomFieldInfo(qualJson.optString("description"), labels[6]))
            }

            fields.add(CustomFieldInfoObject(
                qualJson, customFields,
                FieldType.QUALIFICATIONS.infoKey,
                FieldType.QUALIFICATIONS.collectionName
            ))
        }
        return fields
    }

    fun formatMonthYear(date: String?): String {
        // Null or empty input short-circuits to a dash before any parsing.
        if (date.isNullOrEmpty()) return "-"
        // The input is expected in yyyy-MM-dd form; with these patterns, 2019-05-20 becomes May
        // 2019 in an English locale.
        return DateFormatUtils.getDateByFormat(date.parseDate("yyyy-MM-dd"), "MMM yyyy")
    }

    @Throws(JSONException::class)
    override fun toJson(user: User?): JSONArray {
        val arr = JSONArray()
        // A null user or a null qualifications list returns an empty array.
        user?.qualifications?.forEach { q ->
            val obj = JSONObject()
            obj.put("id", q.id)
            obj.put("degree", q.degree)
            obj.put("course", q.course)
            obj.put("institute_name", q.instituteName)
            obj.put("grade_average", q.gradeAverage)
            obj.put("start_date", q.startDate)
            obj.put("end_date", q.endDate)
            obj.put("pass_out_date", q.passOutDate)
            obj.put("description", q.description)
            obj.put("deleted", q.deleted)
            arr.put(obj)
        }
        return arr
    }
}

/*
 * Holds one job position record whose nullable fields map to JSON keys through SerializedName. Its
 * only behavior turns the raw startDate string into a LocalDate using the ISO local date
 * formatter, and reports parse failures to Crashlytics rather than throwing.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.ArrayList

/**
 * Keep stops code shrinking from removing or renaming this class, so fields matched by their
 * serialized names stay in place.
 */
@Keep
data class Position(
    @SerializedName("id")
    var id: String? = null,
    @JvmField
    @SerializedName("company")
    var company: String? = null,
    @JvmField
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("other_salary_components")
    var otherSalaryComponents: String? = null,
    @SerializedName("salary_value")
    var salaryValue: String? = null,
    @SerializedName("summary")
    var summary: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("is_current")
    var isCurrent: Boolean? = null,
    @SerializedName("lead_id")
    var leadId: Long? = null,
    @SerializedName("references")
    var references: ArrayList<Reference>? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false,
) {
    /**
     * Returns null both when startDate is absent and when it fails to parse, so callers can't tell
     * these two cases apart.
     */
    fun getStartLocaldate(): LocalDate? {
        return try {
            startDate?.let { FTDateUtils.parseLocalDate(it, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER) }
        } catch (e: DateTimeParseException) {
            // Only DateTimeParseException is caught here. The exception is recorded, and leadId is
            // logged when it is set so the bad record can be traced.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
            leadId?.let { crashlytics.log("LeadId - $it") }
            null
        }
    }

}

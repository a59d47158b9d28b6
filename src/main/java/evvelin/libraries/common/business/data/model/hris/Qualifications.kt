/*
 * Holds one qualification record whose nullable fields map to JSON keys and carry no behavior.
 * Dates stay as raw strings with no LocalDate helper. Both fieldOfStudy and summary are typed
 * Any?, so callers must check their runtime type before using them.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and deleted starts as false
 * when not supplied.
 */
@Keep
data class Qualifications(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("school_name")
    var schoolName: String? = null,
    @SerializedName("institute_name")
    var instituteName: String? = null,
    @SerializedName("field_of_study")
    var fieldOfStudy: Any? = null,
    @SerializedName("degree")
    var degree: String? = null,
    @SerializedName("course")
    var course: String? = null,
    @SerializedName("grade_average")
    var gradeAverage: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,
    @SerializedName("pass_out_date")
    var passOutDate: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("summary")
    var summary: Any? = null,
    @SerializedName("lead_id")
    var leadId: Long? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = false,
)

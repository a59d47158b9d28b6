/*
 * Holds one education record mapped to and from JSON through @SerializedName keys. field_of_study
 * and summary are typed Any, so their parsed type is whatever the JSON value turns out to be.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Qualifications(
  @SerializedName("id") var id : Long? = null,
  @SerializedName("school_name") var  schoolName : String? = null,
  @SerializedName("institute_name") var  instituteName : String? = null,
  @SerializedName("field_of_study") var  field_of_study : Any? = null,
  @SerializedName("degree") var  degree : String? = null,
  @SerializedName("course") var  course : String? = null,
  @SerializedName("grade_average") var grade_average : String? = null,
  @SerializedName("start_date") var start_date : String? = null,
  @SerializedName("end_date") var  endDate : String? = null,
  @SerializedName("pass_out_date") var  passOutDate : String? = null,
  @SerializedName("description") var  description : String? = null,
  @SerializedName("summary") var  summary : Any? = null,
  @SerializedName("lead_id") var  leadId : Long? = null,
  @SerializedName("deleted") var  deleted : Boolean? = false
)

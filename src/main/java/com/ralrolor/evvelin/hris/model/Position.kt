/*
 * Holds one job position as a record that Gson maps to and from JSON, with each property bound to
 * the key named in its @SerializedName, and references carrying a nested list of Reference
 * records.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import evvelin.libraries.common.business.data.model.hris.Reference

@Keep
data class Position(
  @SerializedName("id") var id : String? = null,
  @JvmField @SerializedName("company") var company : String? = null,
  @JvmField @SerializedName("title") var title : String? = null,
  @SerializedName("role") var role : String? = null,
  @SerializedName("description") var description : String? = null,
  @SerializedName("other_salary_components") var otherSalaryComponents : String? = null,
  @SerializedName("salary_value") var salaryValue : String? = null,
  @SerializedName("summary") var summary : String? = null,
  @SerializedName("start_date") var startDate : String? = null,
  @SerializedName("end_date") var endDate : String? = null,
  @SerializedName("currency") var currency : String? = null,
  @SerializedName("is_current") var isCurrent : Boolean? = null,
  @SerializedName("lead_id") var leadId : Long? = null,
  @SerializedName("references") var references : ArrayList<Reference> ?= null,
  @SerializedName("deleted") var deleted : Boolean? = false,
)

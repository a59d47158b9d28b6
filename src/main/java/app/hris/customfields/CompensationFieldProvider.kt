/*
 * Turns a profile's compensation records into display rows, and turns a User's compensation list
 * back into JSON. buildCustomFields walks the compensation_details_attributes array and produces
 * one CustomFieldInfoObject per element. Each element gets an Overview group, an Additional
 * Details group and, for salary type 2, a Variable Pay/Commission group. getActiveCompensation
 * runs once before the loop to pick the current record, and only that record's open-ended range
 * gets the till-date suffix. formatAmount trims whole-number amounts, and toJson writes the model
 * fields under the snake_case keys the builder reads, along with others.
 */
package app.hris.customfields

import android.content.Context
import app.dates.formatDate
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

object CompensationFieldProvider: CustomFieldSection() {

    /**
     * Returns one entry per array element, deleted or not, so result positions follow array
     * indices; a deleted record keeps its JSON but gets an empty row list. A null details object
     * or a missing array gives an empty result.
     */
    override fun buildCustomFields(
        details: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {
        val result = arrayListOf<CustomFieldUtil.CustomFieldInfoObject>()
        // Indices 0 and 2 through 13 are read below, so the resource array must hold at least 14
        // strings or building throws ArrayIndexOutOfBoundsException.
        val salaryLabel = context.resources.getStringArray(R.array.salary_labels)
        val compensationDetails = details?.optJSONArray("compensation_details_attributes")
        // Zero when the array is missing, which makes the range 0..-1 below empty.
        var currentId = if (compensationDetails != null) compensationDetails.length() else 0
        // An empty string means no record qualifies; the length check below then keeps every
        // open-ended record from getting the till-date suffix.
        val activeCompensationId = getActiveCompensation(compensationDetails)
        for(i in 0..currentId-1){
            // A slot that is not a JSON object becomes an empty object, which is not deleted, so
            // it renders every row with the blank values optString returns for missing keys.
            val currentCompensationObj = compensationDetails?.optJSONObject(i) ?: JSONObject()
            val cFieldInfoList = arrayListOf<CustomFieldUtil.CustomFieldInfo>()
            if(currentCompensationObj != null && !currentCompensationObj.optBoolean("deleted")){
                val currency = if((currentCompensationObj.optString("currency")) == null )
                    ""
                else
                    currentCompensationObj.optString("currency")
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        subHeader = "Overview"
                    )
                )
                // Without an end date, only the active record shows "start - till date" and other
                // open-ended records show just the start date. With an end date the text is "start
                // - end" whether or not the record is active.
                val effectiveDates = if(currentCompensationObj.optString("end_date")==null || currentCompensationObj.optString("end_date")==""){
                    if(activeCompensationId.length > 0 && currentCompensationObj.optString("id") == activeCompensationId)
                        currentCompensationObj.optString("effective_date")?.formatDate() + " - " + context.getString(R.string.till_date)
                    else
                        currentCompensationObj.optString("effective_date")?.formatDate().toString()
                }
                else {
                    "${currentCompensationObj.optString("effective_date")?.formatDate()} - ${currentCompensationObj.optString("end_date")?.formatDate()}"
                }
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = effectiveDates,
                        title = salaryLabel[0]
                    ))
                // The currency code and a space come first; formatAmount turns a stored 1500.0
                // into 1500.
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currency+" "+ formatAmount(currentCompensationObj.optString("annual_amount")),
                        title = salaryLabel[2]
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currentCompensationObj.optString("reason_id_display"),
                        title = salaryLabel[3]
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        subHeader = "Additional Details"
                    )
                )

                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currency+" "+formatAmount(currentCompensationObj.optString("pay_rate_value","")),
                        title = salaryLabel[4]
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currentCompensationObj.optString("pay_schedule_id_display"),
                        title = salaryLabel[5]
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currentCompensationObj.optString("pay_group_id_display"),
                        title = salaryLabel[6]
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currentCompensationObj.optString("pay_method_id_display"),
                        title = salaryLabel[7]
                    ))
                // Hours and their rate label are joined with a space, so when both are missing the
                // value is a single space.
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = (currentCompensationObj.optString("eligible_work_hours") + " " + currentCompensationObj.optString("work_hour_rate_id_display")),
                        title = salaryLabel[8]
                    ))

                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currentCompensationObj.optString("other_components"),
                        title = salaryLabel[9]
                    ))

                // optInt gives 0 when the key is absent or not numeric, so only records stored
                // with type 2 get these three rows.
                if(currentCompensationObj.optInt("salary_type") == 2){
                    cFieldInfoList.add(
                        CustomFieldUtil.CustomFieldInfo(
                            subHeader = "Variable Pay/Commission"
                        )
                    )
                    cFieldInfoList.add(
                        CustomFieldUtil.CustomFieldInfo(
                            value = formatAmount(currentCompensationObj.optString("variable_pay")),
                            title = salaryLabel[10]
                        ))
                    cFieldInfoList.add(
                        CustomFieldUtil.CustomFieldInfo(
                            value = formatAmount(currentCompensationObj.optString("variable_pay_amount")),
                            title = salaryLabel[11]
                        ))
                    cFieldInfoList.add(
                        CustomFieldUtil.CustomFieldInfo(
                            value = currentCompensationObj.optString("variable_pay_details"),
                            title = salaryLabel[12]
                        ))



                }
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        value = currentCompensationObj.optString("description"),
                        title = salaryLabel[13]
                    ))
            }
            // Added outside the deleted check, so deleted records still take a slot with the same
            // type key and add label.
            result.add(
                CustomFieldUtil.CustomFieldInfoObject(
                    currentCompensationObj,
                    cFieldInfoList,
                    "compensation_details",
                    "Add Salary Details"
                )
            )
        }
        return result
    }

    // Id of the first non-deleted compensation, in sorted order, whose effective date is not after now; empty if none
    private fun getActiveCompensation(details: JSONArray?): String {
        if (details != null && details.length() > 0) {
            val activeCompensations = ArrayList<JSONObject>()
            for (i in 0 until details.length()) {
                // getJSONObject throws JSONException for a non-object element, unlike
                // optJSONObject in the builder, so such an element aborts the whole build.
                val compensation = details.getJSONObject(i)
                if (!compensation.optBoolean("deleted", false)) {
                    activeCompensations.add(compensation)
                }
            }
            // Sorts newest first by raw string comparison, which matches date order for yyyy-MM-dd
            // values. The loop then returns the most recent record that has already started.
            // Example: with one record effective last year and one next month, the next-month
            // record is skipped and last year's is returned.
            Collections.sort(activeCompensations) { first, second ->
                second.optString("effective_date").compareTo(first.optString("effective_date"))
            }
            if (activeCompensations.size > 0) {
                // This includes the current time, while parsed dates fall at midnight. An entry
                // effective today therefore compares earlier than now and can be picked.
                val today = Date()
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                for (compensation in activeCompensations) {
                    val effectiveDate = compensation.optString("effective_date") ?: ""
                    // parse throws ParseException for a non-empty date not in yyyy-MM-dd form, and
                    // that exception leaves buildCustomFields. Records with an empty date are
                    // skipped.
                    if (effectiveDate.length > 0 && compareValues(format.parse(effectiveDate), today) <= 0) {
                        return compensation.optString("id") ?: ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Emits one object per model entry in list order, including deleted entries with their flag.
     * Android's JSONObject.put removes the key when the value is null, so null model fields leave
     * their keys out.
     */
    override fun toJson(details: User?): JSONArray {
        val compensationDetails =  JSONArray()
        details?.compensationDetails?.let {
            it.forEach {
                val currentObj = JSONObject()
                currentObj.put("id", it?.id)
                currentObj.put("pay_value", it?.payValue)
                currentObj.put("currency", it?.currency)
                currentObj.put("currency", it?.currency)
                currentObj.put("annual_amount", it?.annualAmount)
                currentObj.put("effective_date", it?.effectiveDate)
                currentObj.put("end_date", it?.endDate)
                currentObj.put("current", it?.current)
                currentObj.put("deleted", it?.deleted)
                currentObj.put("other_components", it?.otherComponents)
                currentObj.put("updated_at", it?.updatedAt)
                currentObj.put("variable_pay", it?.variablePay)
                currentObj.put("variable_pay_amount", it?.variablePayAmount)
                currentObj.put("pay_rate_value", it?.payRateValue)
                currentObj.put("variable_pay_details", it?.variablePayDetails)
                currentObj.put("salary_type", it?.salaryType)
                currentObj.put("pay_rate_id", it?.payRateId)
                currentObj.put("pay_rate_id_display", it?.payRateId)
                currentObj.put("pay_schedule_id", it?.payScheduleId)
                currentObj.put("pay_schedule_id_display", it?.paySchedule?.name)
                currentObj.put("pay_group_id", it?.payGroupId)
                currentObj.put("pay_group_id_display", it?.payGroup?.value)
                currentObj.put("pay_method_id", it?.payMethodId)
                currentObj.put("pay_method_id_display", it?.payMethod?.value)
                currentObj.put("work_hour_rate_id", it?.workHourRate?.id)
                currentObj.put("work_hour_rate_id_display", it?.workHourRate?.value)
                currentObj.put("reason_id", it?.reason?.id)
                currentObj.put("reason_id_display", it?.reason?.value)
                currentObj.put("variable_pay_frequency_id", it?.variablePayFrequencyId)
                currentObj.put("variable_pay_frequency_id_display", it?.variablePayFrequencyId)
                currentObj.put("description", it?.description)
                currentObj.put("eligible_work_hours", it?.eligibleWorkHours)
                currentObj.put("variable_pay_details", it?.variablePayDetails)
                currentObj.put("deleted", it?.deleted)
                compensationDetails.put(currentObj)
            }
        }
        return compensationDetails
    }

    /**
     * Returns the integer text when the amount parses to a whole number, so "1500.00" gives
     * "1500", and otherwise returns the input unchanged, so "1500.5" stays. Non-numeric text,
     * including an empty string, reaches the catch and comes back as is; null gives null.
     */
    fun formatAmount(amount: String?) : String?{
        try {
            val wholeAmount = amount?.toDouble()
            val remainder = wholeAmount?.rem(1)
            return if(remainder?.equals(0.0) == true)
                wholeAmount?.toInt()?.toString()
            else
                amount
        }catch (e:Exception){
            return amount
        }
    }
}

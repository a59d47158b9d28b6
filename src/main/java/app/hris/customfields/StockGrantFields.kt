/*
 * Turns the stock grant entries in a user's JSON into display sections, and writes a User's stock
 * grants back to JSON. buildCustomFields walks the stocks_attributes array and produces one
 * CustomFieldInfoObject per element. Each one holds the raw entry plus a list of sub-headers and
 * title/value rows, whose titles come by position from the stock_grants_label string array. toJson
 * goes the other way: it writes one JSONObject per stock from the User model, including the
 * deleted flag that buildCustomFields checks. CustomFieldSection supplies the contract that both
 * methods override.
 */
package app.hris.customfields

import android.content.Context
import app.dates.formatDate
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil.CustomFieldInfoObject
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The singleton holds no state, so both methods depend only on their arguments.
 */
object StockGrantFields : CustomFieldSection() {

    override fun buildCustomFields(
        user: JSONObject?,
        context: Context,
    ): ArrayList<CustomFieldInfoObject> {
        val customFields = arrayListOf<CustomFieldInfoObject>()
        // Titles are read by index, so the order of this string array must match the indexes used
        // below; an array with 22 or fewer entries throws when a row indexes past its end.
        val labels = context.resources.getStringArray(R.array.stock_grants_label)
        // A null user, or a key that is missing or not an array, gives zero iterations and an
        // empty result.
        val fields = user?.optJSONArray("stocks_attributes")
        (0 until (fields?.length() ?: 0)).forEach { index ->
            val field = fields?.optJSONObject(index) ?: JSONObject()
            val fieldList = arrayListOf<CustomFieldInfo>()
            // Deleted entries still get a CustomFieldInfoObject, but with an empty row list, so
            // result positions stay aligned with the JSON array. An element that is not an object
            // is replaced by an empty JSONObject, which passes this check.
            if (field.optBoolean("deleted").not()) {
                // A row with only a subHeader starts a group; the other groups start at labels[7]
                // and labels[13].
                fieldList.add(CustomFieldInfo(subHeader = labels[0]))
                // Date fields go through the formatDate extension. Other values show the raw
                // optString text, which is an empty string for a missing key.
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("grant_date").formatDate(),
                        title = labels[1],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("grant_number"),
                        title = labels[2],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("grant_reason_id_display"),
                        title = labels[3],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("grant_type_id_display"),
                        title = labels[4],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("expiration_date").formatDate(),
                        title = labels[5],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("currency"),
                        title = labels[6],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        subHeader = labels[7],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("total_stock_units"),
                        title = labels[8],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("exercise_price"),
                        title = labels[9],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("exercise_price_discount"),
                        title = labels[10],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("value_per_share"),
                        title = labels[11],
                    )
                )
                // Maps to fixed English Yes/No; a missing key reads as false and shows No.
                fieldList.add(
                    CustomFieldInfo(
                        value = if (field.optBoolean("with_in_range")) {
                            "Yes"
                        } else {
                            "No"
                        },
                        title = labels[12],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        subHeader = labels[13],
                    )
                )
                // vesting_type also decides, further down, whether the custom vesting notes row
                // appears.
                val vestingType = field.optString("vesting_type")
                // An empty value shows blank, "1" shows Custom Vesting, and any other value, for
                // example "2", shows Stock Plan Based Vesting.
                fieldList.add(
                    CustomFieldInfo(
                        value = if (vestingType.isEmpty()) {
                            ""
                        } else if (vestingType == "1") {
                            "Custom Vesting"
                        } else {
                            "Stock Plan Based Vesting"
                        },
                        title = labels[14],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("effective_date").formatDate(),
                        title = labels[15],
                    )
                )
                // Period and unit are joined with a space: vesting_period "3" with
                // vesting_schedule "2" gives "3 Months". A schedule outside 1 to 5 leaves a
                // trailing space, as in "3 ".
                fieldList.add(
                    CustomFieldInfo(
                        value = "${field.optString("vesting_period")} ${
                            when (field.optString("vesting_schedule")) {
                                "1" -> "Years"
                                "2" -> "Months"
                                "3" -> "Weeks"
                                "4" -> "Days"
                                "5" -> "Hours"
                                else -> ""
                            }
                        }",
                        title = labels[16],
                    )
                )
                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("vesting_rate"),
                        title = labels[18],
                    )
                )

                fieldList.add(
                    CustomFieldInfo(
                        value = field.optString("description"),
                        title = labels[20],
                    )
                )
                // The custom vesting notes row is added only when vesting_type is exactly "1".
                if (vestingType == "1") {
                    fieldList.add(
                        CustomFieldInfo(
                            value = field.optString("custom_vesting_notes"),
                            title = labels[21],
                        )
                    )
                }
                // Confidential notes appear only when non-blank, so a whitespace-only value hides
                // the row.
                if (field.optString("confidential_notes").isNotBlank()) {
                    fieldList.add(
                        CustomFieldInfo(
                            value = field.optString("confidential_notes"),
                            title = labels[22],
                        )
                    )
                }
            }
            // The type "stocks" and the add label are attached to every entry, deleted or not.
            customFields.add(
                CustomFieldInfoObject(
                    userValue = field,
                    list = fieldList,
                    type = "stocks",
                    addLabel = "Add Stock Grant Details"
                )
            )
        }
        return customFields
    }

    /**
     * org.json put methods declare JSONException; the annotation makes it visible to Java callers.
     */
    @Throws(JSONException::class)
    override fun toJson(user: User?): JSONArray {
        // A null user or a null stocks list returns an empty array.
        val garrayList = JSONArray()
        user?.stocks?.forEach {
            val stock = JSONObject()
            // org.json removes a key that is put with null, so any null property leaves its key
            // out of the object.
            stock.put("id", it.id)
            stock.put("total_stock_units", it.totalStockUnits)
            stock.put("effective_date", it.effectiveDate)
            stock.put("grant_date", it.grantDate)
            stock.put("expiration_date", it.expirationDate)
            stock.put("grant_number", it.grantNumber)
            stock.put("currency", it.currency)
            stock.put("exercise_price", it.exercisePrice)
            stock.put("exercise_price_discount", it.exercisePriceDiscount)
            stock.put("value_per_share", it.valuePerShare)
            stock.put("with_in_range", it.withInRange)
            stock.put("vesting_rate", it.vestingRate)
            stock.put("vesting_period", it.vestingPeriod)
            stock.put("description", it.description)
            stock.put("custom_vesting_notes", it.customVestingNotes)
            stock.put("description", it.description)
            stock.put("confidential_notes", it.confidentialNotes)
            stock.put("pay_rate_id", it.payRateId)
            stock.put("pay_rate_id_display", it.payRateId)
            // Grant type and grant reason are each written as an id and a display value;
            // buildCustomFields reads the _display keys.
            stock.put("grant_type_id", it.grantType?.id)
            stock.put("grant_type_id_display", it.grantType?.value)
            stock.put("vesting_type", it.vestingType)
            stock.put("vesting_schedule", it.vestingSchedule)
            stock.put("grant_reason_id", it.grantReason?.id)
            stock.put("grant_reason_id_display", it.grantReason?.value)
            // Deleted stocks are not filtered out here; the flag is written so that
            // buildCustomFields can skip their rows.
            stock.put("deleted", it.deleted)
            garrayList.put(stock)
        }
        return garrayList
    }
}

/*
 * Builds display rows for a profile's emergency contacts and writes a User's contacts back to a
 * JSON array. buildCustomFields reads the emergency_contacts array and yields one
 * CustomFieldInfoObject per element, with five labelled rows for each non-deleted contact. The
 * relationship is stored as a 1-based number, and getRelationshipLabel maps it to text through a
 * string array resource. toJson writes the keys the builder reads, plus id and deleted.
 */
package app.hris.customfields

import android.content.Context
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.business.data.model.common.User
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

object EmergencyContactFieldProvider: CustomFieldSection() {

    override fun buildCustomFields(
        details: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {
        val list = arrayListOf<CustomFieldUtil.CustomFieldInfoObject>()
        // Indices 0 to 4 are read below, so the resource array needs at least five strings.
        val emergencyLabel = context.resources.getStringArray(R.array.emergency_label)
        val emergencyContacts = details?.optJSONArray("emergency_contacts")
        var currentId = if (emergencyContacts != null) emergencyContacts.length() else 0
        for(i in 0..currentId-1){
            val currentObj = emergencyContacts?.optJSONObject(i) ?: JSONObject()
            val cFieldInfoList = arrayListOf<CustomFieldUtil.CustomFieldInfo>()
            // Deleted contacts keep an empty row list but are still added below, so output
            // positions follow the array.
            if(currentObj != null && currentObj?.optBoolean("deleted") != true){
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        title =  emergencyLabel[0],
                        value = currentObj?.optString("name")
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        title =  emergencyLabel[1],
                        value = getRelationshipLabel(
                            context,
                            currentObj?.optString("relationship")
                        )
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        title =  emergencyLabel[2],
                        value = currentObj?.optString("contact_number")
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        title =  emergencyLabel[3],
                        value = currentObj?.optString("email")
                    ))
                cFieldInfoList.add(
                    CustomFieldUtil.CustomFieldInfo(
                        title =  emergencyLabel[4],
                        value = currentObj?.optString("address")
                    ))
            }
            list.add(
                CustomFieldUtil.CustomFieldInfoObject(
                    userValue = currentObj,
                    list = cFieldInfoList,
                    type = "emergency_contacts",
                    addLabel = "Add Emergency Contact Information")
            )
        }
        return list
    }

    /**
     * Reads only the contacts under personalDetail; a null user, detail or list gives an empty
     * array. Null fields are left out, because JSONObject.put removes the key for a null value.
     */
    override fun toJson(details: User?): JSONArray {
        val emergencyContactsJson =  JSONArray()
        details?.personalDetail?.emergencyContacts?.let {
            it.forEach {
                val currentObj = JSONObject()
                currentObj.put("id", it?.id)
                currentObj.put("name", it?.name)
                currentObj.put("relationship", it?.relationship)
                currentObj.put("contact_number", it?.contactNumber)
                currentObj.put("email", it?.email)
                currentObj.put("address", it?.address)
                currentObj.put("deleted", it?.deleted)
                emergencyContactsJson.put(currentObj)
            }
        }
        return emergencyContactsJson
    }
    /**
     * Maps a 1-based number to a label, so "3" returns the third string. Empty or null input and
     * numbers outside 1..size give "-"; non-numeric text throws NumberFormatException from toInt.
     */
    fun getRelationshipLabel(context: Context, position: String?): String {
        if (position.isNullOrEmpty())
            return "-"
        val currentPosition = position.toInt()-1
        val dataArray = context.resources.getStringArray(R.array.dependent_relationship_label)
        return if(currentPosition >=0 && currentPosition< dataArray.size) {
            val label = dataArray[currentPosition]
            label
        }
        else
            "-"
    }


}

/*
 * Builds a single display entry that lists the names of a profile's social profiles. The nested
 * object and the array inside it are found under keys supplied by FieldType.SOCIAL_PROFILE, and
 * each profile adds one row with an empty title.
 */
package app.hris.customfields

import android.content.Context
import app.apimodel.FieldType
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import org.json.JSONObject
import java.util.ArrayList

object SocialProfileFieldProvider: CustomFieldSection() {

    override fun buildCustomFields(
        details: JSONObject?,
        context: Context
    ): ArrayList<CustomFieldUtil.CustomFieldInfoObject> {

        val list = arrayListOf<CustomFieldUtil.CustomFieldInfoObject>()
        val personalDetails = details?.optJSONObject(FieldType.SOCIAL_PROFILE.attributesName)
        val socialProfiles = personalDetails?.optJSONArray(FieldType.SOCIAL_PROFILE.infoKey)

        val cFieldInfoList = arrayListOf<CustomFieldUtil.CustomFieldInfo>()
        // A nested object flagged deleted, a missing object or a missing array each give an empty
        // row list. The entry is still added, so the result always holds exactly one item.
        if (personalDetails == null || !personalDetails.optBoolean("deleted")) {
            socialProfiles?.let {
                for(i in 0..(socialProfiles.length()-1)){
                    val socialProfile = it.optJSONObject(i)
                    cFieldInfoList.add(
                        CustomFieldUtil.CustomFieldInfo(
                            title =  "",
                            value = socialProfile.optString("name")
                        ))
                }
            }
        }
        list.add(
            CustomFieldUtil.CustomFieldInfoObject(
                userValue = personalDetails,
                list = cFieldInfoList,
                type = FieldType.SOCIAL_PROFILE.infoKey,
                addLabel = FieldType.SOCIAL_PROFILE.collectionName)
        )
        return list
    }
}

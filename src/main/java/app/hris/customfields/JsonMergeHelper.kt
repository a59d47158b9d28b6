package app.hris.customfields

import hris.repository.EditProfileRepository
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class JsonMergeHelper {

    companion object Merger {
        // Drops the given keys from the update, merges it into the stored object and stores that object again
        fun mergeNestedObject(dataMap: HashMap<String?, Any>, originalKey: String, updateData: Any?, removeKeys: ArrayList<String>){
            val originalPersonalObject = dataMap[originalKey]
            val updatedPersonalObject = updateData as? JSONObject
            // Nothing changes unless both the stored value and the update are JSONObjects.
            if (originalPersonalObject is JSONObject) {
                updatedPersonalObject?.let { obj ->
                    removeKeys.forEach {
                        // This mutates the caller's update object, and the keys are removed before
                        // merge so merge never sees them.
                        obj?.remove(it)
                    }
                    EditProfileRepository.merge(obj, originalPersonalObject)
                    dataMap[originalKey] = originalPersonalObject
                }
            }

        }
    }
}

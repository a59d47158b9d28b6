/*
 * Builds an employee update request from a full copy of the cached user plus the shared
 * pendingChanges, sends it through Evvelin.updateEmployee on the IO dispatcher and reports the
 * result to onComplete. With isPersonalOnly it overlays names, role and detail changes on that
 * copy. Otherwise each changed field either walks its dot-separated parent path to set a value or
 * contributes a complex-field value; the user node is then trimmed to the touched keys, section
 * keys gain the attributes suffix and collected values are merged back. On success the user is
 * refetched, the cache optionally refreshed and the session worker restarted.
 */
package app.viewmodel

import app.hris.customfields.JsonMergeHelper
import app.hris.customfields.ProfileSectionKeys
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import com.google.gson.Gson
import evvelin.Evvelin
import evvelin.libraries.common.business.data.model.common.User
import hris.repository.EditProfileRepository
import hris.repository.StringResultCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import startup.SessionManager

/**
 * On the general path a null or empty fieldInfos leaves no selected parents, so every user key is
 * removed and the request carries an empty user object.
 */
class UpdateEmployeeInfoAction(private val onComplete: (Boolean, String?) -> Unit, private val viewModel: EmployeeEditViewModel, private val userId: String, private val fieldInfos: List<UIFieldInfo>?, private val domain: String, private val isPersonalOnly: Boolean, private val updateCache: Boolean
) {
    suspend fun run() {
        val loc = withContext(Dispatchers.IO) {
            val basicInfo = viewModel.repository.getUserEntity(userId)
            val repo: EditProfileRepository = viewModel.repository
            val user: User = basicInfo.user
            // Shared changes held on the view model's companion; they are read here but not
            // cleared.
            val pendingChanges: JSONObject = EmployeeEditViewModel.pendingChanges
            val postEmployee = JSONObject()
            // Shadows the constructor's userId from here on, so each later plain userId is user.id
            // from the cached entity; the refetch after success names the constructor value
            // explicitly.
            val userId = user.id
            // The request starts as a full Gson copy of the cached user under "user"; both
            // branches edit this copy in place.
            postEmployee.put("user", JSONObject(Gson().toJson(user)))
            if (isPersonalOnly) {
                val userNode: JSONObject = postEmployee.optJSONObject("user")
                // optString yields an empty string for a missing key, so any of these five entries
                // absent from pendingChanges is sent as empty.
                userNode.put("first_name", pendingChanges.optString("first_name"))
                userNode.put("middle_name", pendingChanges.optString("middle_name"))
                userNode.put("last_name", pendingChanges.optString("last_name"))
                userNode.put("designation", pendingChanges.optString("designation"))
                userNode.put("job_role_id", pendingChanges.optString("job_role_id"))
                // Existing detail objects from the user copy, or empty ones, form the base that
                // the pending detail changes are laid over.
                var personalNode: JSONObject? = userNode.optJSONObject("personal_detail")
                if (personalNode == null) {
                    personalNode = JSONObject()
                }
                var additionalNode: JSONObject? = userNode.optJSONObject("additional_detail")
                if (additionalNode == null) {
                    additionalNode = JSONObject()
                }
                val personalChanges: JSONObject? = pendingChanges.optJSONObject("personal_detail_attributes")
                if (personalChanges != null) {
                    val keys: Iterator<String> = personalChanges.keys()
                    if (keys != null) while (keys.hasNext()) {
                        val key = keys.next()
                        // A pending key replaces the same-named existing value; keys not mentioned
                        // keep the user's current values.
                        personalNode.put(key, personalChanges.get(key))
                    }
                }
                val additionalChanges: JSONObject? = pendingChanges.optJSONObject("additional_detail_attributes")
                if (additionalChanges != null) {
                    val keys: Iterator<String> = additionalChanges.keys()
                    if (keys != null) while (keys.hasNext()) {
                        val key = keys.next()
                        additionalNode.put(key, additionalChanges.get(key))
                    }
                }
                // The merged objects go under the _attributes names; any personal_detail and
                // additional_detail entries read above stay in the user node as well.
                userNode.put("personal_detail_attributes", personalNode)
                userNode.put("additional_detail_attributes", additionalNode)
            } else {
                // Records each path segment a simple field passes through, with the node reached,
                // plus single-level field keys; its key set decides which user entries survive the
                // later filter.
                val topLevelObjectsFromSelectedParents = HashMap<String?, Any?>()
                // Collects complex-field values by attributes key; they are merged or put into the
                // user node after the filter.
                val topLevelObjectFromMultipleChangedFields = HashMap<String?, Any>()
                if (fieldInfos != null) for (uiFieldInfoDto in fieldInfos) {
                    if (uiFieldInfoDto.isComplexField) {
                        val childField = uiFieldInfoDto.childField!!
                        // Complex fields take their whole value from pendingChanges under the key
                        // derived from the child field's name, not from the field's newValue.
                        val attributesKey: String? = CustomFieldUtil.getAttributesKey(childField.name)
                        if ("emergency_contacts" == attributesKey) {
                            val personalDetailAttributes: JSONObject =
                                pendingChanges.optJSONObject("personal_detail_attributes") ?: JSONObject()
                            // The contact list is read from the top level of pendingChanges, while
                            // the cleaned list is written into the personal_detail_attributes
                            // object.
                            var emergencyContacts: JSONArray? = pendingChanges.optJSONArray(attributesKey)
                            if (emergencyContacts == null) {
                                emergencyContacts = JSONArray()
                            }
                            // Walk backwards so removing an entry does not skip the one after it.
                            val emergencyContactsLen: Int = emergencyContacts.length() - 1
                            var ecIndex = emergencyContactsLen
                            while (ecIndex >= 0) {
                                val emergencyContact: JSONObject? = emergencyContacts.optJSONObject(ecIndex)
                                // An entry flagged deleted is dropped, and every entry loses its
                                // deleted and relationship_display keys, so neither marker reaches
                                // the server.
                                if (emergencyContact != null && emergencyContact.optBoolean("deleted")) {
                                    emergencyContacts.remove(ecIndex)
                                }
                                if (emergencyContact != null) {
                                    emergencyContact.remove("deleted")
                                }
                                if (emergencyContact != null) {
                                    emergencyContact.remove("relationship_display")
                                }
                                ecIndex--
                            }
                            personalDetailAttributes.put("emergency_contacts", emergencyContacts)
                            topLevelObjectFromMultipleChangedFields["personal_detail_attributes"] =
                                personalDetailAttributes
                        } else {
                            // org.json's get throws JSONException when pendingChanges lacks this
                            // key, which ends run before any request is sent and without calling
                            // onComplete.
                            val fieldValue: Any = pendingChanges.get(attributesKey)
                            topLevelObjectFromMultipleChangedFields[attributesKey] = fieldValue
                        }
                    } else {
                        // A simple field's parentKey is a dot path from the request root, e.g.
                        // "user.additional_detail": the walk goes from postEmployee to the user
                        // node to its additional_detail, creating an empty object if absent, and
                        // records "user" and "additional_detail" as selected parents.
                        val objectPath = uiFieldInfoDto.parentKey?.split(".")
                        if (objectPath != null && objectPath.size > 0) {
                            var fieldValue: Any? = uiFieldInfoDto.newValue
                            var objectPathArrayIter: Any? = postEmployee
                            var objectPathValueFromJsonObj: Any? = null
                            for (s in objectPath) {
                                if (objectPathArrayIter is JSONObject) {
                                    val objectPathJsonObj: JSONObject = objectPathArrayIter as JSONObject
                                    objectPathValueFromJsonObj = objectPathJsonObj.opt(s)
                                } else if (objectPathArrayIter is JSONArray) {
                                    val objectPathJsonArray: JSONArray = objectPathArrayIter as JSONArray
                                    // Inside an array the walk always steps to the first element,
                                    // whatever the segment name.
                                    objectPathValueFromJsonObj = objectPathJsonArray.opt(0)
                                }
                                if (objectPathValueFromJsonObj != null) {
                                    objectPathArrayIter = objectPathValueFromJsonObj
                                } else {
                                    val nestedObjectJsonObj = JSONObject()
                                    (objectPathArrayIter as JSONObject).put(s, nestedObjectJsonObj)
                                    objectPathArrayIter = nestedObjectJsonObj
                                }
                                topLevelObjectsFromSelectedParents[s] = objectPathArrayIter
                            }
                            // Example: parentKey "user" with myKey "designation" marks
                            // "designation", so the filter keeps that key in the user node.
                            if (objectPath.size == 1 && uiFieldInfoDto.myKey != null) {
                                // Keep the field's own key in the user node when its parent path has a single level.
                                topLevelObjectsFromSelectedParents[uiFieldInfoDto.myKey] = null
                            }
                            if (objectPathArrayIter is JSONObject) {
                                val objectPathJsonObj: JSONObject = objectPathArrayIter as JSONObject
                                // JSONObject.NULL keeps the key with an explicit null, since
                                // org.json's put with a Java null removes the key instead.
                                if (fieldValue == null) {
                                    fieldValue = JSONObject.NULL
                                }
                                val myKey = uiFieldInfoDto.myKey
                                if (myKey != null) {
                                    val attributesKey: String? = uiFieldInfoDto.childField?.name
                                    // optJSONArray gives null when the reached node has no array
                                    // under the child field's name; that existing array, or null,
                                    // is what applySelectedIds receives.
                                    val complexField = objectPathJsonObj.optJSONArray(attributesKey)
                                    // Three list-valued fields go to the repository with the id
                                    // property their entries use; every other field is written as
                                    // a plain key on the reached node.
                                    when (attributesKey) {
                                        "user_languages" -> {
                                            repo.applySelectedIds(
                                                complexField,
                                                uiFieldInfoDto,
                                                "language_id",
                                                userId,
                                                objectPathJsonObj,
                                                myKey
                                            )
                                        }

                                        "user_teams" -> {
                                            repo.applySelectedIds(complexField, uiFieldInfoDto, "team_id", userId,
                                                objectPathJsonObj, myKey)
                                        }

                                        "user_l2_managers", "user_l2_hr_managers" -> {
                                            // user_l2_managers uses l2_manager_id;
                                            // user_l2_hr_managers uses l2_hr_manager_id.
                                            val idField: String = if ("user_l2_managers" ==
                                                attributesKey) "l2_manager_id" else "l2_hr_manager_id"
                                            repo.applySelectedIds(complexField, uiFieldInfoDto, idField, userId,
                                                objectPathJsonObj, myKey)
                                        }

                                        else -> {
                                            try {
                                                // Numeric text is sent as a number: "42" becomes
                                                // 42L, while "abc" or JSONObject.NULL, whose text is
                                                // "null", fails toLong and is stored unchanged by
                                                // the catch.
                                                fieldValue = fieldValue.toString().toLong()
                                                objectPathJsonObj.put(
                                                    myKey,
                                                    fieldValue
                                                )
                                            } catch (nfe: NumberFormatException) {
                                                objectPathJsonObj.put(
                                                    myKey,
                                                    fieldValue
                                                )
                                            } catch (npe: NullPointerException) {
                                                objectPathJsonObj.put(
                                                    myKey,
                                                    fieldValue
                                                )
                                            }
                                        }
                                    }
                                }
                            } else if (objectPathArrayIter is JSONArray) {
                                val objectPathJsonArray: JSONArray = objectPathArrayIter as JSONArray
                            }
                        }
                    }
                }


                // Get keys of the structure received actually.
                val updatedUserJsonObject: JSONObject = postEmployee.optJSONObject("user")
                // The keys are copied to a list first because the loop below removes and adds keys
                // on this same object while it runs.
                val userNodeKeysIter: Iterator<String> = updatedUserJsonObject.keys()
                val entryListKeySet: List<String> = userNodeKeysIter.asSequence().toList()
                // The same user node as updatedUserJsonObject, fetched again for the merge loop
                // that follows.
                val userJsonObject: JSONObject = postEmployee.optJSONObject("user")

                /*
                 * Keep only the user keys touched by the changed fields. Section keys get the attributes
                 * suffix; nested objects and arrays of the detail sections are merged with the changed values.
                 */
                for (key in entryListKeySet) {
                    val objVal: Any?
                    if (!topLevelObjectsFromSelectedParents.containsKey(key)) {
                        updatedUserJsonObject.remove(key)
                        continue
                    }
                    var attributesKey: String
                    // Keys already ending in _attributes are kept; others get the suffix only when
                    // listed in ProfileSectionKeys.userSectionKeys, e.g. additional_detail becomes
                    // additional_detail_attributes if that name is listed.
                    attributesKey = if (!key.endsWith(ATTRIBUTES_SUFFIX)) {
                        if (ProfileSectionKeys.userSectionKeys.contains(key)) key + ATTRIBUTES_SUFFIX else key
                    } else {
                        key
                    }
                    val obj: Any? = updatedUserJsonObject.opt(key)
                    // Object and array values move to the suffixed key; when the key was already
                    // final, the remove and put leave it in place.
                    if (obj is JSONObject || obj is JSONArray) {
                        updatedUserJsonObject.remove(key)
                        updatedUserJsonObject.put(attributesKey, obj)
                        objVal = obj
                        val jsonObjMerger = JsonMergeHelper.Merger
                        // personal detail attributes merge
                        if ("personal_detail_attributes" == attributesKey) {
                            // These names are passed to mergeNestedObject together with the
                            // changed-field map, the section key and the section's current value.
                            val addNestedObjects = ArrayList<String>()
                            addNestedObjects.addAll(listOf(
                                "street",
                                "country_code",
                                "state",
                                "city",
                                "zip_code")
                            )
                            addNestedObjects.addAll(listOf(
                                "communication_street",
                                "communication_country_code",
                                "communication_state",
                                "communication_city",
                                "communication_zip_code",
                                "same_as_residential")
                            )
                            addNestedObjects.addAll(listOf("social_profiles"))
                            addNestedObjects.addAll(listOf("emergency_contacts"))
                            addNestedObjects.add("phone_numbers")
                            jsonObjMerger.mergeNestedObject(topLevelObjectFromMultipleChangedFields,
                                attributesKey,
                                objVal,
                                addNestedObjects)
                        } else if ("additional_detail_attributes" == attributesKey) {
                            val addNestedObjects = ArrayList<String>()
                            // Only these two nested names are passed for the additional details
                            // section.
                            addNestedObjects.add("workstation_number")
                            addNestedObjects.add("work_numbers")
                            jsonObjMerger.mergeNestedObject(topLevelObjectFromMultipleChangedFields,
                                attributesKey,
                                objVal,
                                addNestedObjects)
                        }
                    } else {
                        // Scalar values are written under the computed key without removing the
                        // original key.
                        updatedUserJsonObject.put(attributesKey, obj)
                    }
                }

                /*
                 * Push the changed values into the user node. Detail attribute objects are merged key by key
                 * into the existing nested object; any other entry is put directly.
                 */
                for (entry in topLevelObjectFromMultipleChangedFields.entries) {
                    if (entry.key == "personal_detail_attributes" || entry.key == "additional_detail_attributes") {
                        var nestedObjInUserNode: JSONObject? =
                            userJsonObject.optJSONObject(entry.key)
                        // A section the filter removed or never had is recreated empty so the
                        // changed values can be copied into it.
                        if (nestedObjInUserNode == null) {
                            nestedObjInUserNode = JSONObject()
                            userJsonObject.put(entry.key, nestedObjInUserNode)
                        }
                        if (entry.value is JSONObject) {
                            val nestedObj: JSONObject? = entry.value as? JSONObject
                            val nestedObjKeysIter = nestedObj?.keys()
                            if (nestedObjKeysIter != null) while (nestedObjKeysIter.hasNext()) {
                                val nestedObjKey = nestedObjKeysIter.next()
                                var `val`: Any = (entry.value as JSONObject).get(nestedObjKey)
                                // These two lists are rebuilt from their text, so a JSONArray or a
                                // JSON array string both end up as a JSONArray; any other text
                                // makes the constructor throw JSONException.
                                if (nestedObjKey == "phone_numbers" || nestedObjKey == "social_profiles") {
                                    `val` = JSONArray(`val`.toString())
                                }
                                nestedObjInUserNode.put(nestedObjKey, `val`)
                            }
                        }
                    } else {
                        // Other complex-field values are put straight on the user node, even under
                        // a key the filter removed.
                        userJsonObject.put(entry.key, entry.value)
                    }
                }
            }
            val holder = Ref.ObjectRef<String?>()
            // The response is read from the holder as soon as updateEmployee returns; a null
            // element skips the refresh, and onComplete then gets the success check applied to
            // null.
            Evvelin.updateEmployee(domain, user.id, postEmployee.toString(), StringResultCallback(holder))
            val loc = holder.element
            if (loc != null) {
                if (EmployeeEditViewModel.isSuccessResponse(loc)) {
                    // The qualified name selects the constructor's userId, not the shadowing local
                    // user.id.
                    val updatedUser: Any? = viewModel.repository.fetchUser(domain, this@UpdateEmployeeInfoAction.userId)
                    // The cached user and edited fields are refreshed only when the refetch yields
                    // a User and updateCache is set; editField runs once per field that has a
                    // child field.
                    if (updatedUser is User && updateCache) {
                        EmployeeEditViewModel.currentUser = updatedUser
                        if (fieldInfos != null) {
                            for (fieldInfoDto in fieldInfos) {
                                val childField = fieldInfoDto.childField
                                if (childField != null) viewModel.editField(childField)
                            }
                        }
                    }
                    // The session worker restarts on every success response, whether or not the
                    // cache was refreshed.
                    SessionManager.getInstance().startSessionWorker(viewModel.application, domain)
                }
            }
            loc
        }
        // Runs after the IO block returns, back on the caller's dispatcher; success is decided by
        // isSuccessResponse on the raw response, which may be null.
        onComplete(EmployeeEditViewModel.isSuccessResponse(loc), loc)
    }

    companion object {
        /**
         * Marks a section key in the request, e.g. personal_detail_attributes.
         */
        private const val ATTRIBUTES_SUFFIX = "_attributes"
    }
}

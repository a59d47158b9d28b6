package hris.repository

import android.app.Application

import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.hris.model.UIFieldInfo

import evvelin.Evvelin
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.FieldGroup
import evvelin.libraries.common.business.data.model.common.L2UserInfo
import evvelin.libraries.common.business.data.model.common.User

import app.apimodel.EmployeeFormPayload
import app.data.dao.ApiCacheDao
import app.data.dao.SessionDao
import app.data.dao.UserDao
import app.data.entity.UserDetails
import app.hris.customfields.UserFilters
import app.errors2.JsonUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * Repository for the edit-profile flow.
 *
 * Owns:
 * - Network fetch of a single [User] by ID.
 * - Cache read from the [ApiCacheDao].
 * - Per-field payload helpers ([applySelectedIds] / [populatePickList])
 *   that write UI field state into JSON payloads and [UIFieldInfo]s.
 */
class EditProfileRepository(application: Application) {
    var application: Application
    val userDao: UserDao
    val apiCacheDao: ApiCacheDao
    val sessionDao: SessionDao

    init {
        this.application = application
        val database = PersistenceDatabase.getInstance(application.applicationContext)
        userDao = database.userDao()
        apiCacheDao = database.apiCacheDao()
        sessionDao = database.sessionDao()
    }

    /**
     * Delegates to [Evvelin.getUser] and persists the result to [userDao] on
     * success. Returns the parsed [User] or [ErrorResponse], or null if the
     * callback has not run yet.
     */
    fun fetchUser(domain: String, userId: String): Any? {
        // UserFetchCallback fills this holder with a User or an ErrorResponse. It is read as soon
        // as getUser returns, so it only holds a result if the callback already ran.
        val ref = Ref.ObjectRef<Any?>()
        Evvelin.getUser(domain, userId, UserFetchCallback(ref, this))
        return ref.element
    }

    /**
     * Cached form payload from the [ApiCacheDao], or null if no cache row or
     * cached content exists.
     */
    fun getCachedUser(): EmployeeFormPayload? {
        val sessionEvent = apiCacheDao.latest
        if (sessionEvent != null) {
            val detail = sessionEvent.detail
            if (detail != null) {
                return JsonUtils.fromJson(detail, EmployeeFormPayload::class.java)
            }
        }
        return null
    }

    private class UserFetchCallback(
        private val ref: Ref.ObjectRef<Any?>,
        private val repository: EditProfileRepository,
    ) : APIResponse {
        override fun onSuccessResponse(response: String?) {
            // Only the object under the "user" key is parsed. Only a non-null result is stored,
            // with the current time as its timestamp.
            val employeeObj = JsonUtils.fromJsonAtKey(response, "user", User::class.java)
            if (employeeObj != null) {
                repository.userDao.updateUser(UserDetails(employeeObj, employeeObj.department_id, Date(System.currentTimeMillis())))
            }
            // This is set even when parsing gave null, so the caller then sees null.
            ref.element = employeeObj
        }

        override fun onErrorResponse(response: String?) {
            // Error bodies go through the auth-aware parser, which also receives the application.
            ref.element = JsonUtils.fromJsonHandlingAuth(response, ErrorResponse::class.java, repository.application)
        }
    }

    // --- Per-field payload writers (UI → JSON body) -----------

    /**
     * Sync a multi-value field (a JSONArray on the form payload) with the user's
     * newly-selected ids parsed from a comma-separated [UIFieldInfo.newValue].
     * Any pre-existing entries not in the new selection are marked `deleted=true`;
     * missing entries are appended fresh. The array is then stored under [arrayKey].
     */
    @Throws(JSONException::class)
    fun applySelectedIds(
        existingValues: JSONArray, field: UIFieldInfo, valueKey: String,
        userId: String, formPayload: JSONObject, arrayKey: String,
    ) {
        // Every existing object entry starts out deleted. Entries matched below are set back to
        // false, so anything left unselected stays deleted.
        for (i in 0..<existingValues.length()) {
            val value = existingValues.get(i)
            if (value is JSONObject) {
                value.put("deleted", true)
            }
        }
        val newValue = field.newValue
        if (newValue != null && newValue is String) {
            // For example, "12,,34" splits into "12", "" and "34", and the empty piece is skipped
            // below.
            val selectedIds = newValue.split(",").toTypedArray()
            for (selectedId in selectedIds) {
                if (selectedId.length > 0) {
                    var toTrim: JSONObject? = null
                    for (index in 0..<existingValues.length()) {
                        val it = existingValues.get(index)
                        if (it is JSONObject) {
                            // This matches either the raw string or the numeric value, so a stored
                            // number 12 matches the id "12".
                            if (it.opt(valueKey) == selectedId || it.optDouble(valueKey) == selectedId.toDoubleOrNull()) {
                                toTrim = it
                                toTrim.put("deleted", false)
                                break
                            }
                        }
                    }
                    if (toTrim == null) {
                        val newEntry = JSONObject()
                        try {
                            // Numeric ids are stored as Long, so "34" becomes 34. An id that
                            // doesn't parse is kept as a string.
                            newEntry.put(valueKey, selectedId.toLong())
                        } catch (e: NumberFormatException) {
                            newEntry.put(valueKey, selectedId)
                        } catch (e: NullPointerException) {
                            newEntry.put(valueKey, selectedId)
                        }
                        newEntry.put("id", JSONObject.NULL)
                        newEntry.put("deleted", false)
                        // userId must be numeric, because toLong throws NumberFormatException
                        // otherwise.
                        newEntry.put("user_id", userId.toLong())
                        existingValues.put(newEntry)
                    }
                }
            }
        }
        // The same array, changed in place, is put back under arrayKey.
        formPayload.put(arrayKey, existingValues)
    }

    /**
     * Fill the [FieldGroup.PickList] entries, selection ids and data object of a
     * [UIFieldInfo] from the users returned by [UserFilters.filterByL2Manager]
     * for [users] and [l2Users].
     */
    fun populatePickList(fieldInfo: UIFieldInfo, l2Users: List<L2UserInfo>?, users: List<User>?) {
        // A null result here leaves the pick list, the selection ids and the data object all null.
        val filteredList = UserFilters.filterByL2Manager(users, l2Users)
        val pickList: ArrayList<FieldGroup.PickList>?
        if (filteredList != null) {
            val items = ArrayList<FieldGroup.PickList>()
            for (user in filteredList) {
                // Each user becomes one entry of its id and name, and user.id must parse as a
                // Long.
                items.addAll(listOf(FieldGroup.PickList(user.id.toLong(), user.name)))
            }
            pickList = items
        } else {
            pickList = null
        }
        fieldInfo.pickList = pickList
        val idList: ArrayList<String?>?
        if (filteredList != null) {
            val ids = ArrayList<String?>()
            for (user in filteredList) {
                // Ids stay strings, in the same order as the pick list entries.
                ids.addAll(listOf(user.id))
            }
            idList = ids
        } else {
            idList = null
        }
        fieldInfo.arraySelectionId = idList?.filterNotNull()
        fieldInfo.dataObject = filteredList
    }

    /** Stores [user] in the user table, stamped with the current time. */
    fun insertUser(user: User) = InsertUserCoroutine(this, user).run()

    /** Reads the stored [UserDetails] for [userId]. */
    fun getUserEntity(userId: String): UserDetails {
        return userDao.getUser(userId)
    }

    /**
     * Deep-merges [source] into [target] in place. Keys missing from [target]
     * are copied; nested JSONObjects present in both are merged recursively
     * (the value in [target] must then be a JSONObject); other values are overwritten.
     */
    companion object JsonMerger {
        @Throws(JSONException::class)
        fun merge(source: JSONObject, target: JSONObject): JSONObject {
            // Only keys of source are visited, so keys present only in target are left untouched.
            for (key in source.keys()) {
                val value = source.get(key)
                if (!target.has(key)) {
                    target.put(key, value)
                } else if (value is JSONObject) {
                    val targetValue = target.opt(key)
                    val isString = targetValue is String
                    // This merges into target's existing nested object, so its other keys survive.
                    // For example, target {"a":{"x":1}} with source {"a":{"y":2}} gives
                    // {"a":{"x":1,"y":2}}.
                    merge(value, targetValue as JSONObject)
                } else {
                    // Non-object values, JSONArrays included, replace the target value whole.
                    target.put(key, value)
                }
            }
            return target
        }
    }
}

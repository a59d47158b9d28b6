/*
 * Keeps time-off data: leave policies and the last leave-requests response are held only in
 * memory, while users to notify persist as JSON in the preferences DataStore; clearStore resets
 * both.
 */
package evvelin.features.timeoff.data.datasource.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TimeOffLocalDataSource(private val context: Context, private val gson: Gson) {

    private val notifyUsersKey = stringPreferencesKey(NOTIFY_USERS_KEY)

    private var leavePolicyMap = mutableMapOf<String, LeavePolicy>()

    private var leaveRequestsResponse: LeaveRequestsResponse? = null

    suspend fun clearStore() {
        leaveRequestsResponse = null
        leavePolicyMap = mutableMapOf()
        // Clears every key in the shared preferences file, not only the notify-users entry.
        context.dataStore.edit { it.clear() }
    }

    suspend fun getNotifyUsers(): List<NotifyUser> {
        // TypeToken keeps the generic list type so Gson builds NotifyUser elements.
        val listType = object : TypeToken<List<NotifyUser>>() {}.type
        // A missing key reads as an empty string; first() takes only the current value.
        val notifyUsersJson = context.dataStore.data
            .map { it[notifyUsersKey] ?: "" }.first()

        return try {
            gson.fromJson(notifyUsersJson, listType)
        } catch (e: Exception) {
            // Malformed JSON yields an empty list instead of throwing.
            emptyList()
        }
    }

    suspend fun storeNotifyUsers(notifyUsers: List<NotifyUser>) {
        val notifyUsersJson = gson.toJson(notifyUsers)
        context.dataStore.edit {
            it[notifyUsersKey] = notifyUsersJson
        }
    }

    fun getLeavePolicy(leavePolicyId: String) = leavePolicyMap[leavePolicyId]

    fun getLeaveRequestResponse() = leaveRequestsResponse

    fun saveLeavePolicy(leavePolicy: LeavePolicy) {
        // Keys use the id's string form, so saving a policy with an existing id replaces it.
        val mapping = "${leavePolicy.id}"
        leavePolicyMap[mapping] = leavePolicy
    }

    fun saveLeaveRequestResponse(leaveRequestsResponse: LeaveRequestsResponse) {
        this.leaveRequestsResponse = leaveRequestsResponse
    }

}

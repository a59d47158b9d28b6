/*
 * Saves and restores the chosen applicant filter for each job in the settings table, using a
 * prefix plus the job id as the key. Reads suspend on the IO dispatcher and return the matching
 * filter. Writes are launched in viewModelScope and return before the database work ends.
 */
package db

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.entity.SettingsEntity
import com.ralrolor.evvelin.db.PersistenceDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recruit.filter.ApplicantFilters.ApplicantFilter
import java.util.Date

class JobViewModel : ViewModel() {

    /**
     * Returns the filter whose id equals the stored value. With no stored setting, or no match, it
     * falls back to the first entry, so it returns null only when allStatusTypes is empty.
     */
    suspend fun getApplicantFilter(
        context: Context,
        jobId: String,
        allStatusTypes: ArrayList<ApplicantFilter>
    ): ApplicantFilter? {
        val candidateFilter = withContext(Dispatchers.IO) {
            // For jobId "42" the key is "job_id_42", the same key that storeFilterIntoDb writes.
            val settings = PersistenceDatabase.getInstance(context).timeOffDao()
                .getSettingByKey("$jobIdPrefix$jobId")
            if (settings != null) {
                val filter = allStatusTypes.firstOrNull { it.id == settings.settingsValue }
                if (filter != null) {
                    return@withContext filter
                }
            }
            return@withContext allStatusTypes.firstOrNull()
        }
        return candidateFilter

    }


    val jobIdPrefix = "job_id_"


    fun storeFilterIntoDb(filter: ApplicantFilter, jobId: String, context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val key = "$jobIdPrefix$jobId"
                val database = PersistenceDatabase.getInstance(context)
                var settings =
                    database.timeOffDao().getSettingByKey(key)
                // An existing row is changed in place and keeps its key; otherwise a new entity is
                // built with the current time.
                if (settings != null) {
                    settings.settingsValue = filter.id
                    settings.lastUpdatedTime = Date()
                } else {
                    settings = SettingsEntity(key, filter.id, Date())
                }
                database.timeOffDao().insert(settings)
            }
        }
    }
}

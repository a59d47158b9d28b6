package hris.repository

import java.util.Calendar

/**
 * Deletes viewed user rows that were updated more than 15 days ago.
 */
class DeleteOldViewedUsersCoroutine(private val repository: CoverImageRepository) {

    fun run() {
        val calendar = Calendar.getInstance()
        // The cutoff is 15 days before now in local time, passed on as epoch milliseconds.
        calendar.add(Calendar.DAY_OF_MONTH, -15)
        repository.userDao.deleteUpdatedBefore(calendar.time.time)
    }
}

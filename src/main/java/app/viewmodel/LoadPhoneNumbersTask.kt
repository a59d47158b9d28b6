/*
 * Collects a user's work and personal phone numbers, drops unusable entries and posts the result
 * to the view model's phoneNumbers LiveData from the Default dispatcher.
 */
package app.viewmodel

import com.ralrolor.evvelin.hris.viewModel.Employee360ViewModel
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.hris.PhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPhoneNumbersTask(
    private val viewModel: Employee360ViewModel,
    private val user: User
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            val phoneNumbers = ArrayList<PhoneNumber>()
            // A missing cache entry or a null notDeleted skips this group, just as false does.
            if (viewModel.cache["work_numbers"]?.notDeleted == true) {
                phoneNumbers.addAll(
                    user.additionalDetail?.work_numbers ?: emptyList()
                )
            }
            if (viewModel.cache["phone_numbers"]?.notDeleted == true) {
                phoneNumbers.addAll(
                    user.personalDetail?.phoneNumbers ?: emptyList()
                )
            }
            val numbers = ArrayList<PhoneNumber>()
            phoneNumbers.forEach { number ->
                number.number?.let {
                    // Entries whose number is null, blank or contains an uppercase X are dropped;
                    // the kept order is work numbers first, then personal ones.
                    if (!it.isBlank() && !it.contains(
                            "X"
                        )
                    ) numbers.add(number)
                }
            }
            viewModel.phoneNumbers.postValue(numbers)
        }
    }
}

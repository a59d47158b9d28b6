/*
 * Android view model that builds three things from the application: an employee repository, a
 * boolean live-data flag, and an integrity checker wired to a Gson-backed repository and prefs. It
 * has no methods, so callers use these fields directly.
 */
package app.launch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.integrity.attestation.IntegrityRepository
import com.google.gson.Gson
import hris.repository.EmployeeRepository
import integrity.safetynet.SafetyNetIntegrityChecker
import prefs.IntegrityPrefs

class AppViewModel(application: Application) : AndroidViewModel(application) {
    val settingsRepository = EmployeeRepository(application)
    /**
     * Created without an initial value, so observers receive nothing until a caller sets one.
     */
    val migrationDone = MutableLiveData<Boolean>()
    internal val migrator = SafetyNetIntegrityChecker(application, IntegrityRepository(Gson()), IntegrityPrefs(application))
}

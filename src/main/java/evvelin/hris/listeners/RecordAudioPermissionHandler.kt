package evvelin.hris.listeners

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment
import evvelin.libraries.common.business.data.model.common.User

/**
 * Opens the name pronunciation recorder when RECORD_AUDIO is granted, else asks for it with request
 * code 601 (answered in EmployeeFragment.onRequestPermissionsResult).
 */
class RecordAudioPermissionHandler(private val fragment: EmployeeFragment): (User) -> Unit {

    override fun invoke(user: User) {
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED) {
            fragment.showNamePronunciationSheet(user)
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 601)
        }
    }
}

package app.launch

import integrity.safetynet.IntegrityStatus
import java.util.UUID

/**
 * Runs the weekly device-integrity check with a fresh nonce. A compromised device sets
 * migrationDone, whose observer in HomeActivity shows the blocking security-error dialog.
 */
internal suspend fun VerifyDeviceIntegrityAction(viewModel: AppViewModel) {
    val status = viewModel.migrator.checkIntegrity(UUID.randomUUID().toString())
    if (status == IntegrityStatus.COMPROMISED) {
        viewModel.migrationDone.postValue(true)
    }
}

/*
 * Decides whether a SafetyNet device attestation is due and, if it is, runs that attestation
 * against the app's backend. checkIntegrity reads the last check time from prefs, checks Play
 * Services, and runs attestDeviceIntegrity through the retry helper. An attestation has three
 * steps in order: fetch a nonce and API key from the server, have SafetyNet sign them into a JWS
 * token, then send that token back to the server for validation. Two listener classes bridge the
 * callback-based SafetyNet task into a coroutine by resuming a shared continuation.
 */
package integrity.safetynet

import android.app.Application
import android.content.Context
import app.attestation.AttestationPreRequisite
import app.attestation.AttestationValidation
import app.integrity.attestation.executeRemoteRequest
import app.integrity.attestation.GetAttestationPreRequisiteBlock
import app.integrity.attestation.IntegrityRepository
import app.integrity.attestation.ValidateAttestationBlock
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import prefs.IntegrityPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class SafetyNetIntegrityChecker @Inject constructor(
    private val application: Application,
    private val remoteService: IntegrityRepository,
    private val prefs: IntegrityPrefs,
) {




    suspend fun checkIntegrity(nonce: String): IntegrityStatus {
        return withContext(Dispatchers.IO) {
            // A missing key reads as 0, so the first call on a device is always due.
            val lastCheckTime = prefs.sharedPreferences.getLong(
                "last_device_integrity_check_date",
                0
            )
            val diff = System.currentTimeMillis() - lastCheckTime
            // DAYS.convert truncates, so a gap of 7 days 23 hours gives 7 and is not due; a check
            // runs only once 8 whole days have passed. A clock set back gives a negative gap, so
            // no check runs.
            val shouldCheckDeviceIntegrity =
                TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 7 //wait a week after last check
            val googlePlayServicesAvailable = checkGooglePlayServicesAvailability(application)

            if (googlePlayServicesAvailable && shouldCheckDeviceIntegrity) {
                val status = retryWhenNotVerify(5) { attestDeviceIntegrity(nonce) }
                // Only a definite result resets the timer; CANNOT_VERIFY leaves it unchanged, so
                // the next call tries again.
                if (status == IntegrityStatus.SECURE || status == IntegrityStatus.COMPROMISED)
                    prefs.saveLastCheckTime( System.currentTimeMillis())
                status


            } else if (!googlePlayServicesAvailable && shouldCheckDeviceIntegrity) {
                // Saving the time here means missing Play Services is reported at most once per
                // interval, and calls in between return NOT_CHECKED.
                prefs.saveLastCheckTime( System.currentTimeMillis())
                IntegrityStatus.GOOGLE_PLAY_SERVICE_NOT_FOUND
            } else {
                IntegrityStatus.NOT_CHECKED
            }
        }

    }

    /**
     * Any result other than SUCCESS, such as an update being required, counts as unavailable, and
     * so does an exception.
     */
    private suspend fun checkGooglePlayServicesAvailability(context: Context): Boolean {
        return try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }
    }

    suspend fun attestDeviceIntegrity(nonce: String): IntegrityStatus {
        return try {

            val getPreRequisiteBlock = GetAttestationPreRequisiteBlock(nonce, remoteService)
            // The server supplies the nonce and API key that SafetyNet signs; the cast throws if
            // the response is some other type, and the catch below handles that.
            val preRequisiteResponse =
                withContext(Dispatchers.IO) { executeRemoteRequest(getPreRequisiteBlock) } as AttestationPreRequisite
            val resultToken = sendAttestationRequest(preRequisiteResponse)

            val validateAttestationBlock =
                ValidateAttestationBlock(nonce, resultToken, remoteService)
            val validationResponse =
                withContext(Dispatchers.IO) { executeRemoteRequest(validateAttestationBlock) } as AttestationValidation

            // All four server-side flags must be true; a single false flag yields COMPROMISED.
            if (validationResponse.basicIntegrity && validationResponse.ctsProfileMatch && validationResponse.integrityPassed && validationResponse.nonceCheck)
                IntegrityStatus.SECURE else IntegrityStatus.COMPROMISED

        } catch (e: Exception) {
            // Any failure in the three steps, such as a network error, a failed cast or a null
            // JWS, becomes CANNOT_VERIFY, which is the status the retry helper repeats on.
            IntegrityStatus.CANNOT_VERIFY
        }
    }

    private suspend fun sendAttestationRequest(preRequisiteResponse: AttestationPreRequisite): String {
        // Suspends until one of the two listeners resumes the continuation; the nonce string is
        // encoded as UTF-8 bytes before signing.
        return suspendCoroutine<String> { continuation ->

            SafetyNet.getClient(application).attest(
                preRequisiteResponse.nonce.toByteArray(),
                preRequisiteResponse.apiKey
            ).addOnSuccessListener(AttestationSuccessListener(continuation))
                .addOnFailureListener(
                    AttestationFailureListener(continuation)
                )
        }
    }

    private class AttestationSuccessListener(private val continuation: Continuation<String>) :
        OnSuccessListener<SafetyNetApi.AttestationResponse> {
        override fun onSuccess(attestationResponse: SafetyNetApi.AttestationResponse) {
            val resultToken: String? = attestationResponse.jwsResult
            // A response without a JWS token becomes an exception, so the caller treats it like a
            // failed attestation.
            resultToken?.let { continuation.resume(resultToken) }
                ?: continuation.resumeWithException(Exception("jws is null"))
        }
    }

    private class AttestationFailureListener(private val continuation: Continuation<String>) :
        OnFailureListener {
        override fun onFailure(exception: Exception) {
            // The exception is rethrown at the suspension point and caught in
            // attestDeviceIntegrity.
            continuation.resumeWithException(exception)
        }
    }

    // Retries while the status is CANNOT_VERIFY, one second apart; the last attempt's result is returned as is.
    private suspend fun retryWhenNotVerify(
        times: Int,
        block: suspend () -> IntegrityStatus,
    ): IntegrityStatus {
        // With times = 5, up to four attempts each get a one-second pause after CANNOT_VERIFY, and
        // a fifth attempt's result is returned even if it is still CANNOT_VERIFY; a times of 1 or
        // less gives a single call.
        repeat(times - 1) {
            val result = block()
            if (result != IntegrityStatus.CANNOT_VERIFY)
                return result
            delay(1000)
        }
        return block()
    }

}

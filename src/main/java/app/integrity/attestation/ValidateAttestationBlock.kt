/*
 * Adapts attestation validation into a block for executeRemoteRequest: invoking it sends the token
 * and attestationData to Evvelin.validateAttestation, with a GsonResponseCallback built from the
 * repository's Gson, the continuation and the AttestationValidation class.
 */
package app.integrity.attestation

import app.attestation.AttestationValidation
import app.network.gson.GsonResponseCallback
import evvelin.Evvelin
import kotlin.coroutines.Continuation

class ValidateAttestationBlock(
    val token: String,
    val attestationData: String,
    val repository: IntegrityRepository
) : (Continuation<AttestationValidation>) -> Unit {
    override fun invoke(cont: Continuation<AttestationValidation>) {
        Evvelin.validateAttestation(
            token,
            attestationData,
            GsonResponseCallback(
                repository.gson,
                cont,
                AttestationValidation::class.java
            )
        )
    }
}

/*
 * Adapts the prerequisite request into a block for executeRemoteRequest: invoking it sends the
 * token to Evvelin.getAttestationPreRequisite and passes the continuation, the repository's Gson
 * and the AttestationPreRequisite class to a GsonResponseCallback.
 */
package app.integrity.attestation

import app.attestation.AttestationPreRequisite
import app.network.gson.GsonResponseCallback
import evvelin.Evvelin
import kotlin.coroutines.Continuation

class GetAttestationPreRequisiteBlock(
    val token: String,
    val preRequisiteRepository: IntegrityRepository,
) : (Continuation<AttestationPreRequisite>) -> Unit {
    override fun invoke(cont: Continuation<AttestationPreRequisite>) {
        Evvelin.getAttestationPreRequisite(
            token,
            GsonResponseCallback(
                preRequisiteRepository.gson,
                cont,
                AttestationPreRequisite::class.java
            )
        )
    }
}

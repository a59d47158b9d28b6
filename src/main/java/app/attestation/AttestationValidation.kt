/*
 * Gson model of an attestation result: an overall pass flag plus three separate check outcomes,
 * each bound to its JSON key.
 */
package app.attestation

import com.google.gson.annotations.SerializedName

data class AttestationValidation(
    @SerializedName("integrity_passed") val integrityPassed: Boolean,
    @SerializedName("cts_profile_match") val ctsProfileMatch: Boolean,
    @SerializedName("basic_integrity") val basicIntegrity: Boolean,
    @SerializedName("nonce_check") val nonceCheck: Boolean
)

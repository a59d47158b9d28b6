/*
 * Gson model for the nonce and API key sent before attestation.
 */
package app.attestation

import com.google.gson.annotations.SerializedName

data class AttestationPreRequisite(
    @SerializedName("nonce") val nonce: String,
    @SerializedName("api_key") val apiKey: String
)

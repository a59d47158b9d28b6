/*
 * Holds the Gson instance that both attestation blocks hand to their response callbacks.
 */
package app.integrity.attestation

import com.google.gson.Gson

class IntegrityRepository(
    val gson: Gson
)

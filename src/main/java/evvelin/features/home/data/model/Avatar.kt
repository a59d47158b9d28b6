/*
 * Holds an avatar's id, optional expiring URLs and deleted flag.
 */
package evvelin.features.home.data.model

data class Avatar(
    val id: String,
    val expiringUrls: ExpiringUrls?,
    val deleted: Boolean,
)

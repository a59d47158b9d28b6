/*
 * Holds three non-null image URL strings: medium, original and thumb.
 */
package evvelin.features.home.data.model

data class ExpiringUrls(
    val medium: String,
    val original: String,
    val thumb: String
)

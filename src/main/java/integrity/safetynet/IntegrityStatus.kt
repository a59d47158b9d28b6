/*
 * Outcomes a device integrity check can report, including a skipped check.
 */
package integrity.safetynet

internal enum class IntegrityStatus {
    SECURE, COMPROMISED, GOOGLE_PLAY_SERVICE_NOT_FOUND, CANNOT_VERIFY, NOT_CHECKED
}

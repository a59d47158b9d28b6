package validation

/**
 * Checks a phone number typed into a profile field: an optional leading "+", then digits with
 * spaces, dashes, dots or brackets between them, 6 to 15 digits in all (the E.164 maximum).
 */
object PhoneNumberValidator {
    private val ALLOWED = Regex("^\\+?[0-9 ().-]+$")

    fun isValid(number: String): Boolean {
        val text = number.trim()
        if (!ALLOWED.matches(text)) return false
        val digits = text.count { it.isDigit() }
        return digits in 6..15
    }
}

/*
 * Holds shared DateTimeFormatter instances so callers reuse one formatter per pattern, and
 * FTDateUtils passes them as the parse and print formats. Patterns built with ofPattern use the
 * JVM default locale, so names such as EEE or MMM follow that locale.
 */
package evvelin.libraries.common.business.common.util.kotlin.date

import java.time.format.DateTimeFormatter

object FTDateTimeFormatters {
    // Date format
    val ISO_LOCAL_DATE_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE
    val ISON_DATE_TIME_FORMATTER = DateTimeFormatter.ISO_DATE_TIME
    val ISO_OFFSET_DATE_TIME_FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    /**
     * Unquoted Z prints a numeric offset such as +0000, so formatting needs a value that carries
     * an offset, such as a ZonedDateTime.
     */
    val FT_OLD_DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    /**
     * Here h is the unpadded 12-hour clock hour and a is the AM/PM marker, so 14:05 formats as 2
     * PM. The pattern h:mm a gives 2:05 PM, and HH:mm gives 14:05.
     */
    val h_a_FORMATTER = DateTimeFormatter.ofPattern("h a")
    val dd_MMM_FORMATTER = DateTimeFormatter.ofPattern("dd MMM")
    val EEE_dd_MMM_FORMATTER = DateTimeFormatter.ofPattern("EEE, dd MMM")
    val EEE_dd_MMM_WITH_OUT_COMMA_FORMATTER = DateTimeFormatter.ofPattern("EEE dd MMM")
    val EEEE_dd_MMMM_FORMATTER = DateTimeFormatter.ofPattern("EEEE, dd MMMM")
    val EEE_d_th_MMM_YYYY_FORMATTER = DateTimeFormatter.ofPattern("EEE, d'th' MMM yyyy")
    val d_th_MMM_YYYY_FORMATTER = DateTimeFormatter.ofPattern("d'th' MMM yyyy")
    val EEE_dd_MMM_YYYY_FORMATTER = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy")
    /**
     * The quoted 'Z' is a literal character, not an offset, so no zone conversion happens.
     * EXTENDED_DATE_FORMATTER uses the same pattern.
     */
    val UTC_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val dd_MMM_BRACKET_EEE_FORMATTER = DateTimeFormatter.ofPattern("dd MMM (EEE)")
    val dd_MMM_yyyy_FORMATTER = DateTimeFormatter.ofPattern("dd MMM, yyyy")
    val dd_MMM_yyyy_FORMATTER_WITHOUT_COMMA = DateTimeFormatter.ofPattern("dd MMM yyyy")
    val h_mm_a_FORMATTER = DateTimeFormatter.ofPattern("h:mm a")
    val hh_mm_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")

    // Extended means this has UTC symbol inclusive of the date.
    val EXTENDED_DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val SHORT_DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val MMM_FORMATTER = DateTimeFormatter.ofPattern("MMM")
    val EEE_FORMATTER = DateTimeFormatter.ofPattern("EEE")
    val D_FORMATTER = DateTimeFormatter.ofPattern("d")
    val YYYY_FORMATTER = DateTimeFormatter.ofPattern("yyyy")
    val MMM_dd_yyyy_FORMATTER = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    val MMM_dd_FORMATTER = DateTimeFormatter.ofPattern("MMM dd")
    val EEEE_FORMATTER = DateTimeFormatter.ofPattern("EEEE")
}

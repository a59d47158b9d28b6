/*
 * Formats and rounds Double values for display. Whole numbers drop their decimals, and other
 * values show one or two places in US format. Values can also be rounded to a set precision or
 * down to a multiple of 0.5.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private const val HALF_DAY_VALUE = 0.5

fun Double.format1F(): String =
    if (this % 1 == 0.0) String.format(Locale.US, "%.0f", this)
    else String.format(Locale.US, "%.1f", this)

/**
 * Uses the default locale's separator and drops trailing zeros, so 2.50 gives 2.5.
 */
fun Double.format2F(): String = DecimalFormat("0.##").format(this)

fun Double.format2FWithTrailingZero(): String =
    if (this % 1 == 0.0) String.format(Locale.US, "%.0f", this)
    else String.format(Locale.US, "%.2f", this)

fun Double.roundOff1F(roundingMode: RoundingMode = RoundingMode.CEILING): Double {
    return DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).apply { this.roundingMode = roundingMode }.format(this).toDouble()
}

fun Double.roundOff2F(roundingMode: RoundingMode = RoundingMode.CEILING): Double {
    return DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply { this.roundingMode = roundingMode }.format(this).toDouble()
}

fun Double.roundOffToHalfDay(): Double {
    var rem = this % HALF_DAY_VALUE
    // The % keeps the sign of negatives, so -0.3 % 0.5 is -0.3. Adding 0.5 makes it 0.2 and the
    // result -0.5, so values always go down to the half; 1.3 gives 1.0.
    if(rem != 0.0 && (Math.signum(rem) != Math.signum(HALF_DAY_VALUE))){
        rem += HALF_DAY_VALUE
    }
    return this - rem
}

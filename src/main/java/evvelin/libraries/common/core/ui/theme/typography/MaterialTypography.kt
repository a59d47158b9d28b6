/*
 * Builds the Material Typography once, when the file loads. It maps the custom styles into
 * Material slots: h3 to h6 take Display through Title, body1 takes Callout, body2 takes Body,
 * caption takes Label and overline takes Caption. Slots with no custom counterpart (h1, h2, the
 * subtitles and button) get local styles defined here.
 */
package evvelin.libraries.common.core.ui.theme.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import evvelin.libraries.common.core.ui.theme.dimen.text_14
import evvelin.libraries.common.core.ui.theme.dimen.text_16

val MaterialTypography: Typography = run {
  val medium = FontWeight.Medium
  val h1 = androidx.compose.ui.text.TextStyle(
    fontWeight = FontWeight.Light,
    fontSize = 96.sp,
  )
  val h2 = androidx.compose.ui.text.TextStyle(
    fontWeight = FontWeight.Light,
    fontSize = 60.sp,
  )
  val subtitle1 = androidx.compose.ui.text.TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = text_16,
  )
  val subtitle2 = androidx.compose.ui.text.TextStyle(
    fontWeight = medium,
    fontSize = text_14,
  )
  // Keeps Body's size and line height and only raises the weight to Medium.
  val button = Body.copy(fontWeight = medium)
  Typography(
    h1 = h1,
    h2 = h2,
    h3 = Display,
    h4 = Headline1,
    h5 = Headline2,
    h6 = Title,
    subtitle1 = subtitle1,
    subtitle2 = subtitle2,
    body1 = Callout,
    body2 = Body,
    button = button,
    caption = Label,
    overline = Caption,
  )
}

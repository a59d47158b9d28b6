/*
 * Defines the eight text styles of the custom type scale, each on the default font family, from
 * the display style down to caption. Font sizes come from shared text-size dimensions, while line
 * heights are fixed sp literals here, so changing a size dimension leaves the line height as it
 * is. Line heights step down through 56, 40, 32 and 24, then 20 for both Callout and Body, and 16
 * for Label and Caption.
 */
package evvelin.libraries.common.core.ui.theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import evvelin.libraries.common.core.ui.theme.dimen.text_11
import evvelin.libraries.common.core.ui.theme.dimen.text_12
import evvelin.libraries.common.core.ui.theme.dimen.text_14
import evvelin.libraries.common.core.ui.theme.dimen.text_16
import evvelin.libraries.common.core.ui.theme.dimen.text_20
import evvelin.libraries.common.core.ui.theme.dimen.text_24
import evvelin.libraries.common.core.ui.theme.dimen.text_34
import evvelin.libraries.common.core.ui.theme.dimen.text_48

val Display = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_48,
  fontWeight = FontWeight.Normal,
  lineHeight = 56.sp
)
val Headline1 = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_34,
  fontWeight = FontWeight.Normal,
  lineHeight = 40.sp
)
val Headline2 = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_24,
  fontWeight = FontWeight.Normal,
  lineHeight = 32.sp
)
val Title = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_20,
  fontWeight = FontWeight.Normal,
  lineHeight = 24.sp
)
val Callout = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_16,
  fontWeight = FontWeight.Normal,
  lineHeight = 20.sp
)
val Body = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_14,
  fontWeight = FontWeight.Normal,
  lineHeight = 20.sp
)
val Label = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_12,
  fontWeight = FontWeight.Normal,
  lineHeight = 16.sp,
)
/**
 * The only style with Medium weight and extra letter spacing of 1.5sp. The Material typography
 * reuses it as overline.
 */
val Caption = TextStyle(
  fontFamily = FontFamily.Default,
  fontSize = text_11,
  fontWeight = FontWeight.Medium,
  letterSpacing = 1.5.sp,
  lineHeight = 16.sp,
)

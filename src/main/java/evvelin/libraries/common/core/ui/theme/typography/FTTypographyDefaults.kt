/*
 * Builds the default custom type scale from the shared text styles. It exposes that scale through
 * a static composition local that falls back to it when nothing is provided.
 */
@file:JvmName("FTTypographyKt")

package evvelin.libraries.common.core.ui.theme.typography

import androidx.compose.runtime.staticCompositionLocalOf

val FTDefaultTypography = FTTypography(
  display = Display,
  headline1 = Headline1,
  headline2 = Headline2,
  title = Title,
  callout = Callout,
  body = Body,
  label = Label,
  caption = Caption,
)

val LocalFTTypography = staticCompositionLocalOf { FTDefaultTypography }

package evvelin.libraries.common.core.ui.theme.dimen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Spacing steps of the theme, used for paddings and spacers.
val space_2: Dp = 2.dp
val space_4: Dp = 4.dp
val space_8: Dp = 8.dp
val space_12: Dp = 12.dp
val space_16: Dp = 16.dp
val space_20: Dp = 20.dp
val space_24: Dp = 24.dp
val space_32: Dp = 32.dp

// Font sizes of the theme's text styles.
val text_11: TextUnit = 11.sp
val text_12: TextUnit = 12.sp
val text_14: TextUnit = 14.sp
val text_16: TextUnit = 16.sp
val text_20: TextUnit = 20.sp
val text_24: TextUnit = 24.sp
val text_34: TextUnit = 34.sp
val text_48: TextUnit = 48.sp

package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

/**
 * Medium-weight text in the body style; the colour comes from the surrounding content colour, so
 * inside a text button it takes the button's colour.
 */
@Composable
fun MediumBody1Text(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontWeight = FontWeight.Medium,
        style = EvvelinTheme.ftTypography.body
    )
}

/**
 * Medium-weight text in the smaller label style, used for compact buttons such as retry.
 */
@Composable
fun MediumBody3Text(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontWeight = FontWeight.Medium,
        style = EvvelinTheme.ftTypography.label
    )
}

/*
 * Draws one flat, chip-style button for a celebration category: an icon and then a label, both
 * taken from resource ids. Only isSelected changes how it looks. The component keeps no state of
 * its own, so after onClick the caller must recompose it with a new flag.
 */
package evvelin.features.home.ui.home.view.components.content.data.celebration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.model.getDisplayName
import evvelin.features.home.ui.celebration.model.getIcon
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkHighEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_8
import evvelin.libraries.common.core.ui.theme.dimen.space_12

/**
 * name and icon must be valid string and drawable resource ids, because they are resolved during
 * composition.
 */
@Composable
fun CelebrationWidgetHeaderItem(
    @StringRes name: Int,
    @DrawableRes icon: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The outer end padding spaces neighbouring chips in a row. When selected, the chip has a 1dp
    // primary border, a primaryVariant fill and primary content. When not selected, it has no
    // border, a grey1 fill and inkHighEmphasis content.
    Button(
        modifier = Modifier
            .padding(end = space_8)
            .heightIn(min = 32.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(8.dp),
        border = if (isSelected) BorderStroke(
            width = 1.dp,
            color = EvvelinTheme.materialColors.primary
        ) else null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSelected) EvvelinTheme.materialColors.primaryVariant
            else EvvelinTheme.ftColors.grey1,
            contentColor = if (isSelected) EvvelinTheme.materialColors.primary
            else EvvelinTheme.materialColors.inkHighEmphasis
        ),
        contentPadding = PaddingValues(
            start = space_8,
            top = space_8,
            end = space_12,
            bottom = space_8
        ),
        onClick = onClick
    ) {
        // With no content description, accessibility services read only the label.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(end = space_12)
        )
        Text(
            text = stringResource(id = name),
            style = EvvelinTheme.ftTypography.body
        )
    }
}

@Preview
@Composable
fun PreviewCelebrationWidgetHeaderItem() {
    // The theme is required because the chip reads its colours and typography from EvvelinTheme.
    EvvelinTheme {
        CelebrationWidgetHeaderItem(
            name = Widget.Name.BIRTHDAY.getDisplayName(),
            icon = Widget.Name.BIRTHDAY.getIcon(),
            isSelected = true,
            onClick = { }
        )
    }
}

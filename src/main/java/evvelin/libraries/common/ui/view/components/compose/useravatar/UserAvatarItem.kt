/*
 * Draws a round user avatar. When a URL is given, Coil loads the picture into a cropped circle and
 * shows the initial placeholder while it loads. Otherwise the placeholder is drawn straight away.
 * The placeholder shows the name's first letter, uppercased, on colors that UserAvatarHelper picks
 * from the name. The preview draws the same names with and without a URL.
 */
package evvelin.libraries.common.ui.view.components.compose.useravatar

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_2
import evvelin.libraries.common.ui.view.components.compose.useravatar.util.UserAvatarHelper

/**
 * Share of the avatar's diameter used as the initial's font size, so the default 32.dp gives 32 ×
 * 0.44 = 14.08dp of text.
 */
private const val USER_INITIAL_TEXT_PERCENTAGE = 0.44

@Composable
fun UserAvatarItem(
    name: String,
    avatarUrl: String?,
    avatarID: String?,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp
) {
    // Only a null URL leads to the placeholder; an empty URL string still goes down the image
    // path.
    if (avatarUrl != null) {
        AvatarItem(
            name = name,
            avatarUrl = avatarUrl,
            avatarID = avatarID,
            size = size,
            modifier = modifier
        )
    } else {
        PlaceholderItem(
            name = name,
            size = size,
            modifier = modifier
        )
    }
}

@Composable
private fun PlaceholderItem(
    name: String,
    size: Dp,
    modifier: Modifier = Modifier
) {
    // An empty name gives an empty initial, so only the colored circle shows; "priya" becomes "P".
    val initial = (name.firstOrNull() ?: "").toString().uppercase()
    // The full name, not just the initial, is passed to pick the background and text colors.
    val color = UserAvatarHelper.GetUserAvatarBgColor(name)

    // The font size is worked out in dp and turned into sp with the screen density, so the letter
    // keeps the same share of the circle; 48.dp gives 21.12dp.
    Box(
        modifier = modifier
            .size(size)
            .background(color = color.bgColor, shape = CircleShape),
        contentAlignment = Alignment.Center,
        content = {
            Text(
                text = initial,
                fontSize = dpToSp((size.value * USER_INITIAL_TEXT_PERCENTAGE).dp),
                color = color.inkColor,
                fontWeight = FontWeight.Bold
            )
        })
}

@Composable
private fun AvatarItem(
    name: String,
    avatarUrl: String?,
    avatarID: String?,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // Disk entries are keyed by avatarID rather than the URL, so two requests with the same ID
    // share one cached file.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(avatarUrl)
        .diskCacheKey(avatarID)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    // The loading slot gets no outer modifier, because this modifier already sizes and clips the
    // whole image area.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = LocalContext.current.imageLoader,
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        loading = {
            PlaceholderItem(
                name = name,
                size = size,
            )
        },
    )
}

// Converts a dp value to sp using the current screen density.
@Composable
private fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

@Preview("SmallAvatarDefault")
@Preview("SmallAvatarDarkMode", uiMode = UI_MODE_NIGHT_YES)
@Preview(widthDp = 500, name = "SmallAvatarLargeScreen")
@Composable
fun PreviewUserAvatarItem() {

    val list = listOf(
        "Avery Lane",
        "Rowan",
        "Priya",
        "Test User v1",
        "Casey Brooks",
        "Jamie",
        "Morgan Hale",
    )

    EvvelinTheme {
        Column {
            // The first pass gives every name a URL, so each one goes through AvatarItem.
            list.forEach {
                UserAvatarItem(
                    modifier = Modifier.padding(space_2),
                    name = it,
                    avatarUrl = "https://avatar.example",
                    avatarID = it,
                    size = 48.dp
                )
            }
            // The second pass passes a null URL, so only placeholders are drawn, for side-by-side
            // comparison.
            list.forEach {
                UserAvatarItem(
                    modifier = Modifier.padding(space_2),
                    name = it,
                    avatarUrl = null,
                    avatarID = it,
                    size = 48.dp
                )
            }
        }
    }

}

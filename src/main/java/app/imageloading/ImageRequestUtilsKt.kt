/*
 * Helpers for loading images with Coil in Compose: they turn any model into an ImageRequest, pack
 * a Size into one Long, and define shared constants.
 */
package app.imageloading

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.packInts
import coil.request.ImageRequest
import kotlin.math.roundToInt

@Composable
fun toImageRequest(data: Any?): ImageRequest = when (data) {
    is ImageRequest -> data
    else -> {
        val context = LocalContext.current
        val builder = ImageRequest.Builder(context)
        builder.data(data)
        builder.build()
    }
}

/**
 * Both dimensions are rounded to the nearest whole number before packing, so 10.6 by 20.4 is
 * stored as 11 and 20 in a single Long.
 */
fun Size.pack(): Long {
    return packInts(
        this.width.roundToInt(),
        this.height.roundToInt()
    )
}

val ZeroSizeConstraints = Constraints.fixed(0, 0)

const val DefaultFlags = 0

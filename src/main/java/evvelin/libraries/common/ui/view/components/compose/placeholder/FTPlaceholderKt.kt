/*
 * Covers any element with an always-visible shimmering placeholder whose color and shape come from
 * the current Material and app themes.
 */
@file:JvmName("FTPlaceholderKt")

package evvelin.libraries.common.ui.view.components.compose.placeholder

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.compositeOver
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

/**
 * composed lets the theme lookups run in composition. The base color is onSurface at 10% alpha
 * laid over surface, so it stays opaque. Because visible is fixed true, callers must remove the
 * modifier to reveal content.
 */
public fun Modifier.shimmerPlaceholder(): Modifier = composed {
  // Theme shape plus a shimmer highlight built from the theme colors.
  Modifier.placeholder(
    visible = true,
    color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f).compositeOver(MaterialTheme.colors.surface),
    shape = EvvelinTheme.materialShapes.medium,
    highlight = PlaceholderHighlight.shimmer(
      highlightColor = MaterialTheme.colors.surface.copy(alpha = 0.75f),
      animationSpec = PlaceholderDefaults.shimmerAnimationSpec,
      progressForMaxAlpha = 0.6f
    )
  )
}

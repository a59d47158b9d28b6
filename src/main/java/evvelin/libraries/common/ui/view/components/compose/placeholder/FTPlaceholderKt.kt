@file:JvmName("FTPlaceholderKt")

package evvelin.libraries.common.ui.view.components.compose.placeholder

import app.shimmer.f
import androidx.compose.ui.platform.c1_2
import bd.b_2
import bd.c_2
import androidx.compose.material.Colors
import f0.m_2
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import androidx.compose.runtime.Composer
import t.e0_2
import androidx.compose.ui.Modifier
import u0.g_2

/**
 * Theme shapes and colors can only be read through a Composer. That is why they are read inside
 * the factory, where the modifier is used, and not when this function is called.
 */
public fun Modifier.shimmerPlaceholder(): Modifier {
  // Composed factory: theme shape plus a shimmer highlight built from the theme colors.
  val factory: Function3<Modifier, Composer, Int, Modifier> = { modifier, composer, changed ->
    composer.g(1220583848)
    val airbnbCardsPalette = EvvelinTheme.getMaterialShapes(composer, 0x8).b
    composer.g(-1226051879)
    val value = ad.a_2.c.value as e0_2<java.lang.Float>
    composer.g(291190016)
    val brushColor = z0.q_2.b((composer.o(m_2.a_5) as Colors).l(), 0.75f)
    composer.H()
    val result_4 = f(
      brushColor,
      value,
      0.6f,
      null
    )
    composer.H()
    val shimmerModifier_1 = c_2(
      z0.q_2.h,
      airbnbCardsPalette,
      result_4,
      bd.a_2.g,
      b_2.g
    )
    val result = g_2.a(modifier, c1_2.a_5, shimmerModifier_1)
    composer.H()
    result
  }
  return g_2.a(this, c1_2.a_5, factory)
}

package evvelin.libraries.common.ui.view.components.compose.placeholder

import `in`.d0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import x.q0_2

object `ComposableSingletons$PlaceholderImageFourLineItemKt` {
  /**
   * Kept as a val in an object, so it is built once and every use shares this one lambda that
   * draws the four-line image placeholder.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = d0_2.B(168411351, false) { composer: Composer, changed: Int ->
    // Draws the item unless nothing changed and the composer may skip this group.
    if ((changed and 0xB) != 0x2 || !composer.D()) {
          val modifier = q0_2.f(Modifier, 1.0f)
          PlaceholderImageFourLineItem(modifier, composer, 0x6, 0x0)
        } else {
          composer.f()
        }
  } as Function2<Composer, Int, Unit>
}

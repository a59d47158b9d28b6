/*
 * Keeps the greeting preview content as two stored composable lambdas. One draws
 * HeaderGreetingItem with sample state and fixed strings, and the other draws a Surface whose
 * content is the first, read through its getter.
 */
package evvelin.features.home.ui.home.view.components.header

import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
object `ComposableSingletons$HeaderGreetingItemKt` {
    // Sample greeting shown in the preview.
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1497034662, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                // When the changed flags and the composer show nothing needs redrawing, the lambda
                // skips to the end of its group instead of emitting content again.
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // Uses the same sample name and date as PreviewHeaderGreetingItem, with sample
                // header state built from HomeSampleData.
                HeaderGreetingItem(HomeSampleData.createHomeHeaderState(composer, 6), "Alex",
                    "It\u2019s Thursday, 30 June", null, composer, 432, 8)
            }
        }) as Function2<Composer, Int, Unit>

    // The sample greeting wrapped in a surface.
    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1841600542, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // The Surface content is fetched through the getter each time this runs. Because
                // lambda_1 is a var, reassigning it changes what this Surface shows.
                SurfaceKt.Surface(null, null, 0L, 0L, null, 0.0f,
                    `ComposableSingletons$HeaderGreetingItemKt`.`getLambda_1$home_release`(), composer, 1572864, 63)
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Returns the field's current value, not a copy made when the object was created.
     */
    fun `getLambda_1$home_release`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$home_release`(): Function2<Composer, Int, Unit> {
        return lambda_2
    }
}

/*
 * Keeps the app bar's icons and preview content as stored composable lambdas, each of which skips
 * its body when the composer reports nothing changed. Two lambdas draw single icons, one for
 * search and one for notifications. A third draws HomerAppBar with sample data and empty
 * callbacks, and a fourth wraps that third one in a Surface. The getters hand out whatever lambda
 * each field holds at call time.
 */
package evvelin.features.home.ui.home.view.components.header

import eh.ShimmerBrushFactory
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.IconKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorKt
object `ComposableSingletons$HomeAppBarKt` {
    /**
     * Draws the outlined Search vector from the Material icon set through IconKt.VectorIcon. It
     * takes no arguments beyond the composer.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1311343832, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                val searchIcon = Icons.Outlined.Search
                IconKt.VectorIcon(searchIcon, composer)
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Draws the notifications outline drawable from the common ui library's resources as an Icon.
     * The painter is obtained through ShimmerBrushFactory.painterResource.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1946201425, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // The resource id comes from the shared library's R class, not this module's, so
                // the drawable must exist there.
                IconKt.Icon(ShimmerBrushFactory.painterResource(
                    evvelin.libraries.common.ui.R.drawable.ic_outline_notifications_24, composer), null, null, 0L,
                    composer, 56, 12)
            }
        }) as Function2<Composer, Int, Unit>

    // Sample app bar shown in the preview.
    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(985387690, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // Header data comes from createHomeHeaderUIData and state from HomeSampleData. The
                // three empty lambdas make every app bar action do nothing in the preview.
                HomerAppBar(createHomeHeaderUIData(),
                    HomeSampleData.createHomeHeaderState(composer, 6),
                    {}, {}, {}, composer, 28032)
            }
        }) as Function2<Composer, Int, Unit>

    // The sample app bar wrapped in a surface.
    @JvmField
    var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(1488862054, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // The Surface content is lambda_3, read through its getter on each run, so
                // reassigning lambda_3 also changes this preview.
                SurfaceKt.Surface(null, null, 0L, 0L, null, 0.0f,
                    `ComposableSingletons$HomeAppBarKt`.`getLambda_3$home_release`(), composer, 1572864, 63)
            }
        }) as Function2<Composer, Int, Unit>

    fun `getLambda_1$home_release`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$home_release`(): Function2<Composer, Int, Unit> {
        return lambda_2
    }

    fun `getLambda_3$home_release`(): Function2<Composer, Int, Unit> {
        return lambda_3
    }

    fun `getLambda_4$home_release`(): Function2<Composer, Int, Unit> {
        return lambda_4
    }
}

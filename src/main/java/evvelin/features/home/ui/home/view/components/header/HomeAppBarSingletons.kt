package evvelin.features.home.ui.home.view.components.header

import eh.ShimmerBrushFactory
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import `in`.AdvancedFilterHelper
import androidx.compose.material.IconKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorKt
object `ComposableSingletons$HomeAppBarKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = AdvancedFilterHelper.composableLambdaInstance(-1311343832, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // The outlined search icon is built once and cached.
                var searchIcon = AdvancedFilterHelper.outlinedSearchIcon
                if (searchIcon == null) {
                    val builder = ImageVector.Builder("Outlined.Search")
                    val fillType = VectorKt.defaultFillType
                    val colorCompanion = Color.companion
                    val black = Color.black
                    val fill = SolidColor(black)
                    val path = PathBuilder(1)
                    // First contour is the lens ring and handle. The arcs through (16, 9.5), (9.5,
                    // 3) and (3, 9.5) trace a circle of radius 6.5 centred at (9.5, 9.5).
                    path.moveTo(15.5f, 14.0f)
                    path.horizontalLineToRelative(-0.79f)
                    path.lineToRelative(-0.28f, -0.27f)
                    path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    // Added as a node directly; its offset (4.23, -1.57) moves the pen from (9.5,
                    // 16) to (13.73, 14.43), where the handle begins.
                    val curve = PathNode.RelativeCurveTo(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    path.nodes.add(curve)
                    path.lineToRelative(0.27f, 0.28f)
                    path.verticalLineToRelative(0.79f)
                    path.lineToRelative(5.0f, 4.99f)
                    path.lineTo(20.49f, 19.0f)
                    path.lineToRelative(-4.99f, -5.0f)
                    path.close()
                    // Second contour is an inner circle of radius 4.5 about the same centre,
                    // through (5, 9.5), (9.5, 5) and (14, 9.5).
                    path.moveTo(9.5f, 14.0f)
                    path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    path.close()
                    ImageVector.Builder.addPath(builder, path.nodes, fill)
                    // Stored only after a full build, so passes that find it set skip the build.
                    searchIcon = builder.build()
                    AdvancedFilterHelper.outlinedSearchIcon = searchIcon
                }
                IconKt.VectorIcon(searchIcon, composer)
            }
        }) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = AdvancedFilterHelper.composableLambdaInstance(1946201425, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                IconKt.Icon(ShimmerBrushFactory.painterResource(
                    evvelin.libraries.common.ui.R.drawable.ic_outline_notifications_24, composer), null, null, 0L,
                    composer, 56, 12)
            }
        }) as Function2<Composer, Int, Unit>

    // Sample app bar shown in the preview.
    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> = AdvancedFilterHelper.composableLambdaInstance(985387690, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // The three empty lambdas make the preview's callbacks do nothing; the header
                // state comes from HomeSampleData.
                HomerAppBar(createHomeHeaderUIData(),
                    HomeSampleData.createHomeHeaderState(composer, 6),
                    {}, {}, {}, composer, 28032)
            }
        }) as Function2<Composer, Int, Unit>

    // The sample app bar wrapped in a surface.
    @JvmField
    var lambda_4: Function2<Composer, Int, Unit> = AdvancedFilterHelper.composableLambdaInstance(1488862054, false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val marker = ComposerKt.marker
                // Content is lambda_3 read through its getter, so this surface shows the sample
                // app bar.
                SurfaceKt.Surface(null, null, 0L, 0L, null, 0.0f,
                    `ComposableSingletons$HomeAppBarKt`.`getLambda_3$home_release`(), composer, 1572864, 63)
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * These getters give other code access to each lambda; lambda_4 reads lambda_3 this way.
     */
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

/*
 * Applies one color and icon choice to a window's status and navigation bars through a
 * WindowInsetsControllerCompat built from the view and window. applyStyle styles the status bar
 * first, then the navigation bar. Each step sets the light-appearance flag before choosing the bar
 * color, because the color choice reads that flag back. With a null window, both the controller
 * and the window writes do nothing.
 */
package systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Configures and styles the status and navigation bars.
 *
 * @param view the View used to create the insets controller for the window.
 * @param window the window to be configured
 */
@Suppress("DEPRECATION")
internal class WindowSystemBarsStyler(
    view: View,
    private val window: Window?,
) : SystemBarsStyler {

    private val insetsController =
        window?.let { WindowInsetsControllerCompat(it, view) }


    /**
     * Styles the status and navigation bars using the given color and icon settings.
     */
    override fun applyStyle(
        color: Color,
        darkIcons: Boolean,
        navigationBarDarkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setStatusBarStyle(color, darkIcons, transformColorForLightContent)
        setNavigationBarStyle(
            color,
            navigationBarDarkIcons,
            transformColorForLightContent
        )
    }


    private fun setNavigationBarStyle(
        color: Color,
        navigationBarDarkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        insetsController?.isAppearanceLightNavigationBars = navigationBarDarkIcons

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This property exists only from API 29, which is why the version check is needed;
            // contrast enforcement is turned on together with dark navigation icons.
            window?.isNavigationBarContrastEnforced = navigationBarDarkIcons
        }

        // Uses the transformed color only when dark icons were requested but the flag does not
        // read back as true; otherwise the color is used unchanged.
        window?.navigationBarColor =
            if (navigationBarDarkIcons && insetsController?.isAppearanceLightNavigationBars != true) {
                transformColorForLightContent(color)
            } else {
                color
            }.toArgb()
    }

    private fun setStatusBarStyle(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        insetsController?.isAppearanceLightStatusBars = darkIcons
        // Follows the same rule as the navigation bar, but keyed on darkIcons.
        window?.statusBarColor =
            if (darkIcons && insetsController?.isAppearanceLightStatusBars != true) {
                transformColorForLightContent(color)
            } else {
                color
            }.toArgb()
    }


}

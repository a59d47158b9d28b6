/*
 * Reports dark theme only when the feature flag is on and the current configuration's night bits
 * are set; otherwise it always reports light.
 */
package evvelin.libraries.common.core.ui.theme.helper

import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

import app.featureflags.FeatureRegistry

@Composable fun isAppInDarkTheme(): Boolean {
  return if (FeatureRegistry.isFeatureEnabled()) {
    // The mask drops the UI-mode type bits so only the night bits are compared.
    val currentNightMode = LocalConfiguration.current.uiMode and
      Configuration.UI_MODE_NIGHT_MASK
    currentNightMode == Configuration.UI_MODE_NIGHT_YES
  } else {
    false
  }
}

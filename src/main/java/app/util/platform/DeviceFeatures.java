/*
 * Answers device feature questions from PackageManager and keeps each answer in a static Boolean,
 * so later calls reuse the stored value instead of asking again.
 */
package app.util.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceFeatures {

  public static Boolean cachedFlagFour;
  public static Boolean cachedFlagThree;
  public static Boolean cnGoogleCache;
  public static Boolean watchCache;

  public static boolean
  isWatch(Context context) {
    PackageManager packageManager = context.getPackageManager();
    if (watchCache == null) {
      watchCache = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
    return watchCache;
  }

  /**
   * Checks the {@code cn.google} system feature; watches below API 24 always pass.
   */
  public static boolean
  isSupportedCnDevice(Context context) {
    // n2 ends as 1 or 0 and becomes the boolean result at the return.
    int n = 0;
    int n2 = 1;
    if (isWatch(context) && !(Build.VERSION.SDK_INT >= 24)) {
      n2 = 1;
    } else {
      if (cnGoogleCache == null) {
        PackageManager packageManager = context.getPackageManager();
        cnGoogleCache = packageManager.hasSystemFeature("cn.google");
      }
      // The device passes only with cn.google present and either isModernPlatform() false or API
      // 30 or higher. For example, API 30 passes, while isModernPlatform() true on API 29 fails.
      if (cnGoogleCache && (!SdkLevel.isModernPlatform() || Build.VERSION.SDK_INT >= 30)) {
        n2 = 1;
      } else {
        n2 = n;
      }
    }
    return (n2 != 0);
  }
}

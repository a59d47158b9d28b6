package app.util.platform;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

import signature.SignaturePolicy;
import signature.SignatureVerifier;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

/**
 * Checks on the {@code com.google.android.gms} package.
 */
public final class GmsPackageChecker {

  private static final String GMS_PACKAGE_NAME = "com.google.android.gms";

  /**
   * Checks whether the given UID owns a trusted {@code com.google.android.gms} package.
   *
   * @param context       The application context.
   * @param callingUid    The UID to check.
   *
   * @return {@code true} if the {@code com.google.android.gms} package is trusted.
   */
  public static boolean isGmsPackageTrusted(Context context, int callingUid) {

    // The UID must own the package; otherwise this returns false without reading signatures.
    if (!isPackageOpAllowed(context, callingUid, GMS_PACKAGE_NAME)) return false;

    PackageManager packageManager = context.getPackageManager();

    PackageInfo gmsPkgInfo;
    try {
      gmsPkgInfo = packageManager.getPackageInfo(GMS_PACKAGE_NAME,
          PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException unused) {
      // Package not installed counts as untrusted.
      return false;
    }

    SignatureVerifier signaturesVerifier = SignatureVerifier.getInstance(context);
    Objects.requireNonNull(signaturesVerifier);
    // Passing hasTrustedSignature with false is enough; passing only with true also needs
    // SignaturePolicy.allowsTestSignatures for the verifier's context.
    return gmsPkgInfo != null
        && (SignatureVerifier.hasTrustedSignature(gmsPkgInfo, false)
        || (SignatureVerifier.hasTrustedSignature(gmsPkgInfo, true)
        && SignaturePolicy.allowsTestSignatures(
        signaturesVerifier.context)));
  }

  /**
   * Checks whether the given UID belongs to the given package.
   *
   * @param context     App's Context instance.
   * @param callingUid  UID of the caller
   * @param packageName Package name to check
   */
  public static boolean isPackageOpAllowed(Context context, int callingUid, String packageName) {
    PackageManagerWrapper packageAccess = Wrappers.packageManager(context);
    Objects.requireNonNull(packageAccess);
    try {
      AppOpsManager appOpsManager =
          (AppOpsManager) packageAccess.context.getSystemService(Context.APP_OPS_SERVICE);
      // A missing AppOpsManager throws instead of returning false, and the catch below does not
      // handle it.
      if (appOpsManager == null) {
        throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
      }
      // checkPackage throws SecurityException when the UID does not own the package, which maps to
      // false.
      appOpsManager.checkPackage(callingUid, packageName);
      return true;
    } catch (SecurityException securityException) {
      return false;
    }
  }
}

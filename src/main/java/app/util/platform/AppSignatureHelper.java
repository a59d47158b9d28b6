/*
 * Looks up a package's signatures through the Play services package manager wrapper and hashes the
 * single certificate's encoded bytes with SHA1. An unknown package throws NameNotFoundException
 * instead of returning null.
 */
package app.util.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

public final class AppSignatureHelper {

  // SHA1 digest of the package's signing certificate; null unless it has exactly one.
  @Deprecated
  public static byte[]
  getSigningCertSha1(Context context, String packageId)
      throws PackageManager.NameNotFoundException {
    PackageInfo packageInfo = Wrappers.packageManager(context)
        .getPackageInfo(packageId, PackageManager.GET_SIGNATURES);
    byte[] certificate = null;
    Signature[] signatures = packageInfo.signatures;
    if (signatures != null && signatures.length == 1) {
      MessageDigest md = null;
      // getInstance is tried at most twice and the loop stops at the first digest it gets; if both
      // attempts throw, md stays null and the method returns null.
      for (int i = 0; i < 2; i++) {
        try {
          md = MessageDigest.getInstance("SHA1");
          if (md != null) {
            break;
          }
        } catch (NoSuchAlgorithmException ignored) {
        }
      }

      if (md != null) {
        // Hashes the first and only signature's byte form, giving a 20-byte SHA1 value.
        certificate = md.digest(packageInfo.signatures[0].toByteArray());
      }
    }
    return certificate;
  }
}

/*
 * Looks up WorkSource methods by reflection once, at class load. add(int) and add(int, String) are
 * kept in static fields and are null where the platform lacks them. The other lookups only probe;
 * their results are dropped and every failure is ignored. The work-chain lookups run only when
 * SdkLevel.supportsWorkChains() is true.
 */
package app.util.platform;

import android.os.WorkSource;

import java.lang.reflect.Method;

public final class WorkSourceReflection {

  /**
   * Null when WorkSource has no public add(int), so callers must check it before invoking.
   */
  public static final Method addWorkSourceMethod;
  public static final Method addWorkSourceNameMethod;

  static {
    android.os.Process.myUid();
    Method m1 = null;
    try {
      m1 = WorkSource.class.getMethod("add", Integer.TYPE);
    } catch (Exception e) {
    }
    addWorkSourceMethod = m1;

    Method m = null;
    try {
      m = WorkSource.class.getMethod("add", Integer.TYPE, String.class);
    } catch (Exception e) {
    }
    addWorkSourceNameMethod = m;

    try {
      WorkSource.class.getMethod("size");
    } catch (Exception e) {
    }

    try {
      WorkSource.class.getMethod("get", Integer.TYPE);
    } catch (Exception e) {
    }

    try {
      WorkSource.class.getMethod("getName", Integer.TYPE);
    } catch (Exception e) {
    }

    if (SdkLevel.supportsWorkChains()) {
      try {
        WorkSource.class.getMethod(
            "createWorkChain");
      } catch (Exception e) {
      }
    }

    if (SdkLevel.supportsWorkChains()) {
      try {
        // WorkChain is a nested class, so it is loaded by its binary name with "$".
        Class workChainClass = Class.forName( "android.os.WorkSource$WorkChain");
        workChainClass.getMethod(
            "addNode",
            Integer.TYPE, String.class);
      } catch (Exception e) {
      }
    }

    if (SdkLevel.supportsWorkChains()) {
      try {
        // setAccessible is applied to the looked-up isEmpty method, which is then discarded.
        WorkSource.class.getMethod("isEmpty").setAccessible(true);
      } catch (Exception e) {
      }
    }
  }
}

/*
 * Accessibility delegate that, after the default node setup, adds one extra action to the host's
 * node info, built from action id 16 and a label read from a string resource when the delegate is
 * created.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class a_2 extends AccessibilityDelegateCompat {

  public final AccessibilityNodeInfoCompat.AccessibilityActionCompat d;

  public a_2(final Context context, final int label) {
    // 16 is the accessibility click action
    d = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, context.getString(label));
  }

  @Override
  public void d(final View host, final i3.f infoCompat) {
    a.onInitializeAccessibilityNodeInfo(host, infoCompat.a);
    infoCompat.b(d);
  }
}

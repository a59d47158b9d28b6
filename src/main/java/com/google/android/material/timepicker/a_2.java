package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

public class a_2 extends h3.a_2 {

  public final i3.f.a_2 d;

  public a_2(final Context context, final int label) {
    // 16 is the accessibility click action
    d = new i3.f.a_2(16, context.getString(label));
  }

  /**
   * Adds the labelled click action d to each node info built for host.
   */
  @Override
  public void d(final View host, final i3.f infoCompat) {
    a.onInitializeAccessibilityNodeInfo(host, infoCompat.a);
    infoCompat.b(d);
  }
}

// Stand-in for afollestad material-dialogs 0.9's com.afollestad.materialdialogs.StackingBehavior: Maven Central's
// material-dialogs 0.9.6.0 needs the old com.android.support libraries and me.zhanghai materialprogressbar, which it
// does not serve. Only ADAPTIVE is asked for (buttons stack only when they don't fit side by side), which is what
// the AlertDialog under MaterialDialog does on its own.
package com.afollestad.materialdialogs;

public enum StackingBehavior {
    ADAPTIVE
}

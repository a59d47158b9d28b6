// Stand-in for afollestad material-dialogs 0.9's com.afollestad.materialdialogs.DialogAction: Maven Central's
// material-dialogs 0.9.6.0 needs the old com.android.support libraries and me.zhanghai materialprogressbar, which it
// does not serve. Names the button a MaterialDialog.SingleButtonCallback was called for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}

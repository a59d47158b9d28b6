/*
 * Dialog callback whose positive button dismisses the dialog and opens AppNavigator with the
 * application context, while the negative and cancel actions do nothing.
 */
package startup;

import android.app.Dialog;
import android.content.Context;


import app.ui2.DialogHelper;

import navigation.AppNavigator;

import support.CommonUtils;

public final class DialogCallbacks implements DialogHelper.DialogCallback {

    public final Context context;

    public DialogCallbacks(Context context) {
        this.context = context;
    }

    @Override
    public final void onPositive2(Dialog dialog) {
        dialog.dismiss();
        // The context stored at construction must be non-null; its application context is what
        // gets passed on, not the context itself.
        Context applicationContext = context.getApplicationContext();
        CommonUtils.requireNonNullParam(applicationContext, "context");
        AppNavigator.open(applicationContext.getApplicationContext());
    }

    @Override
    public final void onNegative2(Dialog dialog) {
    }

    @Override
    public final void onCancel(Dialog dialog) {
    }
}

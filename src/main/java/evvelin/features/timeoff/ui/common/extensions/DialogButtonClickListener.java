/*
 * Lets one listener class serve both buttons of a dialog. It stores the dialog, a callback and a
 * kind code, then forwards each click, together with the view, to the matching
 * ActivityExtensionsKt handler.
 */
package evvelin.features.timeoff.ui.common.extensions;

import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.view.View;

// Routes a dialog button click to one of two handlers, selected by kind.
public final class DialogButtonClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Function0 callback;
    /**
     * Only 0 selects the positive handler. Every other value, negatives included, falls to the
     * negative handler.
     */
    public final int kind;

    public DialogButtonClickListener(Dialog dialog, Function0 callback, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityExtensionsKt.onPositiveClick(dialog, callback, view);
                break;
            default:
                ActivityExtensionsKt.onNegativeClick(dialog, callback, view);
                break;
        }
    }
}

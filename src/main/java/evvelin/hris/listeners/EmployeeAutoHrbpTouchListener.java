/*
 * Touch handler for a field that shows an information dialog instead of letting the user edit it.
 * When the finger is lifted, it opens a dialog whose title and message come from string resources
 * with the field's label inserted. The dialog has an OK button that dismisses it.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.ui2.DialogHelper;
import app.ui2.DismissButtonListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;
import com.ralrolor.evvelin.hris.model.UIFieldInfo;

public final class EmployeeAutoHrbpTouchListener implements View.OnTouchListener {
    public final EmployeeEditFragment fragment;
    public final UIFieldInfo uiFieldInfo;

    public EmployeeAutoHrbpTouchListener(
            EmployeeEditFragment employeeEditFragment,
            UIFieldInfo uIFieldInfo
    ) {
        super();
        this.fragment = employeeEditFragment;
        this.uiFieldInfo = uIFieldInfo;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Reacting only to ACTION_UP opens one dialog per tap rather than one per touch event in
        // the gesture.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            DialogHelper.getInstance();
            Context context = this.fragment.requireContext();
            String title = this.fragment.getString(R.string.auto_hrbp_title, this.uiFieldInfo.getLabel());
            String message = this.fragment.getString(R.string.auto_hrbp_message, this.uiFieldInfo.getLabel());
            new MaterialDialog.Builder(context).title(title).content(message)
                    .positiveText(evvelin.features.ats.R.string.dialog_ok).show().getBuilder()
                    .onPositive(new DismissButtonListener());
        }
        // Returning true for every event consumes all touches, so the view's own touch handling,
        // such as taking focus or handling a click, never runs.
        return true;
    }
}

/*
 * Forwards a click to a callback: each click is first captured through HeapInternal, then the
 * stored EmployeeSection is passed to callback. Both branches of the switch run the same steps, so
 * kind does not change the result.
 */
package app.attachment.pdf;

import kotlin.jvm.functions.Function1;
import android.view.View;

import com.ralrolor.evvelin.hris.model.EmployeeSection;
import com.heapanalytics.android.internal.HeapInternal;

public final class SectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final EmployeeSection section;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 callback1 = this.callback;
        EmployeeSection employeeSection = this.section;
        switch (this.kind) {
            case 0:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                callback1.invoke(employeeSection);
                return;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                callback1.invoke(employeeSection);
                return;
        }
    }

    /**
     * callback is invoked on every click, so it must be non-null.
     */
    public SectionClickListener(Function1 callback, EmployeeSection employeeSection, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.section = employeeSection;
    }
}

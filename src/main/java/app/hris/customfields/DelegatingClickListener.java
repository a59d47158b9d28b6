/*
 * Routes a view click to a Kotlin no-argument function, with an int type chosen at construction
 * picking the route. Types 0 and 1 record the click with HeapInternal, pass the callback to a
 * non-null parameter check and then invoke it. Types 2 to 6 each hand the function and view to the
 * static invokeOnClick of a different class. Any other type goes to
 * EmployeeCommonUiHelper.invokeOnOtherClick.
 */
package app.hris.customfields;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem;
import evvelin.features.timeoff.ui.details.view.TimeOffTrendsView;
import evvelin.libraries.common.ui.helper.extension.android.LayoutMutiUserCommonKt;
import evvelin.libraries.common.ui.helper.extension.evvelin.ErrorViewExtensionKt;
import evvelin.libraries.common.ui.helper.helper.EmployeeCommonUiHelper;

import support.CommonUtils;
import kotlin.jvm.functions.Function0;

public final class DelegatingClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int type;
    public final Function0 target;

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                Function0 callback = this.target;
                // The capture call runs before the check and the callback, so the click is
                // recorded first.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(callback, "$onClickContactIcon");
                callback.invoke();
                return;
            }
            case 1: {
                Function0 callback = this.target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(callback, "$onClickUser");
                callback.invoke();
                return;
            }
            case 2: {
                BaseFeedbackQuestionItem.invokeOnClick(this.target, view);
                return;
            }
            case 3: {
                TimeOffTrendsView.invokeOnClick(this.target, view);
                return;
            }
            case 4: {
                LayoutMutiUserCommonKt.invokeOnClick(this.target, view);
                return;
            }
            case 5: {
                ErrorViewExtensionKt.invokeOnClick(this.target, view);
                return;
            }
            case 6: {
                EmployeeCommonUiHelper.invokeOnClick(this.target, view);
                return;
            }
            default: {
                EmployeeCommonUiHelper.invokeOnOtherClick(this.target, view);
                return;
            }
        }
    }

    /**
     * The callback comes first and the type second, the reverse of the field order.
     */
    public DelegatingClickListener(Function0 callback, int type) {
        this.type = type;
        this.target = callback;
    }

}

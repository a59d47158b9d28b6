/*
 * Click handler for a CountryFieldBottomSheet whose action is picked by kind: kind 0 dismisses the
 * sheet, and any other value empties the sheet's search box. Each click goes to the HeapInternal
 * capture hook before the action runs.
 */
package evvelin.hris.listeners;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import support.CommonUtils;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 is special; every other value clears the search text.
     */
    public final int kind;
    public final CountryFieldBottomSheet owner;

    public BottomSheetClickListener(CountryFieldBottomSheet countryFieldBottomSheet, int i) {
        this.kind = i;
        this.owner = countryFieldBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CountryFieldBottomSheet this$0 = this.owner;
        switch (i) {
            case 0:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(this$0, "this$0");
                this$0.dismiss();
                return;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(this$0, "this$0");
                this$0.getBinding().searchEditText.getText().clear();
                return;
        }
    }
}

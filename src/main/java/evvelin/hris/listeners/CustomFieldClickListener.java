/*
 * Opens the editor for one custom field when its view is clicked. After the HeapInternal click
 * capture, it reads the field's user value. If that value is non-null, it asks the fragment to
 * start the edit activity with the value, the field type, the field group's id as a string and the
 * stored position. A null user value makes the click do nothing beyond the capture.
 */
package evvelin.hris.listeners;

import android.view.View;

import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.util.CustomFieldUtil;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.FieldGroup;

import org.json.JSONObject;

public final class CustomFieldClickListener implements View.OnClickListener {
    public final CustomFieldUtil.CustomFieldInfoObject customFieldObject;
    public final BaseEditFragment fragment;
    public final FieldGroup fieldGroup;
    public final int position;

    public CustomFieldClickListener(CustomFieldUtil.CustomFieldInfoObject customFieldInfoObject, BaseEditFragment baseEditFragment, FieldGroup fieldGroup, int i) {
        this.customFieldObject = customFieldInfoObject;
        this.fragment = baseEditFragment;
        this.fieldGroup = fieldGroup;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CustomFieldUtil.CustomFieldInfoObject customFieldInfoObject = this.customFieldObject;
        BaseEditFragment baseEditFragment = this.fragment;
        FieldGroup group = this.fieldGroup;
        int i = this.position;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        JSONObject userValue = customFieldInfoObject.getUserValue();
        if (userValue != null) {
            String type = customFieldInfoObject.getType();
            // A null type is passed on as an empty string.
            baseEditFragment.startEditActivity(userValue, type == null ? "" : type, String.valueOf(group.id), i);
        }
    }
}

// Stand-in for the CheckBoxGroup library's com.xeoh.android.checkboxgroup.CheckBoxGroup (not served by Maven
// Central here): ties check boxes to values and tells its listener the checked values after each change.
package com.xeoh.android.checkboxgroup;

import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CheckBoxGroup<T> {

    public interface CheckedChangeListener<T> {
        void onCheckedChange(ArrayList<T> values);
    }

    private final Map<CheckBox, T> checkBoxes;
    private final CheckedChangeListener<T> listener;

    public CheckBoxGroup(Map<CheckBox, T> checkBoxMap, CheckedChangeListener<T> listener) {
        this.checkBoxes = new LinkedHashMap<>(checkBoxMap);
        this.listener = listener;
        for (CheckBox box : checkBoxes.keySet()) {
            box.setOnCheckedChangeListener((button, checked) -> {
                if (this.listener != null) this.listener.onCheckedChange(checkedValues());
            });
        }
    }

    private ArrayList<T> checkedValues() {
        ArrayList<T> values = new ArrayList<>();
        for (Map.Entry<CheckBox, T> entry : checkBoxes.entrySet()) {
            if (entry.getKey().isChecked()) values.add(entry.getValue());
        }
        return values;
    }
}

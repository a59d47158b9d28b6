/*
 * Lets the user build a list of free-text tags, shown as removable chips in a flow layout. The
 * list starts from the selected_tags extra. It is returned as RESULT_OK under that same key on the
 * back button, the done button and a system back, so none of these exits cancels. selectedTags and
 * the chips are kept in step: addTag adds to both, and each chip's close button removes from both.
 */
package com.ralrolor.evvelin.hris.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.timeoff.view.NotifyScrollView;
import com.heapanalytics.android.internal.HeapInternal;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

import app.employee.ui.SearchEditorActionListener;


import drawables.RoundedBackground;

import ui.color.Colors;

import ui.ErrorHandlingActivity;

public class FilterTagsActivity extends ErrorHandlingActivity implements View.OnClickListener {
    /**
     * Holds the tag texts in the order added, one entry per chip.
     */
    public ArrayList<String> selectedTags = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_filter_tags;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText textField = findViewById(R.id.filter_text_field);
        HeapInternal.suppress_android_widget_TextView_setText((TextView) findViewById(R.id.toolbar_title), getIntent().getStringExtra("filter_title"));
        textField.setHint(getIntent().getStringExtra("hint_text"));
        textField.setOnEditorActionListener(new SearchEditorActionListener(this, textField, 0));
        findViewById(R.id.add_btn).setOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.done_button).setOnClickListener(this);
        ArrayList<String> tags = getIntent().getStringArrayListExtra("selected_tags");
        if (tags != null) {
            for(String tag : tags) {
                addTag(tag);
            }
        }
    }

    public final void addTag(String input) {
        // Matching is exact and case-sensitive, so a repeated text adds nothing, while "Sales" and
        // "sales" both become chips.
        if (selectedTags.contains(input)) return;
        FlowLayout flowLayout = findViewById(R.id.flow_layout_tags);
        float cornerRadius = getResources().getDimensionPixelSize(R.dimen.twelve_dp);
        float borderWidth = getResources().getDimensionPixelSize(R.dimen.one_dp);
        LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_time_off_notify, flowLayout, false);
        LinearLayout wrapperLayout = itemView.findViewById(R.id.wrapper_layout);
        Drawable gradientDrawable = RoundedBackground.create(cornerRadius, borderWidth, Colors.defaultColor);
        wrapperLayout.setBackground(gradientDrawable);
        // The text is kept as the chip's view tag so the close handler can find this chip among
        // the flow layout's children.
        itemView.setTag(input);
        TextView textView = itemView.findViewById(R.id.notify_user_name);
        HeapInternal.suppress_android_widget_TextView_setText(textView, input);
        ImageView closeButton = itemView.findViewById(R.id.close_item);
        closeButton.setOnClickListener(v -> {
            // Removes the first child whose tag equals this text; there is only one, because
            // addTag rejects duplicates.
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                if (input.equals(flowLayout.getChildAt(i).getTag())) {
                    flowLayout.removeViewAt(i);
                    break;
                }
            }
            selectedTags.remove(input);
        });
        flowLayout.addView(itemView);
        selectedTags.add(input);
        NotifyScrollView scrollView = findViewById(R.id.notify_scroll_view);
        // Posted so the scroll runs after the new chip is laid out, keeping it in view.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        if (view.getId() == R.id.back_button || view.getId() == R.id.done_button) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selected_tags", selectedTags);
            setResult(RESULT_OK, intent);
            // Calls the base class's back handling, not this class's override, so the result is
            // set only once here.
            super.onBackPressed();
        } else if (view.getId() == R.id.add_btn) {
            EditText textField = findViewById(R.id.filter_text_field);
            String input = textField.getText().toString();
            // Blank input is ignored and left in the field. Other input is added untrimmed, so "
            // hr" and "hr" count as different tags.
            if (input.trim().length() == 0) {
                return;
            }
            addTag(input);
            // Cleared even when addTag ignored the text as a duplicate.
            textField.getText().clear();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selected_tags", selectedTags);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}

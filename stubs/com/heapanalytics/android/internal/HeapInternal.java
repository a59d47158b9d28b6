// Stand-in for the Heap SDK's com.heapanalytics.android.internal.HeapInternal (heap-android-client, not
// served by Maven Central here): the calls Heap's build plugin puts into the app. capture_* record the
// user's interaction as a local Heap event; instrument_* and suppress_* do the framework call they
// wrap. Nothing is sent over the network.
package com.heapanalytics.android.internal;

import android.app.Activity;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.Heap;

import java.util.HashMap;
import java.util.Map;

public final class HeapInternal {
    private HeapInternal() {
    }

    private static void capture(String event, Object target, String key, Object value) {
        Map<String, String> properties = new HashMap<>();
        if (target != null) properties.put("target", target.getClass().getName());
        if (target instanceof View) {
            View view = (View) target;
            if (view.getId() != View.NO_ID) {
                try {
                    properties.put("view_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException ignored) {
                    properties.put("view_id", String.valueOf(view.getId()));
                }
            }
        }
        if (key != null) properties.put(key, String.valueOf(value));
        Heap.track(event, properties);
    }

    public static void capture_android_view_View_OnClickListener_onClick(View view) {
        capture("click", view, null, null);
    }

    public static void capture_android_view_View_xml_onClick(Object host, View view, String methodName) {
        capture("click", view, "method", host == null ? methodName : host.getClass().getName() + "." + methodName);
    }

    public static void capture_android_app_Activity_onOptionsItemSelected(Activity activity, MenuItem item) {
        capture("menu_item_selected", activity, "title", item == null ? null : item.getTitle());
    }

    public static void capture_android_text_style_ClickableSpan_onClick(ClickableSpan span, View widget) {
        capture("click", widget, "span", span == null ? null : span.getClass().getName());
    }

    public static void capture_android_widget_AdapterView_OnItemClickListener_onItemClick(View view) {
        capture("item_click", view, null, null);
    }

    public static void capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(CompoundButton button, boolean isChecked) {
        capture("checked_change", button, "checked", isChecked);
    }

    public static void capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(RadioGroup group, int checkedId) {
        capture("checked_change", group, "checked_id", checkedId);
    }

    public static void capture_androidx_fragment_app_Fragment_setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) capture("fragment_visible", fragment, null, null);
    }

    public static void capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(TabLayout.Tab tab) {
        capture("tab_selected", tab == null ? null : tab.view, "text", tab == null ? null : tab.getText());
    }

    public static void instrument_android_widget_TextView_addTextChangedListener(TextView textView, TextWatcher watcher) {
        textView.addTextChangedListener(watcher);
    }

    public static void instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** Sets the text without it being captured. */
    public static void suppress_android_widget_TextView_setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    public static void suppress_android_widget_TextView_setText(TextView textView, int resId) {
        textView.setText(resId);
    }

    public static void suppress_android_widget_TextView_setText(TextView textView, CharSequence text, TextView.BufferType type) {
        textView.setText(text, type);
    }
}

package app.attachment.pdf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;
import com.nex3z.flowlayout.FlowLayout;

import evvelin.libraries.common.business.data.model.common.User;

import app.data.entity.Preferences;
import app.data.entity.Section;
import app.hris.customfields.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * When collapsed is false, at most seven group rows are listed: sections 0 to 5 and a "show more" row
 * at position 6.
 */
public final class FilterExpandableAdapter extends BaseExpandableListAdapter {
    public boolean collapsed;
    public Context context;
    public List<Section> groups;

    public static final class ChildViewHolder {
        public final CheckBox checkBox;
        public final RadioGroup radioGroup;

        public ChildViewHolder(View view) {
            this.checkBox = (CheckBox) view.findViewById(R.id.child_item_checkbox);
            this.radioGroup = (RadioGroup) view.findViewById(R.id.child_item_singleChoice);
        }
    }

    public static final class GroupViewHolder {
        public final TextView label;
        public final FlowLayout selectionLayout;

        public GroupViewHolder(TextView textView, FlowLayout flowLayout) {
            this.label = textView;
            this.selectionLayout = flowLayout;
        }
    }

    public FilterExpandableAdapter(Context context2, List<Section> list, boolean z) {
        this.groups = list;
        this.context = context2;
        this.collapsed = z;
    }

    /**
     * memberCount picks the label source. 1 returns header.tags itself, not a copy. 3 returns
     * member names, or an empty list if members is null. Anything else returns the localized text
     * of every item with notificationsOn.
     */
    public static final List<String> selectedLabels(Context context2, Section section) {
        int i10 = section.header.memberCount;
        if (i10 == 1) {
            return section.header.tags;
        }
        if (i10 != 3) {
            ArrayList arrayList = new ArrayList();
            for (Preferences preferences : (List<Preferences>) section.items) {
                if (preferences.notificationsOn) {
                    arrayList.add(ViewUtils.getLocalizedText(context2, preferences.enabled, preferences.locale, preferences.theme));
                }
            }
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        List<User> list = section.header.members;
        if (list == null) {
            return arrayList2;
        }
        for (User user : list) {
            arrayList2.add(user.name);
        }
        return arrayList2;
    }

    @Override // android.widget.ExpandableListAdapter
    public final Preferences getChild(int i10, int i11) {
        Section group = this.groups.get(i10);
        if (group == null || group.items == null) {
            return null;
        }
        // List.get throws if i11 is outside items.
        return (Preferences) group.items.get(i11);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final long getChildId(int i10, int i11) {
        return (long) i11;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int i10) {
        // The "show more" row never has children.
        if (!this.collapsed && i10 == 6) {
            return 0;
        }
        Section group = this.groups.get(i10);
        if (group == null || group.header == null) {
            return 0;
        }
        // All options of a memberCount 4 section are rendered as one radio group inside a single
        // child row.
        if (group.header.memberCount == 4) {
            return 1;
        }
        if (group.items != null) {
            return group.items.size();
        }
        return 0;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getGroupCount() {
        // Fewer sections than seven list only themselves, so no row stands without a section.
        return this.collapsed ? this.groups.size() : Math.min(this.groups.size(), 7);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final long getGroupId(int i10) {
        return (long) i10;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int i10, int i11) {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public final Section getGroup(int i10) {
        if (i10 >= this.groups.size()) {
            return null;
        }
        return this.groups.get(i10);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final View getChildView(int i10, int i11, boolean z, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        Preferences child = getChild(i10, i11);
        Section group = getGroup(i10);
        if (view == null) {
            View inflate = View.inflate(this.context, R.layout.layout_filter_child_item, null);
            childViewHolder = new ChildViewHolder(inflate);
            inflate.setTag(childViewHolder);
            view = inflate;
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        String localizedText = ViewUtils.getLocalizedText(this.context, child.enabled, child.locale, child.theme);
        if (group.header.memberCount == 4) {
            childViewHolder.checkBox.setVisibility(8);
            childViewHolder.radioGroup.setVisibility(0);
            // The buttons are rebuilt on every bind. clearCheck runs while the old listener is
            // still attached; it delivers -1, which RadioCheckListener ignores.
            childViewHolder.radioGroup.removeAllViews();
            childViewHolder.radioGroup.clearCheck();
            List<Preferences> list = group.items;
            // Detached so that the check() call below does not write back into the Preferences.
            childViewHolder.radioGroup.setOnCheckedChangeListener(null);
            RadioGroup radioGroup = childViewHolder.radioGroup;
            Context context2 = this.context;
            int i12 = -1;
            int i13 = 0;
            // Each radio button gets its position in the list as id
            for (Preferences preferences : list) {
                RadioButton radioButton = (RadioButton) View.inflate(context2, R.layout.filter_child_radiobutton, radioGroup).findViewById(R.id.childItemRadioButton);
                HeapInternal.suppress_android_widget_TextView_setText(radioButton, preferences.theme);
                // The id equals the list position, which RadioCheckListener relies on to index the
                // list.
                radioButton.setId(i13);
                if (preferences.notificationsOn) {
                    // If several options are on, the last one is the one checked.
                    i12 = i13;
                }
                i13++;
            }
            if (i12 != -1) {
                childViewHolder.radioGroup.check(i12);
            }
            childViewHolder.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, list, 0));
        } else {
            childViewHolder.checkBox.setVisibility(0);
            childViewHolder.radioGroup.setVisibility(8);
            CheckBox checkBox = childViewHolder.checkBox;
            HeapInternal.suppress_android_widget_TextView_setText(checkBox, localizedText);
            // Detached before setChecked, so restoring the state of a recycled checkbox does not
            // write into the Preferences of the child it showed before.
            childViewHolder.checkBox.setOnCheckedChangeListener(null);
            CheckBox checkBox2 = childViewHolder.checkBox;
            boolean z10 = child.notificationsOn;
            checkBox2.setChecked(z10);
            childViewHolder.checkBox.setOnCheckedChangeListener(new FilterCheckListener(child, 0));
        }
        return view;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final View getGroupView(int i10, boolean z, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // The "show more" row is always freshly inflated. Its view can still come back later as
        // convertView for a regular group.
        if (!this.collapsed && i10 == 6) {
            View inflate = View.inflate(this.context, R.layout.layout_people_filter_group_item, null);
            TextView textView = (TextView) inflate.findViewById(R.id.filter_group_label);
            HeapInternal.suppress_android_widget_TextView_setText(textView, R.string.show_more);
            textView.setTextColor(Color.parseColor("#22B0E9"));
            inflate.setTag(new GroupViewHolder(textView, (FlowLayout) inflate.findViewById(R.id.filter_selection_flow_layout)));
            return inflate;
        }
        Section group = getGroup(i10);
        if (view == null) {
            view = View.inflate(this.context, R.layout.layout_people_filter_group_item, null);
            TextView textView2 = (TextView) view.findViewById(R.id.filter_group_label);
            view.setTag(new GroupViewHolder(textView2, (FlowLayout) view.findViewById(R.id.filter_selection_flow_layout)));
        }
        GroupViewHolder groupViewHolder2 = (GroupViewHolder) view.getTag();
        if (groupViewHolder2 != null && (groupViewHolder = groupViewHolder2) != null && group != null) {
            groupViewHolder.label.setVisibility(0);
            HeapInternal.suppress_android_widget_TextView_setText(groupViewHolder.label, ViewUtils.getLocalizedText(this.context, group.header.active, group.header.workspaceName, group.header.workspaceName).trim());
            // The colour is reset on every bind because a recycled view may be the blue "show
            // more" row.
            groupViewHolder.label.setTextColor(this.context.getResources().getColor(R.color.black_DE));
            groupViewHolder.selectionLayout.removeAllViews();
            int i11 = 0;
            List<String> labels = selectedLabels(this.context, group);
            for (String str : labels) {
                View inflate2 = View.inflate(this.context, R.layout.layout_simple_textview, null);
                TextView textView3 = (TextView) ((LinearLayout) inflate2).findViewById(R.id.simple_text);
                // Only the last label is shown unchanged. Every other label gets a trailing comma.
                if (i11 != labels.size() - 1) {
                    str = str + ",";
                }
                HeapInternal.suppress_android_widget_TextView_setText(textView3, str);
                groupViewHolder.selectionLayout.addView(inflate2);
                i11++;
            }
        }
        return view;
    }
}

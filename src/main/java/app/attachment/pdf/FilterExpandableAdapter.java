/*
 * Shows filter sections as an expandable list: each Section is a group row whose label comes from
 * its header and whose flow layout lists the values now chosen, and each child row edits a
 * Preferences item. Children are checkboxes, except when header.memberCount is 4, where one child
 * row holds a radio group with one button per item. FilterCheckListener and RadioCheckListener
 * write the notificationsOn flag on the same Preferences objects that selectedLabels reads, so a
 * group's summary reflects the choices when that row is next drawn.
 */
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
    /**
     * True lists every section and never builds the show-more row; false applies the seven-row cap
     * in getGroupCount, getChildrenCount and getGroupView.
     */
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

    public FilterExpandableAdapter(Context context, List<Section> groups, boolean collapsed) {
        this.groups = groups;
        this.context = context;
        this.collapsed = collapsed;
    }

    /**
     * Picks the summary labels by header.memberCount: 1 returns header.tags itself, 3 returns the
     * names of header.members (empty when members is null), and any other value returns the
     * localized text of each item whose notificationsOn is set. Example: memberCount 2 with items
     * [a on, b off, c on] gives [text(a), text(c)].
     */
    public static final List<String> selectedLabels(Context context, Section section) {
        int memberCount = section.header.memberCount;
        if (memberCount == 1) {
            return section.header.tags;
        }
        if (memberCount != 3) {
            ArrayList labels = new ArrayList();
            // On this path items must be non-null, since a for-each over a null list throws
            // NullPointerException.
            for (Preferences preferences : (List<Preferences>) section.items) {
                if (preferences.notificationsOn) {
                    labels.add(ViewUtils.getLocalizedText(context, preferences.enabled, preferences.locale, preferences.theme));
                }
            }
            return labels;
        }
        ArrayList names = new ArrayList();
        List<User> members = section.header.members;
        if (members == null) {
            return names;
        }
        for (User user : members) {
            names.add(user.name);
        }
        return names;
    }

    @Override // android.widget.ExpandableListAdapter
    public final Preferences getChild(int groupPosition, int childPosition) {
        Section group = this.groups.get(groupPosition);
        // A null section or a null item list gives no child; groups.get above still throws for a
        // group position outside groups.
        if (group == null || group.items == null) {
            return null;
        }
        // List.get throws if childPosition is outside items.
        return (Preferences) group.items.get(childPosition);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int groupPosition) {
        // The show-more row has no children, so expanding it shows nothing.
        if (!this.collapsed && groupPosition == 6) {
            return 0;
        }
        Section group = this.groups.get(groupPosition);
        if (group == null || group.header == null) {
            return 0;
        }
        // A radio section counts as one child row, because getChildView puts every option of the
        // section into a single radio group. Example: five options give a count of 1.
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
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        // Ids are plain positions (see getGroupId and getChildId), so the list is told they do not
        // stay stable across data changes.
        return false;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public final Section getGroup(int groupPosition) {
        // Positions past the end give null, which getGroupView treats as nothing to bind.
        if (groupPosition >= this.groups.size()) {
            return null;
        }
        return this.groups.get(groupPosition);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        // Both are read before the view exists and both are dereferenced below, so the position
        // must name a section that has items.
        Preferences child = getChild(groupPosition, childPosition);
        Section group = getGroup(groupPosition);
        if (view == null) {
            View inflate = View.inflate(this.context, R.layout.layout_filter_child_item, null);
            childViewHolder = new ChildViewHolder(inflate);
            inflate.setTag(childViewHolder);
            view = inflate;
        } else {
            // A recycled child view carries the holder set when it was inflated.
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // This text is used only as the checkbox label.
        String localizedText = ViewUtils.getLocalizedText(this.context, child.enabled, child.locale, child.theme);
        if (group.header.memberCount == 4) {
            childViewHolder.checkBox.setVisibility(View.GONE);
            childViewHolder.radioGroup.setVisibility(View.VISIBLE);
            // A recycled child may hold the buttons of another section, so the group is emptied
            // and unchecked before it is rebuilt.
            childViewHolder.radioGroup.removeAllViews();
            childViewHolder.radioGroup.clearCheck();
            List<Preferences> list = group.items;
            // The listener is detached while buttons are added and checked, so check() below does
            // not reach RadioCheckListener; a recycled group's old listener would otherwise write
            // to the previous section's options.
            childViewHolder.radioGroup.setOnCheckedChangeListener(null);
            RadioGroup radioGroup = childViewHolder.radioGroup;
            int checkedId = -1;
            int buttonId = 0;
            // Each radio button gets its position in the list as id
            for (Preferences preferences : list) {
                // Inflating with the group as root attaches the button and returns the group;
                // findViewById then finds only the newest button, because each earlier one has
                // already been given its index as id by setId.
                RadioButton radioButton = (RadioButton) View.inflate(this.context, R.layout.filter_child_radiobutton, radioGroup).findViewById(R.id.childItemRadioButton);
                HeapInternal.suppress_android_widget_TextView_setText(radioButton, preferences.theme);
                // The id is the option's list index, which RadioCheckListener uses to look the
                // option up. Example: options [x, y, z] with y on give ids 0, 1, 2 and checkedId
                // 1; if several are on, the last one wins.
                radioButton.setId(buttonId);
                if (preferences.notificationsOn) {
                    checkedId = buttonId;
                }
                buttonId++;
            }
            if (checkedId != -1) {
                childViewHolder.radioGroup.check(checkedId);
            }
            // Attached after the initial check, so only later changes reach it; it gets kind 0
            // with the option list as extra.
            childViewHolder.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, list, 0));
        } else {
            childViewHolder.checkBox.setVisibility(View.VISIBLE);
            childViewHolder.radioGroup.setVisibility(View.GONE);
            CheckBox checkBox = childViewHolder.checkBox;
            HeapInternal.suppress_android_widget_TextView_setText(checkBox, localizedText);
            // Detaching first keeps setChecked from firing the listener left over from the
            // previously bound child, which targets a different Preferences object.
            childViewHolder.checkBox.setOnCheckedChangeListener(null);
            childViewHolder.checkBox.setChecked(child.notificationsOn);
            childViewHolder.checkBox.setOnCheckedChangeListener(new FilterCheckListener(child, 0));
        }
        return view;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // The show-more row is always inflated fresh and ignores the offered view.
        if (!this.collapsed && groupPosition == 6) {
            View inflate = View.inflate(this.context, R.layout.layout_people_filter_group_item, null);
            TextView textView = (TextView) inflate.findViewById(R.id.filter_group_label);
            HeapInternal.suppress_android_widget_TextView_setText(textView, R.string.show_more);
            textView.setTextColor(Color.parseColor("#22B0E9"));
            // It gets a GroupViewHolder too, so it can later be recycled as an ordinary group row.
            inflate.setTag(new GroupViewHolder(textView, (FlowLayout) inflate.findViewById(R.id.filter_selection_flow_layout)));
            return inflate;
        }
        Section group = getGroup(groupPosition);
        if (view == null) {
            view = View.inflate(this.context, R.layout.layout_people_filter_group_item, null);
            view.setTag(new GroupViewHolder((TextView) view.findViewById(R.id.filter_group_label), (FlowLayout) view.findViewById(R.id.filter_selection_flow_layout)));
        }
        GroupViewHolder tagHolder = (GroupViewHolder) view.getTag();
        // A missing section leaves the view as it was offered or inflated.
        if (tagHolder != null && (groupViewHolder = tagHolder) != null && group != null) {
            groupViewHolder.label.setVisibility(View.VISIBLE);
            // The label comes from the header's active flag and workspaceName, trimmed.
            HeapInternal.suppress_android_widget_TextView_setText(groupViewHolder.label, ViewUtils.getLocalizedText(this.context, group.header.active, group.header.workspaceName, group.header.workspaceName).trim());
            groupViewHolder.label.setTextColor(this.context.getResources().getColor(R.color.black_DE));
            // Old labels are removed first, because the flow layout may come from a recycled row.
            groupViewHolder.selectionLayout.removeAllViews();
            int labelIndex = 0;
            List<String> labels = selectedLabels(this.context, group);
            for (String label : labels) {
                View labelView = View.inflate(this.context, R.layout.layout_simple_textview, null);
                TextView labelText = (TextView) ((LinearLayout) labelView).findViewById(R.id.simple_text);
                // Only the last label is shown unchanged. Every other label gets a trailing comma.
                if (labelIndex != labels.size() - 1) {
                    // Example: labels [A, B, C] are shown as A, then B, then C, with a comma after
                    // A and after B.
                    label = label + ",";
                }
                HeapInternal.suppress_android_widget_TextView_setText(labelText, label);
                groupViewHolder.selectionLayout.addView(labelView);
                labelIndex++;
            }
        }
        return view;
    }
}

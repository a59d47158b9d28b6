/*
 * Sort menu entries, each with a string value for the sort, a label resource and two flags. Only
 * ASCENDING and DESCENDING are selectable and only DIVIDER is a divider; DIVIDER borrows an image
 * content-description string as its label. Declaration order fixes the order values() returns.
 */
package app.tasks;

import com.ralrolor.evvelin.R;

public enum SortOption {
    ASCENDING("asc", R.string.sort_order_ascending, false, true),
    DESCENDING("desc", R.string.sort_order_descending, false, true),
    DIVIDER("divider", R.string.imageview_content_description, true, false),
    TASK_NAME("title", R.string.tasks_sort_name, false, false),
    TASK_CREATED_DATE("id", R.string.sort_date, false, false),
    TASK_DUE_DATE("due_date", R.string.tasks_sort_dueby, false, false),
    TASK_UPDATED_AT("updated_at", R.string.sort_updated, false, false),
    TASK_STATUS("status", R.string.tasks_sort_status, false, false);

    public String value;
    public int labelRes;
    public boolean isDivider;
    public boolean selectable;

    SortOption(String value, int labelRes, boolean isDivider, boolean selectable) {
        this.value = value;
        this.labelRes = labelRes;
        this.isDivider = isDivider;
        this.selectable = selectable;
    }
}

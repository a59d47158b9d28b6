/*
 * Lists sort directions and sort fields. Each entry carries the value sent to the API, a string
 * resource for its label, a divider flag and a selectable flag. Only ASCENDING and DESCENDING are
 * selectable, and DIVIDER is the only entry marked as a divider.
 */
package app.sort;

import com.ralrolor.evvelin.R;

public enum SortOption {

    ASCENDING("asc", R.string.sort_order_ascending, false, true),
    DESCENDING("desc", R.string.sort_order_descending, false, true),
    /**
     * Sends "divider" as its API value and uses an image content description string as its label.
     */
    DIVIDER("divider", R.string.imageview_content_description, true, false),
    RELEVANCE("_score", R.string.sort_option_relevance, false, false),
    CREATED_DATE("created_at", R.string.sort_option_created, false, false),
    MODIFIED("updated_at", R.string.sort_option_modified, false, false);
    public String apiValue;

    public int labelRes;

    public boolean isDivider;

    public boolean isSelectable;

    SortOption(String apiValue, int labelRes, boolean isDivider, boolean isSelectable) {
        this.apiValue = apiValue;
        this.labelRes = labelRes;
        this.isDivider = isDivider;
        this.isSelectable = isSelectable;
    }

}

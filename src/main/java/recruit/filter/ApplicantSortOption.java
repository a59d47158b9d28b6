/*
 * Enum of entries for an applicant sort menu: two sort directions, a divider and the fields to
 * sort by. Each entry pairs a server sort value with a string resource label.
 */
package recruit.filter;

import com.ralrolor.evvelin.R;

public enum ApplicantSortOption {

    // Order
    ASCENDING("asc", R.string.sort_order_ascending, false, true),
    DESCENDING("desc", R.string.sort_order_descending, false, true),

    // Divider
    DIVIDER("divider", R.string.imageview_content_description, true, false),

    // Sort Options
    APPLICANT_FIRST_NAME("leads.first_name", R.string.applicant_filter_first_name, false, false),
    APPLICANT_LAST_NAME("leads.last_name", R.string.applicant_filter_last_name, false, false),
    /**
     * Applied-on uses id as its sort value, not a date field.
     */
    APPLICANT_APPLIED_ON("id", R.string.applicant_filter_applied, false, false),
    APPLICANT_LAST_UPDATE("leads.updated_at", R.string.applicant_filter_last_updated, false, false),
    APPLICANT_RATING("leads.favorite", R.string.applicant_filter_rating, false, false);

    /**
     * sortValue is the string sent for the choice. Here sortable is true only for the two
     * directions, and isDivider only for DIVIDER.
     */
    public String sortValue;
    public int labelRes;
    public boolean isDivider;
    public boolean sortable;

    ApplicantSortOption(String sortValue, int labelRes, boolean isDivider, boolean sortable){
        this.sortValue = sortValue;
        this.labelRes = labelRes;
        this.isDivider = isDivider;
        this.sortable = sortable;
    }
}

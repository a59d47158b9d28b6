/*
 * Enum of entries for a job sort menu: two sort directions, a divider and the job fields to sort
 * by. Each entry pairs a server sort value with a string resource label.
 */
package recruit.filter;

import com.ralrolor.evvelin.R;

public enum JobSortOption {

    // Order
    ASCENDING("asc", R.string.sort_order_ascending, false, true),
    DESCENDING("desc", R.string.sort_order_descending, false, true),

    // Divider
    DIVIDER("divider", R.string.imageview_content_description, true, false),

    // Sort Options
    JOB_NAME("title", R.string.jobs_sort_name, false, false),
    /**
     * Created date uses id as its sort value.
     */
    JOB_CREATED_DATE("id", R.string.sort_date, false, false),
    JOB_UPDATED_AT("updated_at", R.string.sort_updated, false, false),
    JOB_ROLE("job_roles.name", R.string.job_sort_role, false, false),
    JOB_LOCATION("branches.name", R.string.job_sort_location, false, false),
    JOB_TYPE("job_type", R.string.job_sort_type, false, false);

    /**
     * Only the two direction entries are sortable and only DIVIDER is a divider. These fields are
     * public and non-final, so they can be changed at run time.
     */
    public String sortValue;
    public int labelRes;
    public boolean isDivider;
    public boolean sortable;

    JobSortOption(String sortValue, int labelRes, boolean isDivider, boolean sortable){
        this.sortValue = sortValue;
        this.labelRes = labelRes;
        this.isDivider = isDivider;
        this.sortable = sortable;
    }

}

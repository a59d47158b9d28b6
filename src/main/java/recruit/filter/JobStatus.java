/*
 * Enum mapping each job status to its numeric code and a string resource label, with codes 1 to 6
 * and deletion at 100.
 */
package recruit.filter;

import com.ralrolor.evvelin.R;

public enum JobStatus {

    JOB_DRAFT(1, R.string.job_draft),
    JOB_PUBLISHED(2, R.string.job_published),
    JOB_INTERNAL(3, R.string.job_internal),
    JOB_PRIVATE(4, R.string.job_private),
    JOB_ONHOLD(5, R.string.job_onhold),
    JOB_CLOSED(6, R.string.job_closed),
    JOB_DELETE(100, R.string.job_delete);

    public int statusValue;
    public int labelRes;

    JobStatus(int statusValue, int labelRes){
        this.statusValue = statusValue;
        this.labelRes = labelRes;
    }
}

/*
 * Gson-mapped response carrying one job under the "job" key.
 */
package recruit.filter;

import evvelin.libraries.common.business.data.model.recruit.Job;

import com.google.gson.annotations.SerializedName;

public final class JobResponse {

    @SerializedName("job")
    public Job job;
}

/*
 * Gson-mapped response holding a list of jobs under "jobs" and metadata under "meta", with the
 * list defaulting to empty.
 */
package recruit.filter;

import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.recruit.Job;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class JobListResponse {

    @SerializedName("jobs")
    public List<Job> jobs = new ArrayList<>();

    @SerializedName("meta")
    public Meta meta;

}

/*
 * Gson model that reads a "job_roles" JSON array into JobRole objects.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.recruit.JobRole;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class JobRolePayload {

    @SerializedName("job_roles") public List<JobRole> jobRoles;

    public JobRolePayload() {
        // Starting empty means a missing key yields an empty list instead of null.
        jobRoles = new ArrayList<>();
    }
}

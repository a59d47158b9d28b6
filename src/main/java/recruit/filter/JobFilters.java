/*
 * Gson-mapped wrapper for the job filter list. Each filter holds an id, name, visibility, default
 * flag, sort field, sort type and user.
 */
package recruit.filter;

import evvelin.libraries.common.business.data.model.common.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class JobFilters {

    @SerializedName("job_filters")
    public List<JobFilter> jobFilters = new ArrayList<>();

    /**
     * Unlike ApplicantFilter, this is a non-static inner class with no section field and no
     * Parcelable support.
     */
    public final class JobFilter {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("visibility")
        public int visibility;

        @SerializedName("default")
        public boolean isDefault;

        @SerializedName("sort")
        public String sort;

        @SerializedName("sort_type")
        public String sortType;

        @SerializedName("user")
        public User user;

    }

}

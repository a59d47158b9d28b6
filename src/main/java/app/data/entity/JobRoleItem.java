/*
 * Plain job role record with public fields, built empty (id then an empty string) or from a
 * JobRole.
 */
package app.data.entity;

import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.JobRole;

import java.util.List;

public final class JobRoleItem {
    public String id = "";
    public String name;
    public boolean deleted;
    public List<User> previewUsers;

    public JobRoleItem() {

    }

    /**
     * Reads all four values from jobRole, so a null argument throws.
     */
    public JobRoleItem(JobRole jobRole) {
        this.id = jobRole.getId();
        this.name = jobRole.getName();
        this.deleted = jobRole.getDeleted();
        this.previewUsers = jobRole.getPreviewUsers();
    }
}

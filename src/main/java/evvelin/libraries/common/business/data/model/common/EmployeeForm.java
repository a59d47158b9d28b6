/*
 * Groups an employee form's id, name and deletion flag with its list of FieldGroup definitions
 * read from JSON; fieldGroups is null when the key is absent.
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeForm {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("deleted")
    public Boolean deleted;
    @SerializedName("field_groups")
    public List<FieldGroup> fieldGroups = null;
}

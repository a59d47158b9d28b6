/*
 * Models one field definition inside a form, as Gson parses it from JSON. A field may nest further
 * ChildField entries, list picklist options using FieldGroup.PickList, and carry FieldScopes
 * records. Several permission and grouping keys are typed Object, so Gson fills them with whatever
 * generic maps, lists, numbers or strings the JSON holds.
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildField {
    @SerializedName("id")
    public long id;
    @SerializedName("column_name")
    public String columnName;
    /**
     * Boxed Boolean and Integer fields stay null when their key is missing, while the primitive
     * fields default to false or 0.
     */
    @SerializedName("deleted")
    public Boolean deleted;
    @SerializedName("editable_by")
    public Object editableBy;
    @SerializedName("employee_form_id")
    public long employeeFormId;
    @SerializedName("field_type")
    public int fieldType;
    @SerializedName("filterable")
    public Boolean filterable;
    @SerializedName("default")
    public boolean isDefaultField;
    @SerializedName("label")
    public String label;
    @SerializedName("name")
    public String name;
    @SerializedName("position")
    public Integer position;
    @SerializedName("required")
    public Boolean required;
    @SerializedName("searchable")
    public Boolean searchable;
    @SerializedName("suggested")
    public Boolean suggested;
    @SerializedName("suggested_field_group")
    public Object suggestedFieldGroup;
    @SerializedName("tab")
    public Object tab;
    @SerializedName("viewable_by")
    public Object viewableBy;
    /**
     * These lists start as null and stay null when the JSON omits them, so readers must check
     * before iterating.
     */
    @SerializedName("child_fields")
    public List<ChildField> childFields = null;
    @SerializedName("picklist_values")
    public List<FieldGroup.PickList> picklistValues = null;
    @SerializedName("field_scopes")
    public List<FieldScopes> fieldScopes = null;

    public final static class FieldScopes {
        @SerializedName("id")
        public long id;
        @SerializedName("scopable_type")
        public String scopeableType;
        @SerializedName("scopable_id")
        public long scopeableId;
    }
}

/*
 * Describes a top-level field of an employee form as read from JSON. It shares ChildField's core
 * keys but types some more strictly, such as editableBy and viewableBy as Integer and tab as int.
 * It can hold nested ChildField entries, scopes reused from ChildField.FieldScopes, and options of
 * the nested PickList type, which ChildField also uses for its picklist values.
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FieldGroup {
    @SerializedName("id")
    public long id;
    @SerializedName("column_name")
    public String columnName;
    @SerializedName("deleted")
    public Boolean deleted;
    @SerializedName("editable_by")
    public Integer editableBy;
    /**
     * employeeFormId is a String here, while ChildField stores the same key as a long.
     */
    @SerializedName("employee_form_id")
    public String employeeFormId;
    @SerializedName("encrypted")
    public Boolean encrypted;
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
    public int tab;
    @SerializedName("trackable")
    public Boolean trackable;
    @SerializedName("viewable_by")
    public Integer viewableBy;
    @SerializedName("child_fields")
    public List<ChildField> childFields = null;
    @SerializedName("picklist_values")
    public List<PickList> pickLists = null;
    @SerializedName("field_scopes")
    public List<ChildField.FieldScopes> fieldScopes = null;

    public static class PickList {
        @SerializedName("id")
        public long id;
        @SerializedName("value")
        public String value;
        /**
         * additionalInfo has no serialized name, so Gson would match only a key spelled
         * additionalInfo. Otherwise it is set only through the three-argument constructor.
         */
        public Object additionalInfo = null;
        @SerializedName("position")
        public int position;
        @SerializedName("pickable_type")
        public String pickable_type;
        @SerializedName("pickable_id")
        public long parentFieldId;

        /**
         * id is a boxed Long that is unboxed on assignment, so passing null throws
         * NullPointerException.
         */
        public PickList(Long id, String value, Object additionalInfo) {
            this.id = id;
            this.value = value;
            this.additionalInfo = additionalInfo;
        }

        public PickList(long id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Returns only value, so anything that shows a PickList through toString displays its
         * text, or null when value is unset.
         */
        @Override
        public String toString() {
            return value;
        }
    }
}

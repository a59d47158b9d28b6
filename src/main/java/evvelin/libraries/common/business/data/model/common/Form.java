/*
 * Holds a labelled form value read from JSON; getValue substitutes "--" when value is null or
 * empty, so "" comes back as "--".
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

public class Form {
    @SerializedName("id")
    public String id;
    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;

    public String getValue() {
        return (value != null && !value.isEmpty()) ? value : "--";
    }
}

/*
 * Gson model holding a name and a contact number, both kept as raw strings.
 */
package evvelin.libraries.common.business.data.model.hris;

import com.google.gson.annotations.SerializedName;

public class Reference {

    @SerializedName("name")
    public String name;

    @SerializedName("contact_number")
    public String contactNumber;


}

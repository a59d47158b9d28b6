/*
 * Gson-mapped pair of a nullable numeric id and a name.
 */
package evvelin.libraries.common.business.data.model.hris;

import com.google.gson.annotations.SerializedName;

public class Level {

    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name;

}

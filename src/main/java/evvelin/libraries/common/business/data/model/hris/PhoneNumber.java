/*
 * Gson model of one phone entry: its number text, a name and an untyped masked value.
 */
package evvelin.libraries.common.business.data.model.hris;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    @SerializedName("number")
    public String number;

    @SerializedName("name")
    public String name;

    @SerializedName("masked")
    public Object masked;

}

/*
 * Carries a login reply parsed by Gson: a token, the email and domain, and a success flag that is
 * false when the key is missing.
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("token")
    public String token;

    @SerializedName("email")
    public String email;

    @SerializedName("domain")
    public String domain;

    @SerializedName("success")
    public boolean success;
}

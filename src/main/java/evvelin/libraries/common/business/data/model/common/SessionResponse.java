/*
 * Wraps the session object of a response, giving access to the session id and to the User and
 * Account read from the same JSON.
 */
package evvelin.libraries.common.business.data.model.common;

import com.google.gson.annotations.SerializedName;

public class SessionResponse {
    @SerializedName("session")
    public Session session;

    public class Session {
        @SerializedName("user")
        public User user;
        @SerializedName("account")
        public Account account;
        @SerializedName("id")
        public String id;
    }
}

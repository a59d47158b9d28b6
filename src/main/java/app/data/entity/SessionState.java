/*
 * Holds session data: token, login time, user and the raw session and login responses. The second
 * constructor sets only sessionResponse, so token stays "0" and the rest stay null.
 */
package app.data.entity;

import evvelin.libraries.common.business.data.model.common.LoginResponse;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.Date;

public final class SessionState {
    public String token = "0";
    public Date loginTime;
    public User user;
    public SessionResponse sessionResponse;
    public LoginResponse loginResponse;

    public SessionState() {
    }

    public SessionState(SessionResponse sessionResponse) {
        this.sessionResponse = sessionResponse;
    }
}

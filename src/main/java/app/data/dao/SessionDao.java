package app.data.dao;

import androidx.lifecycle.LiveData;

import app.core.common.data.entity.TimeOffBalances;
import app.data.entity.SessionState;
import kotlin.coroutines.Continuation;

/**
 * DAO for the single SessionEntity row (userId 0) that holds the signed-in session. Callers reach
 * the same queries under several names; the default methods below hand on to them.
 */
public interface SessionDao {
    void clearSession();

    LiveData<SessionState> observeSession();

    void insertSession(SessionState sessionState);

    SessionState getSession();

    Object fetchSession(Continuation<? super SessionState> continuation);

    /** The stored time-off balances (TimeOffBalances table), again each time they change. */
    LiveData<TimeOffBalances> allBalances();

    default SessionState getSessionState() {
        return getSession();
    }

    default SessionState getUserSessionInfo() {
        return getSession();
    }

    default void insert(SessionState sessionState) {
        insertSession(sessionState);
    }

    default void deleteAll() {
        clearSession();
    }

    default LiveData<SessionState> getAll() {
        return observeSession();
    }

    default LiveData<SessionState> getLiveData() {
        return observeSession();
    }

    default LiveData<SessionState> observeAll() {
        return observeSession();
    }

    default LiveData<SessionState> getCurrentUser() {
        return observeSession();
    }
}

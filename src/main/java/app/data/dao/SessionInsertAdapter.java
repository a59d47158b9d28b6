/*
 * Writes a SessionState into SessionEntity with insert-or-replace, turning its object fields into
 * text and number columns so SessionDaoImpl can rebuild them when it reads.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.ViewUtils;
import app.data.entity.SessionState;
import app.employee.form.EmployeeFormSections;

import com.google.gson.Gson;

import evvelin.libraries.common.business.data.model.common.LoginResponse;
import evvelin.libraries.common.business.data.model.common.User;

public final class SessionInsertAdapter extends EntityInsertionAdapter<SessionState> {
    public SessionInsertAdapter(RoomDatabase databaseConfig) {
        super(databaseConfig);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SessionEntity` (`userId`,`loginResponse`,`jsonData`,`userInfo`,`lastUpdatedTime`) VALUES (?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, SessionState sessionState) {
        SessionState entity = sessionState;
        // token fills column 1, userId, which the reads in SessionDaoImpl filter on with userId =
        // 0.
        String token = entity.token;
        if (token == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, token);
        }
        LoginResponse loginResponse = entity.loginResponse;
        // loginResponse and user are serialized to JSON with Gson. A null object is bound as NULL
        // rather than as the text null.
        Gson gson = new Gson();
        String userJson = null;
        String loginResponseJson;
        if (loginResponse == null) {
            loginResponseJson = null;
        } else {
            loginResponseJson = gson.toJson(loginResponse);
        }
        if (loginResponseJson == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, loginResponseJson);
        }
        // sessionResponse is turned into text by EmployeeFormSections and read back by its
        // parseSessionResponse; a null result is bound as NULL.
        String sessionJsonString = EmployeeFormSections.toSessionJsonString(entity.sessionResponse);
        if (sessionJsonString == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sessionJsonString);
        }
        User user = entity.user;
        Gson userGson = new Gson();
        if (user != null) {
            userJson = userGson.toJson(user);
        }
        if (userJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userJson);
        }
        // loginTime is converted to a long by ViewUtils.fromDate for lastUpdatedTime, the reverse
        // of the ViewUtils.toDate call used on read.
        Long fromDate = ViewUtils.fromDate(entity.loginTime);
        if (fromDate == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, fromDate.longValue());
        }
    }
}

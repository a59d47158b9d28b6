package app.data.dao;

import android.database.Cursor;

import app.data.converter.ViewUtils;
import app.data.entity.SessionEvent;

public final class ApiCacheDaoImpl implements ApiCacheDao {
    public final s4.r_2 __db;

    public final ApiCacheInsertAdapter __insertionAdapterOfSessionEntity;

    public final ApiCacheDeleteAllStatement __preparedStmtOfDeleteAll;

    public final ApiCacheDeleteByCodeStatement __preparedStmtOfDeleteByCode;

    public ApiCacheDaoImpl(final s4.r_2 database) {
        this.__db = database;
        this.__insertionAdapterOfSessionEntity = new ApiCacheInsertAdapter(database);
        this.__preparedStmtOfDeleteAll = new ApiCacheDeleteAllStatement(database);
        this.__preparedStmtOfDeleteByCode = new ApiCacheDeleteByCodeStatement(database);
    }

    @Override
    public final void insert(final SessionEvent sessionEntity) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfSessionEntity.f(sessionEntity);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final SessionEvent getLatest() {
        final s4.t_2 statement = s4.t_2.a("SELECT * FROM ApiCacheEntity where apiCode=(?) ORDER BY lastUpdatedTime DESC LIMIT 1", 1);
        int _argIndex = 1;
        // The newest entry is only ever read for API code 1077
        statement.W0(_argIndex, 1077);
        this.__db.b();
        final Cursor _cursor = u4.c_2.b(this.__db, statement, false);
        try {
            final int _cursorIndexOfApiKey = u4.b_2.b(_cursor, "apiKey");
            final int _cursorIndexOfApiCode = u4.b_2.b(_cursor, "apiCode");
            final int _cursorIndexOfResponse = u4.b_2.b(_cursor, "response");
            final int _cursorIndexOfParseKey = u4.b_2.b(_cursor, "parseKey");
            final int _cursorIndexOfLastUpdatedTime = u4.b_2.b(_cursor, "lastUpdatedTime");
            final SessionEvent _result;
            if(_cursor.moveToFirst()) {
                _result = new SessionEvent();
                if(_cursor.isNull(_cursorIndexOfApiKey)) {
                    _result.apiKey = null;
                } else {
                    _result.apiKey = _cursor.getString(_cursorIndexOfApiKey);
                }
                _result.apiCode = _cursor.getInt(_cursorIndexOfApiCode);
                if(_cursor.isNull(_cursorIndexOfResponse)) {
                    _result.response = null;
                } else {
                    _result.response = _cursor.getString(_cursorIndexOfResponse);
                }
                if(_cursor.isNull(_cursorIndexOfParseKey)) {
                    _result.parseKey = null;
                } else {
                    _result.parseKey = _cursor.getString(_cursorIndexOfParseKey);
                }
                final Long _tmp;
                if(_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
                }
                _result.lastUpdatedTime = ViewUtils.fromTimestamp(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.b();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.b();
        final w4.e_2 _stmt = this.__preparedStmtOfDeleteAll.a();
        this.__db.c();
        try {
            _stmt.g0();
            this.__db.p();
        } finally {
            this.__db.l();
            this.__preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public final int deleteByCode(final int codeToFilter) {
        this.__db.b();
        final w4.e_2 _stmt = this.__preparedStmtOfDeleteByCode.a();
        int _argIndex = 1;
        _stmt.W0(_argIndex, codeToFilter);
        this.__db.c();
        try {
            final int _result = _stmt.g0();
            this.__db.p();
            return _result;
        } finally {
            this.__db.l();
            this.__preparedStmtOfDeleteByCode.c(_stmt);
        }
    }
}

package app.data.dao;

import app.data.converter.ViewUtils;
import app.data.entity.SessionEvent;

public final class ApiCacheInsertAdapter extends s4.k_2 {
    public ApiCacheInsertAdapter(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ApiCacheEntity` (`apiKey`,`apiCode`,`response`,`parseKey`,`lastUpdatedTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(final w4.e_2 stmt, final Object item) {
        final SessionEvent value = (SessionEvent) item;
        if(value.apiKey == null) {
            stmt.q0(1);
        } else {
            stmt.W(1, value.apiKey);
        }
        final int _tmp;
        _tmp = value.apiCode;
        stmt.W0(2, _tmp);
        if(value.response == null) {
            stmt.q0(3);
        } else {
            stmt.W(3, value.response);
        }
        if(value.parseKey == null) {
            stmt.q0(4);
        } else {
            stmt.W(4, value.parseKey);
        }
        final Long _tmp_1;
        _tmp_1 = ViewUtils.toTimestamp(value.lastUpdatedTime);
        if(_tmp_1 == null) {
            stmt.q0(5);
        } else {
            stmt.W0(5, _tmp_1);
        }
    }
}

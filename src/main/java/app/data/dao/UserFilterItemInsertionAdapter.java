package app.data.dao;

import com.google.gson.Gson;

import app.apimodel.UserFilter;
import app.data.entity.ListItem;

/**
 * Writes id, name and source as Gson JSON, and INSERT OR REPLACE overwrites a row with the same
 * key. itemId is always bound, so id is never NULL.
 */
public final class UserFilterItemInsertionAdapter extends s4.k_2 {
    public UserFilterItemInsertionAdapter(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `UserFilterItem` (`id`,`name`,`jsonData`) VALUES (?,?,?)";
    }

    @Override
    public final void d(w4.e_2 statement, Object value) {
        ListItem entity = (ListItem) value;
        statement.W0(1, entity.itemId);
        if (entity.label == null) {
            statement.q0(2);
        } else {
            statement.W(2, entity.label);
        }

        UserFilter _tmp = entity.source;
        String _tmp3;
        Gson gson = new Gson();
        // A null source stores NULL, which getActiveFilter reads back as a null source.
        if (_tmp == null) {
            _tmp3 = null;
        } else {
            _tmp3 = gson.toJson(_tmp);
        }
        if (_tmp3 == null) {
            statement.q0(3);
        } else {
            statement.W(3, _tmp3);
        }

    }
}

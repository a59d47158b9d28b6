/*
 * Holds one key/operator/value filter and turns lists of them into URL query_hash parameters.
 * toQueryString copies the list and appends default status, deleted and draft filters unless a
 * record_status filter is present. It then passes the list to buildQueryString, which resolves
 * each value through resolveValue and URL-encodes it. Instances move between components as
 * Parcelables.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import evvelin.libraries.common.business.data.model.common.User;

import app.hris.customfields.FilterQueryHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class QueryParam implements Parcelable {

    public final String key;
    public final String operator;
    public final String value;

    public QueryParam(String key, String operator, String value) {
        this.key = key;
        this.operator = operator;
        this.value = value;
    }

    /**
     * Appends status is_in 1, deleted is 0 and draft is 0, in that order, to the end of the given
     * list, which must be mutable.
     */
    public static void addDefaultFilters(List<QueryParam> filters) {
        String status_value = String.valueOf(1);
        filters.add(new QueryParam("status", "is_in", status_value));
        String isDeleted = String.valueOf(0);
        filters.add(new QueryParam("deleted", "is", isDeleted));
        String isDraft = String.valueOf(0);
        filters.add(new QueryParam("draft", "is", isDraft));
    }

    public static void addSearchFilter(String search, List<QueryParam> filters) {
        // A null or empty search adds nothing.
        if (search != null && !search.isEmpty()) {
            filters.add(new QueryParam("search_key", "is", search));
        }
    }

    /*
     * Builds the query_hash parameters, one group per filter.
     * */
    public static StringBuilder buildQueryString(List<QueryParam> filters) {
        StringBuilder stringBuilder = new StringBuilder();
        // The group index is the list position, so a skipped null entry leaves a gap: [null,
        // status filter] produces only query_hash[1][...] groups.
        for (int i = 0; i < filters.size(); i++) {
            QueryParam queryHashParam = filters.get(i);
            if (queryHashParam != null) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                String index = String.valueOf(i);
                // Only the value is URL-encoded; key and operator are inserted as given. Example:
                // (search_key, is, "a b") at index 0 gives
                // query_hash[0][condition]=search_key&query_hash[0][operator]=is&query_hash[0][value]=a+b.
                String encodedKey = queryHashParam.key;
                String encodedValue = encodeValue(queryHashParam.resolveValue(encodedKey,queryHashParam.value));
                stringBuilder.append(String.format("query_hash[%s][condition]=%s&query_hash[%s][operator]=%s&query_hash[%s][value]=%s",
                        index,
                        encodedKey,
                        index,
                        queryHashParam.operator,
                        index,
                        encodedValue));
            }
        }
        return stringBuilder;
    }

    public static String toQueryString(List<QueryParam> queryParams) {
        // Copying into a new list keeps the default filters out of the caller's list.
        List<QueryParam> filters = new ArrayList<>();
        if (!queryParams.isEmpty()) {
            filters.addAll(queryParams);
        }
        boolean isDefaultFilter = false;
        // Any filter keyed record_status turns the defaults off; a null element or a null key
        // throws NullPointerException here.
        for (QueryParam filter : filters) {
            isDefaultFilter = filter.key.equals("record_status");
            if (isDefaultFilter) {
                break;
            }
        }
        if (!isDefaultFilter) {
            QueryParam.addDefaultFilters(filters);
        }
        StringBuilder stringBuilder = QueryParam.buildQueryString(filters);
        try {
            return stringBuilder.toString();
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String encodeValue(String value) {
        try {
            // Uses form encoding, so a space becomes + and a comma becomes %2C, which means "7,9"
            // is sent as 7%2C9. A null value throws NullPointerException.
            String encoded = URLEncoder.encode(value, "UTF-8");
            return encoded;
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them back; changing
        // one order without the other would swap fields.
        dest.writeString(this.key);
        dest.writeString(this.operator);
        dest.writeString(this.value);
    }


    public final String resolveValue(String key,String value){
        // For user reference fields, the stored value is parsed into users and replaced by their
        // ids joined with commas, skipping null entries and null ids; ids 7 and 9 give "7,9". If
        // parsing yields null or an empty list, the raw value is returned.
        if (FilterQueryHelper.isUserReferenceField(key)) {
            List<User> user = FilterQueryHelper.parseUserList(key,value);
            StringBuilder idList = new StringBuilder();
            if (user != null && !user.isEmpty()) {
                for (User entry : user) {
                    if (entry != null && entry.id != null) {
                        if (idList.length() > 0) {
                            idList.append(",");
                        }
                        idList.append(entry.id);
                    }
                }
                return idList.toString() ;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Uses the resolved value, so a user field prints its id list rather than the stored text.
        String resolvedValue = resolveValue(key,value);
        return "apikey:"+key+"="+resolvedValue;
    }

    public QueryParam(Parcel in) {
        this.key = in.readString();
        this.operator = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<QueryParam> CREATOR = new Parcelable.Creator<QueryParam>() {
        @Override
        public QueryParam createFromParcel(Parcel source) {
            return new QueryParam(source);
        }

        @Override
        public QueryParam[] newArray(int size) {
            return new QueryParam[size];
        }
    };

}

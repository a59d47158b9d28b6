/*
 * Builds and handles one user search for NotifyOthersActivity. buildRequest chooses the request
 * from the intent's search_type: two groups of types get a filtered query-hash request, and any
 * other type gets a plain text search. onResult hides the progress, parses the users array from
 * the JSON string and hands it to showSearchResults, or else shows the no-records view or an error
 * message.
 */
package com.ralrolor.evvelin.timeoff.activity;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;

import com.ralrolor.evvelin.R;
import com.google.gson.Gson;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.errors2.JsonUtils;

import org.json.JSONObject;

import app.query.QueryParam;


import snackbar.SnackbarHelper;
import androidx.work.Data;

public final class SearchUsersRequest implements ApiCallback {

  /**
   * Gives access to the activity and its intent through SearchRunnable.activity.
   */
  public final NotifyOthersActivity.SearchRunnable searchRunnable;
  public final String query;

  @Override
  public final Data buildRequest() {
    List<QueryParam> queryParams = new ArrayList<>();
    QueryParam.addDefaultFilters(queryParams);
    String type = this.searchRunnable.activity.getIntent().getStringExtra("search_type");
    String excludeEmailIds = this.searchRunnable.activity.getIntent().getStringExtra("exclude_email_ids");
    // These search types use the default filters, the encoded query and the optional id exclusion.
    if ((type != null)
        && (type.equals("reporting_to_id")
        || type.equals("user_l2_managers"))) {
      queryParams.add(new QueryParam("quick_search_key", "is", QueryParam.encodeValue(query)));
      NotifyOthersActivity.addExcludeFilter(searchRunnable.activity, queryParams, excludeEmailIds);
      return ApiRequests.buildQueryHashRequest(this.searchRunnable.activity.getExtra(
          "domain_name"), QueryParam.buildQueryString(queryParams).toString());
    } else if (type != null
        && (type.equals("hr_incharge_id")
        || type.equals("user_l2_hr_managers"))) {
      // These search types also restrict users by role category, ahead of the exclusion and query
      // filters.
      queryParams.add(new QueryParam("roles.category", "is_in", "55,60,70,80"));
      NotifyOthersActivity.addExcludeFilter(searchRunnable.activity, queryParams, excludeEmailIds);
      queryParams.add(new QueryParam("quick_search_key", "is", QueryParam.encodeValue(query)));
      return ApiRequests.buildQueryHashRequest(this.searchRunnable.activity.getExtra(
          "domain_name"), QueryParam.buildQueryString(queryParams).toString());
    }
    // Any other or missing search type uses the plain search request with the encoded text.
    String domain = this.searchRunnable.activity.getExtra(
        "domain_name");
    String searchText = QueryParam.encodeValue(query);
    HashMap map = new HashMap();
    map.put("host", domain);
    map.put("parse_key", "users");
    map.put("search_text", searchText);
    map.put("api_code", 1064);
    return new Data(map);
  }

  @Override
  public final void onResult(boolean isSuccess, Object data, Object dataError) {
    String result = (String) data;
    // Progress is hidden on success and on failure alike.
    this.searchRunnable.activity.hideSearchProgress();
    if (isSuccess) {
      NotifyOthersActivity.SearchRunnable runnable = this.searchRunnable;
      synchronized (runnable) {
        // A null body counts as no records.
        if (result == null) {
          runnable.activity.setNoRecordsVisible(true);
        } else {
          // UserListTypeToken supplies List<User>, so Gson builds User objects rather than untyped
          // maps.
          Type listType = new UserListTypeToken().getType();
          runnable.activity.getApplicationContext();
          Object users;
          synchronized (JsonUtils.class) {
            users = null;
            // A body without a users field, or with JSON that cannot be parsed, leaves users null;
            // showSearchResults then ignores it and the no-records view is shown.
            try {
              String usersJson = new JSONObject(result).getString("users");
              users = new Gson().fromJson(usersJson, listType);
            } catch (Exception e) {
              e.getMessage();
            }
          }
          List userList = (List) users;
          NotifyOthersActivity.showSearchResults(runnable.activity, userList);
          if (userList == null || userList.isEmpty()) {
            runnable.activity.setNoRecordsVisible(true);
          }
        }
      }
    } else {
      NotifyOthersActivity activity = this.searchRunnable.activity;
      // Failures show a generic message; the error body is not read.
      SnackbarHelper.showMessage(activity, activity.getString(R.string.time_off_error_unknown));
    }
  }

  @Override
  public final Class<String> getResultClass() {
    // The body arrives as a raw string and is parsed in onResult.
    return String.class;
  }

  @Override
  public final Class<ErrorResponse> getErrorClass() {
    return ErrorResponse.class;
  }

  public SearchUsersRequest(NotifyOthersActivity.SearchRunnable searchRunnable,
      String query) {
    this.searchRunnable = searchRunnable;
    this.query = query;
  }
}

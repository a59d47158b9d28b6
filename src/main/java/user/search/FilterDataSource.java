/*
 * Loads users page by page for a paging list, with one server request per page, filtered by a
 * stored filter id and the query's hash. The first load looks up the filter id in the local
 * database and keeps it in filterIdValue, and later loads reuse it. fetchPage sends each request
 * through ApiDispatcher, which reports back via onSuccessResponse or onErrorResponse, and
 * fetchPage then reads the body those callbacks stored. Progress, the last-page flag and the total
 * count go out through LiveData fields.
 */
package user.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import app.api.dispatch.ApiDispatcher;
import app.apimodel.UsersPayload;
import app.data.entity.ListItem;
import app.errors2.JsonUtils;

import com.ralrolor.evvelin.db.PersistenceDatabase;

import state.LoadMoreState;

import evvelin.APIResponse;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.paging.PageKeyedDataSource;

public final class FilterDataSource extends PageKeyedDataSource<Integer, User> implements APIResponse {

  public Context context;
  public final SearchQuery query;
  public final String host;
  @Nullable public String successBody = null;
  @Nullable public String errorBody = null;
  @Nullable public String filterIdValue = null;

  public MutableLiveData<LoadMoreState> loadState = new MutableLiveData<>();
  public MutableLiveData<Boolean> isLastPage = new MutableLiveData<>();
  public MutableLiveData<Long> totalCount = new MutableLiveData<>();

  public FilterDataSource(Context context, SearchQuery query, String hostName) {
    this.context = context;
    this.query = query;
    this.host = hostName;
  }

  /**
   * Each callback clears the other body, so only the latest response's body is set when fetchPage
   * reads these fields right after dispatch returns.
   */
  @Override
  public final void onSuccessResponse(@Nullable String body) {
    successBody = body;
    errorBody = null;
  }

  @Override
  public final void onErrorResponse(@Nullable String body) {
    errorBody = body;
    successBody = null;
  }

  /**
   * Left empty, so nothing is ever prepended before the first page.
   */
  @Override public final void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, User> callback) {

  }

  @Override
  public final void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, User> callback) {
    //append : Adds data to the end of the currently displayed list
    Objects.toString(params.key);
    // The filter id saved by loadInitial is reused, so every appended page comes from the same
    // filter as page 1.
    fetchPage(null, callback, params.key, query.queryHash, filterIdValue, host);
  }

  @Override
  public final void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, User> callback) {
    //loadInitial : Params with initial load information
    ListItem item = PersistenceDatabase.getInstance(context).userFilterItemDao().getFirst();
    // Fallback used when the table has no first item.
    String filterId = "353";
    if(item != null){
      filterId = String.valueOf(item.itemId);
    }
    filterIdValue = filterId;
    fetchPage(callback, null, 1, query.queryHash, filterId, host);
  }

  // region - Utils
  public final void fetchPage(
      @Nullable LoadInitialCallback<Integer, User> callbackInitial,
      @Nullable LoadCallback<Integer, User> callbackAppend,
      int page, String queryHash, String filterId, String host)
  {
    loadState.postValue(new LoadMoreState(1));
    // Pages start at 1 and hold 14 users each.
    String page_no=String.valueOf(page);
    String page_size=String.valueOf(14);
    HashMap<String, Object> data  = new HashMap<>();
    data.put("host",host);
    data.put("filter_id",filterId);
    data.put("page",page_no);
    data.put("page_size",page_size);
    data.put("sort","first_name");
    data.put("sort_type","asc");
    data.put("queryhash",queryHash);
    data.put("department_Id",null);
    data.put("api_code", 1068);
    Data workerData= new Data(data);
    Data.toByteArrayInternal(workerData);
    ListenableWorker.Result result=new ApiDispatcher().dispatch(workerData,this);
    if (result instanceof ListenableWorker.Result.Failure) {
      Data outputData = ((ListenableWorker.Result.Failure)result).getOutputData();
      outputData.getString("invalid_parameter");
      loadState.postValue(new LoadMoreState(4));
      return;
    }
    // An empty body counts as a failure too, and then the stored error body is parsed instead.
    boolean isSuccess = successBody != null && !successBody.isEmpty();
    if (isSuccess) {
      //parse body to Json
      UsersPayload payload = JsonUtils.fromJsonHandlingAuth(successBody, UsersPayload.class, (byte)0, context);
      if (payload == null || payload.users == null || payload.meta == null) {
        loadState.postValue(new LoadMoreState(4));
        return;
      }
      Meta meta = payload.meta;
      List<User> items = payload.users;
      Integer nextPageNumber;
      if (callbackInitial != null) {
        int totalPages = meta.getTotalPages();
        long totalItems = meta.getTotal();
        // The source stops asking for pages once the requested page equals the server's page
        // count: with 3 pages, page 1 gives next key 2, page 2 gives 3, and page 3 gives null,
        // which ends appending.
        boolean last = totalPages == page;
        isLastPage.postValue(last);
        nextPageNumber = last ? null : page + 1;
        // With page 1 the previous key is 0, and loadBefore does nothing with it.
        callbackInitial.onResult(items, page - 1, nextPageNumber);
        totalCount.postValue(totalItems);
      } else if (callbackAppend != null) {
        int totalPages = meta.getTotalPages();
        boolean last = totalPages == page;
        isLastPage.postValue(last);
        nextPageNumber = last ? null : page + 1;
        // Appended pages only update the last-page flag; the total count is posted only on the
        // first load.
        callbackAppend.onResult(payload.users, nextPageNumber);
      }
      loadState.postValue(new LoadMoreState(2));
    }else {
      ErrorResponse error = JsonUtils.fromJsonHandlingAuth(errorBody, ErrorResponse.class, (byte)0, context);
      //parse body to JsonObj + string
      loadState.postValue(new LoadMoreState(error));
    }
  }
  // endregion
}

/*
 * Hands the paging library a fresh SearchDataSource built from the current query and posts each
 * one to sourceLiveData, so observers can follow its load state. When an observed SearchQuery
 * differs by equals, the factory stores it and invalidates the current source. Paging then calls
 * create to rebuild the source with that query.
 */
package user.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import evvelin.libraries.common.business.data.model.common.User;

import androidx.paging.DataSource;

public final class SearchDataSourceFactory extends DataSource.Factory<Integer, User> implements Observer {

  public final String host;
  public final Context context;
  public SearchQuery query;
  public SearchDataSource dataSource;
  public MutableLiveData<SearchDataSource> sourceLiveData = new MutableLiveData<>();

  public SearchDataSourceFactory(final Context context,
      final SearchQuery query, String hostname)
  {
    this.context = context;
    this.query = query;
    this.host = hostname;
  }

  @NonNull @Override public DataSource<Integer, User> create() {
    dataSource = new SearchDataSource(context, query, host);
    sourceLiveData.postValue(dataSource);
    return dataSource;
  }

  @Override public final void onChanged(Object obj) {
    var newQuery = (SearchQuery)obj;
    if (!query.equals(newQuery)) {
      query = newQuery;
      dataSource.invalidate();
    }
  }
}

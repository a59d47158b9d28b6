/*
 * ViewModel factory that ignores the requested class and always builds a PagedListViewModel from
 * the stored context, SearchQuery, lifecycle owner, key and id. The CreationExtras overload
 * delegates to the single-argument create, so extras are never read.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import user.search.SearchQuery;

public final class ViewModelFactory implements ViewModelProvider.Factory {

  public final Context context;
  public final int viewModelId;
  public final SearchQuery repository;
  public final LifecycleOwner savedStateOwner;
  public final String key;

  public ViewModelFactory(
      Context context,
      SearchQuery repository,
      LifecycleOwner savedStateOwner,
      String key,
      int viewModelId
  ) {
    this.context = context;
    this.viewModelId = viewModelId;
    this.repository = repository;
    this.savedStateOwner = savedStateOwner;
    this.key = key;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // The cast is unchecked; modelClass must be PagedListViewModel or a supertype of it, or the
    // caller gets a ClassCastException when it uses the result as that type.
    return (T) new PagedListViewModel(
        context, repository, savedStateOwner,
        key, viewModelId);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
    return create(modelClass);
  }
}

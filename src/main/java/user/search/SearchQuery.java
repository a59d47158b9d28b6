package user.search;

import androidx.annotation.NonNull;

import app.sort.SortOption;

import java.util.Objects;

/**
 * Class that maintains information on the state of the search query
 */
public final class SearchQuery {

  @NonNull public SortOption sortField = SortOption.RELEVANCE;

  @NonNull public SortOption sortDirection = SortOption.DESCENDING;

  @NonNull public String term = "";
  //Sent as the queryhash parameter of filter requests
  public String queryHash;
  public SearchQuery(@NonNull String queryHash) {
    this.queryHash = queryHash;
  }

  /**
   * Leaves queryHash null; the sort fields and term keep their defaults.
   */
  public SearchQuery() {}

  /** The search text, as the Kotlin search screens name it; null is kept as "". */
  public String getSearchTerm() {
    return term;
  }

  public void setSearchTerm(String searchTerm) {
    term = searchTerm == null ? "" : searchTerm;
  }

  // region - Utils
  @Override public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    final SearchQuery that = (SearchQuery) obj;
    // Sort options are compared by their apiValue, so two queries that would send the same sort
    // parameters count as equal.
    return Objects.equals(sortField.apiValue, that.sortField.apiValue)
        && Objects.equals(sortDirection.apiValue, that.sortDirection.apiValue)
        && Objects.equals(term, that.term)
        && Objects.equals(queryHash, that.queryHash);
  }

  @Override public final int hashCode() {
    return Objects.hash(sortField, sortDirection, term, queryHash);
  }
  // endregion
}

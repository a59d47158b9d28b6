package com.ralrolor.evvelin.search.activity;

/**
 * Members injector for SearchActivity, implemented by the generated activity component.
 */
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}

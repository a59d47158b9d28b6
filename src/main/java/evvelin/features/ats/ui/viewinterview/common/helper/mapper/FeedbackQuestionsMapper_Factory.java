/*
 * Provider that builds a new FeedbackQuestionsMapper on each get call and draws a fresh
 * CoroutineDispatcher from its provider every time. create wraps a dispatcher provider, and
 * newInstance builds a mapper straight from a dispatcher.
 */
package evvelin.features.ats.ui.viewinterview.common.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FeedbackQuestionsMapper_Factory implements Provider<FeedbackQuestionsMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedbackQuestionsMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedbackQuestionsMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static FeedbackQuestionsMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedbackQuestionsMapper_Factory(dispatcherProvider);
  }

  public static FeedbackQuestionsMapper newInstance(CoroutineDispatcher dispatcher) {
    return new FeedbackQuestionsMapper(dispatcher);
  }
}

/*
 * Lets the injection graph obtain SubmitFeedbackValidator objects that need an Android Context and
 * a CoroutineDispatcher.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.validator;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides a SubmitFeedbackValidator built from a Context and a CoroutineDispatcher; each get() returns a
 * new validator.
 */
public final class SubmitFeedbackValidator_Factory implements Provider<SubmitFeedbackValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SubmitFeedbackValidator_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SubmitFeedbackValidator get() {
    // The Context is read from its provider at this call, so each validator holds whatever Context
    // the provider returns now, not one captured when the factory was built.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static SubmitFeedbackValidator_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SubmitFeedbackValidator_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Usable with no providers at all, for example when a Context and dispatcher are supplied
   * directly.
   */
  public static SubmitFeedbackValidator newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new SubmitFeedbackValidator(context, dispatcher);
  }
}

package evvelin.features.ats.ui.viewinterview.submitfeedback.helper.validator;

import android.content.Context;

import inject.InstanceProvider;

import in.Dispatcher;

/**
 * Provides a SubmitFeedbackValidator built from a Context and a Dispatcher; each get() returns a
 * new validator.
 */
public final class SubmitFeedbackValidator_Factory implements InstanceProvider<SubmitFeedbackValidator> {
  private final InstanceProvider<Context> contextProvider;

  private final InstanceProvider<Dispatcher> dispatcherProvider;

  public SubmitFeedbackValidator_Factory(InstanceProvider<Context> contextProvider,
      InstanceProvider<Dispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SubmitFeedbackValidator get() {
    // Both providers are resolved on every call, so each validator gets whatever Context the
    // provider hands out at that moment.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static SubmitFeedbackValidator_Factory create(InstanceProvider<Context> contextProvider,
      InstanceProvider<Dispatcher> dispatcherProvider) {
    return new SubmitFeedbackValidator_Factory(contextProvider, dispatcherProvider);
  }

  public static SubmitFeedbackValidator newInstance(Context context, Dispatcher dispatcher) {
    return new SubmitFeedbackValidator(context, dispatcher);
  }
}

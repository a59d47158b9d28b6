/*
 * Builds PriorityNotificationUIMapper objects from three providers: a JSON parser, a
 * PriorityNotificationHelper and a coroutine dispatcher. The static create only wraps the
 * providers in a factory. The get method resolves one value from each provider at call time. The
 * static newInstance then passes those values to the mapper constructor in parser, helper,
 * dispatcher order.
 */
package evvelin.features.home.ui.priorityinbox.helper.mapper;

import evvelin.features.home.ui.priorityinbox.helper.utility.PriorityNotificationHelper;
import evvelin.libraries.common.business.common.helper.parser.FTJsonParser;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PriorityNotificationUIMapper_Factory implements Provider {
  private final Provider<FTJsonParser> jsonParserProvider;

  private final Provider<PriorityNotificationHelper> helperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PriorityNotificationUIMapper_Factory(Provider<FTJsonParser> jsonParserProvider,
      Provider<PriorityNotificationHelper> helperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.jsonParserProvider = jsonParserProvider;
    this.helperProvider = helperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PriorityNotificationUIMapper get() {
    // The providers are read when get is called, not when the factory is built, so each call
    // builds a new mapper around whatever the providers return at that moment.
    return newInstance(jsonParserProvider.get(), helperProvider.get(), dispatcherProvider.get());
  }

  public static PriorityNotificationUIMapper_Factory create(
      Provider<FTJsonParser> jsonParserProvider,
      Provider<PriorityNotificationHelper> helperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PriorityNotificationUIMapper_Factory(jsonParserProvider, helperProvider, dispatcherProvider);
  }

  /**
   * Takes ready-made dependencies, so it can build a mapper without any providers; the argument
   * order follows the mapper constructor.
   */
  public static PriorityNotificationUIMapper newInstance(FTJsonParser jsonParser,
      PriorityNotificationHelper helper, CoroutineDispatcher dispatcher) {
    return new PriorityNotificationUIMapper(jsonParser, helper, dispatcher);
  }
}

package app.employee.ui;

/**
 * Members injector for BaseEditActivity.
 */
public interface BaseEditInjector {

  /**
   * Called at most once per activity, by its context listener, on the generated component.
   */
  void inject();
}

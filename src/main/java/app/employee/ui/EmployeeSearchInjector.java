package app.employee.ui;

/**
 * Members injector for EmployeeSearchActivity.
 */
public interface EmployeeSearchInjector {
  /**
   * Called at most once per activity, by its context listener, on the generated component.
   */
  void inject();
}

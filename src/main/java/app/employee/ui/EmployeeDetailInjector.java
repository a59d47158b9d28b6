package app.employee.ui;

/**
 * Members injector for EmployeeDetailActivity.
 */
public interface EmployeeDetailInjector {

  /**
   * Called at most once per activity, by its context listener, on the generated component.
   */
  void inject();
}

package app.employee.ui;

/**
 * Members injector for EmployeeEditActivity.
 */
public interface EmployeeEditInjector {

  /**
   * Called at most once per activity, by its context listener, on the generated component.
   */
  void inject();
}

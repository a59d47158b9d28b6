package app.employee.ui;

/**
 * Members injector for EmployeeSectionActivity.
 */
public interface EmployeeSectionInjector {

  /**
   * Called at most once per activity, by its context listener, on the generated component.
   */
  void inject();
}

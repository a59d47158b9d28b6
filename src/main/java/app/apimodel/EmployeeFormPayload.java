/*
 * Gson wrapper that reads the "employee_form" JSON object into a single EmployeeForm.
 */
package app.apimodel;

import evvelin.libraries.common.business.data.model.common.EmployeeForm;

import com.google.gson.annotations.SerializedName;

public final class EmployeeFormPayload {
    @SerializedName("employee_form")
    public EmployeeForm employeeForm;
}

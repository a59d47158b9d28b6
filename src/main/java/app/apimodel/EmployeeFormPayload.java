package app.apimodel;

import evvelin.libraries.common.business.data.model.common.EmployeeForm;

import json.SerializedName;

public final class EmployeeFormPayload {
    /**
     * Wraps the single form object found under the employee_form key.
     */
    @SerializedName("employee_form")
    public EmployeeForm employeeForm;
}

/*
 * Lists the employee edit tabs, each with a title resource, a tab id, a pager position and an
 * edit-tab key.
 */
package app.hris.customfields;

import com.ralrolor.evvelin.R;

public enum EmployeeEditTab {
    JOB_TAB(R.string.job, 2, 0, "edit_job_tab"),
    PERSONAL_TAB(R.string.personal, 1, 1, "edit_personal_tab"),
    EMPLOYER_AND_EDUCATION_TAB(R.string.employer_and_education, 3, 2, "edit_employment_education_tab"),
    COMPENSATION_TAB(R.string.compensation, 4, 3, "edit_compensation_tab"),
    TIMEOFF_TAB(R.string.time_off, 6, 4, ""),
    FILES_TAB(R.string.files, 5, 5, "edit_files_tab"),
    OTHERS(R.string.other, 0, 6, "");

    /**
     * Scans linearly by position; positions 0 to 6 each belong to one constant, so fromPosition(3)
     * gives COMPENSATION_TAB and any other value, such as 9, gives OTHERS.
     */
    public static EmployeeEditTab fromPosition(int position) {
        for (EmployeeEditTab tab : EmployeeEditTab.values()) {
            if (tab.position == position) {
                return tab;
            }
        }
        return OTHERS;
    }
    public int tabId;
    public int titleRes;
    public int position;
    public String editTabKey;

    EmployeeEditTab(int titleRes, int id, int position, String editTabKey) {
        this.titleRes = titleRes;
        this.tabId = id;
        this.position = position;
        this.editTabKey = editTabKey;
    }
}

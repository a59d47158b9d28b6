/*
 * Process-wide singleton holding the latest applicant list response and applicant filters. Both
 * fields start null, and getInstance recreates the instance if the public field was cleared.
 */
package app.interview;

import evvelin.libraries.common.business.data.model.recruit.ApplicantListResponse;

import recruit.filter.ApplicantFilters;

import java.util.ArrayList;

public final class RecruitCache {
    public static RecruitCache instance = new RecruitCache();

    public static RecruitCache getInstance() {
        if (instance == null) {
            instance = new RecruitCache();
        }
        return instance;
    }

    public ApplicantListResponse applicantList;
    public ArrayList<ApplicantFilters.ApplicantFilter> applicantFilters;
}

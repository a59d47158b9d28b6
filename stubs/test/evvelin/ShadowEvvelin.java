// Stand-in for the Go library behind evvelin.Evvelin's natives (a gomobile-bound library, not available here): a
// Robolectric shadow that implements the natives the app calls. Each one turns its arguments into a request to the
// in-memory HRIS server (stubs/test/hrisstub/HrisServer.java) and answers through the given APIResponse before it
// returns: success as the JSON body, errors as the ErrorResponse JSON ({"ErrorCode":..,"ErrorMessage":..,"ErrorJSON":..}).
// The setters keep the state later calls use (auth token, session, user agent, preference path).
package evvelin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hrisstub.HrisServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(Evvelin.class)
public class ShadowEvvelin {
    static String userAgent;
    static String authToken;
    static String preferencePath;
    static String session;
    static boolean notificationClientReady;

    /** Forgets the kept state (a fresh library for the next test). */
    public static void reset() {
        userAgent = null;
        authToken = null;
        preferencePath = null;
        session = null;
        notificationClientReady = false;
    }

    /** The company domain of the session set by setSession; the natives without a domain use it. */
    static String sessionHost() {
        try {
            JsonObject account = JsonParser.parseString(session).getAsJsonObject().getAsJsonObject("session").getAsJsonObject("account");
            return account.get("full_domain").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject json(String payload) {
        try {
            return JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void call(APIResponse cb, HrisServer.Request request) {
        if (request.host == null || request.host.isEmpty()) {
            answerError(cb, "30007", "No company domain", null);
            return;
        }
        request.token = authToken;
        HrisServer.Response response = HrisServer.get().handle(request);
        if (cb == null) return;
        if (response.ok()) {
            try {
                cb.onSuccessResponse(response.body.isEmpty() ? "{\"success\":true,\"status\":\"success\"}" : response.body);
            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
        } else {
            JsonObject body = json(response.body);
            answerError(cb, response.errorCode, body == null || !body.has("message") ? "" : body.get("message").getAsString(), body);
        }
    }

    static void answerError(APIResponse cb, String code, String message, JsonObject errors) {
        if (cb == null) return;
        JsonObject e = new JsonObject();
        e.addProperty("ErrorCode", code);
        e.addProperty("ErrorMessage", message);
        JsonObject errorJson = new JsonObject();
        errorJson.add("errors", errors == null || !errors.has("errors") ? new JsonObject() : errors.get("errors"));
        e.add("ErrorJSON", errorJson);
        cb.onErrorResponse(e.toString());
    }

    @Implementation
    protected static void setUserAgentHeader(String userAgent) {
        ShadowEvvelin.userAgent = userAgent;
    }

    @Implementation
    protected static void setNetworkClientAuthHeader(String header) {
        authToken = header;
    }

    @Implementation
    protected static void setPreferencePath(String preferencePath) {
        ShadowEvvelin.preferencePath = preferencePath;
    }

    @Implementation
    protected static void setSession(String session) {
        ShadowEvvelin.session = session;
    }

    @Implementation
    protected static void login(String domain, String email, String password, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/login").q("email", email).q("password", password));
    }

    @Implementation
    protected static void loginUsingScannedToken(String domain, String qrUuid, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/login/qr").q("qr_uuid", qrUuid));
    }

    @Implementation
    protected static void googleSignIn(String domain, String idToken, String platform, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/login/google").q("id_token", idToken).q("platform", platform));
    }

    @Implementation
    protected static void logout(String domain, APIResponse response) {
        call(response, new HrisServer.Request("DELETE", domain, "/session"));
    }

    @Implementation
    protected static void setUpNotificationClient() {
        notificationClientReady = true;
    }

    @Implementation
    protected static void resetPassword(String domain, String email, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/password/reset").q("email", email));
    }

    @Implementation
    protected static void searchUser(String domain, String term, String queryHash, String sort, String sortType, String page, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/search").q("term", term).q("query_hash", queryHash).q("sort", sort).q("sort_type", sortType).q("page", page));
    }

    @Implementation
    protected static void searchEmployee(String domain, String term, String page, boolean byId, String limit, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/search").q("term", term).q("page", page));
    }

    @Implementation
    protected static void searchEmployeeWithQueryHash(String domain, String queryHash, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/search").q("query_hash", queryHash));
    }

    @Implementation
    protected static void getUser(String domain, String userId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/" + userId));
    }

    @Implementation
    protected static void getUserGroupsForCurrentUser(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/groups"));
    }

    @Implementation
    protected static void getUserEvents(String domain, String userId, String startTime, String endTime, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/" + userId + "/events").q("start_time", startTime).q("end_time", endTime));
    }

    @Implementation
    protected static void getLeaveRequestsOfUserByPage(String domain, String userId, String startBefore, String page, String perPage, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/timeoff/leave_requests").q("query_hash[0][condition]", "user_id").q("query_hash[0][operator]", "is_in").q("query_hash[0][value]", userId).q("query_hash[1][condition]", "start_date").q("query_hash[1][operator]", "is_before").q("query_hash[1][value]", startBefore).q("page", page).q("per_page", perPage).q("sort", "updated_at desc"));
    }

    @Implementation
    protected static void approveLeaveRequest(String domain, String requestId, String comment, APIResponse response) {
        call(response, decision(domain, requestId, "approve", comment));
    }

    @Implementation
    protected static void rejectLeaveRequest(String domain, String requestId, String comment, APIResponse response) {
        call(response, decision(domain, requestId, "reject", comment));
    }

    /** The approver's decision on a leave request, with the approver's comment. */
    static HrisServer.Request decision(String host, String requestId, String decision, String comment) {
        HrisServer.Request request = new HrisServer.Request("PUT", host, "/timeoff/leave_requests/" + requestId + "/" + decision);
        request.json = new JsonObject();
        request.json.addProperty("comment", comment);
        return request;
    }

    @Implementation
    protected static void commentableUsersList(String domain, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/jobs/" + jobId + "/commentable_users"));
    }

    @Implementation
    protected static void recentJoinedUserList(String domain, String joinedAfter, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users").q("query_hash[0][condition]", "joining_date").q("query_hash[0][operator]", "is_after").q("query_hash[0][value]", joinedAfter).q("sort", "joining_date").q("sort_type", "desc"));
    }

    @Implementation
    protected static void reportingManagersList(String domain, String term, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/search").q("term", term));
    }

    @Implementation
    protected static void getNotifyUsers(String domain, String searchText, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users/notify").q("search_text", searchText));
    }

    @Implementation
    protected static void getUserIntegratedApplication(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/integrated_applications"));
    }

    @Implementation
    protected static void getJobRolesWithUserDetails(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/job_roles"));
    }

    @Implementation
    protected static void getCostCenters(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/cost_centers"));
    }

    @Implementation
    protected static void getRoomsMeetingAvailability(String domain, String integratedApplicationId, String startTime, String endTime, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/meeting_rooms/availability").q("integrated_application_id", integratedApplicationId).q("start_time", startTime).q("end_time", endTime));
    }

    @Implementation
    protected static void fetchUpdatedNotificationSetting(String domain, String settingId, boolean status, APIResponse response) {
        call(response, new HrisServer.Request("PUT", sessionHost(), "/notification_settings/" + settingId).q("status", status));
    }

    @Implementation
    protected static void interviewInfo(String domain, String interviewId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/interviews/" + interviewId));
    }

    @Implementation
    protected static void dashboardRemindForInterviewFeedback(String domain, String interviewId, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/ats/interviews/" + interviewId + "/remind"));
    }

    @Implementation
    protected static void searchCandidates(String domain, String term, String sort, String sortType, String page, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/applicants").q("term", term).q("sort", sort).q("sort_type", sortType).q("page", page));
    }

    @Implementation
    protected static void candidateFilters(String domain, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/jobs/" + jobId + "/candidate_filters"));
    }

    @Implementation
    protected static void branches(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/branches"));
    }

    @Implementation
    protected static void jobUpdate(String domain, String jobId, String status, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/jobs/" + jobId + "/status").q("status", status));
    }

    @Implementation
    protected static void jobFilters(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/job_filters"));
    }

    @Implementation
    protected static void candidateList(String domain, String jobId, String filterId, String page, String stageId, String sort, String sortType, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/applicants").q("job_id", jobId).q("filter_id", filterId).q("page", page).q("stage_id", stageId).q("sort", sort).q("sort_type", sortType));
    }

    @Implementation
    protected static void markNotificationAsSeen(long notificationId) {
        call(null, new HrisServer.Request("PUT", sessionHost(), "/notifications/" + notificationId + "/seen"));
    }

    @Implementation
    protected static void markAllNotificationsAsSeen() {
        call(null, new HrisServer.Request("PUT", sessionHost(), "/notifications/seen"));
    }

    @Implementation
    protected static void markAllNotificationsAsRead() {
        call(null, new HrisServer.Request("PUT", sessionHost(), "/notifications/read"));
    }

    @Implementation
    protected static void registerForNotifications(String domain, String accountId, String userId, String deviceType, String jsonWebToken, String deviceToken, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/devices").q("account_id", accountId).q("user_id", userId).q("device_type", deviceType).q("json_web_token", jsonWebToken).q("device_token", deviceToken));
    }

    @Implementation
    protected static void degisterPushNotifications(APIResponse response) {
        call(response, new HrisServer.Request("DELETE", sessionHost(), "/devices"));
    }

    @Implementation
    protected static void fetchNotificationSettings(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", sessionHost(), "/notification_settings"));
    }

    @Implementation
    protected static void fetchNotifications(boolean ios, APIResponse response) {
        call(response, new HrisServer.Request("GET", sessionHost(), "/notifications"));
    }

    @Implementation
    protected static void dashboardWaitingActions(String domain, String page, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/dashboard/waiting_actions").q("page", page));
    }

    @Implementation
    protected static void dashboardInterviews(String domain, long offset, long page, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/interviews").q("page", page));
    }

    @Implementation
    protected static void dashboardInterviewsWithPageSize(String domain, long filterType, long filterTypeTwo, String page, String perPage, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/interviews").q("page", page).q("per_page", perPage));
    }

    @Implementation
    protected static void candidateInterviews(String domain, String applicantId, String jobId, String page, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/applicants/" + applicantId + "/interviews").q("job_id", jobId).q("page", page));
    }

    @Implementation
    protected static void candidateTimeline(String domain, String leadId, String page, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/leads/" + leadId + "/timeline").q("page", page).q("job_id", jobId));
    }

    @Implementation
    protected static void candidateTasks(String domain, String relatableId, String jobId, String page, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/tasks").q("relatable_id", relatableId).q("page", page));
    }

    @Implementation
    protected static void candidateConversations(String domain, String leadId, String jobId, String scope, String applicationId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/leads/" + leadId + "/conversations").q("job_id", jobId).q("scope", scope));
    }

    @Implementation
    protected static void candidateOffer(String domain, String offerId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/offers/" + offerId));
    }

    @Implementation
    protected static void candidateAcceptOffer(String domain, String offerId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/offers/" + offerId + "/accept"));
    }

    @Implementation
    protected static void candidateDeleteForever(String domain, String leadId, APIResponse response) {
        call(response, new HrisServer.Request("DELETE", domain, "/ats/leads/" + leadId).q("forever", "true"));
    }

    @Implementation
    protected static void candidateOfferDeclineReasons(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/offer_decline_reasons"));
    }

    @Implementation
    protected static void declineOffer(String domain, String applicationId, String leadId, String offerId, String declineReasonId, String comment, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/offers/" + offerId + "/decline").q("decline_reason_id", declineReasonId).q("comment", comment));
    }

    @Implementation
    protected static void candidateLeadDelete(String domain, String leadId, APIResponse response) {
        call(response, new HrisServer.Request("DELETE", domain, "/ats/leads/" + leadId));
    }

    @Implementation
    protected static void candidateApplicantDelete(String domain, String applicantId, APIResponse response) {
        call(response, new HrisServer.Request("DELETE", domain, "/ats/applicants/" + applicantId));
    }

    @Implementation
    protected static void candidateRestore(String domain, String applicantId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/applicants/" + applicantId + "/restore"));
    }

    @Implementation
    protected static void candidateProfile(String domain, String applicantId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/applicants/" + applicantId));
    }

    @Implementation
    protected static void candidateBlock(String domain, String leadId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/leads/" + leadId + "/block"));
    }

    @Implementation
    protected static void candidateUnBlock(String domain, String leadId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/leads/" + leadId + "/unblock"));
    }

    @Implementation
    protected static void candidateRejectReasons(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/reject_reasons"));
    }

    @Implementation
    protected static void candidateReject(String domain, String applicantId, String leadId, String rejectReasonId, String rejectReasonLabel, String rejectReasonName, boolean rejectReasonDefault, long position, String comment, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/applicants/" + applicantId + "/reject").q("lead_id", leadId).q("reject_reason_id", rejectReasonId).q("comment", comment));
    }

    @Implementation
    protected static void saveNotes(String domain, String interviewId, String notes, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/interviews/" + interviewId + "/notes").q("notes", notes));
    }

    @Implementation
    protected static void candidateAddComment(String domain, String leadId, String applicationId, String jobId, String comments, boolean privateComment, String mentions, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/ats/leads/" + leadId + "/conversations").q("job_id", jobId).q("comments", comments).q("private", privateComment).q("mentions", mentions));
    }

    @Implementation
    protected static void candidateSubmitInterviewFeedback(String domain, String interviewId, String comments, String passOnNotes, String decision, String feedbackFormValues, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/ats/interviews/" + interviewId + "/feedback").q("comments", comments).q("pass_on_notes", passOnNotes).q("decision", decision).q("feedback_form_values", feedbackFormValues).q("submit", "true"));
    }

    @Implementation
    protected static void candidateSaveDraftInterviewFeedback(String domain, String interviewId, String comments, String passOnNotes, String decision, String feedbackFormValues, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/ats/interviews/" + interviewId + "/feedback").q("comments", comments).q("pass_on_notes", passOnNotes).q("decision", decision).q("feedback_form_values", feedbackFormValues).q("submit", "false"));
    }

    @Implementation
    protected static void candidateMarkConversationAsPrivate(String domain, String leadId, String conversationId, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/leads/" + leadId + "/conversations/" + conversationId).q("private", "true"));
    }

    @Implementation
    protected static void candidateMarkConversationAsPublic(String domain, String leadId, String conversationId, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/leads/" + leadId + "/conversations/" + conversationId).q("private", "false"));
    }

    @Implementation
    protected static void deleteConversation(String domain, String leadId, String conversationId, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("DELETE", domain, "/ats/leads/" + leadId + "/conversations/" + conversationId));
    }

    @Implementation
    protected static void candidateUpdateComment(String domain, String leadId, String applicationId, String conversationId, String jobId, String comments, boolean privateComment, String mentions, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/leads/" + leadId + "/conversations/" + conversationId).q("comments", comments).q("private", privateComment).q("mentions", mentions));
    }

    @Implementation
    protected static void candidateChangeStage(String domain, String applicantId, String stageId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/applicants/" + applicantId + "/stage").q("stage_id", stageId));
    }

    @Implementation
    protected static void candidateInterviewFeedbackForm(String domain, String formId, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/interview_feedback_forms/" + formId).q("job_id", jobId));
    }

    @Implementation
    protected static void markCandidateAsRead(String domain, String applicantId) {
        call(null, new HrisServer.Request("PUT", domain, "/ats/applicants/" + applicantId + "/read"));
    }

    @Implementation
    protected static void searchTasks(String domain, String term, String sort, String sortType, String page, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/tasks").q("term", term).q("sort", sort).q("sort_type", sortType).q("page", page));
    }

    @Implementation
    protected static void taskFilters(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/task_filters"));
    }

    @Implementation
    protected static void taskList(String domain, String filterId, String page, String sort, String sortType, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/tasks").q("filter_id", filterId).q("page", page).q("sort", sort).q("sort_type", sortType));
    }

    @Implementation
    protected static void getDropDownList(String domain, String listId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/drop_down/" + listId));
    }

    @Implementation
    protected static void getAttestationPreRequisite(String nonce, APIResponse response) {
        call(response, new HrisServer.Request("GET", sessionHost(), "/attestation/prerequisite").q("nonce", nonce));
    }

    @Implementation
    protected static void validateAttestation(String nonce, String jws, APIResponse response) {
        call(response, new HrisServer.Request("POST", sessionHost(), "/attestation/validate").q("nonce", nonce).q("jws", jws));
    }

    @Implementation
    protected static void teams(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/teams"));
    }

    @Implementation
    protected static void subDepartments(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/sub_departments"));
    }

    @Implementation
    protected static void departments(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/departments"));
    }

    @Implementation
    protected static void userFunctions(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/user_functions"));
    }

    @Implementation
    protected static void skills(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/skills"));
    }

    @Implementation
    protected static void userList(String domain, String filterId, String page, String sort, String sortType, String orderByType, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users").q("filter_id", filterId).q("page", page).q("sort", sort).q("sort_type", sortType));
    }

    @Implementation
    protected static void roles(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/roles"));
    }

    @Implementation
    protected static void shifts(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/shifts"));
    }

    @Implementation
    protected static void getMeetingRooms(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/integrated_applications/meeting_rooms"));
    }

    @Implementation
    protected static void uploadEmployeeAudio(String domain, String userId, byte[] audioFile, String fileName, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/users/" + userId + "/name_pronunciation").q("file_name", fileName)
                .q("content", audioFile == null ? null : java.util.Base64.getEncoder().encodeToString(audioFile)));
    }

    @Implementation
    protected static void uploadEmployeeAvatar(String domain, String userId, byte[] avatarFile, String fileName, APIResponse response) {
        call(response, new HrisServer.Request("POST", domain, "/users/" + userId + "/avatar").q("file_name", fileName)
                .q("content", avatarFile == null ? null : java.util.Base64.getEncoder().encodeToString(avatarFile)));
    }

    @Implementation
    protected static void cancelInterview(String domain, String applicantId, String interviewId, String reason, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/interviews/" + interviewId + "/cancel").q("applicant_id", applicantId).q("reason", reason));
    }

    @Implementation
    protected static void editInterview(String domain, String applicantId, String interviewId, String scheduledTime, String location, String meetingRoom, String stageId, String status, String interviewTypeId, String hiringPanelIds, String initialChildInterviewIDs, String duration, String scheduledByUserId, String htmlTextNotifyCandidate, String subject, String leadId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/interviews/" + interviewId).q("applicant_id", applicantId).q("scheduled_time", scheduledTime).q("location", location).q("meeting_room", meetingRoom).q("stage_id", stageId).q("status", status).q("interview_type_id", interviewTypeId).q("hiring_panel_ids", hiringPanelIds).q("duration", duration).q("subject", subject));
    }

    @Implementation
    protected static void markCandidateAsNoShow(String domain, String interviewId, String comment, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/interviews/" + interviewId + "/no_show").q("comment", comment));
    }

    @Implementation
    protected static void undoMarkCandidateAsNoShow(String domain, String interviewId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/interviews/" + interviewId + "/undo_no_show"));
    }

    @Implementation
    protected static void taskInfo(String domain, String taskId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/tasks/" + taskId));
    }

    @Implementation
    protected static void taskDelete(String domain, String taskId, APIResponse response) {
        call(response, new HrisServer.Request("DELETE", domain, "/tasks/" + taskId));
    }

    @Implementation
    protected static void taskUpdate(String domain, String taskId, String status, APIResponse response) {
        call(response, new HrisServer.Request("PATCH", domain, "/tasks/" + taskId).q("status", status));
    }

    @Implementation
    protected static void jobInfo(String domain, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/jobs/" + jobId));
    }

    @Implementation
    protected static void jobList(String domain, String filterId, String page, String sort, String sortType, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/jobs").q("filter_id", filterId).q("page", page).q("sort", sort).q("sort_type", sortType));
    }

    @Implementation
    protected static void searchJobs(String domain, String term, String sort, String sortType, String page, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/ats/jobs").q("term", term).q("sort", sort).q("sort_type", sortType).q("page", page));
    }

    @Implementation
    protected static void jobDelete(String domain, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("DELETE", domain, "/ats/jobs/" + jobId));
    }

    @Implementation
    protected static void jobRestore(String domain, String jobId, APIResponse response) {
        call(response, new HrisServer.Request("PUT", domain, "/ats/jobs/" + jobId + "/restore"));
    }

    @Implementation
    protected static void userAndAccountInfo(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/session"));
    }

    @Implementation
    protected static void userListByPageSize(String domain, String filterId, String page, String perPage, String sort, String sortType, String queryHash, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/users").q("filter_id", filterId).q("page", page).q("per_page", perPage).q("sort", sort).q("sort_type", sortType).q("query_hash", queryHash));
    }

    @Implementation
    protected static void userFilters(String domain, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/user_filters"));
    }

    @Implementation
    protected static void updateEmployee(String domain, String userId, String payload, APIResponse response) {
        call(response, new HrisServer.Request("PATCH", domain, "/users/" + userId).body(json(payload)));
    }

    @Implementation
    protected static void employeeForms(String domain, String employeeFormId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/employee_forms/" + employeeFormId));
    }

    @Implementation
    protected static void employeeFormsWithUserId(String domain, String employeeFormId, String userId, APIResponse response) {
        call(response, new HrisServer.Request("GET", domain, "/employee_forms/" + employeeFormId).q("user_id", userId));
    }
}

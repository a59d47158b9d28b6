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
    protected static void setUserAgentHeader(String a0) {
        userAgent = a0;
    }

    @Implementation
    protected static void setNetworkClientAuthHeader(String a0) {
        authToken = a0;
    }

    @Implementation
    protected static void setPreferencePath(String a0) {
        preferencePath = a0;
    }

    @Implementation
    protected static void setSession(String a0) {
        session = a0;
    }

    @Implementation
    protected static void login(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("POST", a0, "/login").q("email", a1).q("password", a2));
    }

    @Implementation
    protected static void loginUsingScannedToken(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("POST", a0, "/login/qr").q("qr_uuid", a1));
    }

    @Implementation
    protected static void googleSignIn(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("POST", a0, "/login/google").q("id_token", a1).q("platform", a2));
    }

    @Implementation
    protected static void logout(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("DELETE", a0, "/session"));
    }

    @Implementation
    protected static void setUpNotificationClient() {
        notificationClientReady = true;
    }

    @Implementation
    protected static void resetPassword(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("POST", a0, "/password/reset").q("email", a1));
    }

    @Implementation
    protected static void searchUser(String a0, String a1, String a2, String a3, String a4, String a5, APIResponse a6) {
        call(a6, new HrisServer.Request("GET", a0, "/users/search").q("term", a1).q("query_hash", a2).q("sort", a3).q("sort_type", a4).q("page", a5));
    }

    @Implementation
    protected static void searchEmployee(String a0, String a1, String a2, boolean a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/users/search").q("term", a1).q("page", a2));
    }

    @Implementation
    protected static void searchEmployeeWithQueryHash(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/users/search").q("query_hash", a1));
    }

    @Implementation
    protected static void getUser(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/users/" + a1));
    }

    @Implementation
    protected static void getUserGroupsForCurrentUser(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/users/groups"));
    }

    @Implementation
    protected static void getUserEvents(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("GET", a0, "/users/" + a1 + "/events").q("start_time", a2).q("end_time", a3));
    }

    @Implementation
    protected static void getLeaveRequestsOfUserByPage(String a0, String a1, String a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/timeoff/leave_requests").q("query_hash[0][condition]", "user_id").q("query_hash[0][operator]", "is_in").q("query_hash[0][value]", a1).q("query_hash[1][condition]", "start_date").q("query_hash[1][operator]", "is_before").q("query_hash[1][value]", a2).q("page", a3).q("per_page", a4).q("sort", "updated_at desc"));
    }

    @Implementation
    protected static void approveLeaveRequest(String a0, String a1, String a2, APIResponse a3) {
        call(a3, decision(a0, a1, "approve", a2));
    }

    @Implementation
    protected static void rejectLeaveRequest(String a0, String a1, String a2, APIResponse a3) {
        call(a3, decision(a0, a1, "reject", a2));
    }

    /** The approver's decision on a leave request, with the approver's comment. */
    static HrisServer.Request decision(String host, String requestId, String decision, String comment) {
        HrisServer.Request request = new HrisServer.Request("PUT", host, "/timeoff/leave_requests/" + requestId + "/" + decision);
        request.json = new JsonObject();
        request.json.addProperty("comment", comment);
        return request;
    }

    @Implementation
    protected static void commentableUsersList(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/ats/jobs/" + a1 + "/commentable_users"));
    }

    @Implementation
    protected static void recentJoinedUserList(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/users").q("query_hash[0][condition]", "joining_date").q("query_hash[0][operator]", "is_after").q("query_hash[0][value]", a1).q("sort", "joining_date").q("sort_type", "desc"));
    }

    @Implementation
    protected static void reportingManagersList(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/users/search").q("term", a1));
    }

    @Implementation
    protected static void getNotifyUsers(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/users/notify").q("search_text", a1));
    }

    @Implementation
    protected static void getUserIntegratedApplication(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/integrated_applications"));
    }

    @Implementation
    protected static void getJobRolesWithUserDetails(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/job_roles"));
    }

    @Implementation
    protected static void getCostCenters(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/cost_centers"));
    }

    @Implementation
    protected static void getRoomsMeetingAvailability(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("GET", a0, "/ats/meeting_rooms/availability").q("integrated_application_id", a1).q("start_time", a2).q("end_time", a3));
    }

    @Implementation
    protected static void fetchUpdatedNotificationSetting(String a0, String a1, boolean a2, APIResponse a3) {
        call(a3, new HrisServer.Request("PUT", sessionHost(), "/notification_settings/" + a1).q("status", a2));
    }

    @Implementation
    protected static void interviewInfo(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/ats/interviews/" + a1));
    }

    @Implementation
    protected static void dashboardRemindForInterviewFeedback(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("POST", a0, "/ats/interviews/" + a1 + "/remind"));
    }

    @Implementation
    protected static void searchCandidates(String a0, String a1, String a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/ats/applicants").q("term", a1).q("sort", a2).q("sort_type", a3).q("page", a4));
    }

    @Implementation
    protected static void candidateFilters(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/ats/jobs/" + a1 + "/candidate_filters"));
    }

    @Implementation
    protected static void branches(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/branches"));
    }

    @Implementation
    protected static void jobUpdate(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("PUT", a0, "/ats/jobs/" + a1 + "/status").q("status", a2));
    }

    @Implementation
    protected static void jobFilters(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/ats/job_filters"));
    }

    @Implementation
    protected static void candidateList(String a0, String a1, String a2, String a3, String a4, String a5, String a6, APIResponse a7) {
        call(a7, new HrisServer.Request("GET", a0, "/ats/applicants").q("job_id", a1).q("filter_id", a2).q("page", a3).q("stage_id", a4).q("sort", a5).q("sort_type", a6));
    }

    @Implementation
    protected static void markNotificationAsSeen(long a0) {
        call(null, new HrisServer.Request("PUT", sessionHost(), "/notifications/" + a0 + "/seen"));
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
    protected static void registerForNotifications(String a0, String a1, String a2, String a3, String a4, String a5, APIResponse a6) {
        call(a6, new HrisServer.Request("POST", a0, "/devices").q("account_id", a1).q("user_id", a2).q("device_type", a3).q("json_web_token", a4).q("device_token", a5));
    }

    @Implementation
    protected static void degisterPushNotifications(APIResponse a0) {
        call(a0, new HrisServer.Request("DELETE", sessionHost(), "/devices"));
    }

    @Implementation
    protected static void fetchNotificationSettings(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", sessionHost(), "/notification_settings"));
    }

    @Implementation
    protected static void fetchNotifications(boolean a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", sessionHost(), "/notifications"));
    }

    @Implementation
    protected static void dashboardWaitingActions(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/ats/dashboard/waiting_actions").q("page", a1));
    }

    @Implementation
    protected static void dashboardInterviews(String a0, long a1, long a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("GET", a0, "/ats/interviews").q("page", a2));
    }

    @Implementation
    protected static void dashboardInterviewsWithPageSize(String a0, long a1, long a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/ats/interviews").q("page", a3).q("per_page", a4));
    }

    @Implementation
    protected static void candidateInterviews(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("GET", a0, "/ats/applicants/" + a1 + "/interviews").q("job_id", a2).q("page", a3));
    }

    @Implementation
    protected static void candidateTimeline(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("GET", a0, "/ats/leads/" + a1 + "/timeline").q("page", a2).q("job_id", a3));
    }

    @Implementation
    protected static void candidateTasks(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("GET", a0, "/tasks").q("relatable_id", a1).q("page", a3));
    }

    @Implementation
    protected static void candidateConversations(String a0, String a1, String a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/ats/leads/" + a1 + "/conversations").q("job_id", a2).q("scope", a3));
    }

    @Implementation
    protected static void candidateOffer(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/ats/offers/" + a1));
    }

    @Implementation
    protected static void candidateAcceptOffer(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("PUT", a0, "/ats/offers/" + a1 + "/accept"));
    }

    @Implementation
    protected static void candidateDeleteForever(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("DELETE", a0, "/ats/leads/" + a1).q("forever", "true"));
    }

    @Implementation
    protected static void candidateOfferDeclineReasons(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/ats/offer_decline_reasons"));
    }

    @Implementation
    protected static void declineOffer(String a0, String a1, String a2, String a3, String a4, String a5, APIResponse a6) {
        call(a6, new HrisServer.Request("PUT", a0, "/ats/offers/" + a3 + "/decline").q("decline_reason_id", a4).q("comment", a5));
    }

    @Implementation
    protected static void candidateLeadDelete(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("DELETE", a0, "/ats/leads/" + a1));
    }

    @Implementation
    protected static void candidateApplicantDelete(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("DELETE", a0, "/ats/applicants/" + a1));
    }

    @Implementation
    protected static void candidateRestore(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("PUT", a0, "/ats/applicants/" + a1 + "/restore"));
    }

    @Implementation
    protected static void candidateProfile(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/ats/applicants/" + a1));
    }

    @Implementation
    protected static void candidateBlock(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("PUT", a0, "/ats/leads/" + a1 + "/block"));
    }

    @Implementation
    protected static void candidateUnBlock(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("PUT", a0, "/ats/leads/" + a1 + "/unblock"));
    }

    @Implementation
    protected static void candidateRejectReasons(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/ats/reject_reasons"));
    }

    @Implementation
    protected static void candidateReject(String a0, String a1, String a2, String a3, String a4, String a5, boolean a6, long a7, String a8, APIResponse a9) {
        call(a9, new HrisServer.Request("PUT", a0, "/ats/applicants/" + a1 + "/reject").q("lead_id", a2).q("reject_reason_id", a3).q("comment", a8));
    }

    @Implementation
    protected static void saveNotes(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("PUT", a0, "/ats/interviews/" + a1 + "/notes").q("notes", a2));
    }

    @Implementation
    protected static void candidateAddComment(String a0, String a1, String a2, String a3, String a4, boolean a5, String a6, APIResponse a7) {
        call(a7, new HrisServer.Request("POST", a0, "/ats/leads/" + a1 + "/conversations").q("job_id", a3).q("comments", a4).q("private", a5).q("mentions", a6));
    }

    @Implementation
    protected static void candidateSubmitInterviewFeedback(String a0, String a1, String a2, String a3, String a4, String a5, APIResponse a6) {
        call(a6, new HrisServer.Request("POST", a0, "/ats/interviews/" + a1 + "/feedback").q("comments", a2).q("pass_on_notes", a3).q("decision", a4).q("feedback_form_values", a5).q("submit", "true"));
    }

    @Implementation
    protected static void candidateSaveDraftInterviewFeedback(String a0, String a1, String a2, String a3, String a4, String a5, APIResponse a6) {
        call(a6, new HrisServer.Request("POST", a0, "/ats/interviews/" + a1 + "/feedback").q("comments", a2).q("pass_on_notes", a3).q("decision", a4).q("feedback_form_values", a5).q("submit", "false"));
    }

    @Implementation
    protected static void candidateMarkConversationAsPrivate(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("PUT", a0, "/ats/leads/" + a1 + "/conversations/" + a2).q("private", "true"));
    }

    @Implementation
    protected static void candidateMarkConversationAsPublic(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("PUT", a0, "/ats/leads/" + a1 + "/conversations/" + a2).q("private", "false"));
    }

    @Implementation
    protected static void deleteConversation(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("DELETE", a0, "/ats/leads/" + a1 + "/conversations/" + a2));
    }

    @Implementation
    protected static void candidateUpdateComment(String a0, String a1, String a2, String a3, String a4, String a5, boolean a6, String a7, APIResponse a8) {
        call(a8, new HrisServer.Request("PUT", a0, "/ats/leads/" + a1 + "/conversations/" + a3).q("comments", a5).q("private", a6).q("mentions", a7));
    }

    @Implementation
    protected static void candidateChangeStage(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("PUT", a0, "/ats/applicants/" + a1 + "/stage").q("stage_id", a2));
    }

    @Implementation
    protected static void candidateInterviewFeedbackForm(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("GET", a0, "/ats/interview_feedback_forms/" + a1).q("job_id", a2));
    }

    @Implementation
    protected static void markCandidateAsRead(String a0, String a1) {
        call(null, new HrisServer.Request("PUT", a0, "/ats/applicants/" + a1 + "/read"));
    }

    @Implementation
    protected static void searchTasks(String a0, String a1, String a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/tasks").q("term", a1).q("sort", a2).q("sort_type", a3).q("page", a4));
    }

    @Implementation
    protected static void taskFilters(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/task_filters"));
    }

    @Implementation
    protected static void taskList(String a0, String a1, String a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/tasks").q("filter_id", a1).q("page", a2).q("sort", a3).q("sort_type", a4));
    }

    @Implementation
    protected static void getDropDownList(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/drop_down/" + a1));
    }

    @Implementation
    protected static void getAttestationPreRequisite(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", sessionHost(), "/attestation/prerequisite").q("nonce", a0));
    }

    @Implementation
    protected static void validateAttestation(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("POST", sessionHost(), "/attestation/validate").q("nonce", a0).q("jws", a1));
    }

    @Implementation
    protected static void teams(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/teams"));
    }

    @Implementation
    protected static void subDepartments(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/sub_departments"));
    }

    @Implementation
    protected static void departments(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/departments"));
    }

    @Implementation
    protected static void userFunctions(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/user_functions"));
    }

    @Implementation
    protected static void skills(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/skills"));
    }

    @Implementation
    protected static void userList(String a0, String a1, String a2, String a3, String a4, String a5, APIResponse a6) {
        call(a6, new HrisServer.Request("GET", a0, "/users").q("filter_id", a1).q("page", a2).q("sort", a3).q("sort_type", a4));
    }

    @Implementation
    protected static void roles(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/roles"));
    }

    @Implementation
    protected static void shifts(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/shifts"));
    }

    @Implementation
    protected static void getMeetingRooms(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/integrated_applications/meeting_rooms"));
    }

    @Implementation
    protected static void uploadEmployeeAudio(String a0, String a1, byte[] a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("POST", a0, "/users/" + a1 + "/name_pronunciation").q("file_name", a3)
                .q("content", a2 == null ? null : java.util.Base64.getEncoder().encodeToString(a2)));
    }

    @Implementation
    protected static void uploadEmployeeAvatar(String a0, String a1, byte[] a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("POST", a0, "/users/" + a1 + "/avatar").q("file_name", a3)
                .q("content", a2 == null ? null : java.util.Base64.getEncoder().encodeToString(a2)));
    }

    @Implementation
    protected static void cancelInterview(String a0, String a1, String a2, String a3, APIResponse a4) {
        call(a4, new HrisServer.Request("PUT", a0, "/ats/interviews/" + a2 + "/cancel").q("applicant_id", a1).q("reason", a3));
    }

    @Implementation
    protected static void editInterview(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11, String a12, String a13, String a14, String a15, APIResponse a16) {
        call(a16, new HrisServer.Request("PUT", a0, "/ats/interviews/" + a2).q("applicant_id", a1).q("scheduled_time", a3).q("location", a4).q("meeting_room", a5).q("stage_id", a6).q("status", a7).q("interview_type_id", a8).q("hiring_panel_ids", a9).q("duration", a11).q("subject", a14));
    }

    @Implementation
    protected static void markCandidateAsNoShow(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("PUT", a0, "/ats/interviews/" + a1 + "/no_show").q("comment", a2));
    }

    @Implementation
    protected static void undoMarkCandidateAsNoShow(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("PUT", a0, "/ats/interviews/" + a1 + "/undo_no_show"));
    }

    @Implementation
    protected static void taskInfo(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/tasks/" + a1));
    }

    @Implementation
    protected static void taskDelete(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("DELETE", a0, "/tasks/" + a1));
    }

    @Implementation
    protected static void taskUpdate(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("PATCH", a0, "/tasks/" + a1).q("status", a2));
    }

    @Implementation
    protected static void jobInfo(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/ats/jobs/" + a1));
    }

    @Implementation
    protected static void jobList(String a0, String a1, String a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/ats/jobs").q("filter_id", a1).q("page", a2).q("sort", a3).q("sort_type", a4));
    }

    @Implementation
    protected static void searchJobs(String a0, String a1, String a2, String a3, String a4, APIResponse a5) {
        call(a5, new HrisServer.Request("GET", a0, "/ats/jobs").q("term", a1).q("sort", a2).q("sort_type", a3).q("page", a4));
    }

    @Implementation
    protected static void jobDelete(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("DELETE", a0, "/ats/jobs/" + a1));
    }

    @Implementation
    protected static void jobRestore(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("PUT", a0, "/ats/jobs/" + a1 + "/restore"));
    }

    @Implementation
    protected static void userAndAccountInfo(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/session"));
    }

    @Implementation
    protected static void userListByPageSize(String a0, String a1, String a2, String a3, String a4, String a5, String a6, APIResponse a7) {
        call(a7, new HrisServer.Request("GET", a0, "/users").q("filter_id", a1).q("page", a2).q("per_page", a3).q("sort", a4).q("sort_type", a5).q("query_hash", a6));
    }

    @Implementation
    protected static void userFilters(String a0, APIResponse a1) {
        call(a1, new HrisServer.Request("GET", a0, "/user_filters"));
    }

    @Implementation
    protected static void updateEmployee(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("PATCH", a0, "/users/" + a1).body(json(a2)));
    }

    @Implementation
    protected static void employeeForms(String a0, String a1, APIResponse a2) {
        call(a2, new HrisServer.Request("GET", a0, "/employee_forms/" + a1));
    }

    @Implementation
    protected static void employeeFormsWithUserId(String a0, String a1, String a2, APIResponse a3) {
        call(a3, new HrisServer.Request("GET", a0, "/employee_forms/" + a1).q("user_id", a2));
    }
}

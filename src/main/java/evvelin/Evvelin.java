/*
 * Declares the static native operations of the library. Every operation returns void; almost all
 * take a domain string, and most take an APIResponse whose onSuccessResponse or onErrorResponse
 * carries the result. Loading the class runs Seq.touch and then the native _init. Every other
 * bound class calls touch, so this setup happens before any of their own native calls.
 * proxyAPIResponse wraps an APIResponse implemented on the native side so it can be passed around
 * as a Java object.
 */
package evvelin;

import go.Seq;

public abstract class Evvelin {
    
    private Evvelin() {} // uninstantiable
    
    // touch is called from other bound classes to initialize this package
    public static void touch() {}
    
    /**
     * Native package setup, run once from the static initializer below; it is private, so callers
     * reach it only by initializing the class.
     */
    private static native void _init();
    
    static {
        // Seq.touch comes first so that Seq's class initialization has completed before the native
        // _init runs.
        Seq.touch();
        _init();
    }
    
    // setUserAgentHeader sets All Network requests user-agent header.
    public static native void setUserAgentHeader(String userAgent);
    
    // setNetworkClientAuthHeader sets the network client's auth header.
    public static native void setNetworkClientAuthHeader(String header);
    
    /**
     * Like the header setters above, this takes no callback and returns nothing, so the caller
     * gets no success or failure signal.
     */
    public static native void setPreferencePath(String preferencePath);
    
    /**
     * Sets session state with no callback, so nothing in the signature reports whether it took
     * effect.
     */
    public static native void setSession(String session);
    
    /**
     * Credentials go as plain strings together with the domain; the outcome arrives only through
     * the response callback.
     */
    public static native void login(String domain, String email, String password, APIResponse response);
    
    /**
     * Takes a token in place of email and password, with the same domain and callback pattern as
     * login.
     */
    public static native void loginUsingScannedToken(String domain, String token, APIResponse response);
    
    /**
     * Sends both the token and the email, unlike loginUsingScannedToken.
     */
    public static native void googleSignIn(String domain, String token, String email, APIResponse response);
    
    /**
     * Takes only the domain besides the callback.
     */
    public static native void logout(String domain, APIResponse response);
    
    /**
     * Takes neither a domain nor a callback.
     */
    public static native void setUpNotificationClient();
    
    public static native void resetPassword(String domain, String email, APIResponse response);
    
    /**
     * pageCount, limit and reporting are passed as strings, so callers format numbers themselves.
     */
    public static native void searchUser(String domain, String query, String key, String pageCount, String limit, String reporting, APIResponse response);
    
    // searchEmployee searches employees.
    public static native void searchEmployee(String domain, String query, String page, boolean byId, String limit, APIResponse response);
    
    /**
     * Takes a single queryHash string in place of the separate query, page and limit values that
     * searchEmployee uses.
     */
    public static native void searchEmployeeWithQueryHash(String domain, String queryHash, APIResponse response);
    
    // getUser fetches a user by their ID.
    public static native void getUser(String domain, String uid, APIResponse response);
    
    public static native void getUserGroupsForCurrentUser(String domain, APIResponse response);
    
    /**
     * The dates and the page are plain strings, with no checking in Java.
     */
    public static native void getUserEvents(String domain, String startDate, String endDate, String page, APIResponse response);
    
    // applyTimeOffRequest applies for time off leaves.
    public static native void applyTimeOffRequest(String domain, String startDate, String endDate, long leaveTypeId, long startDayType, long endDayType, String reason, long startTime, long endTime, String comments, String approverIds, String attachmentBase64, String mime, String preferredTime, String shiftSelectApplicableTo, String applySlotDay, String applySlotStartTime, boolean allowCompOff, boolean fullDay, String timeZoneSlug, APIResponse response);
    
    /**
     * Argument order differs from applyTimeOffRequest: leaveTypeId comes between startDate and
     * endDate, and the file goes as a byte array near the end instead of a base64 string. Check
     * the positions when switching between the two.
     */
    public static native void applyTimeOffRequestWithAttachment(String domain, String startDate, long leaveTypeId, String endDate, String reason, String comments, long startDayType, long endDayType, String approverId, String approverIds, String fileType, long startTime, long endTime, String preferredTime, String applySlotDay, String applySlotStartTime, String applySlotEndTime, boolean fullDay, boolean allowCompOff, String timeZoneName, String timeZoneOffset, String attachmentFilename, String attachmentId, String attachmentPath, String holidayId, String pastRequest, boolean forceSendNotifications, byte[] attachment, APIResponse response);
    
    /**
     * year, groupName and empStatus are strings, like the other filter values here.
     */
    public static native void getTimeOffStatement(String domain, String uid, String year, String groupName, String empStatus, APIResponse response);
    
    public static native void myLeaveRequests(String domain, APIResponse response);
    
    /**
     * timeZoneOffset is a string; getLeaveRequestsOfUserByPage adds doNotShowCompoff and page,
     * which are also strings.
     */
    public static native void getLeaveRequestsOfUser(String domain, String uid, String timeZoneOffset, APIResponse response);
    
    public static native void getLeaveRequestsOfUserByPage(String domain, String uid, String doNotShowCompoff, String page, String timeZoneOffset, APIResponse response);
    
    /**
     * requestId is a string, the same type that approve, reject, forward, commentableUsersList and
     * delete take.
     */
    public static native void getLeaveRequestDetails(String domain, String requestId, APIResponse response);
    
    public static native void getAllMyLeaveRequests(String domain, APIResponse response);
    
    public static native void getOpenLeaveRequestsForMe(String domain, String uid, APIResponse response);
    
    public static native void getClosedLeaveRequestsForMe(String domain, String uid, APIResponse response);
    
    /**
     * approveLeaveRequest and rejectLeaveRequest take the same arguments, so a swapped call still
     * compiles.
     */
    public static native void approveLeaveRequest(String domain, String requestId, String comment, APIResponse response);
    
    public static native void rejectLeaveRequest(String domain, String requestId, String comment, APIResponse response);
    
    /**
     * Takes forwardToPerson along with separate message and comment strings.
     */
    public static native void forwardLeaveRequest(String domain, String requestId, String forwardToPerson, String message, String comment, APIResponse response);
    
    public static native void getLeaveTrends(String domain, String uid, APIResponse response);
    
    public static native void getLeaveBalance(String domain, String uid, APIResponse response);
    
    /**
     * Adds a date string to the arguments of getLeaveBalance.
     */
    public static native void getLeaveBalanceWithEndDate(String domain, String uid, String date, APIResponse response);
    
    /**
     * Unlike the two balance calls above, this takes no uid.
     */
    public static native void getFutureLeaveBalance(String domain, String startDay, String endDay, String date, APIResponse response);
    
    public static native void commentableUsersList(String domain, String requestId, APIResponse response);
    
    public static native void deleteLeaveRequest(String domain, String requestId, APIResponse response);
    
    public static native void recentJoinedUserList(String domain, String key, APIResponse response);
    
    public static native void getLeavePolicy(String domain, String contributionId, APIResponse response);
    
    public static native void reportingManagersList(String domain, String uid, APIResponse response);
    
    public static native void getTimeOffTypesForUser(String domain, String uid, String holidayId, APIResponse response);
    
    /**
     * Uses the same leaveTypeId, day-type and time arguments as applyTimeOffRequest but in its own
     * order, with uid second.
     */
    public static native void computeLeaveDays(String domain, String uid, long leaveTypeId, String startDate, String endDate, String timeZoneSlug, long startDayType, long endDayType, String timeZoneName, String timeZoneOffset, long startTime, long endTime, String preferredDate, String holidayId, APIResponse response);
    
    /**
     * Takes startDate before endDate; the group and HR variants below take endDate first.
     */
    public static native void getUsersTakingLeavesInRange(String domain, String startDate, String endDate, String currentPage, APIResponse response);
    
    public static native void getNotifyUsers(String domain, String searchText, APIResponse response);
    
    public static native void getUserIntegratedApplication(String domain, APIResponse response);
    
    public static native void getJobRolesWithUserDetails(String domain, APIResponse response);
    
    public static native void getCostCenters(String domain, APIResponse response);
    
    /**
     * startTimeMillis and endTimeMillis are strings, not longs.
     */
    public static native void getRoomsMeetingAvailability(String domain, String roomId, String startTimeMillis, String endTimeMillis, APIResponse response);
    
    public static native void fetchUpdatedNotificationSetting(String domain, String notificationId, boolean enabled, APIResponse response);
    
    public static native void notifyCandidateForCancelInterview(String domain, String interviewId, String mailReason, String smsReason, String mailIds, String phone, String method, APIResponse response);
    
    public static native void interviewInfo(String domain, String interviewId, APIResponse response);
    
    public static native void dashboardRemindForInterviewFeedback(String domain, String interviewId, APIResponse response);
    
    /**
     * page, limit and offset all come as strings.
     */
    public static native void searchCandidates(String domain, String query, String page, String limit, String offset, APIResponse response);
    
    public static native void candidateFilters(String domain, String jobId, APIResponse response);
    
    public static native void branches(String domain, APIResponse response);
    
    public static native void jobUpdate(String domain, String jobId, String version, APIResponse response);
    
    public static native void jobFilters(String domain, APIResponse response);
    
    /**
     * orderBy and orderDirection are free strings rather than an enum, so the compiler does not
     * catch an invalid value.
     */
    public static native void candidateList(String domain, String jobId, String page, String limit, String orderBy, String orderDirection, String filter, APIResponse response);
    
    /**
     * Identified by a long id alone, with no domain and no callback.
     */
    public static native void markNotificationAsSeen(long notificationId);
    
    public static native void markAllNotificationsAsSeen();
    
    public static native void markAllNotificationsAsRead();
    
    /**
     * All six registration values are strings; success or failure arrives through the callback.
     */
    public static native void registerForNotifications(String domain, String accessToken, String id, String timeZone, String type, String uid, APIResponse response);
    
    /**
     * Takes only the callback, with no domain.
     */
    public static native void degisterPushNotifications(APIResponse response);
    
    public static native void fetchNotificationSettings(String domain, APIResponse response);
    
    /**
     * The boolean ios flag is the only input besides the callback.
     */
    public static native void fetchNotifications(boolean ios, APIResponse response);
    
    public static native void getOrgChartInfo(String domain, String uid, APIResponse response);
    
    public static native void dashboardWaitingActions(String domain, String jobId, APIResponse response);
    
    /**
     * offset and page are longs here, while the candidate list calls below take their paging
     * values as strings.
     */
    public static native void dashboardInterviews(String domain, long offset, long page, String jobId, APIResponse response);
    
    /**
     * Same arguments as dashboardInterviews with an extra timeFrame string.
     */
    public static native void dashboardInterviewsWithPageSize(String domain, long offset, long page, String jobId, String timeFrame, APIResponse response);
    
    public static native void candidateInterviews(String domain, String jobId, String page, String pageSize, APIResponse response);
    
    public static native void candidateTimeline(String domain, String jobId, String page, String pageSize, APIResponse response);
    
    public static native void candidateTasks(String domain, String jobId, String page, String pageSize, APIResponse response);
    
    public static native void candidateConversations(String domain, String jobId, String limit, String mode, String id, APIResponse response);
    
    public static native void candidateOffer(String domain, String id, APIResponse response);
    
    public static native void candidateAcceptOffer(String domain, String jobId, APIResponse response);
    
    public static native void candidateDeleteForever(String domain, String jobId, APIResponse response);
    
    public static native void candidateOfferDeclineReasons(String domain, APIResponse response);
    
    public static native void declineOffer(String domain, String jobId, String reason, String comments, String candidateStage, String postDeclineAction, APIResponse response);
    
    public static native void candidateLeadDelete(String domain, String id, APIResponse response);
    
    public static native void candidateApplicantDelete(String domain, String id, APIResponse response);
    
    public static native void candidateRestore(String domain, String id, APIResponse response);
    
    public static native void candidateProfile(String domain, String jobId, APIResponse response);
    
    public static native void candidateBlock(String domain, String jobId, APIResponse response);
    
    public static native void candidateUnBlock(String domain, String jobId, APIResponse response);
    
    public static native void candidateRejectReasons(String domain, APIResponse response);
    
    /**
     * scheduleDate is a long paired with the scheduleMail flag; reasonId is passed separately from
     * the reason text.
     */
    public static native void candidateReject(String domain, String id, String reason, String postRejectAction, String mailSubject, String mailBody, boolean scheduleMail, long scheduleDate, String reasonId, APIResponse response);
    
    public static native void saveNotes(String domain, String jobId, String comments, APIResponse response);
    
    /**
     * privateComment is a boolean, while isReviewComment is a string.
     */
    public static native void candidateAddComment(String domain, String id, String comment, String botId, String isReviewComment, boolean privateComment, String mentionedUids, APIResponse response);
    
    /**
     * Has the same signature as candidateSaveDraftInterviewFeedback, so only the method name
     * decides which one runs.
     */
    public static native void candidateSubmitInterviewFeedback(String domain, String id, String status, String feedback, String overallAssessment, String rating, APIResponse response);
    
    public static native void candidateSaveDraftInterviewFeedback(String domain, String id, String status, String feedback, String overallAssessment, String rating, APIResponse response);
    
    /**
     * Shares its signature with candidateMarkConversationAsPublic and deleteConversation.
     */
    public static native void candidateMarkConversationAsPrivate(String domain, String id, String conversationId, String date, APIResponse response);
    
    public static native void candidateMarkConversationAsPublic(String domain, String id, String conversationId, String date, APIResponse response);
    
    public static native void deleteConversation(String domain, String id, String conversationId, String date, APIResponse response);
    
    /**
     * Argument order differs from candidateAddComment: mentionedUids and privateComment sit in
     * other positions, and feedbackId, commentId and temp are added.
     */
    public static native void candidateUpdateComment(String domain, String id, String comment, String feedbackId, String mentionedUids, String commentId, boolean privateComment, String temp, APIResponse response);
    
    public static native void candidateChangeStage(String domain, String id, String stageId, APIResponse response);
    
    public static native void candidateInterviewFeedbackForm(String domain, String jobId, String feedbackFormId, APIResponse response);
    
    /**
     * Takes no callback, so the caller is not told whether the read mark succeeded.
     */
    public static native void markCandidateAsRead(String domain, String candidateId);
    
    public static native void searchTasks(String domain, String tagId, String query, String page, String limit, APIResponse response);
    
    public static native void taskFilters(String domain, APIResponse response);
    
    /**
     * dueDate is passed as a string alongside the paging values.
     */
    public static native void taskList(String domain, String page, String limit, String offset, String dueDate, APIResponse response);
    
    public static native void getDropDownList(String domain, String listId, APIResponse response);
    
    public static native void getAttestationPreRequisite(String domain, APIResponse response);
    
    public static native void validateAttestation(String domain, String fileSize, APIResponse response);
    
    /**
     * Takes endDate before startDate, the reverse of getUsersTakingLeavesInRange.
     */
    public static native void getUsersOfGroupTakingLeavesInRange(String domain, String endDate, String startDate, String groupId, APIResponse response);
    
    /**
     * Also takes endDate before startDate.
     */
    public static native void getUsersOfHRTakingLeavesInRange(String domain, String endDate, String startDate, String query, APIResponse response);
    
    public static native void teams(String domain, APIResponse response);
    
    public static native void subDepartments(String domain, APIResponse response);
    
    public static native void departments(String domain, APIResponse response);
    
    public static native void userFunctions(String domain, APIResponse response);
    
    public static native void skills(String domain, APIResponse response);
    
    /**
     * Paging and ordering values are strings; userListByPageSize takes the same arguments plus a
     * hashId.
     */
    public static native void userList(String domain, String page, String limit, String offset, String orderBy, String orderByType, APIResponse response);
    
    public static native void roles(String domain, APIResponse response);
    
    public static native void shifts(String domain, APIResponse response);
    
    public static native void getMeetingRooms(String domain, APIResponse response);
    
    /**
     * The file goes as raw bytes with its name in a separate string; uploadEmployeeAvatar follows
     * the same pattern.
     */
    public static native void uploadEmployeeAudio(String domain, String uid, byte[] audioFile, String audioFileName, APIResponse response);
    
    public static native void uploadEmployeeAvatar(String domain, String uid, byte[] avatarFile, String avatarFileName, APIResponse response);
    
    public static native void cancelInterview(String domain, String interviewId, String reason, String comments, APIResponse response);
    
    /**
     * All fifteen values after the domain are strings, times and ids included, so none of them is
     * checked in Java.
     */
    public static native void editInterview(String domain, String interviewId, String title, String interviewerId, String startTimeMillis, String scheduledTime, String endTimeMillis, String stageId, String meetingRoomId, String interviewerIds, String panelIds, String notes, String type, String location, String edit, String timeZone, APIResponse response);
    
    public static native void markCandidateAsNoShow(String domain, String interviewId, String candidateId, APIResponse response);
    
    public static native void undoMarkCandidateAsNoShow(String domain, String candidateId, APIResponse response);
    
    public static native void taskInfo(String domain, String taskId, APIResponse response);
    
    public static native void taskDelete(String domain, String taskId, APIResponse response);
    
    public static native void taskUpdate(String domain, String taskId, String version, APIResponse response);
    
    public static native void jobInfo(String domain, String jobId, APIResponse response);
    
    public static native void jobList(String domain, String page, String limit, String orderBy, String orderByType, APIResponse response);
    
    public static native void searchJobs(String domain, String tagId, String query, String page, String limit, APIResponse response);
    
    public static native void jobDelete(String domain, String jobId, APIResponse response);
    
    public static native void jobRestore(String domain, String jobId, APIResponse response);
    
    public static native void userAndAccountInfo(String domain, APIResponse response);
    
    public static native void userListByPageSize(String domain, String page, String limit, String offset, String orderBy, String orderByType, String hashId, APIResponse response);
    
    public static native void userFilters(String domain, APIResponse response);
    
    public static native void updateEmployee(String domain, String uid, String payload, APIResponse response);
    
    public static native void employeeForms(String domain, String uid, APIResponse response);
    
    /**
     * Adds a user string to the arguments of employeeForms.
     */
    public static native void employeeFormsWithUserId(String domain, String uid, String user, APIResponse response);
    
    /**
     * The long codes below are compile-time constants, so Java inlines them into calling classes;
     * changing a value means recompiling those callers.
     */
    public static final long AuthValidationEmailError = 30005;
    
    public static final long AttestationRequestParseError = 80003;
    
    public static final long AuthValidationDomainError = 30007;
    
    public static final long ApiTimeOffPayloadError = 80002;
    
    public static final long ApiPanicError = 20002;
    
    public static final long ApiOfferDeclineError = 70001;
    
    public static final long ApiInterviewFormError = 80001;
    
    public static final long ApiCandidateRejectError = 60004;
    
    public static final long ApiConversationPostError = 60005;
    
    public static final long AuthValidationPasswordError = 30006;
    
    public static final long AuthValidationUUIDError = 30008;
    
    public static final String EmailRegex = "^[a-z0-9._%+\\-]+@[a-z0-9.\\-]+\\.[a-z]{2,4}$";
    
    /**
     * Expects 8-4-4-4-12 hex groups in either case, as in 123e4567-e89b-12d3-a456-426614174000. It
     * has ^ but no $, so String.matches still requires the whole input, while Matcher.find or
     * lookingAt accept extra trailing characters.
     */
    public static final String UUIDRegex = "^[0-9a-fA-F]{8}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{12}";
    public static final String GO_LIB_VERSION = "v1.6.8";
    
    /**
     * Java object for an APIResponse implemented on the native side; it holds that object's
     * reference, and both callbacks are native calls back to it.
     */
    public static final class proxyAPIResponse implements Seq.Proxy, evvelin.APIResponse {
        
        private final int refnum;
        
        /**
         * Records an extra reference through Seq.incGoRef before returning the number.
         */
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        /**
         * Only wraps an existing reference; unlike the record classes, it has no constructor that
         * creates a new one.
         */
        public proxyAPIResponse(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        /**
         * Drops the throws JSONException clause of APIResponse, which an override may do. Code
         * holding this type need not catch it, while calls through the interface still must.
         */
        @Override public native void onSuccessResponse(String payload);
        
        @Override public native void onErrorResponse(String error);
        
    }
    
}

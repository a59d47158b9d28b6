/*
 * Turns one WorkManager input Data into at most one Evvelin call, picked by the integer under
 * "api_code". Codes 1088 and 1092 to 1096 are handled by a leading if chain, and codes 1007 to
 * 1081 by a switch. Some switch cases run their call inline and others hand the Data to a helper
 * method below. Every path reads its string keys, and if a required key is null it returns the
 * Failure built by invalidInput, whose output carries an operation label. Otherwise it calls
 * Evvelin with the caller's APIResponse and returns Success. The class has no fields, so each
 * dispatch call depends only on its two arguments.
 */
package app.api.dispatch;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import evvelin.APIResponse;
import evvelin.Evvelin;

import java.util.HashMap;

/**
 * Maps the integer "api_code" in a work request's Data to one Evvelin call. It checks that the
 * keys the call needs are non-null before making it, and returns Failure with a label when one is
 * missing.
 */
public final class ApiDispatcher {
    // Runs the Evvelin call selected by "api_code"; missing required inputs give a failure result
    public final ListenableWorker.Result dispatch(Data inputData, APIResponse apiResponse) {
        // A missing "api_code" reads as 0. No branch matches 0, so the call ends in the default
        // Success and no Evvelin call is made.
        int apiCode = inputData.getInt("api_code", 0);
        // Every path below assigns result, and the helpers and invalidInput always return a new
        // object, so dispatch never returns null even though result starts as null.
        ListenableWorker.Result result = null;
        // The chain uses negated tests, so two codes skip inward. With 1092 the first test is
        // false and "apiCode != 1092" is false, so control jumps to the outer else, which calls
        // searchEmployees. With 1094 the same thing happens one level further in, and
        // fetchEmployeeDropDownList is called.
        if (apiCode == 1088) {
            result = fetchUserGroups(inputData, apiResponse);
        } else if (apiCode != 1092) {
            if (apiCode == 1093) {
                result = fetchLeaveRequestsByPage(inputData, apiResponse);
            } else if (apiCode != 1094) {
                if (apiCode == 1095) {
                    result = searchEmployeeByQuery(inputData, apiResponse);
                } else if (apiCode == 1096) {
                    result = fetchShifts(inputData, apiResponse);
                } else {
                    // The switch covers each code from 1007 through 1081. The codes 1082 to 1087,
                    // 1089 to 1091, anything below 1007 and anything above 1096 all land in
                    // default, because 1088 and 1092 to 1096 were already taken by the if chain.
                    switch (apiCode) {
                        case 1007:
                        case 1008:
                        case 1009:
                        case 1010:
                        case 1011:
                        case 1012:
                        case 1013:
                        // These eight codes share one key check on "host" and "application_id". A
                        // missing key fails any of them with the same label,
                        // "doApplicantOperation", so the label alone does not say which of the
                        // eight was asked for.
                        case 1014: {
                            // Data.getString returns null both when the key is absent and when the
                            // stored value is not a String, so both cases fail the check below.
                            String host = inputData.getString("host");
                            String applicationId = inputData.getString("application_id");
                            if (host == null || applicationId == null) {
                                result = invalidInput("doApplicantOperation");
                                // This break leaves the outer switch. Case bodies are blocks that
                                // follow one another, so each branch must break, or control would
                                // fall into the next case and overwrite result.
                                break;
                            } else {
                                // The inner switch tests apiCode again to choose among the eight
                                // calls, all taking (host, applicationId, apiResponse). Its breaks
                                // leave only the inner switch, so control then reaches the Success
                                // assignment below; for example, 1010 calls candidateBlock and
                                // then sets Success.
                                switch (apiCode) {
                                    case 1007:
                                        Evvelin.candidateApplicantDelete(host, applicationId, apiResponse);
                                        break;
                                    case 1008:
                                        Evvelin.candidateRestore(host, applicationId, apiResponse);
                                        break;
                                    case 1009:
                                        // Makes the same call with the same arguments as code
                                        // 1023; the two codes differ only in the label a failure
                                        // carries.
                                        Evvelin.candidateProfile(host, applicationId, apiResponse);
                                        break;
                                    case 1010:
                                        Evvelin.candidateBlock(host, applicationId, apiResponse);
                                        break;
                                    case 1011:
                                        Evvelin.candidateUnBlock(host, applicationId, apiResponse);
                                        break;
                                    case 1012:
                                        Evvelin.candidateDeleteForever(host, applicationId, apiResponse);
                                        break;
                                    case 1013:
                                        Evvelin.candidateLeadDelete(host, applicationId, apiResponse);
                                        break;
                                    case 1014:
                                        Evvelin.candidateAcceptOffer(host, applicationId, apiResponse);
                                        break;
                                }
                                // Success only records that the required keys were present and the
                                // call was made. Nothing returned by the Evvelin call is looked
                                // at here; any outcome goes through apiResponse.
                                result = new ListenableWorker.Result.Success();
                                // Leaves the outer switch; without it control would run on into
                                // case 1015, read its keys and replace this Success.
                                break;
                            }
                        }
                        // Needs "stage_id" on top of the two keys used by 1007 to 1014, and fails
                        // with its own label when any of the three is null.
                        case 1015: {
                            String host = inputData.getString("host");
                            String applicationId = inputData.getString("application_id");
                            String stageId = inputData.getString("stage_id");
                            if (host == null || applicationId == null || stageId == null) {
                                result = invalidInput("doChangeApplicantStatus");
                                break;
                            } else {
                                // Argument order is host, application id, then stage id, matching
                                // the order the keys were read.
                                Evvelin.candidateChangeStage(host, applicationId, stageId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        // All five keys are required; reading them in any order gives the same
                        // result, since the check needs every one to be non-null.
                        case 1016: {
                            String host = inputData.getString("host");
                            String applicationId = inputData.getString("application_id");
                            String leadId = inputData.getString("lead_id");
                            String jobId = inputData.getString("job_id");
                            String scope = inputData.getString("scope");
                            if (host == null || applicationId == null || jobId == null || scope == null || leadId == null) {
                                result = invalidInput("doCandidateInfoFetch");
                                break;
                            } else {
                                // Argument order differs from the read order: lead id, job id and
                                // scope come before application id. A change to either side must
                                // keep the positions lined up.
                                Evvelin.candidateConversations(host, leadId, jobId, scope, applicationId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1017:
                        case 1018:
                        // The three conversation codes share one null check on "host",
                        // "conversation_id", "lead_id" and "job_id", and one failure label.
                        case 1019: {
                            String host = inputData.getString("host");
                            String conversationId = inputData.getString("conversation_id");
                            String leadId = inputData.getString("lead_id");
                            String jobId = inputData.getString("job_id");
                            // This reads "api_code" from the same Data with the same default, so
                            // it equals apiCode here and is one of 1017, 1018 or 1019. One of the
                            // three calls below therefore always runs before Success.
                            int conversationApiCode = inputData.getInt("api_code", 0);
                            if (host == null || conversationId == null || jobId == null || leadId == null) {
                                result = invalidInput("doCandidateConversation");
                                break;
                            } else {
                                if (conversationApiCode == 1017) {
                                    // All three conversation calls take host, lead id,
                                    // conversation id and job id in that order, which differs from
                                    // the order the keys were read.
                                    Evvelin.candidateMarkConversationAsPublic(host, leadId, conversationId, jobId, apiResponse);
                                } else if (conversationApiCode == 1018) {
                                    Evvelin.candidateMarkConversationAsPrivate(host, leadId, conversationId, jobId, apiResponse);
                                } else if (conversationApiCode == 1019) {
                                    Evvelin.deleteConversation(host, leadId, conversationId, jobId, apiResponse);
                                }
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1020: {
                            String host = inputData.getString("host");
                            String formId = inputData.getString("form_id");
                            String jobId = inputData.getString("job_id");
                            // Fails when any of "host", "form_id" or "job_id" is null; the call
                            // takes form id before job id.
                            if (host == null || formId == null || jobId == null) {
                                result = invalidInput("doCandidateInterviewFeedbackForm");
                                break;
                            } else {
                                Evvelin.candidateInterviewFeedbackForm(host, formId, jobId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1021: {
                            String host = inputData.getString("host");
                            String interviewId = inputData.getString("interview_id");
                            // Requires only "host" and "interview_id"; code 1052 reads the same
                            // two keys for a different call.
                            if (host == null || interviewId == null) {
                                result = invalidInput("doGetInterviewInfo");
                                break;
                            } else {
                                Evvelin.interviewInfo(host, interviewId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1022: {
                            String host = inputData.getString("host");
                            String applicationId = inputData.getString("application_id");
                            String jobId = inputData.getString("job_id");
                            // This code reads its page under "page", while 1025, 1026 and the
                            // search codes read "page_number". A caller must use the exact key for
                            // each code, or the value reads as null and the request fails.
                            String page = inputData.getString("page");
                            if (host == null || applicationId == null || jobId == null || page == null) {
                                result = invalidInput("doCandidateInterViews");
                                break;
                            } else {
                                // The call takes application id, job id and page after host, in
                                // the order the keys were read.
                                Evvelin.candidateInterviews(host, applicationId, jobId, page, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1023: {
                            String host = inputData.getString("host");
                            String applicationId = inputData.getString("application_id");
                            // Same key check as 1007 to 1014, but with its own label,
                            // "doGetCandidateProfile".
                            if (host == null || applicationId == null) {
                                result = invalidInput("doGetCandidateProfile");
                                break;
                            } else {
                                Evvelin.candidateProfile(host, applicationId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1024: {
                            String host = inputData.getString("host");
                            String offerId = inputData.getString("offer_id");
                            // Needs "offer_id" rather than an application id; codes 1033 and 1024
                            // both read this key.
                            if (host == null || offerId == null) {
                                result = invalidInput("doGetCandidateOffer");
                                break;
                            } else {
                                Evvelin.candidateOffer(host, offerId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1025: {
                            String host = inputData.getString("host");
                            String leadId = inputData.getString("lead_id");
                            String pageNumber = inputData.getString("page_number");
                            String jobId = inputData.getString("job_id");
                            // All four keys are required; the same four keys are read by 1026.
                            if (host == null || leadId == null || pageNumber == null || jobId == null) {
                                result = invalidInput("doGetCandidateTimeLine");
                                break;
                            } else {
                                // candidateTimeline takes page number before job id, whereas
                                // 1026's candidateTasks takes job id before page number, even
                                // though both read the same keys.
                                Evvelin.candidateTimeline(host, leadId, pageNumber, jobId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1026: {
                            String host = inputData.getString("host");
                            String leadId = inputData.getString("lead_id");
                            String pageNumber = inputData.getString("page_number");
                            String jobId = inputData.getString("job_id");
                            if (host == null || leadId == null || pageNumber == null || jobId == null) {
                                result = invalidInput("doGetCandidateTask");
                                break;
                            } else {
                                // Job id comes before page number here, the reverse of the
                                // timeline call in 1025.
                                Evvelin.candidateTasks(host, leadId, jobId, pageNumber, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1027: {
                            String host = inputData.getString("host");
                            String interviewId = inputData.getString("interview_id");
                            String comments = inputData.getString("comments");
                            String passOnNotes = inputData.getString("pass_on_notes");
                            String decision = inputData.getString("decision");
                            String feedbackValue = inputData.getString("feedback_value");
                            // Only "host", "interview_id" and "decision" are required. "comments",
                            // "pass_on_notes" and "feedback_value" may be null and are passed to
                            // the call as null.
                            if (host == null || interviewId == null || decision == null) {
                                result = invalidInput("doCandidateSubmitInterviewFeedbackForm");
                                break;
                            } else {
                                Evvelin.candidateSubmitInterviewFeedback(host, interviewId, comments, passOnNotes, decision, feedbackValue, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1028: {
                            String host = inputData.getString("host");
                            if (host == null) {
                                result = invalidInput("doGetCandidateRejectReason");
                                break;
                            } else {
                                Evvelin.candidateRejectReasons(host, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1029: {
                            String host = inputData.getString("host");
                            String applicationId = inputData.getString("application_id");
                            String leadId = inputData.getString("lead_id");
                            // The three reject-reason keys and "commentToHiringPanelMember" are
                            // camelCase, unlike the snake_case keys read just above, and must be
                            // written that way by the caller.
                            String rejectReasonId = inputData.getString("rejectReasonId");
                            String rejectReasonLabel = inputData.getString("rejectReasonLabel");
                            String rejectReasonName = inputData.getString("rejectReasonName");
                            // Missing or wrongly typed values fall back to defaults instead of
                            // failing. An absent "rejectReasonDefault" reads false, and an absent
                            // "position" reads 0. A position stored with putInt rather than
                            // putLong also reads 0, because getLong returns the default for
                            // non-Long values.
                            boolean rejectReasonDefault = inputData.getBoolean("rejectReasonDefault", false);
                            long position = inputData.getLong("position", 0L);
                            String commentToHiringPanelMember = inputData.getString("commentToHiringPanelMember");
                            // Only host, application id, lead id and reject-reason id are checked;
                            // label, name and comment may be null and are passed through as they
                            // are.
                            if (host == null || applicationId == null || leadId == null || rejectReasonId == null) {
                                result = invalidInput("doCandidateReject");
                                break;
                            } else {
                                Evvelin.candidateReject(host, applicationId, leadId, rejectReasonId, rejectReasonLabel, rejectReasonName, rejectReasonDefault, position, commentToHiringPanelMember, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1030: {
                            String host = inputData.getString("host");
                            String jobId = inputData.getString("job_id");
                            // Needs "job_id"; codes 1030, 1034, 1040, 1042 and 1043 all share this
                            // same two-key check.
                            if (host == null || jobId == null) {
                                result = invalidInput("doGetCandidateFilter");
                                break;
                            } else {
                                Evvelin.candidateFilters(host, jobId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1031: {
                            String host = inputData.getString("host");
                            String jobId = inputData.getString("job_id");
                            String filterId = inputData.getString("filter_id");
                            String pageNumber = inputData.getString("page_number");
                            String stageId = inputData.getString("stage_id");
                            String sort = inputData.getString("sort");
                            String sortType = inputData.getString("sort_type");
                            // Only "host" and "job_id" are required. The filter id, page number,
                            // stage id, sort and sort type may each be null and reach
                            // candidateList as null.
                            if (host == null || jobId == null) {
                                result = invalidInput("doGetCandidateList");
                                break;
                            } else {
                                Evvelin.candidateList(host, jobId, filterId, pageNumber, stageId, sort, sortType, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1032: {
                            String host = inputData.getString("host");
                            // Only "host" is read, so this code fails only when the host is
                            // missing.
                            if (host == null) {
                                result = invalidInput("doGetCandidateOfferDeclineReasons");
                                break;
                            } else {
                                Evvelin.candidateOfferDeclineReasons(host, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1033: {
                            String host = inputData.getString("host");
                            String applicationId = inputData.getString("application_id");
                            String leadId = inputData.getString("lead_id");
                            String offerId = inputData.getString("offer_id");
                            // "declineReasonId" is camelCase while "offer_id" and "lead_id" are
                            // snake_case; the caller must match each exactly.
                            String declineReasonId = inputData.getString("declineReasonId");
                            String commentToHiringPanelMember = inputData.getString("commentToHiringPanelMember");
                            // Five keys are required, and "commentToHiringPanelMember" may be
                            // null. The call takes application id, lead id, offer id, then decline
                            // reason id, which differs from the order of this check.
                            if (host == null || applicationId == null || declineReasonId == null || offerId == null || leadId == null) {
                                result = invalidInput("doCandidateOfferDecline");
                                break;
                            } else {
                                Evvelin.declineOffer(host, applicationId, leadId, offerId, declineReasonId, commentToHiringPanelMember, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1034: {
                            String host = inputData.getString("host");
                            String jobId = inputData.getString("job_id");
                            if (host == null || jobId == null) {
                                result = invalidInput("doGetCommendableUsersList");
                                break;
                            } else {
                                Evvelin.commentableUsersList(host, jobId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1035: {
                            String host = inputData.getString("host");
                            String leadId = inputData.getString("lead_id");
                            String applicationId = inputData.getString("application_id");
                            String jobId = inputData.getString("job_id");
                            String comments = inputData.getString("comments");
                            // A missing "private" reads false, so a request without the flag sends
                            // isPrivate as false rather than failing.
                            boolean isPrivate = inputData.getBoolean("private", false);
                            String mentions = inputData.getString("mentions");
                            // "comments" and "mentions" are not checked and may be null; only
                            // host, lead id, application id and job id must be present.
                            if (host == null || leadId == null || applicationId == null || jobId == null) {
                                result = invalidInput("doCandidateAddComments");
                                break;
                            } else {
                                Evvelin.candidateAddComment(host, leadId, applicationId, jobId, comments, isPrivate, mentions, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1036: {
                            String host = inputData.getString("host");
                            String leadId = inputData.getString("lead_id");
                            String applicationId = inputData.getString("application_id");
                            String jobId = inputData.getString("job_id");
                            String conversationId = inputData.getString("conversation_id");
                            String comments = inputData.getString("comments");
                            boolean isPrivate = inputData.getBoolean("private", false);
                            String mentions = inputData.getString("mentions");
                            // Adds "conversation_id" to the 1035 requirements. In the call it sits
                            // between application id and job id, not where it was read.
                            if (host == null || leadId == null || applicationId == null || jobId == null || conversationId == null) {
                                result = invalidInput("doCandidateUpdateComments");
                                break;
                            } else {
                                Evvelin.candidateUpdateComment(host, leadId, applicationId, conversationId, jobId, comments, isPrivate, mentions, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1037: {
                            String host = inputData.getString("host");
                            String term = inputData.getString("term");
                            String sortBy = inputData.getString("sort_by");
                            String sortDirection = inputData.getString("sort_direction");
                            String pageNumber = inputData.getString("page_number");
                            // "term" is not in the check, so a null term is passed on and the
                            // request still runs with only sort field, direction and page number.
                            // Codes 1044 and 1050 follow the same rule.
                            if (host == null || sortBy == null || sortDirection == null || pageNumber == null) {
                                result = invalidInput("doCandidateSearch");
                                break;
                            } else {
                                Evvelin.searchCandidates(host, term, sortBy, sortDirection, pageNumber, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1038: {
                            String host = inputData.getString("host");
                            if (host == null) {
                                result = invalidInput("doGetJobFilter");
                                break;
                            } else {
                                // Needs only "host", like 1028, 1032, 1045 and 1056.
                                Evvelin.jobFilters(host, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1039: {
                            String host = inputData.getString("host");
                            String filterId = inputData.getString("filter_id");
                            String page = inputData.getString("page");
                            String sort = inputData.getString("sort");
                            String sortType = inputData.getString("sort_type");
                            // Only "host" and "page" are required; filter id, sort and sort type
                            // may be null.
                            if (host == null || page == null) {
                                result = invalidInput("doGetJobList");
                                break;
                            } else {
                                Evvelin.jobList(host, filterId, page, sort, sortType, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1040: {
                            String host = inputData.getString("host");
                            String jobId = inputData.getString("job_id");
                            if (host == null || jobId == null) {
                                result = invalidInput("doGetJobInfo");
                                break;
                            } else {
                                Evvelin.jobInfo(host, jobId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1041: {
                            String host = inputData.getString("host");
                            String jobId = inputData.getString("job_id");
                            String statusId = inputData.getString("status_id");
                            // Fails unless "host", "job_id" and "status_id" are all present; the
                            // same shape is used by 1047 for tasks.
                            if (host == null || jobId == null || statusId == null) {
                                result = invalidInput("doJobUpdate");
                                break;
                            } else {
                                Evvelin.jobUpdate(host, jobId, statusId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1042: {
                            String host = inputData.getString("host");
                            String jobId = inputData.getString("job_id");
                            if (host == null || jobId == null) {
                                result = invalidInput("doJobDelete");
                                break;
                            } else {
                                // Delete and restore (1043) read the same two keys and differ only
                                // in the Evvelin call and label.
                                Evvelin.jobDelete(host, jobId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1043: {
                            String host = inputData.getString("host");
                            String jobId = inputData.getString("job_id");
                            if (host == null || jobId == null) {
                                result = invalidInput("doJobRestore");
                                break;
                            } else {
                                Evvelin.jobRestore(host, jobId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1044: {
                            String host = inputData.getString("host");
                            String term = inputData.getString("term");
                            String sortBy = inputData.getString("sort_by");
                            String sortDirection = inputData.getString("sort_direction");
                            String pageNumber = inputData.getString("page_number");
                            // Same key rules as 1037 and 1050: "term" may be null, and the other
                            // four keys must be present.
                            if (host == null || sortBy == null || sortDirection == null || pageNumber == null) {
                                result = invalidInput("doJobSearch");
                                break;
                            } else {
                                Evvelin.searchJobs(host, term, sortBy, sortDirection, pageNumber, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1045: {
                            String host = inputData.getString("host");
                            if (host == null) {
                                result = invalidInput("doGetTaskFilter");
                                break;
                            } else {
                                Evvelin.taskFilters(host, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1046: {
                            String host = inputData.getString("host");
                            String filterId = inputData.getString("filter_id");
                            String page = inputData.getString("page");
                            String sort = inputData.getString("sort");
                            String sortType = inputData.getString("sort_type");
                            // Unlike the job list in 1039, every key is required here, including
                            // filter id, sort and sort type.
                            if (host == null || filterId == null || page == null || sort == null || sortType == null) {
                                result = invalidInput("doGetTaskList");
                                break;
                            } else {
                                Evvelin.taskList(host, filterId, page, sort, sortType, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1047: {
                            String host = inputData.getString("host");
                            String taskId = inputData.getString("task_id");
                            String statusId = inputData.getString("status_id");
                            // Requires "task_id" and "status_id"; the call passes them in that
                            // order after host.
                            if (host == null || taskId == null || statusId == null) {
                                result = invalidInput("doTaskUpdate");
                                break;
                            } else {
                                Evvelin.taskUpdate(host, taskId, statusId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1048: {
                            String host = inputData.getString("host");
                            String taskId = inputData.getString("task_id");
                            if (host == null || taskId == null) {
                                result = invalidInput("doGetTaskInfo");
                                break;
                            } else {
                                Evvelin.taskInfo(host, taskId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1049: {
                            String host = inputData.getString("host");
                            String taskId = inputData.getString("task_id");
                            if (host == null || taskId == null) {
                                result = invalidInput("doTaskDelete");
                                break;
                            } else {
                                // Reads the same keys as 1048 and differs only in the Evvelin call
                                // and label.
                                Evvelin.taskDelete(host, taskId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1050: {
                            String host = inputData.getString("host");
                            String term = inputData.getString("term");
                            String sortBy = inputData.getString("sort_by");
                            String sortDirection = inputData.getString("sort_direction");
                            String pageNumber = inputData.getString("page_number");
                            if (host == null || sortBy == null || sortDirection == null || pageNumber == null) {
                                result = invalidInput("doTaskSearch");
                                break;
                            } else {
                                // "term" may be null; sort field, direction and page number are
                                // required.
                                Evvelin.searchTasks(host, term, sortBy, sortDirection, pageNumber, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1051: {
                            String host = inputData.getString("host");
                            String page = inputData.getString("page");
                            // Requires "page", not "page_number".
                            if (host == null || page == null) {
                                result = invalidInput("doDashboardWaitingAction");
                                break;
                            } else {
                                Evvelin.dashboardWaitingActions(host, page, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1052: {
                            String host = inputData.getString("host");
                            String interviewId = inputData.getString("interview_id");
                            if (host == null || interviewId == null) {
                                // A failure here carries the same label as code 1051, so a caller
                                // reading only the label cannot tell the two apart.
                                result = invalidInput("doDashboardWaitingAction");
                                break;
                            } else {
                                Evvelin.dashboardRemindForInterviewFeedback(host, interviewId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1053: {
                            String host = inputData.getString("host");
                            // Both filter values fall back to 0 when missing, and also when stored
                            // as a type other than long, because getLong returns the default for
                            // non-Long values.
                            long filterType = inputData.getLong("filter_type", 0L);
                            long filterTypeTwo = inputData.getLong("filter_type_two", 0L);
                            String page = inputData.getString("page");
                            String pageSize = inputData.getString("page_size");
                            // Only "host" is required; "page" and "page_size" may be null and are
                            // passed through.
                            if (host == null) {
                                result = invalidInput("doDashboardInterviewWithPaging");
                                break;
                            } else {
                                Evvelin.dashboardInterviewsWithPageSize(host, filterType, filterTypeTwo, page, pageSize, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1054: {
                            String host = inputData.getString("host");
                            // The key is "email_Address" with a capital A, and Data keys must
                            // match exactly, so "email_address" would read null and fail this
                            // code.
                            String emailAddress = inputData.getString("email_Address");
                            String password = inputData.getString("password");
                            // All three values must be present; the credentials go to Evvelin as
                            // they were stored.
                            if (host == null || emailAddress == null || password == null) {
                                result = invalidInput("doUserLogin");
                                break;
                            } else {
                                Evvelin.login(host, emailAddress, password, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1055: {
                            String host = inputData.getString("host");
                            String idToken = inputData.getString("id_token");
                            String platform = inputData.getString("platform");
                            // Requires "host", "id_token" and "platform"; any one missing fails
                            // with "doUserGoogleLogin".
                            if (host == null || idToken == null || platform == null) {
                                result = invalidInput("doUserGoogleLogin");
                                break;
                            } else {
                                Evvelin.googleSignIn(host, idToken, platform, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1056: {
                            String host = inputData.getString("host");
                            if (host == null) {
                                result = invalidInput("doGetUserAccountInfo");
                                break;
                            } else {
                                Evvelin.userAndAccountInfo(host, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1057: {
                            String host = inputData.getString("host");
                            // The key is "user_Id" with a capital I, the same spelling used by the
                            // leave-request, employee-form and notification-register helpers.
                            String userId = inputData.getString("user_Id");
                            if (host == null || userId == null) {
                                result = invalidInput("doGetUserInfo");
                                break;
                            } else {
                                Evvelin.getUser(host, userId, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1058: {
                            String host = inputData.getString("host");
                            String emailAddress = inputData.getString("email_Address");
                            // Reads the same "email_Address" key as 1054 and needs only it and the
                            // host.
                            if (host == null || emailAddress == null) {
                                result = invalidInput("doUserResetPassword");
                                break;
                            } else {
                                Evvelin.resetPassword(host, emailAddress, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1059:
                            // Registration needs six keys, all checked inside
                            // registerNotifications.
                            result = registerNotifications(inputData, apiResponse);
                            break;
                        case 1060:
                            // Reads no keys and checks nothing, so this code always makes its call
                            // and returns Success.
                            Evvelin.degisterPushNotifications(apiResponse);
                            result = new ListenableWorker.Result.Success();
                            break;
                        case 1061:
                            // A missing "fetch_notification" reads false, so the call is made with
                            // false rather than failing.
                            Evvelin.fetchNotifications(inputData.getBoolean("fetch_notification", false), apiResponse);
                            result = new ListenableWorker.Result.Success();
                            break;
                        case 1062:
                            result = fetchUpdatedNotificationSettings(inputData, apiResponse);
                            break;
                        case 1063: {
                            // This code and 1062 read "pipe" and no "host"; they run even when no
                            // host is supplied.
                            String pipe = inputData.getString("pipe");
                            if (pipe == null) {
                                // Failures here carry the label "dotFetchNotificationSettings",
                                // which callers must match as spelled.
                                result = invalidInput("dotFetchNotificationSettings");
                                break;
                            } else {
                                Evvelin.fetchNotificationSettings(pipe, apiResponse);
                                result = new ListenableWorker.Result.Success();
                                break;
                            }
                        }
                        case 1064:
                            result = fetchNotifyUsers(inputData, apiResponse);
                            break;
                        case 1065:
                            // Takes no arguments and is not given apiResponse, so nothing from
                            // this code is reported through the caller's APIResponse; the result
                            // is always Success.
                            Evvelin.markAllNotificationsAsSeen();
                            result = new ListenableWorker.Result.Success();
                            break;
                        case 1066:
                            // apiResponse is not passed on, because markCandidateAsRead neither
                            // takes nor forwards one.
                            result = markCandidateAsRead(inputData);
                            break;
                        case 1067:
                            // Codes 1067 to 1081 each hand the whole Data to one helper below,
                            // which does its own key checks and returns its own result.
                            result = fetchUserFilters(inputData, apiResponse);
                            break;
                        case 1068:
                            result = fetchUserList(inputData, apiResponse);
                            break;
                        case 1069:
                            result = fetchRecentJoinedUsers(inputData, apiResponse);
                            break;
                        case 1070:
                            result = fetchReportingManagers(inputData, apiResponse);
                            break;
                        case 1071:
                            result = fetchBranches(inputData, apiResponse);
                            break;
                        case 1072:
                            result = fetchRoles(inputData, apiResponse);
                            break;
                        case 1073:
                            result = fetchTeams(inputData, apiResponse);
                            break;
                        case 1074:
                            result = fetchDepartments(inputData, apiResponse);
                            break;
                        case 1075:
                            result = fetchJobRolesWithUserDetails(inputData, apiResponse);
                            break;
                        case 1076:
                            result = fetchSkills(inputData, apiResponse);
                            break;
                        case 1077:
                            result = fetchEmployeeForms(inputData, apiResponse);
                            break;
                        case 1078:
                            result = fetchUserFunctions(inputData, apiResponse);
                            break;
                        case 1079:
                            result = fetchSubDepartments(inputData, apiResponse);
                            break;
                        case 1080:
                            result = fetchCostCenters(inputData, apiResponse);
                            break;
                        case 1081:
                            result = loginWithQrCode(inputData, apiResponse);
                            break;
                        default:
                            // Any code with no branch, such as 1085 or a negative number, ends
                            // here. It gets a Success with empty output data, and no Evvelin call
                            // is made.
                            result = new ListenableWorker.Result.Success();
                            break;
                    }
                }
            } else {
                // Reached only for code 1094.
                result = fetchEmployeeDropDownList(inputData, apiResponse);
            }
        } else {
            // Reached only for code 1092.
            result = searchEmployees(inputData, apiResponse);
        }
        return result;
    }

    /**
     * Builds the Failure returned for a missing input. Its output Data holds one entry,
     * "invalid_parameter", mapped to the given label. For example, invalidInput("doJobDelete")
     * yields a Failure whose output Data returns "doJobDelete" from
     * getString("invalid_parameter").
     */
    public final ListenableWorker.Result invalidInput(String operation) {
        // The map always has exactly this one entry, so the Failure output never includes the
        // names of the keys that were missing.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("invalid_parameter", operation);
        Data outputData = new Data(parameters);
        // The returned byte array is discarded. The call is kept for its serialization step, which
        // in WorkManager throws when the Data exceeds its size limit; a single short label stays
        // well under that limit.
        Data.toByteArrayInternal(outputData);
        // The label-bearing Data becomes the Failure's output, which is where a caller of the
        // worker can read it.
        return new ListenableWorker.Result.Failure(outputData);
    }

    /**
     * The helpers below share one pattern. Each reads its keys and returns invalidInput with a
     * fixed label when a required key is null. Otherwise it makes exactly one Evvelin call and
     * returns Success.
     */
    public final ListenableWorker.Result fetchUserGroups(Data data, APIResponse apiResponse) {
        // Reached from dispatch only for code 1088, and needs nothing but "host".
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doGetUserGroup");
        }
        Evvelin.getUserGroupsForCurrentUser(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached from dispatch for code 1067; only "host" is read and required.
     */
    public final ListenableWorker.Result fetchUserFilters(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doUserFilters");
        }
        Evvelin.userFilters(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1068. "page_size" and "queryhash" are read but not checked, so either may
     * reach the call as null.
     */
    public final ListenableWorker.Result fetchUserList(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String filterId = data.getString("filter_id");
        String page = data.getString("page");
        String pageSize = data.getString("page_size");
        String sort = data.getString("sort");
        String sortType = data.getString("sort_type");
        String queryHash = data.getString("queryhash");
        // Five keys must be present. In the call, the page size sits between page and sort, and
        // the query hash comes last.
        if (host == null || filterId == null || page == null || sort == null || sortType == null) {
            return invalidInput("doUserList");
        }
        Evvelin.userListByPageSize(host, filterId, page, pageSize, sort, sortType, queryHash, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1069; "from_date" is required and passed as the only argument after host.
     */
    public final ListenableWorker.Result fetchRecentJoinedUsers(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String fromDate = data.getString("from_date");
        if (host == null || fromDate == null) {
            return invalidInput("doRecentJoinedUserList");
        }
        Evvelin.recentJoinedUserList(host, fromDate, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1070. Here "search_text" is required, unlike in fetchNotifyUsers, where the
     * same key may be null.
     */
    public final ListenableWorker.Result fetchReportingManagers(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String searchText = data.getString("search_text");
        if (host == null || searchText == null) {
            return invalidInput("doReportingManagersList");
        }
        Evvelin.reportingManagersList(host, searchText, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1071; only "host" is required.
     */
    public final ListenableWorker.Result fetchBranches(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doBranches");
        }
        Evvelin.branches(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1072; only "host" is required.
     */
    public final ListenableWorker.Result fetchRoles(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doRoles");
        }
        Evvelin.roles(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1073; only "host" is required.
     */
    public final ListenableWorker.Result fetchTeams(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doTeams");
        }
        Evvelin.teams(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1074; only "host" is required.
     */
    public final ListenableWorker.Result fetchDepartments(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doDepartments");
        }
        Evvelin.departments(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1079; only "host" is required.
     */
    public final ListenableWorker.Result fetchSubDepartments(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doGetSubDepartments");
        }
        Evvelin.subDepartments(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1075; only "host" is required.
     */
    public final ListenableWorker.Result fetchJobRolesWithUserDetails(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doGetJobRolesWithUserDetails");
        }
        Evvelin.getJobRolesWithUserDetails(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1076; only "host" is required.
     */
    public final ListenableWorker.Result fetchSkills(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doSkills");
        }
        Evvelin.skills(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1077. "employee_form_id" is required, but "user_Id" is not checked and may
     * be passed as null.
     */
    public final ListenableWorker.Result fetchEmployeeForms(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String employeeFormId = data.getString("employee_form_id");
        String userId = data.getString("user_Id");
        if (host == null || employeeFormId == null) {
            return invalidInput("doEmployeeForms");
        }
        Evvelin.employeeFormsWithUserId(host, employeeFormId, userId, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1064. Only "host" is required, and a null "search_text" is passed on as is.
     */
    public final ListenableWorker.Result fetchNotifyUsers(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String searchText = data.getString("search_text");
        if (host == null) {
            return invalidInput("doGetNotifyUsers");
        }
        Evvelin.getNotifyUsers(host, searchText, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1078; only "host" is required.
     */
    public final ListenableWorker.Result fetchUserFunctions(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doGetUserFunctions");
        }
        Evvelin.userFunctions(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1094; both "host" and "field_name" must be present.
     */
    public final ListenableWorker.Result fetchEmployeeDropDownList(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String fieldName = data.getString("field_name");
        if (host == null || fieldName == null) {
            return invalidInput("doGetEmployeeDropDownList");
        }
        Evvelin.getDropDownList(host, fieldName, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1095; the query hash is required here, while searchEmployees treats the
     * same key as optional.
     */
    public final ListenableWorker.Result searchEmployeeByQuery(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String queryHash = data.getString("queryhash");
        if (host == null || queryHash == null) {
            return invalidInput("doGetEmployeeSearchWithQuery");
        }
        Evvelin.searchEmployeeWithQueryHash(host, queryHash, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1092. "term" and "queryhash" may be null, and the other four keys are
     * required.
     */
    public final ListenableWorker.Result searchEmployees(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String term = data.getString("term");
        String sortBy = data.getString("sort_by");
        String sortDirection = data.getString("sort_direction");
        String pageNumber = data.getString("page_number");
        String queryHash = data.getString("queryhash");
        if (host == null || sortBy == null || sortDirection == null || pageNumber == null) {
            return invalidInput("doEmployeeSearch");
        }
        // In the call, the query hash comes right after the term, before the sort field, which
        // differs from the order the keys were read.
        Evvelin.searchUser(host, term, queryHash, sortBy, sortDirection, pageNumber, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1093; all five keys are required, and "endDate" is camelCase while the
     * others are snake_case.
     */
    public final ListenableWorker.Result fetchLeaveRequestsByPage(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String userId = data.getString("user_Id");
        String endDate = data.getString("endDate");
        String pageNumber = data.getString("page_number");
        String pageSize = data.getString("page_size");
        if (host == null || userId == null || endDate == null || pageNumber == null || pageSize == null) {
            return invalidInput("doGetEmployeeLeaveRequestByPaging");
        }
        // Arguments follow the read order: user id, end date, page number, page size.
        Evvelin.getLeaveRequestsOfUserByPage(host, userId, endDate, pageNumber, pageSize, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1096; only "host" is required.
     */
    public final ListenableWorker.Result fetchShifts(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doShifts");
        }
        Evvelin.shifts(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1080; only "host" is required.
     */
    public final ListenableWorker.Result fetchCostCenters(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        if (host == null) {
            return invalidInput("doGetCostCenters");
        }
        Evvelin.getCostCenters(host, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1066. It takes no APIResponse, so the caller's response object is not used
     * on this path.
     */
    public final ListenableWorker.Result markCandidateAsRead(Data data) {
        String host = data.getString("host");
        String applicationId = data.getString("application_id");
        if (host == null || applicationId == null) {
            return invalidInput("doMarkCandidateAsRead");
        }
        Evvelin.markCandidateAsRead(host, applicationId);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1062. It reads "pipe" instead of "host", and a missing "status" reads false
     * rather than failing.
     */
    public final ListenableWorker.Result fetchUpdatedNotificationSettings(Data data, APIResponse apiResponse) {
        String pipe = data.getString("pipe");
        String notificationType = data.getString("notification_type");
        boolean status = data.getBoolean("status", false);
        if (pipe == null || notificationType == null) {
            return invalidInput("doFetchUpdatedNotificationSettings");
        }
        Evvelin.fetchUpdatedNotificationSetting(pipe, notificationType, status, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1059. All six keys are required, and any one null fails with
     * "doNotificationRegister" without saying which one.
     */
    public final ListenableWorker.Result registerNotifications(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String accountId = data.getString("account_id");
        String userId = data.getString("user_Id");
        String deviceType = data.getString("device_type");
        String jsonWebToken = data.getString("json_web_token");
        String deviceToken = data.getString("device_token");
        if (host == null || accountId == null || userId == null || deviceType == null || jsonWebToken == null || deviceToken == null) {
            return invalidInput("doNotificationRegister");
        }
        // Arguments follow the read order: account id, user id, device type, token, device token.
        Evvelin.registerForNotifications(host, accountId, userId, deviceType, jsonWebToken, deviceToken, apiResponse);
        return new ListenableWorker.Result.Success();
    }

    /**
     * Reached for code 1081; both "host" and "qr_uuid" must be present before the scanned value is
     * passed to Evvelin.
     */
    public final ListenableWorker.Result loginWithQrCode(Data data, APIResponse apiResponse) {
        String host = data.getString("host");
        String qrUuid = data.getString("qr_uuid");
        if (host == null || qrUuid == null) {
            return invalidInput("doQRCodeLogin");
        }
        Evvelin.loginUsingScannedToken(host, qrUuid, apiResponse);
        return new ListenableWorker.Result.Success();
    }
}

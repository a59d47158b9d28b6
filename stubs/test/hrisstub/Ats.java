// Part of the stand-in HRIS server (see HrisServer.java): recruiting (jobs, pipeline stages, candidates and their
// applications, interviews, feedback, notes, conversations, rejections), computed from the seed data.
package hrisstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static hrisstub.HrisServer.bool;
import static hrisstub.HrisServer.intOr;
import static hrisstub.HrisServer.meta;
import static hrisstub.HrisServer.num;
import static hrisstub.HrisServer.ok;
import static hrisstub.HrisServer.page;
import static hrisstub.HrisServer.str;
import static hrisstub.HrisServer.wrap;

final class Ats {
    private Ats() {}

    static void register(HrisServer s) {
        s.on("GET", "/ats/job_filters", (r, m, me) -> wrap("job_filters", jobFilters()));
        s.on("GET", "/ats/jobs", (r, m, me) -> jobs(s, r));
        s.on("GET", "/ats/jobs/(\\w+)", (r, m, me) -> wrap("job", job(s, s.findOr404("jobs", m.group(1)))));
        s.on("PUT", "/ats/jobs/(\\w+)/status", (r, m, me) -> { JsonObject j = s.findOr404("jobs", m.group(1)); j.addProperty("status", intOr(r.param("status"), 1)); return wrap("job", job(s, j)); });
        s.on("DELETE", "/ats/jobs/(\\w+)", (r, m, me) -> { JsonObject j = s.findOr404("jobs", m.group(1)); j.addProperty("deleted", true); return wrap("job", job(s, j)); });
        s.on("PUT", "/ats/jobs/(\\w+)/restore", (r, m, me) -> { JsonObject j = s.findOr404("jobs", m.group(1)); j.addProperty("deleted", false); return wrap("job", job(s, j)); });
        s.on("GET", "/ats/jobs/(\\w+)/candidate_filters", (r, m, me) -> candidateFilters(s, s.findOr404("jobs", m.group(1))));
        s.on("GET", "/ats/jobs/(\\w+)/commentable_users", (r, m, me) -> wrap("users", s.users(HrisServer.toList(s.table("users")), 0)));
        s.on("GET", "/ats/applicants", (r, m, me) -> applicants(s, r));
        s.on("GET", "/ats/applicants/(\\w+)", (r, m, me) -> profile(s, s.findOr404("applicants", m.group(1))));
        s.on("PUT", "/ats/applicants/(\\w+)/stage", (r, m, me) -> changeStage(s, s.findOr404("applicants", m.group(1)), r.param("stage_id")));
        s.on("PUT", "/ats/applicants/(\\w+)/reject", (r, m, me) -> reject(s, s.findOr404("applicants", m.group(1)), r, me));
        s.on("PUT", "/ats/applicants/(\\w+)/(restore|read)", (r, m, me) -> flag(s, s.findOr404("applicants", m.group(1)), m.group(2)));
        // a candidate (lead) is blocked or unblocked in each of their applications
        s.on("PUT", "/ats/leads/(\\w+)/(block|unblock)", (r, m, me) -> {
            s.findOr404("candidates", m.group(1));
            for (JsonElement e : s.table("applicants")) if (m.group(1).equals(str(e.getAsJsonObject(), "lead_id"))) flag(s, e.getAsJsonObject(), m.group(2));
            return ok();
        });
        s.on("DELETE", "/ats/applicants/(\\w+)", (r, m, me) -> flag(s, s.findOr404("applicants", m.group(1)), "delete"));
        s.on("DELETE", "/ats/leads/(\\w+)", (r, m, me) -> deleteLead(s, m.group(1), "true".equals(r.param("forever"))));
        s.on("GET", "/ats/applicants/(\\w+)/interviews", (r, m, me) -> interviews(s, m.group(1), r, me));
        s.on("GET", "/ats/leads/(\\w+)/conversations", (r, m, me) -> conversations(s, m.group(1)));
        s.on("POST", "/ats/leads/(\\w+)/conversations", (r, m, me) -> addConversation(s, m.group(1), r, me));
        s.on("PUT", "/ats/leads/(\\w+)/conversations/(\\w+)", (r, m, me) -> updateConversation(s, m.group(2), r));
        s.on("DELETE", "/ats/leads/(\\w+)/conversations/(\\w+)", (r, m, me) -> { s.table("conversations").remove(s.findOr404("conversations", m.group(2))); return ok(); });
        s.on("GET", "/ats/leads/(\\w+)/timeline", (r, m, me) -> timeline(s, m.group(1), r));
        s.on("GET", "/ats/reject_reasons", (r, m, me) -> wrap("reject_reasons", s.table("reject_reasons")));
        s.on("GET", "/ats/offer_decline_reasons", (r, m, me) -> wrap("decline_reasons", declineReasons()));
        s.on("GET", "/ats/offers/(\\w+)", (r, m, me) -> wrap("offer", s.findOr404("offers", m.group(1))));
        s.on("PUT", "/ats/offers/(\\w+)/(accept|decline)", (r, m, me) -> { JsonObject o = s.findOr404("offers", m.group(1)); o.addProperty("status", m.group(2).equals("accept") ? 2 : 3); return wrap("offer", o); });
        s.on("GET", "/ats/interviews", (r, m, me) -> dashboardInterviews(s, r, me));
        s.on("GET", "/ats/interviews/(\\w+)", (r, m, me) -> wrap("interview", asSeenBy(s, panelAsSeenBy(s, interviewJson(s, s.findOr404("interviews", m.group(1))), me), me)));
        s.on("PUT", "/ats/interviews/(\\w+)", (r, m, me) -> editInterview(s, s.findOr404("interviews", m.group(1)), r));
        s.on("PUT", "/ats/interviews/(\\w+)/cancel", (r, m, me) -> { JsonObject iv = s.findOr404("interviews", m.group(1)); iv.addProperty("status", 4); iv.addProperty("cancel_reason", r.param("reason")); iv.addProperty("cancelled_at", s.now()); return ok(); });
        s.on("PUT", "/ats/interviews/(\\w+)/no_show", (r, m, me) -> noShow(s, s.findOr404("interviews", m.group(1)), true, r.param("comment")));
        s.on("PUT", "/ats/interviews/(\\w+)/undo_no_show", (r, m, me) -> noShow(s, s.findOr404("interviews", m.group(1)), false, null));
        s.on("PUT", "/ats/interviews/(\\w+)/notes", (r, m, me) -> { JsonObject iv = s.findOr404("interviews", m.group(1)); iv.addProperty("notes", r.param("notes")); return wrap("interview", interviewJson(s, iv)); });
        s.on("POST", "/ats/interviews/(\\w+)/remind", (r, m, me) -> remind(s, s.findOr404("interviews", m.group(1))));
        s.on("POST", "/ats/interviews/(\\w+)/feedback", (r, m, me) -> feedback(s, s.findOr404("interviews", m.group(1)), r, me));
        s.on("GET", "/ats/interview_feedback_forms/(\\w+)", (r, m, me) -> wrap("interview_feedback_form", feedbackForm(s.findOr404("interview_feedback_forms", m.group(1)))));
        s.on("GET", "/ats/meeting_rooms/availability", (r, m, me) -> rooms(s, r));
        s.on("GET", "/users/(\\w+)/events", (r, m, me) -> events(s, m.group(1), r));
        s.on("GET", "/ats/dashboard/waiting_actions", (r, m, me) -> waiting(s, r));
    }

    static JsonArray jobFilters() {
        JsonArray a = new JsonArray();
        String[][] f = {{"1", "Open jobs", "1"}, {"2", "Closed jobs", "2"}, {"3", "Deleted jobs", "0"}};
        for (String[] x : f) { JsonObject o = new JsonObject(); o.addProperty("id", x[0]); o.addProperty("name", x[1]); o.addProperty("status", Integer.parseInt(x[2])); o.addProperty("default", x[0].equals("1")); a.add(o); }
        return a;
    }

    static JsonObject stage(HrisServer s, String id) { return s.find("stages", id); }

    static JsonObject job(HrisServer s, JsonObject j) {
        JsonObject o = j.deepCopy();
        o.add("department", s.named("departments", str(j, "department_id")));
        o.add("branch", s.named("branches", str(j, "branch_id")));
        o.add("hiring_manager", s.briefUser(s.user(str(j, "hiring_manager_id"))));
        o.add("recruiter", s.briefUser(s.user(str(j, "recruiter_id"))));
        JsonArray stages = new JsonArray();
        int total = 0, unread = 0;
        for (JsonElement e : s.table("stages")) {
            JsonObject st = e.getAsJsonObject().deepCopy();
            int n = 0;
            for (JsonElement a : s.table("applicants")) {
                JsonObject ap = a.getAsJsonObject();
                if (str(j, "id").equals(str(ap, "job_id")) && str(st, "id").equals(str(ap, "stage_id")) && !bool(ap, "deleted") && num(ap, "status", 1) == 1) {
                    n++;
                    if (!bool(ap, "read")) unread++;
                }
            }
            st.addProperty("candidates_count", n);
            total += n;
            stages.add(st);
        }
        o.add("stages", stages);
        o.addProperty("total_applicant_count", total);
        o.addProperty("unread_applicant_count", unread);
        JsonObject process = new JsonObject();
        process.addProperty("id", "1");
        process.addProperty("name", "Default process");
        process.addProperty("default", true);
        process.addProperty("active", true);
        process.addProperty("description", "");
        process.add("stages", stages);
        o.add("interview_process", process);
        // the hiring team: the recruiter (role 1) and the hiring manager (role 2) own the job
        JsonObject requisition = new JsonObject();
        requisition.addProperty("id", str(j, "id"));
        JsonArray owners = new JsonArray();
        String[][] team = {{"recruiter_id", "1"}, {"hiring_manager_id", "2"}};
        for (String[] t : team) {
            JsonObject owner = new JsonObject();
            owner.addProperty("id", str(j, "id") + "-" + t[1]);
            owner.addProperty("job_requisition_id", str(j, "id"));
            owner.addProperty("role", Integer.parseInt(t[1]));
            owner.addProperty("user_id", str(j, t[0]));
            owner.add("user", s.briefUser(s.user(str(j, t[0]))));
            owners.add(owner);
        }
        requisition.add("hiring_panel_owners", owners);
        requisition.add("hiring_panel_members", new JsonArray());
        JsonArray requisitions = new JsonArray();
        requisitions.add(requisition);
        o.add("job_requisitions", requisitions);
        JsonArray more = new JsonArray();
        String[][] info = {{"Department", str(s.named("departments", str(j, "department_id")), "name")}, {"Location", str(s.named("branches", str(j, "branch_id")), "name")}, {"Openings", str(j, "openings")}};
        for (String[] x : info) { JsonObject m = new JsonObject(); m.addProperty("label", x[0]); m.addProperty("value", x[1] == null ? "" : x[1]); more.add(m); }
        o.add("more_info_list", more);
        return o;
    }

    static JsonElement jobs(HrisServer s, HrisServer.Request r) {
        String term = r.param("term") == null ? "" : r.param("term").toLowerCase(Locale.ROOT);
        boolean closed = "2".equals(r.param("filter_id")); // status 6 is closed; 1-5 (draft to on hold) stay open
        boolean deleted = "3".equals(r.param("filter_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("jobs")) {
            JsonObject j = e.getAsJsonObject();
            if (bool(j, "deleted") != deleted) continue;
            if (!deleted && term.isEmpty() && (num(j, "status", 1) == 6) != closed) continue;
            if (!term.isEmpty() && !str(j, "title").toLowerCase(Locale.ROOT).contains(term)) continue;
            out.add(job(s, j));
        }
        String sort = r.param("sort") == null || r.param("sort").isEmpty() ? "title" : r.param("sort");
        Comparator<JsonObject> cmp = Comparator.comparing(j -> String.valueOf(str(j, sort)));
        out.sort("desc".equalsIgnoreCase(r.param("sort_type")) ? cmp.reversed() : cmp);
        int perPage = intOr(r.param("per_page"), 20);
        JsonObject o = new JsonObject();
        o.add("jobs", page(out, intOr(r.param("page"), 1), perPage));
        o.add("meta", meta(out.size(), perPage));
        return o;
    }

    static JsonElement candidateFilters(HrisServer s, JsonObject j) {
        JsonObject o = new JsonObject();
        JsonArray filters = new JsonArray();
        String[][] f = {{"1", "Active"}, {"2", "Rejected"}, {"3", "All"}};
        // each narrows all the job's candidates, so each stands in the app's section 2, "All Candidates"
        for (String[] x : f) { JsonObject fo = new JsonObject(); fo.addProperty("id", x[0]); fo.addProperty("name", x[1]); fo.addProperty("section", 2); filters.add(fo); }
        o.add("applicant_filters", filters); // ApplicantFilters reads this key
        o.add("stages", job(s, j).get("stages"));
        return o;
    }

    static JsonObject lead(HrisServer s, String id) { return s.find("candidates", id); }

    static JsonObject applicantJson(HrisServer s, JsonObject ap) {
        JsonObject o = ap.deepCopy();
        JsonObject c = lead(s, str(ap, "lead_id"));
        if (c != null) { c = c.deepCopy(); c.addProperty("name", str(c, "first_name") + " " + str(c, "last_name")); }
        o.add("lead", c);
        if (c != null) o.addProperty("name", str(c, "name"));
        o.add("stage", stage(s, str(ap, "stage_id")));
        JsonObject j = s.find("jobs", str(ap, "job_id"));
        o.addProperty("job_title", j == null ? null : str(j, "title"));
        // the job with its interview process, whose stages Applicant.nextState() looks the applicant's stage up in
        if (j != null) { j = j.deepCopy(); j.add("interview_process", job(s, j).get("interview_process")); }
        o.add("job", j);
        boolean elsewhere = false;
        for (JsonElement e : s.table("applicants")) {
            JsonObject other = e.getAsJsonObject();
            elsewhere |= str(ap, "lead_id").equals(str(other, "lead_id")) && !str(ap, "id").equals(str(other, "id")) && !bool(other, "deleted");
        }
        o.addProperty("is_in_other_jobs", elsewhere);
        // the list row's state: 11 active, 2 blocked, 3 deleted, 4 rejected
        JsonObject meta = new JsonObject();
        meta.addProperty("status", bool(ap, "deleted") ? 3 : bool(ap, "blocked") ? 2 : num(ap, "status", 1) == 1 ? 11 : 4);
        meta.addProperty("status_val", "");
        o.add("display_meta", meta);
        return o;
    }

    static JsonElement applicants(HrisServer s, HrisServer.Request r) {
        String jobId = r.param("job_id"), stageId = r.param("stage_id"), filter = r.param("filter_id");
        String term = r.param("term") == null ? "" : r.param("term").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("applicants")) {
            JsonObject ap = e.getAsJsonObject();
            if (bool(ap, "deleted")) continue;
            if (jobId != null && !jobId.isEmpty() && !jobId.equals(str(ap, "job_id"))) continue;
            if (stageId != null && !stageId.isEmpty() && !stageId.equals(str(ap, "stage_id"))) continue;
            if ("1".equals(filter) && num(ap, "status", 1) != 1) continue;
            if ("2".equals(filter) && num(ap, "status", 1) != 3) continue;
            JsonObject json = applicantJson(s, ap);
            if (!term.isEmpty() && !(String.valueOf(str(json, "name")) + " " + str(json.getAsJsonObject("lead"), "email")).toLowerCase(Locale.ROOT).contains(term)) continue;
            // a search finds leads (Lead), each opened at this application, its recent_applicant
            if (!term.isEmpty()) { json.add("recent_applicant", json.deepCopy()); json.addProperty("id", str(ap, "lead_id")); }
            out.add(json);
        }
        String sort = r.param("sort") == null || r.param("sort").isEmpty() ? "created_at" : r.param("sort");
        Comparator<JsonObject> cmp = Comparator.comparing(a -> String.valueOf(str(a, sort)));
        out.sort("desc".equalsIgnoreCase(r.param("sort_type")) ? cmp.reversed() : cmp);
        int perPage = intOr(r.param("per_page"), 20);
        JsonObject o = new JsonObject();
        o.add(term.isEmpty() ? "applicants" : "leads", page(out, intOr(r.param("page"), 1), perPage));
        o.add("meta", meta(out.size(), perPage));
        o.addProperty("stage_id", stageId);
        o.addProperty("filter_id", filter);
        return o;
    }

    static JsonElement profile(HrisServer s, JsonObject ap) {
        JsonObject o = new JsonObject();
        o.add("applicant", applicantJson(s, ap));
        JsonArray interviews = new JsonArray();
        for (JsonElement e : s.table("interviews")) if (str(ap, "id").equals(str(e.getAsJsonObject(), "applicant_id"))) interviews.add(interviewJson(s, e.getAsJsonObject()));
        o.getAsJsonObject("applicant").add("interviews", interviews);
        JsonObject summary = lead(s, str(ap, "lead_id")).deepCopy();
        for (String k : new String[] {"last_position", "location", "skills_and_expertise", "tags", "qualification", "previous_employers"}) if (!summary.has(k)) summary.addProperty(k, "");
        if (!summary.has("experience")) { JsonObject x = new JsonObject(); x.addProperty("years", 0); x.addProperty("months", 0); summary.add("experience", x); }
        o.add("candidate_profile", summary);
        JsonObject j = s.find("jobs", str(ap, "job_id"));
        JsonArray applied = new JsonArray();
        for (JsonElement e : s.table("applicants")) {
            JsonObject other = e.getAsJsonObject(), oj = s.find("jobs", str(other, "job_id"));
            if (!str(ap, "lead_id").equals(str(other, "lead_id")) || bool(other, "deleted") || oj == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("job_name", str(oj, "title"));
            a.addProperty("status", (int) num(other, "status", 1));
            a.add("recruiter", s.briefUser(s.user(str(oj, "recruiter_id"))));
            applied.add(a);
        }
        o.add("applied_for", applied);
        boolean deleted = bool(ap, "deleted"), blocked = bool(ap, "blocked"), open = num(ap, "status", 1) == 1 && !deleted && !blocked;
        JsonObject info = new JsonObject();
        info.addProperty("stage_name", str(stage(s, str(ap, "stage_id")), "name"));
        info.addProperty("show_dropdown", open);
        o.add("stage_info", info);
        JsonArray stages = new JsonArray();
        for (JsonElement e : s.table("stages")) { JsonObject st = e.getAsJsonObject().deepCopy(); st.addProperty("is_enabled", !str(st, "id").equals(str(ap, "stage_id"))); st.addProperty("is_active", str(st, "id").equals(str(ap, "stage_id"))); stages.add(st); }
        o.add("dropdown_stages", stages);
        // the app's action codes: the button row 4 advance to the next stage, 5 reject (it shows 1-5); the ⋮ menu
        // 6 delete, 8 restore, 9 block, 10 unblock (it shows 6-10)
        JsonArray actions = new JsonArray(), more = new JsonArray();
        JsonObject next = stage(s, String.valueOf(intOr(str(ap, "stage_id"), 0) + 1));
        if (open) { if (next != null) actions.add(action(4, str(next, "id"))); actions.add(action(5, str(ap, "id"))); }
        if (deleted || num(ap, "status", 1) != 1) more.add(action(8, str(ap, "id")));
        if (!deleted) { more.add(action(6, str(ap, "id"))); more.add(action(blocked ? 10 : 9, str(ap, "lead_id"))); }
        o.add("candidate_action_options", actions);
        // the profile's state banner: 3 rejected, 4 blocked, 5 deleted (the applicant's status otherwise)
        o.addProperty("candidate_action_type", deleted ? 5 : blocked ? 4 : (int) num(ap, "status", 1));
        o.add("more_options", more);
        return o;
    }

    static JsonObject action(int option, String id) {
        JsonObject a = new JsonObject();
        a.addProperty("action_option", option);
        a.addProperty("action_id", id);
        a.addProperty("is_inactive", false);
        return a;
    }

    static JsonElement changeStage(HrisServer s, JsonObject ap, String stageId) {
        if (stage(s, stageId) == null) throw new HrisServer.Fail(422, "422", "Unknown stage", "stage_id");
        if (num(ap, "status", 1) != 1) throw new HrisServer.Fail(422, "422", "Candidate is not active", "status");
        ap.addProperty("stage_id", stageId);
        timelineAdd(s, str(ap, "lead_id"), "Moved to " + str(stage(s, stageId), "name"));
        return ok();
    }

    static JsonElement reject(HrisServer s, JsonObject ap, HrisServer.Request r, JsonObject me) {
        if (s.find("reject_reasons", r.param("reject_reason_id")) == null) throw new HrisServer.Fail(422, "60004", "Choose a reject reason", "reject_reason_id");
        if (num(ap, "status", 1) != 1) throw new HrisServer.Fail(422, "60004", "Candidate is already rejected", "status");
        ap.addProperty("status", 3); // Applicant.Status.REJECTED
        ap.addProperty("reject_reason_id", r.param("reject_reason_id"));
        ap.addProperty("reject_comment", r.param("comment"));
        timelineAdd(s, str(ap, "lead_id"), "Rejected by " + str(me, "first_name"));
        return ok();
    }

    static JsonElement flag(HrisServer s, JsonObject ap, String what) {
        switch (what) {
            case "block": ap.addProperty("blocked", true); break;
            case "unblock": ap.addProperty("blocked", false); break;
            case "restore": ap.addProperty("status", 1); ap.addProperty("deleted", false); break;
            case "read": ap.addProperty("read", true); break;
            default: ap.addProperty("deleted", true);
        }
        return ok();
    }

    static JsonElement deleteLead(HrisServer s, String leadId, boolean forever) {
        JsonObject c = s.findOr404("candidates", leadId);
        for (JsonElement e : s.table("applicants")) if (leadId.equals(str(e.getAsJsonObject(), "lead_id"))) e.getAsJsonObject().addProperty("deleted", true);
        if (forever) s.table("candidates").remove(c);
        return ok();
    }

    static JsonObject interviewJson(HrisServer s, JsonObject iv) {
        JsonObject o = iv.deepCopy();
        o.addProperty("schedule_time", str(iv, "scheduled_time"));
        o.addProperty("rough_notes", str(iv, "notes"));
        JsonObject ap = s.find("applicants", str(iv, "applicant_id"));
        o.add("applicant", ap == null ? null : applicantJson(s, ap));
        o.add("stage", stage(s, str(iv, "stage_id")));
        JsonArray panel = new JsonArray();
        if (iv.has("hiring_panel_ids")) for (JsonElement id : iv.getAsJsonArray("hiring_panel_ids")) panel.add(s.briefUser(s.user(id.getAsString())));
        o.add("hiring_panel", panel);
        o.add("scheduled_by", s.briefUser(s.user(str(iv, "scheduled_by_id"))));
        o.addProperty("meeting_room", str(room(s, "id", str(iv, "meeting_room_id")), "resource_email")); // the room as the app reads it
        o.addProperty("show_assessment_info", iv.has("assessment_result")); // the list shows an assessment's score when it has one
        return o;
    }

    /** One interview as an interviewer reads it: with their own feedback, and the feedback form on its job. */
    static JsonObject asSeenBy(HrisServer s, JsonObject o, JsonObject me) {
        JsonObject mine = null;
        if (o.has("feedbacks")) for (JsonElement e : o.getAsJsonArray("feedbacks")) if (str(me, "id").equals(str(e.getAsJsonObject(), "user_id"))) mine = e.getAsJsonObject();
        o.add("feedback", mine);
        JsonObject form = s.find("interview_feedback_forms", str(o, "interview_feedback_form_id"));
        JsonElement ap = o.get("applicant");
        if (form != null && ap != null && ap.isJsonObject() && ap.getAsJsonObject().get("job").isJsonObject()) {
            JsonObject job = ap.getAsJsonObject().getAsJsonObject("job").deepCopy();
            job.add("interview_feedback_form", feedbackForm(form));
            ap.getAsJsonObject().add("job", job);
        }
        return o;
    }

    /**
     * The panel as a member reads it: hiring_panel_member is the viewer when on the panel (else the first member), and
     * each other member's part is a child interview with that member's feedback.
     */
    static JsonObject panelAsSeenBy(HrisServer s, JsonObject o, JsonObject me) {
        List<String> panel = new ArrayList<>();
        if (o.has("hiring_panel_ids")) for (JsonElement id : o.getAsJsonArray("hiring_panel_ids")) panel.add(id.getAsString());
        String own = panel.contains(str(me, "id")) ? str(me, "id") : panel.isEmpty() ? null : panel.get(0);
        JsonArray children = new JsonArray();
        for (String id : panel) {
            JsonObject part = new JsonObject();
            for (String k : new String[] {"schedule_time", "duration", "status"}) part.add(k, o.get(k));
            part.addProperty("id", str(o, "id") + "-" + id);
            part.add("hiring_panel_member", s.briefUser(s.user(id)));
            if (o.has("feedbacks")) for (JsonElement f : o.getAsJsonArray("feedbacks")) if (id.equals(str(f.getAsJsonObject(), "user_id"))) part.add("feedback", f);
            if (id.equals(own)) o.add("hiring_panel_member", part.get("hiring_panel_member")); else children.add(part);
        }
        o.add("child_interviews", children);
        return o;
    }

    static JsonElement interviews(HrisServer s, String applicantId, HrisServer.Request r, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("interviews")) {
            JsonObject iv = e.getAsJsonObject();
            if (applicantId.equals(str(iv, "applicant_id"))) out.add(actionFor(panelAsSeenBy(s, interviewJson(s, iv), me), me));
        }
        JsonObject o = new JsonObject();
        o.add("interviews", page(out, intOr(r.param("page"), 1), 20));
        o.add("meta", meta(out.size(), 20));
        return o;
    }

    /**
     * The row's action for the viewer (Interview.ActionType): 9 cancelled, 11 no-show; on the panel 2 feedback submitted,
     * 3 a draft, 4 feedback to give once it is over; else 10 remind the panel once it is over; before then 7 pending.
     */
    static JsonObject actionFor(JsonObject o, JsonObject me) {
        JsonObject mine = null;
        if (o.has("feedbacks")) for (JsonElement f : o.getAsJsonArray("feedbacks")) if (str(me, "id").equals(str(f.getAsJsonObject(), "user_id"))) mine = f.getAsJsonObject();
        boolean over = java.time.Instant.parse(str(o, "scheduled_time")).plusMillis((long) num(o, "duration", 3600000)).isBefore(java.time.Instant.now());
        boolean onPanel = o.has("hiring_panel_ids") && o.getAsJsonArray("hiring_panel_ids").contains(me.get("id"));
        int status = (int) num(o, "status", 1);
        o.addProperty("action_type", status == 4 ? 9 : status == 5 ? 11 : mine != null ? (num(mine, "status", 1) == 2 ? 2 : 3) : !over ? 7 : onPanel ? 4 : 10);
        return o;
    }

    static JsonElement dashboardInterviews(HrisServer s, HrisServer.Request r, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("interviews")) {
            JsonObject iv = e.getAsJsonObject();
            JsonArray panel = iv.getAsJsonArray("hiring_panel_ids");
            if (panel != null && panel.contains(me.get("id"))) out.add(interviewJson(s, iv));
        }
        out.sort(Comparator.comparing(i -> str(i, "scheduled_time")));
        int perPage = intOr(r.param("per_page"), 20);
        JsonObject o = new JsonObject();
        o.add("interviews", page(out, intOr(r.param("page"), 1), perPage));
        o.add("meta", meta(out.size(), perPage));
        return o;
    }

    static JsonElement editInterview(HrisServer s, JsonObject iv, HrisServer.Request r) {
        for (String k : new String[] {"scheduled_time", "stage_id", "status", "interview_type_id", "duration", "subject"}) {
            String v = r.param(k);
            if (v != null && !v.isEmpty()) iv.addProperty(k, v);
        }
        // the room as the app sends it: its name as the location and its calendar resource email as the meeting room
        // (both empty once the room is cleared), stored as the room's id
        if (r.param("location") != null) iv.addProperty("location", r.param("location"));
        if (r.param("meeting_room") != null) iv.addProperty("meeting_room_id", java.util.Objects.toString(str(room(s, "resource_email", r.param("meeting_room")), "id"), ""));
        String panel = r.param("hiring_panel_ids");
        if (panel != null && !panel.isEmpty()) {
            JsonArray a = new JsonArray();
            for (String id : panel.split(",")) if (s.user(id.trim()) != null) a.add(id.trim());
            iv.add("hiring_panel_ids", a);
        }
        return ok();
    }

    static JsonElement noShow(HrisServer s, JsonObject iv, boolean noShow, String comment) {
        iv.addProperty("no_show", noShow);
        iv.addProperty("no_show_comment", comment);
        iv.addProperty("status", noShow ? 5 : 1);
        iv.addProperty("no_show_at", noShow ? s.now() : null);
        return ok();
    }

    static JsonElement remind(HrisServer s, JsonObject iv) {
        if (iv.has("hiring_panel_ids")) for (JsonElement id : iv.getAsJsonArray("hiring_panel_ids")) {
            s.notify(id.getAsString(), "Interview feedback", "Feedback is due for an interview", "interview", str(iv, "id"));
        }
        return ok();
    }

    static JsonElement feedback(HrisServer s, JsonObject iv, HrisServer.Request r, JsonObject me) {
        boolean submit = "true".equals(r.param("submit"));
        String decision = "null".equals(r.param("decision")) ? null : r.param("decision"); // the app sends "null" for none
        if (submit && (decision == null || decision.isEmpty())) throw new HrisServer.Fail(422, "80001", "Choose a decision", "decision");
        JsonArray list = iv.has("feedbacks") ? iv.getAsJsonArray("feedbacks") : new JsonArray();
        JsonObject fb = null;
        for (JsonElement e : list) if (str(me, "id").equals(str(e.getAsJsonObject(), "user_id"))) fb = e.getAsJsonObject();
        if (fb != null && "2".equals(str(fb, "status"))) throw new HrisServer.Fail(422, "80001", "Feedback already submitted", "base");
        if (fb == null) { fb = new JsonObject(); fb.addProperty("id", s.nextId()); fb.addProperty("user_id", str(me, "id")); list.add(fb); }
        fb.addProperty("interview_id", str(iv, "id"));
        fb.addProperty("comments", r.param("comments"));
        fb.addProperty("pass_on_notes", r.param("pass_on_notes"));
        fb.addProperty("decision", decision);
        fb.addProperty("feedback_form_values", r.param("feedback_form_values"));
        fb.add("custom_field_attributes", r.param("feedback_form_values") == null ? new JsonObject() : com.google.gson.JsonParser.parseString(r.param("feedback_form_values")));
        if (!fb.has("created_at")) fb.addProperty("created_at", s.now());
        fb.addProperty("status", submit ? 2 : 1);
        iv.add("feedbacks", list);
        return wrap("interview_feedback", fb);
    }

    /** The integration's meeting room whose {@code key} is {@code value}, or null. */
    static JsonObject room(HrisServer s, String key, String value) {
        for (JsonElement e : s.table("integrated_applications").get(0).getAsJsonObject().getAsJsonArray("meeting_rooms"))
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static JsonElement rooms(HrisServer s, HrisServer.Request r) {
        long from = r.param("start_time") == null ? 0 : java.time.OffsetDateTime.parse(r.param("start_time")).toInstant().toEpochMilli();
        JsonArray out = new JsonArray();
        JsonObject app = s.table("integrated_applications").get(0).getAsJsonObject();
        for (JsonElement e : app.getAsJsonArray("meeting_rooms")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            room.addProperty("resource_name", str(room, "name")); // a calendar resource, as MeetingRoom reads it
            room.addProperty("resource_type", "room");
            boolean busy = false;
            for (JsonElement iv : s.table("interviews")) {
                JsonObject i = iv.getAsJsonObject();
                if (!str(room, "id").equals(str(i, "meeting_room_id")) || num(i, "status", 1) != 1) continue;
                long start = java.time.Instant.parse(str(i, "scheduled_time")).toEpochMilli();
                long end = start + (long) num(i, "duration", 3600000); // durations are in milliseconds, as the app reads them
                busy |= from >= start && from < end;
            }
            room.addProperty("available", !busy);
            room.addProperty("busy", busy);
            out.add(room);
        }
        return wrap("meeting_rooms", out);
    }

    static JsonElement events(HrisServer s, String userId, HrisServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("interviews")) {
            JsonObject iv = e.getAsJsonObject();
            JsonArray panel = iv.getAsJsonArray("hiring_panel_ids");
            if (panel == null || !panel.contains(new com.google.gson.JsonPrimitive(userId)) || num(iv, "status", 1) != 1) continue;
            JsonObject ev = new JsonObject();
            ev.addProperty("id", str(iv, "id"));
            ev.addProperty("title", "Interview");
            ev.addProperty("start_time", str(iv, "scheduled_time"));
            ev.addProperty("duration", num(iv, "duration", 3600000));
            ev.addProperty("end_time", java.time.Instant.parse(str(iv, "scheduled_time")).plusMillis((long) num(iv, "duration", 3600000)).toString());
            ev.addProperty("status", "confirmed");
            out.add(ev);
        }
        return wrap("events", out);
    }

    static JsonElement waiting(HrisServer s, HrisServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("applicants")) {
            JsonObject ap = e.getAsJsonObject();
            if (!bool(ap, "read") && !bool(ap, "deleted") && num(ap, "status", 1) == 1) out.add(applicantJson(s, ap));
        }
        JsonObject o = new JsonObject();
        o.add("applicants", page(out, intOr(r.param("page"), 1), 20));
        o.add("meta", meta(out.size(), 20));
        return o;
    }

    static JsonElement conversations(HrisServer s, String leadId) {
        JsonArray out = new JsonArray();
        JsonArray all = s.table("conversations");
        for (int i = all.size() - 1; i >= 0; i--) { // newest first: the table holds them in the order they were made
            if (!leadId.equals(str(all.get(i).getAsJsonObject(), "lead_id"))) continue;
            JsonObject c = all.get(i).getAsJsonObject().deepCopy();
            if (!c.has("send_at")) c.add("send_at", c.get("created_at")); // a comment is sent when it is made
            out.add(c);
        }
        return wrap("lead_conversations", out);
    }

    static JsonElement addConversation(HrisServer s, String leadId, HrisServer.Request r, JsonObject me) {
        String text = r.param("comments");
        if (text == null || text.trim().isEmpty()) throw new HrisServer.Fail(422, "60005", "Write a comment", "comments");
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId());
        c.addProperty("lead_id", leadId);
        c.addProperty("job_id", r.param("job_id"));
        c.addProperty("comment", true);
        c.addProperty("content", text);
        c.addProperty("html", text);
        c.addProperty("full_text", plainText(text));
        c.addProperty("private", "true".equals(r.param("private")));
        c.add("mentions", mentions(s, r.param("mentions")));
        c.add("user", s.briefUser(me));
        c.addProperty("created_at", s.now());
        s.table("conversations").add(c);
        return wrap("conversation", c);
    }

    static JsonElement updateConversation(HrisServer s, String id, HrisServer.Request r) {
        JsonObject c = s.findOr404("conversations", id);
        if (r.param("comments") != null) { c.addProperty("content", r.param("comments")); c.addProperty("html", r.param("comments")); c.addProperty("full_text", plainText(r.param("comments"))); }
        if (r.param("private") != null) c.addProperty("private", "true".equals(r.param("private")));
        if (r.param("mentions") != null) c.add("mentions", mentions(s, r.param("mentions")));
        return wrap("conversation", c);
    }

    /** The mentioned users, from the comma-separated ids the app sends (unknown ids are left out). */
    static JsonArray mentions(HrisServer s, String ids) {
        JsonArray mentions = new JsonArray();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject u = s.user(id.trim());
            if (u == null) continue;
            JsonObject m = new JsonObject();
            m.addProperty("user_id", id.trim());
            m.add("user", s.briefUser(u));
            mentions.add(m);
        }
        return mentions;
    }

    /** A comment's text without its markup (the editor's tags dropped, its entities read), as full_text carries it. */
    static String plainText(String html) {
        return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
            .replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim();
    }

    static void timelineAdd(HrisServer s, String leadId, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("id", s.nextId());
        t.addProperty("lead_id", leadId);
        t.addProperty("description", text);
        t.addProperty("created_at", s.now());
        s.table("timelines").add(t);
    }

    static JsonElement timeline(HrisServer s, String leadId, HrisServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("timelines")) if (leadId.equals(str(e.getAsJsonObject(), "lead_id"))) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject t) -> str(t, "created_at")).reversed());
        JsonObject o = new JsonObject();
        o.add("lead_time_lines", page(out, intOr(r.param("page"), 1), 20));
        o.add("meta", meta(out.size(), 20));
        return o;
    }

    /** The form as the app reads it: its fields as rating questions on a 1-5 scale (InterviewFeedbackForm.questions). */
    static JsonObject feedbackForm(JsonObject f) {
        JsonObject o = f.deepCopy();
        JsonArray questions = new JsonArray();
        int position = 0;
        for (JsonElement e : f.getAsJsonArray("fields")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.addProperty("position", ++position);
            q.addProperty("column_name", str(q, "name"));
            q.addProperty("question_type", 10);
            JsonArray scale = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(q, "id") + "-" + i);
                v.addProperty("label", String.valueOf(i));
                v.addProperty("value", String.valueOf(i));
                v.addProperty("position", i);
                v.addProperty("pickable_type", "InterviewFeedbackQuestion");
                v.addProperty("pickable_id", str(q, "id"));
                scale.add(v);
            }
            q.add("picklist_values", scale);
            questions.add(q);
        }
        o.add("questions", questions);
        o.addProperty("status", 1);
        o.addProperty("visibility", 2);
        return o;
    }

    static JsonArray declineReasons() {
        JsonArray a = new JsonArray();
        String[] names = {"Accepted another offer", "Compensation", "Location"};
        for (int i = 0; i < names.length; i++) { JsonObject o = new JsonObject(); o.addProperty("id", String.valueOf(i + 1)); o.addProperty("name", names[i]); a.add(o); }
        return a;
    }
}

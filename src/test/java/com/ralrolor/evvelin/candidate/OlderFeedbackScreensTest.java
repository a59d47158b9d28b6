/*
 * Drives the two older interview-feedback activities under Robolectric against HrisServer, signing
 * in again before each test. The submit test fills the scorecard through the view tree and clicks
 * submit twice. It then reads the stored feedback back from the server with GET /ats/interviews/1.
 * The view test works the other way round: it posts feedback straight to the server and checks
 * what the screen renders. The helper all walks a view tree depth-first, and withText uses it to
 * find a control by its string resource.
 */
package com.ralrolor.evvelin.candidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;
import com.ralrolor.evvelin.candidate.activity.CandidateViewFeedbackActivity;
import com.ralrolor.evvelin.start.StartHarness;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import hrisstub.HrisServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import startup.SessionManager;

/**
 * The older feedback screens, started as the older dashboard's InterviewFragment starts them (the interview's id,
 * the neutral-feedback flag, the user and domain), signed in as Mark, an interviewer of interview 1 (Carl, job 1,
 * form "Technical round": problem solving, communication), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderFeedbackScreensTest {
    private EvveLin app;

    @Before
    public void signIn() {
        // The returned application is kept because each test's newIntent call needs it as the
        // context.
        app = StartHarness.reset();
        StartHarness.logIn("mark.manager@acme.test", "Secret#2");
    }

    private static Intent asMark(Intent intent) {
        // These extras carry user id 2 and the harness's domain, the pair the screens read to know
        // who is acting and where.
        return intent.putExtra("user_Id", "2").putExtra("domain_name", StartHarness.DOMAIN);
    }

    private static HrisServer.Request asMark(HrisServer.Request request) {
        // Copies the current session's token so the server treats the request as the signed-in
        // user; this only works after logIn has run.
        request.token = SessionManager.getInstance().sessionData.loginResponse.token;
        return request;
    }

    private static JsonObject myFeedback() {
        // Reads the interview as it is stored now and descends interview, then feedback; a missing
        // level there makes the chain break before any assertion runs.
        HrisServer.Response interview = HrisServer.get().handle(asMark(new HrisServer.Request("GET", StartHarness.DOMAIN, "/ats/interviews/1")));
        return JsonParser.parseString(interview.body).getAsJsonObject().getAsJsonObject("interview").getAsJsonObject("feedback");
    }

    /**
     * Collects root and each descendant of the given type in depth-first pre-order, so list order
     * follows layout order; the first rating bar found is taken as the form's first question.
     */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Returns the first TextView in the whole window whose text equals the resource string
     * exactly; for a clickable row, the row is that label's parent.
     */
    private static View withText(Activity screen, int text) {
        for (TextView view : all(screen.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().equals(screen.getString(text))) return view;
        }
        // Throwing instead of returning null makes a missing label fail the test with the text it
        // looked for.
        throw new AssertionError("no view shows " + screen.getString(text));
    }

    // the scorecard shows the form's ratings; submit refuses a missing recommendation, then sends ratings, decision
    // and comment, and hands its caller the message and the refresh flag
    @Test
    public void submittedFeedbackIsStoredOnTheInterview() {
        CandidateSubmitInterviewFeedbackActivity screen = Robolectric.buildActivity(CandidateSubmitInterviewFeedbackActivity.class,
                asMark(CandidateSubmitInterviewFeedbackActivity.newIntent(app, "1", false))).setup().get();
        View scorecard = screen.findViewById(R.id.competencies);
        // The form's questions load asynchronously, so the test waits until both rating bars, one
        // per question, exist before touching them.
        StartHarness.await("the scorecard", () -> all(scorecard, ScaleRatingBar.class).size() == 2);
        List<ScaleRatingBar> ratings = all(scorecard, ScaleRatingBar.class);
        // Ratings 4 and 3 go to the first and second bars in that order, and the answer checks at
        // the end depend on it.
        ratings.get(0).setRating(4);
        ratings.get(1).setRating(3);
        ((EditText) screen.findViewById(R.id.feedback_comment)).setText("Solid on design");

        // No recommendation is chosen yet, so this submit must show the recommendation error and
        // leave the screen open.
        withText(screen, R.string.submit_feedback).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_view_recommendation).getVisibility());
        assertFalse(screen.isFinishing());

        ((View) withText(screen, R.string.hire).getParent()).performClick();
        // With hire chosen by clicking its label's parent row, the second submit is accepted and
        // the screen finishes asynchronously.
        withText(screen, R.string.submit_feedback).performClick();
        StartHarness.await("the screen to close", screen::isFinishing);
        // The caller receives RESULT_OK with refreshTimeline set to true.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("refreshTimeline", false));

        JsonObject stored = myFeedback();
        // Hire is stored as decision "2" and submitted feedback as status 2; each rating comes
        // back as a string keyed by its field name.
        assertEquals("2", stored.get("decision").getAsString());
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals("Solid on design", stored.get("comments").getAsString());
        JsonObject answers = stored.getAsJsonObject("custom_field_attributes");
        assertEquals("4", answers.get("problem_solving").getAsString());
        assertEquals("3", answers.get("communication").getAsString());
    }

    // the view screen shows the submitted feedback: its questions, comment and decision
    @Test
    public void viewShowsTheSubmittedFeedback() {
        // Posts a decision of "3" with submit true directly to the server, so the screen below
        // only has to display feedback that already exists.
        HrisServer.get().handle(asMark(new HrisServer.Request("POST", StartHarness.DOMAIN, "/ats/interviews/1/feedback")
                .q("comments", "Needs more depth").q("decision", "3").q("submit", "true")
                .q("feedback_form_values", "{\"problem_solving\":\"2\",\"communication\":\"4\"}")));

        CandidateViewFeedbackActivity screen = Robolectric.buildActivity(CandidateViewFeedbackActivity.class,
                asMark(CandidateViewFeedbackActivity.newIntent(app, "1", false))).setup().get();
        TextView comment = screen.findViewById(R.id.feedback_comment);
        // The comment field starts empty, so any text there means the loaded feedback has been
        // bound.
        StartHarness.await("the feedback", () -> comment.getText().length() > 0);
        assertEquals("Needs more depth", comment.getText().toString());
        // Decision 3 selects the no-hire row and leaves the hire row unselected.
        assertTrue(((View) withText(screen, R.string.no_hire).getParent()).isSelected());
        assertFalse(((View) withText(screen, R.string.hire).getParent()).isSelected());
        List<String> shown = new ArrayList<>();
        // Gathers every text inside the competencies container, so the check does not depend on
        // the order in which the questions are laid out.
        for (TextView view : all(screen.findViewById(R.id.competencies), TextView.class)) shown.add(view.getText().toString());
        assertTrue(shown.toString(), shown.contains("Problem solving") && shown.contains("Communication"));
    }
}

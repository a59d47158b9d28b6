package evvelin.hris;

import static evvelin.hris.HrisHarness.await;
import static evvelin.hris.HrisHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.hris.activity.BaseEditActivity;
import com.ralrolor.evvelin.hris.activity.EditProfilePictureActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeAttachmentViewerActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeEditActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeFilterPopupActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeOrgChartActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeProfilePictureActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeSearchActivity;
import com.ralrolor.evvelin.hris.activity.EmployeeSectionActivity;
import com.ralrolor.evvelin.hris.service.UploadFileService;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.start.StartHarness;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import evvelin.Evvelin;
import evvelin.features.timeoff.TimeOffGraph;
import evvelin.libraries.actions.hris.HRISAction;
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs;
import attachment.Attachment;

/** The employees jobs, each from the screen the app opens for it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest {
    @org.junit.After
    public void lastFrames() {
        // lets the last frames (a snackbar's exit, animations) run before the looper is reset
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    // The employees tab shows the signed-in user's own card
    @Test
    @Config(qualifiers = "h1200dp") // tall enough to lay out the manager's card below
    public void employeesTabShowsOwnCard() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("default_tab", R.id.employee_fragment).putExtra("user_Id", "3").putExtra("domain_name", "acme.test");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // the "Me" card of the signed-in user, with her name
        await("own card", home, () -> java.util.Arrays.asList(texts(home).split("\n")).containsAll(java.util.Arrays.asList("Me", "Eve Engineer")));
        android.widget.TextView middle = home.findViewById(R.id.employee_title_middle_view);
        assertTrue("no blank band over the cards", !middle.isShown() || middle.getText().length() > 0);
        // a colleague's card opens their profile
        View[] manager = new View[1];
        await("manager card", home, () -> (manager[0] = find(home.getWindow().getDecorView(), "Mark Manager")) != null);
        tap(manager[0]);
        assertEquals("2", EmployeeDetailArgs.Companion.fromIntent(HrisHarness.nextStarted(home)).getToUserId());
    }

    // The profile shows the viewed user as the server holds them, and its Call dials his number
    @Test
    public void profileShowsTheViewedUser() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        EmployeeDetailActivity detail = openProfile("3", "2");
        await("profile", () -> texts(detail).contains("Mark Manager"));
        assertTrue(texts(detail).contains("Engineering Manager"));
        // Once his form enables his phone numbers the call icon shows, and Call dials his number
        android.widget.TextView call = detail.findViewById(R.id.call_button);
        await("the call icon", detail, () -> call.getCompoundDrawables()[1] != null
                && shadowOf(call.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.ic_call_icon_with_background);
        call.performClick();
        Intent dial = HrisHarness.nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+351 912 345 678", dial.getDataString());
        // His photo, once drawn, opens full screen
        View avatar = detail.findViewById(R.id.employee360_avatar);
        await("photo", detail, () -> avatar.findViewById(R.id.tv_uav_initial).getVisibility() == View.GONE);
        avatar.performClick();
        assertEquals(EmployeeProfilePictureActivity.class.getName(), HrisHarness.nextStarted(detail).getComponent().getClassName());
        // a user the server doesn't have (404) reads as not found, not as a connection error
        EmployeeDetailActivity missing = openProfile("3", "99");
        await("not found", missing, () -> texts(missing).contains(missing.getString(R.string.resource_not_found)));
        assertTrue(!texts(missing).contains(missing.getString(R.string.connection_error)));
    }

    // A profile whose form request fails shows the form cached for that user, not the one another profile cached after it
    @Test
    public void failedFormShowsTheUsersOwnCachedForm() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        EmployeeDetailActivity own = openProfile("3", "3");
        await("own sections", own, () -> texts(own).contains("Files"));
        com.google.gson.JsonObject db = org.robolectric.util.ReflectionHelpers.getField(hrisstub.HrisServer.get(), "db");
        db.getAsJsonObject("employee_form").getAsJsonArray("field_groups").get(2).getAsJsonObject().addProperty("deleted", true); // no Files
        EmployeeDetailActivity mark = openProfile("3", "2");
        await("his sections", mark, () -> texts(mark).contains("Other"));
        for (Object route : org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(hrisstub.HrisServer.get(), "routes")) {
            if (org.robolectric.util.ReflectionHelpers.getField(route, "pattern").toString().startsWith("/employee_forms")) {
                org.robolectric.util.ReflectionHelpers.setField(route, "pattern", java.util.regex.Pattern.compile("^$")); // the form request fails
            }
        }
        EmployeeDetailActivity again = openProfile("3", "3");
        await("own sections again", again, () -> texts(again).contains("Other"));
        assertTrue("her own form's Files section", texts(again).contains("Files"));
    }

    // A profile the system recreates (a rotation) shows the viewed user again, and back leaves it
    @Test
    public void recreatedProfileStillGoesBack() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        Intent intent = HRISAction.INSTANCE.openEmployeeDetailIntent(RuntimeEnvironment.getApplication(),
                new EmployeeDetailArgs("3", "2", "1"), "3", "acme.test");
        org.robolectric.android.controller.ActivityController<EmployeeDetailActivity> profile =
                Robolectric.buildActivity(EmployeeDetailActivity.class, intent).setup();
        await("profile", profile.get(), () -> texts(profile.get()).contains("Mark Manager"));
        profile.recreate();
        EmployeeDetailActivity recreated = profile.get();
        await("profile again", recreated, () -> texts(recreated).contains("Mark Manager"));
        recreated.onBackPressed();
        assertTrue("back leaves the profile", recreated.isFinishing());
    }

    // Typing a name finds the matching people on the server; the clear control brings back everyone
    @Test
    public void searchFindsPeopleByName() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        // as the employees tab opens it (OpenSearchAction)
        Intent intent = new EmployeeSearchActivity.EmployeeSearchIntentFactory()
                .newIntent(false, RuntimeEnvironment.getApplication(), false).putExtra("user_Id", "3").putExtra("domain_name", "acme.test");
        EmployeeSearchActivity search = Robolectric.buildActivity(EmployeeSearchActivity.class, intent).setup().get();
        EditText field = search.findViewById(R.id.search_people_hint);
        // a first search with no match ends in the empty state
        field.setText("Quentin");
        await("no match", search, () -> texts(search).contains(search.getString(R.string.no_employee_found)));
        field.setText("Sam");
        await("search results", search, () -> texts(search).contains("Sam Support"));
        assertTrue(!texts(search).contains("Rita Recruiter"));
        // the back arrow, the field and its clear control read as one row, in that order
        android.graphics.Rect back = new android.graphics.Rect(), in = new android.graphics.Rect(), clear = new android.graphics.Rect();
        await("search bar", search, () -> search.findViewById(R.id.back_button).getGlobalVisibleRect(back) && field.getGlobalVisibleRect(in)
                && search.findViewById(R.id.searchClear).getGlobalVisibleRect(clear));
        assertTrue(back.right <= in.left && in.right <= clear.left && in.top < back.centerY() && back.centerY() < in.bottom
                && in.top < clear.centerY() && clear.centerY() < in.bottom);
        search.findViewById(R.id.searchClear).performClick();
        assertEquals("", field.getText().toString());
        await("everyone again", search, () -> texts(search).contains("Anna Admin"));
    }

    // Opened from the employees tab's search bar, emptying the field after a search brings back the recently-visited
    // card over the old results, so none of them (nor their count) reads as recently visited
    @Test
    public void clearedSearchShowsTheRecentlyVisitedCardOverTheResults() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        Intent intent = new EmployeeSearchActivity.EmployeeSearchIntentFactory()
                .newIntent(true, RuntimeEnvironment.getApplication(), false).putExtra("user_Id", "3").putExtra("domain_name", "acme.test");
        EmployeeSearchActivity search = Robolectric.buildActivity(EmployeeSearchActivity.class, intent).setup().get();
        EditText field = search.findViewById(R.id.search_people_hint);
        field.setText("Sam");
        await("search results", search, () -> texts(search).contains("Sam Support"));
        field.setText("");
        ViewGroup container = search.findViewById(R.id.recently_visited_container);
        await("recently visited card", search, () -> container.getChildCount() > 0 && container.getChildAt(0).isShown());
        android.graphics.Rect card = new android.graphics.Rect(), seen = new android.graphics.Rect();
        container.getChildAt(0).getGlobalVisibleRect(card);
        ViewGroup list = search.findViewById(R.id.userList_recylceview);
        java.util.List<View> old = new java.util.ArrayList<>();
        old.add(search.findViewById(R.id.search_result_txt));
        for (int i = 0; i < list.getChildCount(); i++) old.add(list.getChildAt(i));
        for (View view : old) {
            if (view.isShown() && view.getGlobalVisibleRect(seen)) assertTrue("an old result beside the card", card.contains(seen));
        }
    }

    // A branch picked in the filter popup narrows the search to that branch's people
    @Test
    @Config(qualifiers = "h1200dp") // tall enough to lay out every result row
    public void branchFilterNarrowsTheSearch() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        Intent intent = new EmployeeSearchActivity.EmployeeSearchIntentFactory()
                .newIntent(false, RuntimeEnvironment.getApplication(), false).putExtra("user_Id", "3").putExtra("domain_name", "acme.test");
        EmployeeSearchActivity search = Robolectric.buildActivity(EmployeeSearchActivity.class, intent).setup().get();
        View[] branch = new View[1];
        await("filter sections", search, () -> (branch[0] = find(search.getWindow().getDecorView(), "Branch")) != null);
        tap(branch[0]);
        org.robolectric.shadows.ShadowActivity.IntentForResult popupIntent = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(EmployeeFilterPopupActivity.class.getName(), popupIntent.intent.getComponent().getClassName());
        EmployeeFilterPopupActivity popup = Robolectric.buildActivity(EmployeeFilterPopupActivity.class, popupIntent.intent).setup().get();
        View[] north = new View[1];
        await("branch options", popup, () -> texts(popup).contains("North Office") && (north[0] = find(popup.getWindow().getDecorView(), "North Office")) != null);
        // the options' search keeps the matching option; Clear shows once an option is picked
        ((EditText) popup.findViewById(R.id.localSearchFilter)).setText("North");
        assertTrue(texts(popup).contains("North Office") && !texts(popup).contains("Head Office"));
        ((EditText) popup.findViewById(R.id.localSearchFilter)).setText("");
        tap(north[0]);
        await("clear", popup, () -> popup.findViewById(R.id.clearButton).isShown());
        popup.findViewById(R.id.applyButton).performClick();
        assertTrue(popup.isFinishing());
        shadowOf(search).receiveResult(popupIntent.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        await("filtered results", search, () -> texts(search).contains("Sam Support") && !texts(search).contains("Eve Engineer"));
        assertTrue(texts(search).contains("Rita Recruiter"));
    }

    // The org chart shows the user's manager and, below, the user's reportees
    @Test
    @Config(qualifiers = "w800dp-h1200dp") // wide enough to lay out every reportee in the sideways row
    public void orgChartShowsManagerAndReportees() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        Intent intent = new EmployeeOrgChartActivity.EmployeeOrgChartIntentFactory().newIntent(
                RuntimeEnvironment.getApplication(), "2", "3", "1", "Mark", "Manager", "Engineering Manager", 2, null)
                .putExtra("domain_name", "acme.test");
        EmployeeOrgChartActivity chart = Robolectric.buildActivity(EmployeeOrgChartActivity.class, intent).setup().get();
        // the chart's rows show "first last"
        await("org chart", chart, () -> texts(chart).contains("Anna Admin") && texts(chart).contains("Sam Support"));
        assertTrue(texts(chart).contains("Eve Engineer"));
        // a person with no peers stands alone in the centre card, her whole name and title each on one line at its own width
        Intent alone = new EmployeeOrgChartActivity.EmployeeOrgChartIntentFactory().newIntent(
                RuntimeEnvironment.getApplication(), "1", "3", "1", "Anna", "Admin", "HR Director", 2, null)
                .putExtra("domain_name", "acme.test");
        EmployeeOrgChartActivity top = Robolectric.buildActivity(EmployeeOrgChartActivity.class, alone).setup().get();
        await("Anna's whole name and title", top, () -> {
            View card = top.findViewById(R.id.centerItemView);
            return card != null && ownLine(card.findViewById(R.id.org_chart_user_name), "Anna Admin")
                    && ownLine(card.findViewById(R.id.org_chart_user_designation), "HR Director");
        });
    }

    private static EmployeeDetailActivity openProfile(String viewerId, String viewedId) {
        // the app's own action intent (action.hris.employeedetail.open), as the manifest resolves it
        Intent intent = HRISAction.INSTANCE.openEmployeeDetailIntent(RuntimeEnvironment.getApplication(),
                new EmployeeDetailArgs(viewerId, viewedId, "1"), viewerId, "acme.test");
        assertEquals(EmployeeDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(EmployeeDetailActivity.class, intent).setup().get();
    }

    // The profile lists the form's sections; a section opens with the user's values in its fields, each entry's
    // values under their labels and each group's rows under its title
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone-sized window: the section scrolls between its toolbar and the window's end
    public void profileSectionOpensWithTheUsersValues() {
        StartHarness.reset();
        seedEntries();
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        EmployeeDetailActivity detail = openProfile("3", "3");
        await("sections", () -> texts(detail).contains("Other"));
        View[] row = new View[1];
        await("section row", () -> (row[0] = find(detail.getWindow().getDecorView(), "Other")) != null);
        tap(row[0]);
        Intent opened = HrisHarness.nextStarted(detail);
        assertEquals(EmployeeSectionActivity.class.getName(), opened.getComponent().getClassName());
        EmployeeSectionActivity section = Robolectric.buildActivity(EmployeeSectionActivity.class, opened).setup().get();
        await("section fields", section, () -> texts(section).contains("Engineer"));
        assertTrue("the bar's title and arrow read", barReads(((com.google.android.material.shape.MaterialShapeDrawable)
                section.findViewById(R.id.profile_edit_toolbar).getBackground()).getFillColor().getDefaultColor(), section));
        String shown = texts(section);
        for (String labelled : new String[] {"Award\nBug bash champion", "Awarded by\nAcme QA", "Specialization\nComputing",
                "Institution\nUniversity of Lisbon", "Visa type\nWork permit", "Gender\nMale", "Date of birth\nMay-01-2016",
                "Date\nMay-01-2026", "Amount\nUSD 1200",
                "Work details\nDesignation\nSoftware Engineer\nDepartment\nEngineering\nBranch\nHead Office\nDesk location"}) {
            assertTrue(labelled + " in\n" + shown, shown.contains("\n" + labelled + "\n"));
        }
        // the last group's last row scrolls into the window
        ViewGroup groups = section.findViewById(R.id.section_container);
        ViewGroup rows = groups.getChildAt(groups.getChildCount() - 1).findViewById(R.id.child_section_container);
        onScreen(rows.getChildAt(rows.getChildCount() - 1));
    }

    /** Work details in the stand-in's form also lists education, visas, dependents and bonuses; Eve has one of each. */
    private static void seedEntries() {
        com.google.gson.JsonObject db = org.robolectric.util.ReflectionHelpers.getField(hrisstub.HrisServer.get(), "db");
        com.google.gson.JsonArray fields = db.getAsJsonObject("employee_form").getAsJsonArray("field_groups").get(1)
                .getAsJsonObject().getAsJsonArray("child_fields");
        com.google.gson.JsonObject eve = db.getAsJsonArray("users").get(2).getAsJsonObject();
        String[][] entries = {
                {"qualifications", "{'id':1,'degree':'BSc','course':'Computing','institute_name':'University of Lisbon'}"},
                {"visas", "{'id':2,'country_code':'PT','visa_number':'V-123','visa_type':'Work permit'}"},
                {"dependents", "{'id':3,'name':'Tom','relationship':2,'gender':1,'date_of_birth':'2016-05-01'}"},
                {"bonuses", "{'id':4,'effective_date':'2026-05-01','currency':'USD','value':'1200',"
                        + "'bonus_type':{'id':1,'value':'Annual','position':1,'deleted':false}}"}};
        for (int i = 0; i < entries.length; i++) {
            fields.add(com.google.gson.JsonParser.parseString("{'id':'" + (25 + i) + "','name':'" + entries[i][0] + "','label':'"
                    + entries[i][0] + "','field_type':14,'position':" + (7 + i) + ",'deleted':false,'editable_by':1,'default':true}"));
            eve.add(entries[i][0], com.google.gson.JsonParser.parseString("[" + entries[i][1] + "]"));
        }
    }

    // A recording made in the recorder sheet is uploaded as the user's name pronunciation
    @Test
    public void recordedNameIsSavedAsPronunciation() throws Exception {
        EvveLin app = HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EmployeeDetailActivity detail = openProfile("3", "3");
        await("own profile", () -> texts(detail).contains("Eve Engineer"));
        // offline, the error snackbar that says so reads on its dark bar
        android.net.ConnectivityManager network = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        detail.findViewById(R.id.pronunciation_icon).performClick();
        View[] offline = new View[1];
        await("no network snackbar", detail, () -> (offline[0] = find(detail.getWindow().getDecorView(), detail.getString(R.string.no_network_connection_msg))) != null
                && offline[0].isShown());
        assertTrue("the error snackbar's text on its bar", readsOnItsBar((android.widget.TextView) offline[0]));
        shadowOf(network).setActiveNetworkInfo(online);
        detail.findViewById(R.id.pronunciation_icon).performClick();
        Fragment[] sheet = new Fragment[1];
        await("recorder sheet", () -> (sheet[0] = detail.getSupportFragmentManager().findFragmentByTag("RecorderBottomSheet")) != null
                && sheet[0].getView() != null);
        // what the recorder leaves behind when the user lets go of the record button
        Files.write(new File(app.getFilesDir(), "Recording_3.mp4").toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        sheet[0].getView().findViewById(evvelin.features.hris.R.id.applyButton).performClick();
        await("upload", () -> sheet[0].isRemoving() || !sheet[0].isAdded());
        // the snackbar that says so reads on its dark bar
        View[] snack = new View[1];
        await("saved snackbar", detail, () -> (snack[0] = find(detail.getWindow().getDecorView(), detail.getString(R.string.successfully_uploaded_msg))) != null
                && snack[0].isShown());
        assertTrue("the saved snackbar's text on its bar", readsOnItsBar((android.widget.TextView) snack[0]));
        JSONObject user = serverUser("3");
        assertTrue(user.has("name_pronunciation") && !user.isNull("name_pronunciation"));
        // the own avatar's editor shows the saved recording; its edit control opens the recorder, which offers delete
        detail.findViewById(R.id.employee360_avatar).performClick();
        org.robolectric.android.controller.ActivityController<BaseEditActivity> editing =
                Robolectric.buildActivity(BaseEditActivity.class, HrisHarness.nextStarted(detail)).setup();
        BaseEditActivity editor = editing.get();
        await("saved recording", editor, () -> texts(editor).contains(editor.getString(R.string.edit_recording)));
        // Robolectric's player is told the saved file's length (it decodes no audio)
        File saved = new File(app.getFilesDir(), "DownloadedAudio_" + user.getJSONObject("name_pronunciation").getLong("id") + ".mp4");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(saved.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        editor.findViewById(R.id.edit_record_icon).performClick();
        Fragment[] preview = new Fragment[1];
        await("delete offered", editor, () -> (preview[0] = editor.getSupportFragmentManager().findFragmentByTag("RecorderBottomSheet")) != null
                && preview[0].getView() != null && preview[0].getView().findViewById(evvelin.features.hris.R.id.delete_btn).isShown());
        // Delete, once confirmed, removes the recording on the server and closes the recorder
        preview[0].getView().findViewById(evvelin.features.hris.R.id.delete_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        await("deleted", editor, () -> !serverUser("3").has("name_pronunciation") && !preview[0].isAdded());
        editing.pause().stop().destroy(); // the editor's view model is shared while it lives
    }

    // The own avatar opens the photo and name pronunciation editor
    @Test
    public void ownAvatarOpensThePhotoAndPronunciationEditor() {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        EmployeeDetailActivity detail = openProfile("3", "3");
        await("own profile", () -> texts(detail).contains("Eve Engineer"));
        detail.findViewById(R.id.employee360_avatar).performClick();
        Intent opened = HrisHarness.nextStarted(detail);
        assertEquals(BaseEditActivity.class.getName(), opened.getComponent().getClassName());
        BaseEditActivity editor = Robolectric.buildActivity(BaseEditActivity.class, opened).setup().get();
        await("editor", editor, () -> texts(editor).contains(editor.getString(R.string.edit_toolbar_title)));
    }

    // A photo picked in the editor of the own avatar is saved by the edit screen and uploaded as the user's avatar;
    // the editor then shows it and offers "Remove photo", which, confirmed, removes it on the server
    @Test
    public void newPhotoIsUploadedAsAvatar() throws Exception {
        EvveLin app = HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        EmployeeDetailActivity detail = openProfile("3", "3");
        await("own profile", () -> texts(detail).contains("Eve Engineer"));
        detail.findViewById(R.id.employee360_avatar).performClick();
        org.robolectric.android.controller.ActivityController<BaseEditActivity> editing =
                Robolectric.buildActivity(BaseEditActivity.class, HrisHarness.nextStarted(detail)).setup();
        BaseEditActivity basic = editing.get();
        photoOptions(basic).performItemClick(null, 0, 0); // Choose from gallery
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(basic).receiveResult(shadowOf(basic).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent saving = shadowOf(basic).getNextStartedActivityForResult().intent;
        EditProfilePictureActivity editor = Robolectric.buildActivity(EditProfilePictureActivity.class, saving).setup().get();
        editor.findViewById(R.id.text_Save).performClick();
        await("upload", editor::isFinishing);
        JSONObject user = serverUser("3");
        assertTrue(user.has("avatar") && !user.isNull("avatar"));
        shadowOf(basic).receiveResult(saving, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await("new photo", basic, () -> basic.findViewById(R.id.user_profile_pic).getTag() != null);
        android.widget.ListView options = photoOptions(basic);
        assertEquals(3, options.getCount()); // Choose from gallery, Take photo, Remove photo
        options.performItemClick(null, 2, 2);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        await("removed", () -> serverUser("3").isNull("avatar"));
        editing.pause().stop().destroy(); // the editor's view model is shared while it lives
    }

    /** Taps the editor's photo control and returns the options of the sheet it opens. */
    private static android.widget.ListView photoOptions(BaseEditActivity editor) {
        await("photo control", editor, () -> editor.findViewById(R.id.img_edit_layout) != null && editor.findViewById(R.id.img_edit_layout).isShown());
        editor.findViewById(R.id.img_edit_layout).performClick();
        android.widget.ListView[] options = new android.widget.ListView[1];
        await("photo options", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && (options[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.list)) != null);
        return options[0];
    }

    // Edit profile and the edit screen of a profile section refuse a malformed phone number, then save the edited fields and
    // custom fields; an entry refused for its phone and email saves once they are corrected
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone-sized window: the forms scroll between the toolbar and the buttons
    public void sectionEditsAreSavedAndABadPhoneIsRefused() throws Exception {
        StartHarness.reset();
        seedEntries();
        // the work details also list emergency contacts (kept in the user's personal details)
        org.robolectric.util.ReflectionHelpers.<com.google.gson.JsonObject>getField(hrisstub.HrisServer.get(), "db").getAsJsonObject("employee_form")
                .getAsJsonArray("field_groups").get(1).getAsJsonObject().getAsJsonArray("child_fields").add(com.google.gson.JsonParser.parseString(
                "{'id':'29','name':'emergency_contacts','label':'Emergency contacts','field_type':14,'position':11,'deleted':false,'editable_by':1,'default':true}"));
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        // Edit profile, from the own avatar: a malformed phone number is refused under its field and the screen stays; a valid one is saved
        EmployeeDetailActivity profile = openProfile("3", "3");
        await("own profile", profile, () -> texts(profile).contains("Eve Engineer"));
        profile.findViewById(R.id.employee360_avatar).performClick();
        org.robolectric.android.controller.ActivityController<BaseEditActivity> editing =
                Robolectric.buildActivity(BaseEditActivity.class, HrisHarness.nextStarted(profile)).setup();
        BaseEditActivity basic = editing.get();
        await("phone numbers", basic, () -> basic.findViewById(R.id.add_new_item) != null);
        tap(onScreen(basic.findViewById(R.id.add_new_item)));
        EditText number = basic.findViewById(R.id.phone_number);
        number.setText("12-ab");
        press(onScreen(basic.findViewById(R.id.text_edit_save)));
        await("phone refused", basic, () -> texts(basic).contains(basic.getString(R.string.cf_error_phone_no)));
        assertTrue("Edit profile stays open", !basic.isFinishing());
        await("refusal read", basic, () -> !texts(basic).contains(basic.getString(R.string.edit_field_not_valid_error_save)));
        number.setText("+1 415 555 0134");
        press(onScreen(basic.findViewById(R.id.text_edit_save)));
        await("phone saved", basic, () -> String.valueOf(serverUser("3").optJSONObject("personal_detail").optJSONArray("phone_numbers")).contains("+1 415 555 0134"));
        editing.pause().stop().destroy(); // the editor's view model is shared while it lives
        EmployeeSectionActivity section = openSection("Other");
        View[] header = new View[1];
        await("work details", section, () -> (header[0] = section.getWindow().getDecorView().findViewWithTag("2")) != null);
        header[0].findViewById(R.id.edit_section).performClick();
        Intent opened = HrisHarness.nextStarted(section);
        assertEquals(EmployeeEditActivity.class.getName(), opened.getComponent().getClassName());
        EmployeeEditActivity edit = Robolectric.buildActivity(EmployeeEditActivity.class, opened).setup().get();
        // each field's input carries its form field's id: 21 designation, 22 desk location (custom), 23 emergency phone (custom)
        await("section fields", edit, () -> texts(edit).contains("Software Engineer") && texts(edit).contains("B-204"));
        assertTrue("the bar's title and arrow read", barReads(((android.graphics.drawable.ColorDrawable) edit.getWindow().getDecorView().getBackground()).getColor(), edit));
        assertTrue("no blank band atop the first card", edit.findViewById(R.id.edit_child_container).getTop() < 4 * edit.getResources().getDisplayMetrics().density);
        View save = edit.findViewById(R.id.text_edit_save);
        assertTrue("Save is off before an edit", !save.isEnabled());
        ((EditText) edit.findViewById(21)).setText("Staff Engineer");
        assertTrue("an edit turns Save on, no spinner", save.isEnabled() && !edit.findViewById(R.id.progress_bar).isShown());
        ((EditText) edit.findViewById(22)).setText("C-310");
        ((EditText) edit.findViewById(23)).setText("call me later");
        press(save);
        await("refusal", edit, () -> texts(edit).contains(edit.getString(R.string.edit_field_not_valid_error_save)));
        assertTrue(texts(edit).contains(edit.getString(R.string.required_filled, "Emergency phone"))); // under the refused field
        assertEquals("Software Engineer", serverUser("3").getString("designation"));
        // the refusal is read before the next save (a message queued behind it is held only weakly and may be collected)
        await("refusal read", edit, () -> !texts(edit).contains(edit.getString(R.string.edit_field_not_valid_error_save)));
        // the back arrow asks before dropping the unsaved edits; Stay keeps them
        press(edit.findViewById(R.id.back_button));
        await("asked", edit, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.exit_dialog_title)) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(evvelin.features.ats.R.id.leftButton).performClick();
        ((EditText) edit.findViewById(23)).setText("555-123-4567");
        press(save);
        await("saved", edit, () -> texts(edit).contains(edit.getString(R.string.saved_successfully)));
        JSONObject user = serverUser("3");
        assertEquals("Staff Engineer", user.getString("designation"));
        assertEquals("C-310", user.getJSONObject("custom_field_attributes").getString("desk_location"));
        assertEquals("555-123-4567", user.getJSONObject("custom_field_attributes").getString("emergency_phone"));
        // the standard dropdowns keep their values; a Department picked from the server's list (Support, 3) is stored
        assertEquals("Engineering Head Office", user.getJSONObject("department").getString("name") + " " + user.getJSONObject("branch").getString("name"));
        onScreen(edit.findViewById(3)).performClick();
        View[] option = new View[1];
        await("departments", () -> (option[0] = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Support")) != null);
        tap(option[0]);
        press(save);
        await("department saved", edit, () -> serverUser("3").optString("department_id").equals("3"));
        // a custom field section (Awards): its add link opens the entry editor, which saves the new entry and reports back
        View[] add = new View[1];
        await("awards section", edit, () -> (add[0] = find(edit.getWindow().getDecorView(), "Add Awards")) != null);
        while (shadowOf(edit).getNextStartedActivityForResult() != null) { } // passes over the screens started before
        tap(onScreen(add[0]));
        org.robolectric.shadows.ShadowActivity.IntentForResult adding = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(BaseEditActivity.class.getName(), adding.intent.getComponent().getClassName());
        BaseEditActivity entry = Robolectric.buildActivity(BaseEditActivity.class, adding.intent).setup().get();
        ViewGroup[] rows = new ViewGroup[1];
        await("entry rows", entry, () -> (rows[0] = entry.findViewById(R.id.complex_field_container)) != null);
        ((EditText) rows[0].getChildAt(0).findViewById(R.id.emp_value)).setText("Employee of the month");
        ((EditText) rows[0].getChildAt(1).findViewById(R.id.emp_value)).setText("Acme");
        assertTrue("no spinner while editing an entry", !entry.findViewById(R.id.progress_bar).isShown());
        onScreen(entry.findViewById(R.id.update_btn)).performClick();
        await("entry saved", entry, entry::isFinishing);
        org.json.JSONArray awards = serverUser("3").getJSONArray("awards");
        assertEquals(2, awards.length());
        assertEquals("Employee of the month", awards.getJSONObject(1).getString("name"));
        shadowOf(edit).receiveResult(adding.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        await("section shows the entry", edit, () -> texts(edit).contains("Employee of the month"));
        // left by its back arrow, the Edit screen has the section rebuilt with what it saved
        edit.findViewById(R.id.back_button).performClick();
        shadowOf(section).receiveResult(opened, shadowOf(edit).getResultCode(), null);
        await("section rebuilt", section, () -> texts(section).contains("Employee of the month") && texts(section).contains("\nDesignation\nStaff Engineer\nDepartment\nSupport\nBranch\nHead Office\n")
                && (header[0] = section.getWindow().getDecorView().findViewWithTag("2")) != null);
        header[0].findViewById(R.id.edit_section).performClick();
        Intent reopened = HrisHarness.nextStarted(section);
        EmployeeEditActivity again = Robolectric.buildActivity(EmployeeEditActivity.class, reopened).setup().get();
        // opened again, a dependent: relationship and gender picked from their lists, date of birth from the date picker,
        // stored as the user's model reads them, so the user read back still parses and the session holds
        await("dependents section", again, () -> (add[0] = find(again.getWindow().getDecorView(), "Add Dependent Information")) != null);
        tap(onScreen(add[0]));
        org.robolectric.shadows.ShadowActivity.IntentForResult addingDependent = shadowOf(again).getNextStartedActivityForResult();
        BaseEditActivity dependent = Robolectric.buildActivity(BaseEditActivity.class, addingDependent.intent).setup().get();
        await("dependent rows", dependent, () -> (rows[0] = dependent.findViewById(R.id.complex_field_container)) != null);
        ((EditText) rows[0].getChildAt(0).findViewById(R.id.emp_value)).setText("Ana");
        pick(rows[0].getChildAt(1), "Child");
        pick(rows[0].getChildAt(2), "Female");
        rows[0].getChildAt(3).findViewById(R.id.emp_value).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        onScreen(picker.findViewById(android.content.res.Resources.getSystem().getIdentifier("year", "id", "android"))); // its year wheel
        ((android.widget.DatePicker) picker.findViewById(R.id.custom_date_picker)).updateDate(2019, 4, 1);
        picker.findViewById(R.id.date_picker_btn_done).performClick();
        onScreen(dependent.findViewById(R.id.update_btn)).performClick();
        await("dependent saved", dependent, dependent::isFinishing);
        JSONObject ana = serverUser("3").getJSONArray("dependents").getJSONObject(1);
        assertEquals("Ana 2 2 2019-05-01", ana.getString("name") + " " + ana.getInt("relationship") + " " + ana.getInt("gender")
                + " " + ana.getString("date_of_birth"));
        shadowOf(again).receiveResult(addingDependent.intent, shadowOf(dependent).getResultCode(), shadowOf(dependent).getResultIntent());
        await("section shows the dependent", again, () -> texts(again).contains("\nAna\n") && texts(again).contains("Female")
                && texts(again).contains("May-01-2019"));
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, StartHarness.finished(com.ralrolor.evvelin.login.worker.SessionWorker.enqueue(
                app.api.dispatch.ApiRequests.buildHostSyncRequest(StartHarness.DOMAIN), RuntimeEnvironment.getApplication()).getId()).getState());
        // an emergency contact: a malformed number and email are refused under their fields; once corrected, the entry saves
        await("emergency contacts section", again, () -> (add[0] = find(again.getWindow().getDecorView(), "Add Emergency Contact Information")) != null);
        tap(onScreen(add[0]));
        BaseEditActivity contact = Robolectric.buildActivity(BaseEditActivity.class, shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        await("contact rows", contact, () -> (rows[0] = contact.findViewById(R.id.complex_field_container)) != null);
        ((EditText) rows[0].getChildAt(0).findViewById(R.id.emp_value)).setText("Carla");
        EditText phone = rows[0].getChildAt(2).findViewById(R.id.emp_value), email = rows[0].getChildAt(3).findViewById(R.id.emp_value);
        phone.setText("12-ab");
        email.setText("ana@");
        press(onScreen(contact.findViewById(R.id.update_btn)));
        await("contact refused", contact, () -> texts(contact).contains(contact.getString(R.string.cf_error_phone_no))
                && texts(contact).contains(contact.getString(R.string.cf_error_email)));
        await("refusal read", contact, () -> !texts(contact).contains(contact.getString(R.string.edit_field_not_valid_error_save)));
        phone.setText("+1 415 555 0134");
        email.setText("ana@acme.test");
        press(onScreen(contact.findViewById(R.id.update_btn)));
        await("contact saved", contact, contact::isFinishing);
        JSONObject carla = serverUser("3").getJSONObject("personal_detail").getJSONArray("emergency_contacts").getJSONObject(0);
        assertEquals("Carla +1 415 555 0134 ana@acme.test", carla.getString("name") + " " + carla.getString("contact_number") + " " + carla.getString("email"));
        // the education entry's edit icon opens it; its Delete asks first: Cancel leaves the form as it was, OK removes it on the server
        View[] card = new View[1];
        await("education card", again, () -> (card[0] = find(again.getWindow().getDecorView(), "BSc")) != null);
        while (card[0].findViewById(R.id.edit) == null) card[0] = (View) card[0].getParent();
        tap(onScreen(card[0].findViewById(R.id.edit)));
        BaseEditActivity education = Robolectric.buildActivity(BaseEditActivity.class, shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        await("education rows", education, () -> texts(education).contains("University of Lisbon"));
        String form = texts(education);
        onScreen(education.findViewById(R.id.edit_button)).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(evvelin.features.ats.R.id.leftButton).performClick();
        assertEquals(form, texts(education));
        education.findViewById(R.id.edit_button).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(evvelin.features.ats.R.id.rightButton).performClick();
        await("education deleted", education, education::isFinishing);
        assertEquals(0, serverUser("3").getJSONArray("qualifications").length());
        // the Edit screen that saved only entries, left by its back arrow, has the section rebuilt with them
        again.findViewById(R.id.back_button).performClick();
        shadowOf(section).receiveResult(reopened, shadowOf(again).getResultCode(), null);
        await("section shows the entries", section, () -> texts(section).contains("\nAna\n") && !texts(section).contains("University of Lisbon"));
    }

    /** Scrolls the view onto the window as a swipe would, once it is laid out, and returns it then shown whole. */
    private static View onScreen(View view) {
        await("on screen", () -> {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            android.graphics.Rect shown = new android.graphics.Rect();
            return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
        });
        return view;
    }

    /** Opens the dropdown of an entry row and taps the option in the sheet it shows. */
    private static void pick(View row, String option) {
        row.findViewById(R.id.emp_value).performClick();
        View[] found = new View[1];
        await("option " + option, () -> (found[0] = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), option)) != null);
        tap(found[0]);
    }

    // A document on the profile's files tab downloads through its expiring URL and opens in the document viewer
    @Test
    public void documentOpensInTheViewer() throws Exception {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        EmployeeSectionActivity files = openSection("Files");
        View[] document = new View[1];
        await("document row", files, () -> (document[0] = find(files.getWindow().getDecorView(), "contract.pdf")) != null);
        tap(document[0]);
        Intent opened = HrisHarness.nextStarted(files);
        assertEquals(EmployeeAttachmentViewerActivity.class.getName(), opened.getComponent().getClassName());
        Uri file = opened.getParcelableExtra(EmployeeAttachmentViewerActivity.KEY_FILE_PDF_PATH_URI);
        // the downloaded file is the document the server holds
        byte[] downloaded = Files.readAllBytes(new File(file.getPath()).toPath());
        JSONObject held = serverUser("3").getJSONArray("user_documents").getJSONObject(0).getJSONObject("attachment");
        assertEquals(held.getLong("content_file_size"), downloaded.length);
        assertEquals("%PDF-", new String(downloaded, 0, 5, java.nio.charset.StandardCharsets.US_ASCII));
        EmployeeAttachmentViewerActivity viewer = Robolectric.buildActivity(EmployeeAttachmentViewerActivity.class, opened).setup().get();
        // its pages are not rendered here: PdfRenderer opens the file through PDFium's native code, which Robolectric lacks
        await("viewer", viewer, () -> texts(viewer).contains("contract_901.pdf"));
        // a shared (onboarding) document reads type icon, name over size, download at the end, and opens the same way
        View sharedName = find(files.getWindow().getDecorView(), "welcome-handbook.pdf"), shared = (View) sharedName.getParent();
        View icon = shared.findViewById(R.id.fileIcon), size = shared.findViewById(R.id.fileSizeText), download = shared.findViewById(R.id.fileDownloadIcon);
        await("shared row on one line", files, () -> icon.getRight() <= sharedName.getLeft() && sharedName.getBottom() <= size.getTop()
                && sharedName.getRight() <= download.getLeft() && sharedName.getTop() < icon.getBottom() && download.getTop() < sharedName.getBottom());
        tap(shared);
        Intent sharedOpened = HrisHarness.nextStarted(files);
        assertEquals(EmployeeAttachmentViewerActivity.class.getName(), sharedOpened.getComponent().getClassName());
        assertEquals(590, new File(((Uri) sharedOpened.getParcelableExtra(EmployeeAttachmentViewerActivity.KEY_FILE_PDF_PATH_URI)).getPath()).length());
    }

    // A document's delete icon asks first and removes it on the server; the emptied field's "Attach file" opens
    // the sheet with its options, whose "Upload file" uploads the picked file into the field
    @Test
    public void documentIsDeletedAndItsFieldOffersAttachOptions() throws Exception {
        HrisHarness.signIn("eve.engineer@acme.test", "Secret#3");
        EmployeeSectionActivity files = openSection("Files");
        await("delete icon", files, () -> files.findViewById(R.id.fileDelete) != null && files.findViewById(R.id.fileDelete).isShown());
        // no Files group header offers an edit; the document's row reads type icon, name and size, then its actions, on one line
        ViewGroup groups = files.findViewById(R.id.section_container);
        for (int i = 0; i < groups.getChildCount(); i++) assertTrue(!groups.getChildAt(i).findViewById(R.id.edit_section).isShown());
        View row = (View) files.findViewById(R.id.fileDelete).getParent();
        View icon = row.findViewById(R.id.fileIcon), fileName = row.findViewById(R.id.fileNameText), download = row.findViewById(R.id.fileDownloadIcon);
        await("file row on one line", files, () -> icon.getRight() <= fileName.getLeft() && fileName.getRight() <= download.getLeft()
                && fileName.getTop() < icon.getBottom() && download.getTop() < fileName.getBottom());
        files.findViewById(R.id.fileDelete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        // the shared onboarding document stays
        await("deleted", files, () -> serverUser("3").optJSONArray("user_documents").length() == 1);
        EmployeeSectionActivity emptied = openSection("Files");
        View[] attach = new View[1];
        await("attach row", emptied, () -> (attach[0] = find(emptied.getWindow().getDecorView(), "Attach file")) != null);
        tap(attach[0]);
        View[] options = new View[1];
        await("options sheet", emptied, () -> (options[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(
                evvelin.libraries.common.ui.R.id.rv_options)) != null && options[0].getHeight() > 0);
        // "Upload file" takes the picked file to the upload service, and the field then shows it
        tap(find(options[0], "Upload file"));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "offer.pdf");
        Files.write(picked.toPath(), new byte[] {'%', 'P', 'D', 'F', '-'});
        Intent result = new Intent().putExtra("KEY_IS_FILE_ATTACHMENT_SUCCESS", true)
                .putParcelableArrayListExtra(contracts.ResultContract.KEY_FILE_ATTACHMENTS, new java.util.ArrayList<>(java.util.List.of(new Attachment("offer.pdf", 5, "application/pdf", Uri.fromFile(picked)))));
        shadowOf(emptied).receiveResult(shadowOf(emptied).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        UploadFileService service = Robolectric.buildService(UploadFileService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
        await("uploaded", () -> serverUser("3").optJSONArray("user_documents").length() == 2);
        // the upload ran in the foreground, its progress notification under the field's id (31)
        assertEquals(31, shadowOf(service).getLastForegroundNotificationId());
        // the field's spinner goes once the upload is done
        View[] name = new View[1];
        await("upload done", emptied, () -> (name[0] = find(emptied.getWindow().getDecorView(), "offer.pdf")) != null && name[0].isShown()
                && !((View) name[0].getParent()).findViewById(R.id.progress_circular_indicator).isShown());
        EmployeeSectionActivity uploaded = openSection("Files");
        await("uploaded row", uploaded, () -> find(uploaded.getWindow().getDecorView(), "offer.pdf") != null);
    }

    /** Opens the own profile's section row with the given title, as a tap on it does. */
    private static EmployeeSectionActivity openSection(String title) {
        EmployeeDetailActivity detail = openProfile("3", "3");
        View[] row = new View[1];
        await("section row", detail, () -> (row[0] = find(detail.getWindow().getDecorView(), title)) != null);
        tap(row[0]);
        Intent opened = HrisHarness.nextStarted(detail);
        assertEquals(EmployeeSectionActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(EmployeeSectionActivity.class, opened).setup().get();
    }

    /** The user as the stand-in server now holds them (through the Go binding, as the app reads a user). */
    private static JSONObject serverUser(String id) {
        try {
            return new JSONObject(TimeOffGraph.Companion.callGo(r -> { Evvelin.getUser("acme.test", id, r); return kotlin.Unit.INSTANCE; }))
                    .getJSONObject("user");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a screen's bar title reads on the bar's colour (4.5:1) and its back arrow, a shape placeholder, is seen (3:1). */
    private static boolean barReads(int bar, Activity screen) {
        View arrow = screen.findViewById(screen instanceof EmployeeEditActivity ? R.id.back_button : R.id.close_button);
        return androidx.core.graphics.ColorUtils.calculateContrast(((android.widget.TextView) screen.findViewById(R.id.toolbar_title)).getCurrentTextColor(), bar) >= 4.5
                && androidx.core.graphics.ColorUtils.calculateContrast(((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) arrow)
                .getDrawable()).getColor().getDefaultColor(), bar) >= 3;
    }

    /** Whether a snackbar's text stands out from the bar behind it (at least 4.5:1, as for body text). */
    private static boolean readsOnItsBar(android.widget.TextView text) {
        View bar = text;
        while (!(bar instanceof com.google.android.material.snackbar.Snackbar.SnackbarLayout)) bar = (View) bar.getParent();
        int color = ((android.graphics.drawable.GradientDrawable) bar.getBackground()).getColor().getDefaultColor();
        return androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), color) >= 4.5;
    }

    /** Touches the view's centre through its window as a finger does: a disabled or covered control takes no click. */
    private static void press(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
    }

    /** Taps a text the way a finger does: the nearest view, itself or above, that handles clicks. */
    private static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    /** Whether the text view shows the whole text on one line at the text's own width, not its card's. */
    private static boolean ownLine(android.widget.TextView view, String text) {
        return text.contentEquals(view.getText()) && view.getLineCount() == 1
                && view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight() == (int) Math.ceil(view.getLayout().getLineWidth(0));
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

package com.ralrolor.evvelin.start;

import static com.ralrolor.evvelin.start.StartHarness.credentials;
import static com.ralrolor.evvelin.start.StartHarness.loginChoice;
import static com.ralrolor.evvelin.start.StartHarness.nextForResult;
import static com.ralrolor.evvelin.start.StartHarness.nextStarted;
import static com.ralrolor.evvelin.start.StartHarness.shown;
import static com.ralrolor.evvelin.start.StartHarness.tap;
import static com.ralrolor.evvelin.start.StartHarness.target;
import static com.ralrolor.evvelin.start.StartHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.vision.barcode.Barcode;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.index.activity.HomeActivity;
import com.ralrolor.evvelin.login.activity.DomainInfoHelpActivity;
import com.ralrolor.evvelin.login.activity.LoginActivity;
import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity;
import com.ralrolor.evvelin.login.activity.QRCodeLoginActivity;
import com.ralrolor.evvelin.login.activity.ResetPasswordActivity;
import com.ralrolor.googlesignin.GoogleSignInActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.login.ui.QRCodeLoginCallback;

/** The login screens, from the login choice to Home, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    private static final String QR_CODE = "3f1c2b7a-9d4e-4c1a-8b2f-6e5d4c3b2a19";
    private EvveLin app;

    @Before
    public void setUp() {
        app = StartHarness.reset();
    }

    // The login choice leads to the domain screen; a company domain (trimmed, lower case) goes on to the
    // credentials screen for it, from the next button or the keyboard's done key.
    @Test
    public void aCompanyDomainLeadsToItsCredentialsScreen() {
        LoginActivity screen = tap(loginChoice(), R.id.login_with_domain, LoginActivity.class);
        type(screen, R.id.domain_input, " Acme.Test ");
        LoginCredentialsActivity credentials = tap(screen, R.id.next_button, LoginCredentialsActivity.class);
        assertEquals("acme.test", credentials.domain);

        ((EditText) screen.findViewById(R.id.domain_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("acme.test", nextStarted().getStringExtra("domain_name"));
    }

    // An empty domain or one that is not a host name is refused with the domain error.
    @Test
    public void onlyAHostNameIsTakenAsTheDomain() {
        LoginActivity screen = tap(loginChoice(), R.id.login_with_domain, LoginActivity.class);
        for (String domain : new String[] {"", "   ", "acme test", "acme..test/"}) {
            type(screen, R.id.domain_input, domain);
            screen.findViewById(R.id.next_button).performClick();
            assertEquals(domain, app.getString(R.string.domain_error), shown(screen, R.id.domain_error));
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    // The domain help offers an email to support and closes.
    @Test
    public void domainHelpOffersASupportEmailAndCloses() {
        LoginActivity domain = tap(loginChoice(), R.id.login_with_domain, LoginActivity.class);
        DomainInfoHelpActivity screen = tap(domain, R.id.domain_help, DomainInfoHelpActivity.class);
        // the address the user taps is shown on the screen
        assertEquals("support@vendor.example", shown(screen, R.id.contactus_email));
        screen.findViewById(R.id.contactus_email).performClick();
        Intent email = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@vendor.example", email.getDataString());
        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
    }

    // The seeded user logs in with email and password and reaches Home as the only screen.
    @Test
    public void aSeededUserLogsInAndReachesHome() {
        LoginCredentialsActivity screen = credentials();
        type(screen, R.id.email_input, "eve.engineer@acme.test");
        type(screen, R.id.password_input, "Secret#3");
        screen.findViewById(R.id.login_button).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), target(home));
        assertEquals("3", home.getStringExtra("user_Id"));
        assertEquals("acme.test", home.getStringExtra("domain_name"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(screen.isFinishing());
        assertFalse(Robolectric.buildActivity(HomeActivity.class, home).setup().get().isFinishing());
    }

    // A vendor account is told it cannot use the app; confirming signs it out to the login choice, not Home.
    @Test
    public void aVendorGetsTheVendorMessageAndIsSignedOut() {
        LoginCredentialsActivity screen = credentials();
        type(screen, R.id.email_input, "victor.vendor@acme.test");
        type(screen, R.id.password_input, "Secret#6");
        screen.findViewById(R.id.login_button).performClick();
        StartHarness.await("the vendor message", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.vendor_login_message), ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginDecisionActivity.class.getName(), target(nextStarted()));
    }

    // A wrong password shows the server's error; a malformed email or an empty password is refused before any call.
    @Test
    public void badCredentialsShowTheirError() {
        LoginCredentialsActivity screen = credentials();
        type(screen, R.id.email_input, "eve.engineer@acme.test");
        type(screen, R.id.password_input, "wrong");
        screen.findViewById(R.id.login_button).performClick();
        StartHarness.await("the login error", () -> shown(screen, R.id.login_error) != null);
        assertEquals("Invalid email or password", shown(screen, R.id.login_error));
        assertEquals(View.GONE, screen.findViewById(R.id.login_progress).getVisibility());

        type(screen, R.id.email_input, "eve.engineer");
        screen.findViewById(R.id.login_button).performClick();
        assertEquals(app.getString(R.string.email_error), shown(screen, R.id.login_error));
        type(screen, R.id.email_input, "eve.engineer@acme.test");
        type(screen, R.id.password_input, "");
        ((EditText) screen.findViewById(R.id.password_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(app.getString(R.string.password_error), shown(screen, R.id.login_error));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    // Google sign-in runs in its own screen (for the server client id); the id token it returns logs in to Home.
    @Test
    public void googleSignInLogsInWithTheTokenItReturns() {
        LoginCredentialsActivity screen = credentials();
        screen.findViewById(R.id.google_sign_in_button).performClick();
        ShadowActivity.IntentForResult google = nextForResult(screen);
        assertEquals(GoogleSignInActivity.class.getName(), target(google.intent));
        assertEquals(app.getString(R.string.server_client_id), google.intent.getStringExtra("EXTRA_KEY_SERVER_CLIENT_ID"));

        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_OK, new Intent()
                .putExtra("EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS", true).putExtra("EXTRA_KEY_ID_TOKEN", "google-id-token-eve"));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), target(home));
        assertEquals("3", home.getStringExtra("user_Id"));
    }

    // Backing out of Google's account picker comes back as a failed sign-in, and a Google account the company
    // does not know shows the server's error; neither leaves the screen.
    @Test
    public void aFailedOrUnknownGoogleSignInShowsAnError() {
        LoginCredentialsActivity screen = credentials();
        screen.findViewById(R.id.google_sign_in_button).performClick();
        ShadowActivity.IntentForResult request = nextForResult(screen);
        GoogleSignInActivity google = Robolectric.buildActivity(GoogleSignInActivity.class, request.intent).setup().get();
        shadowOf(google).receiveResult(nextForResult(google).intent, Activity.RESULT_CANCELED, null);
        assertTrue(google.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        assertEquals(app.getString(R.string.google_sign_in_failed), shown(screen, R.id.login_error));

        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("EXTRA_KEY_IS_GOOGLE_LOGIN_SUCCESS", true).putExtra("EXTRA_KEY_ID_TOKEN", "google-id-token-unknown"));
        StartHarness.await("the login error", () -> "Google account not linked".equals(shown(screen, R.id.login_error)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The QR scanner as the login choice opens it, with the camera allowed and its preview up. */
    private QRCodeLoginActivity scanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        QRCodeLoginActivity screen = tap(loginChoice(), R.id.login_with_qr, QRCodeLoginActivity.class);
        screen.surfaceCreated(((SurfaceView) screen.findViewById(R.id.camera_view)).getHolder());
        return screen;
    }

    /** The scanner's detector finds a code with this text (Base64 JSON of host and one-time code when from the web app). */
    private static void scan(QRCodeLoginActivity screen, String host, String uuid) {
        Barcode code = new Barcode();
        code.rawValue = host == null ? uuid : Base64.encodeToString(
                ("{\"host\":\"" + host + "\",\"qr_uuid\":\"" + uuid + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        SparseArray<Barcode> found = new SparseArray<>();
        found.put(0, code);
        new QRCodeLoginCallback(screen).onCodeScanned(found);
    }

    // A QR code from the web app logs in and opens Home with RESULT_OK.
    @Test
    public void aScannedQrCodeLogsInAndOpensHome() {
        QRCodeLoginActivity screen = scanner();
        scan(screen, "acme.test", QR_CODE);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), target(home));
        assertEquals("3", home.getStringExtra("user_Id"));
        assertEquals("acme.test", home.getStringExtra("domain_name"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    // A used code is expired, a code that is no login code is invalid; the scanner stays open for another try.
    @Test
    public void aUsedOrForeignQrCodeIsRefused() {
        QRCodeLoginActivity screen = scanner();
        scan(screen, "acme.test", QR_CODE);
        nextStarted();
        scan(screen, "acme.test", QR_CODE);
        StartHarness.await("the expired-code message", () -> app.getString(R.string.qr_code_expired).equals(ShadowToast.getTextOfLatestToast()));

        scan(screen, null, "https://example.com/not-a-login-code");
        StartHarness.await("the invalid-code message", () -> app.getString(R.string.invalid_qr_code).equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // "forgot password" opens the company's reset page.
    @Test
    public void forgotPasswordOpensTheCompanysResetPage() {
        ResetPasswordActivity screen = tap(credentials(), R.id.forgot_password, ResetPasswordActivity.class);
        WebView page = screen.findViewById(R.id.webView);
        assertEquals("https://acme.test/forgot-password", shadowOf(page).getLastLoadedUrl());
    }
}

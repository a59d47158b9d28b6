/*
 * Logs in twice through the static Evvelin.login, with one APIResponse recording whichever
 * callback fires into two fields that the assertions read right after each call. The server is
 * reset before each test.
 */
package evvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hrisstub.HrisServer;

/** Login through the app's gomobile binding, answered by the stand-in server before the native returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EvvelinLoginTest {
    /**
     * Holds the latest payload from each callback; null means that callback has not fired.
     */
    private String success;
    private String error;

    private final APIResponse response = new APIResponse() {
        @Override public void onSuccessResponse(String payload) { success = payload; }
        @Override public void onErrorResponse(String e) { error = e; }
    };

    @Before
    public void reset() {
        HrisServer.reset();
    }

    @Test
    public void seededUserLogsInAndAWrongPasswordIsRefused() throws Exception {
        Evvelin.login("acme.test", "eve.engineer@acme.test", "Secret#3", response);
        assertNull(error);
        assertNotNull(success);

        // The fields persist across calls, so the first login's payload is cleared; otherwise the
        // refusal check would fail on stale data.
        success = null;
        Evvelin.login("acme.test", "eve.engineer@acme.test", "wrong", response);
        assertNull(success);
        // The error arrives as JSON whose ErrorCode is 422 for the wrong password.
        assertEquals(422, new JSONObject(error).getInt("ErrorCode"));
    }
}

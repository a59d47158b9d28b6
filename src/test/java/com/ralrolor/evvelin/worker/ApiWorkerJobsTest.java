package com.ralrolor.evvelin.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;

import app.api.dispatch.ApiRequests;

import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.hris.worker.UserWorker;
import com.ralrolor.evvelin.start.StartHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A worker hands its api_code to the dispatcher (the Go library, answered by the stand-in server) and keeps the
 * parsed result in Room, as the employee profile runs it; a failed call keeps nothing and hands the error on.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiWorkerJobsTest {

    @Test
    public void aFetchedUserIsKeptInRoomAndAFailureKeepsNothing() {
        EvveLin app = StartHarness.reset();
        StartHarness.logIn("eve.engineer@acme.test", "Secret#3");
        WorkInfo fetched = StartHarness.run(UserWorker.class, ApiRequests.buildUserParseRequest("acme.test", "5"));
        assertEquals(WorkInfo.State.SUCCEEDED, fetched.getState());
        assertEquals("Rita", StartHarness.offMain(() -> PersistenceDatabase.getInstance(app).userDao().getUser("5")).firstName);

        WorkInfo missing = StartHarness.run(UserWorker.class, ApiRequests.buildUserParseRequest("acme.test", "99"));
        assertEquals(WorkInfo.State.FAILED, missing.getState());
        assertTrue(missing.getOutputData().getString("error").contains("404"));
        assertNull(StartHarness.offMain(() -> PersistenceDatabase.getInstance(app).userDao().getUser("99")));
    }
}

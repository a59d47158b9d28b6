package com.ralrolor.evvelin.timeoff;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.google.gson.Gson;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.timeoff.activity.HolidayCalenderActivity;
import com.ralrolor.evvelin.timeoff.activity.TimeOffSuccessActivity;
import com.ralrolor.evvelin.timeoff.worker.TimeOffWorker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Executors;

import app.api.dispatch.ApiRequests;
import evvelin.APIResponse;
import evvelin.Evvelin;
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy;
import hrisstub.HrisServer;

@RunWith(RobolectricTestRunner.class)

public class OldtoScratchTest {
    String ok;

    @Test
    public void holidayCalendarListsRegularThenOptional() {
        String json = "{\"id\":1,\"name\":\"P\",\"policy_start_date\":\"2026-01-01\",\"policy_period_start\":\"2026-01-01\",\"policy_period_end\":\"2026-12-31\","
                + "\"holiday_calendar\":{\"id\":1,\"name\":\"India\",\"holiday_lists\":["
                + "{\"id\":1,\"name\":\"Diwali\",\"start_date\":\"2026-11-08\",\"end_date\":\"2026-11-09\",\"optional_holiday\":false},"
                + "{\"id\":2,\"name\":\"Onam\",\"start_date\":\"2026-08-26\",\"optional_holiday\":true},"
                + "{\"id\":3,\"name\":\"New year\",\"start_date\":\"2026-01-01\",\"end_date\":\"2026-01-01\",\"optional_holiday\":false}]}}";
        LeavePolicy policy = new Gson().fromJson(json, LeavePolicy.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolidayCalenderActivity.class);
        intent.putExtra("leave_policy", policy);
        HolidayCalenderActivity a = Robolectric.buildActivity(HolidayCalenderActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.holiday_list_view);
        list.measure(0, 0); list.layout(0, 0, 1000, 3000);
        assertEquals(5, list.getAdapter().getItemCount());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(android.R.id.text1);
            android.widget.TextView d = list.getChildAt(i).findViewById(android.R.id.text2);
            sb.append(t.getText()).append(d == null ? "" : " | " + d.getText()).append('\n');
        }
        System.out.println("HOLIDAYS:\n" + sb);
        assertFalse(a.isFinishing());
        HolidayCalenderActivity b = Robolectric.buildActivity(HolidayCalenderActivity.class).setup().get();
        assertTrue(b.isFinishing());
    }

    @Test
    public void successScreenClosesAfterTimeout() {
        ActivityController<TimeOffSuccessActivity> c = Robolectric.buildActivity(TimeOffSuccessActivity.class).setup();
        assertFalse(c.get().isFinishing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(c.get()).getResultCode());
        assertTrue(Shadows.shadowOf(c.get()).getResultIntent().getBooleanExtra("new time off applied", false));
    }

    @Test
    public void timeOffWorkerCachesUserThenStops() throws Exception {
        HrisServer.reset();
        Evvelin.login("acme.test", "eve.engineer@acme.test", "Secret#3", new APIResponse() {
            @Override public void onSuccessResponse(String s) { ok = s; }
            @Override public void onErrorResponse(String e) { }
        });
        Evvelin.setNetworkClientAuthHeader(new JSONObject(ok).getString("token"));
        Context ctx = RuntimeEnvironment.getApplication();
        TimeOffWorker w = TestWorkerBuilder.from(ctx, TimeOffWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(ApiRequests.buildUserParseRequest("acme.test", "3")).build();
        ListenableWorker.Result r = Executors.newSingleThreadExecutor().submit(w::doWork).get();
        System.out.println("RESULT " + r);
        Cursor cur = Executors.newSingleThreadExecutor().submit(() -> PersistenceDatabase.getInstance(ctx).getOpenHelper().getReadableDatabase()
                .query("SELECT apiKey, apiCode, parseKey, substr(response,1,120) FROM ApiCacheEntity")).get();
        int n = 0;
        while (cur.moveToNext()) { n++; System.out.println("ROW " + cur.getString(0) + " " + cur.getInt(1) + " " + cur.getString(2) + " " + cur.getString(3)); }
        assertTrue(n >= 1);
    }
}

/*
 * Sets the toolbar title and subscribes a TimeOffBalanceObserver to the balances read from the
 * local database's time-off balance DAO. The subscription is bound to this activity as lifecycle
 * owner, so the observer, not this class, does the rendering.
 */
package com.ralrolor.evvelin.timeoff.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;

import ui.ErrorHandlingActivity;
import app.core.common.timeoff.listener.TimeOffBalanceObserver;

public class TimeOffBalanceActivity extends ErrorHandlingActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.time_off_balance);

        // The database singleton is fetched with the application context, so it holds no reference
        // to this activity.
        PersistenceDatabase.getInstance(getApplicationContext()).timeOffBalanceDao().getBalances().observe(this, new TimeOffBalanceObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_off_balance;
    }
}

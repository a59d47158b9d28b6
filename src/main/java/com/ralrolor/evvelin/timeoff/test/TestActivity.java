/*
 * Builds an activity whose whole content is one full-screen FrameLayout, with no layout resource.
 */
package com.ralrolor.evvelin.timeoff.test;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        // Giving the frame the id android.R.id.content lets code that targets that id, such as a
        // fragment transaction, place its views into this frame.
        frameLayout.setId(android.R.id.content);
        setContentView(frameLayout);
    }
}

/*
 * Shows one user's profile picture full screen under a dark status bar, with a title and a back
 * button that closes the screen. The image comes from the intent. A remote URL goes to the avatar
 * layout together with the avatar id and user name; otherwise a local URI goes to a plain
 * ImageView. The URL wins when both are given, and with neither, both views keep their layout
 * visibility.
 */
package com.ralrolor.evvelin.hris.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import app.employee.ui.StaticFieldInitializer;


import ui.ErrorHandlingActivity;

import androidx.core.content.ContextCompat;

public class EmployeeProfilePictureActivity extends ErrorHandlingActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_employee_profile_picture;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The status bar color set below only shows once translucency is cleared and the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.fullpage_profile_pic_background_black));
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            // Light status bar icons on the dark background
            View decor = getWindow().getDecorView();
            // Clearing just that bit keeps the other visibility flags as they were.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        String userName = getIntent().getStringExtra("title");
        TextView userNameText = findViewById(R.id.user_name);
        HeapInternal.suppress_android_widget_TextView_setText(userNameText, userName);

        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> finish());
        String imageUrl = getIntent().getStringExtra("image_url");
        String avatarId = getIntent().getStringExtra("image_avatar_id");
        Uri uri = getIntent().getParcelableExtra("image_uri");

        // The shown title comes from the title extra, while the user_name extra read here is what
        // the avatar layout receives.
        userName = getIntent().getStringExtra("user_name");

        UserAvatarLayout avatarView = findViewById(R.id.profile_pic_view);
        ImageView img = findViewById(R.id.img_view);
        if (imageUrl != null) {
            img.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            avatarView.loadUserAvatarImage(imageUrl, avatarId, userName, 0, null,
                    StaticFieldInitializer.profilePictureInit, StaticFieldInitializer.profilePictureInitAlt, false);
        } else if (uri != null) {
            avatarView.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setImageURI(uri);
        }
    }
}

package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ralrolor.evvelin.index.activity.LaunchScreenActivity;
import com.ralrolor.evvelin.index.activity.OnboardingActivity;
import com.ralrolor.evvelin.login.activity.LoginDecisionActivity;
import com.ralrolor.evvelin.login.helper.LogoutWorker;

/**
 * Where the app sends the user at its start and end: onboarding, the login choice, logout, and a
 * fresh start from the launcher.
 */
public final class AppNavigator {

    private AppNavigator() {
    }

    /**
     * The login choice, as the only screen of a new task.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginDecisionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The walkthrough, for a result under request code 1010 (RESULT_OK once it is finished).
     */
    public static void openOnboarding(Activity activity) {
        activity.startActivityForResult(new Intent(activity, OnboardingActivity.class), 1010);
    }

    /**
     * Starts the app again from its launcher, as the only screen of a new task.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LaunchScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs LogoutWorker (api 1060: push deregistration, then the local session is cleared and
     * the login choice opens).
     */
    public static void logout(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LogoutWorker.class)
                .setInputData(new Data.Builder().putInt("api_code", 1060).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
